/*
 * Top-level Gson shape of an exam reply, holding a list of results and one routine. Both start
 * null, so a reply that lacks either key leaves that getter returning null rather than an empty
 * value.
 */
package com.peldavel.shikshyashikshyak.model.exam.examResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResponse {

    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    @SerializedName("routine")
    @Expose
    private Routine routine;

    public List<Result> getResult() {
        return result;
    }

    public Routine getRoutine() {
        return routine;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setRoutine(Routine routine) {
        this.routine = routine;
    }

}
