package com.peldavel.shikshyashikshyak.model.noticeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the public notice request: the notices under "data".
 */
public class NoticeResponse {

    @Expose
    @SerializedName("data")
    private List<Notice> data = null;

    public List<Notice> getData() {
        return data;
    }
}
