/*
 * Gson reads the exam-types reply here, mapping its top-level "data" array into the examTypes
 * list.
 */
package com.peldavel.shikshyashikshyak.model.exam.examTypeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamTypeMainRespones {
    @SerializedName("data")
    @Expose
    private List<ExamTypes> examTypes;

    public List<ExamTypes> getExamTypes() {
        return examTypes;
    }

    public void setExamTypes(List<ExamTypes> examTypes) {
        this.examTypes = examTypes;
    }
}
