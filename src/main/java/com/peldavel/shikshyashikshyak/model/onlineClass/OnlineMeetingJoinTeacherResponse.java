package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the teacher joining an online meeting.
 */
public class OnlineMeetingJoinTeacherResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
