/*
 * Wraps the exam-schedule reply: Gson reads its top-level "data" array into a list of
 * ExamScheduleList rows.
 */
package com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamScheduleResponse {

    @SerializedName("data")
    @Expose
    private List<ExamScheduleList> data = null;

    public List<ExamScheduleList> getData() {
        return data;
    }

    public void setData(List<ExamScheduleList> data) {
        this.data = data;
    }

    public ExamScheduleResponse withData(List<ExamScheduleList> data) {
        this.data = data;
        return this;
    }

}
