package com.peldavel.shikshyashikshyak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the school list request: the schools under "data".
 */
public class MetaSchool {

    @Expose
    @SerializedName("data")
    private List<SchoolInfo> data = null;

    public List<SchoolInfo> getData() {
        return data;
    }
}
