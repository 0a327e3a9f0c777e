package com.peldavel.shikshyashikshyak.model.exam.examTypeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exam of the exam name list, with the same keys as the exam names sent at login.
 */
public class ExamTypes {

    @Expose
    @SerializedName("examID")
    private String examId;

    @Expose
    @SerializedName("examname")
    private String examName;

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }
}
