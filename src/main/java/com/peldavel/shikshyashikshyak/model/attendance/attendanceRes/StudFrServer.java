/*
 * Holds the parsed body of a JSON reply whose "regno" array Gson turns into a list of StudentItem
 * rows.
 */
package com.peldavel.shikshyashikshyak.model.attendance.attendanceRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudFrServer {

    @SerializedName("regno")
    @Expose
    private List<StudentItem> regno = null;

    /**
     * Returns null when the reply has no "regno" key.
     */
    public List<StudentItem> getRegno() {
        return regno;
    }

    public void setRegno(List<StudentItem> regno) {
        this.regno = regno;
    }

}
