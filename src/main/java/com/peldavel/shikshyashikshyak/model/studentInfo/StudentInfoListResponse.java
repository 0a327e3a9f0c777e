/*
 * Gson wrapper for a JSON object whose data array is decoded into StudentInfoItemResponse
 * elements; data stays null when the key is absent.
 */
package com.peldavel.shikshyashikshyak.model.studentInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentInfoListResponse {

    @SerializedName("data")
    @Expose
    private List<StudentInfoItemResponse> data = null;

    public List<StudentInfoItemResponse> getData() {
        return data;
    }

    public void setData(List<StudentInfoItemResponse> data) {
        this.data = data;
    }
}
