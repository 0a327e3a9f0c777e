/*
 * Maps one student entry of a homework or exam reply through Gson. It holds a homework status, the
 * REGNO and STNAME strings, the ROLLNO number and the list of that student's Reply objects.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Student {

    @SerializedName("homeworkStatus")
    @Expose
    private String homeworkStatus;
    public String getHomeworkStatus() {
        return homeworkStatus;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public String getrEGNO() {
        return rEGNO;
    }

    public Integer getrOLLNO() {
        return rOLLNO;
    }

    public String getsTNAME() {
        return sTNAME;
    }

    public void setHomeworkStatus(String homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setrEGNO(String rEGNO) {
        this.rEGNO = rEGNO;
    }

    public void setrOLLNO(Integer rOLLNO) {
        this.rOLLNO = rOLLNO;
    }

    public void setsTNAME(String sTNAME) {
        this.sTNAME = sTNAME;
    }

    /**
     * This list starts null, unlike students in ExamReply and HomeworkReply. A payload without
     * replies leaves getReplies returning null, so callers must check before iterating.
     */
    @SerializedName("replies")
    @Expose
    private List<Reply> replies = null;

    @SerializedName("REGNO")
    @Expose
    private String rEGNO;
    /**
     * An Integer, so a missing ROLLNO reads null, and unboxing it throws NullPointerException.
     */
    @SerializedName("ROLLNO")
    @Expose
    private Integer rOLLNO;
    @SerializedName("STNAME")
    @Expose
    private String sTNAME;

}
