package com.peldavel.shikshyashikshyak.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attendance report of one day: one Datum per class and section under "data".
 */
public class AttendanceResponse {

    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
