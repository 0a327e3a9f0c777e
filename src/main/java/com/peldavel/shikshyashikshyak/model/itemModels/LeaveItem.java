/*
 * Gson fills the request's time, message text and approval status from the created_at, message and
 * approvalstatus keys. All three stay as raw strings.
 */
package com.peldavel.shikshyashikshyak.model.itemModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leave request of the leave list.
 */
public class LeaveItem {

    @Expose
    @SerializedName("created_at")
    private String time;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The approvalstatus text is kept as it arrives; nothing here maps it to fixed values, so
     * callers compare strings.
     */
    @Expose
    @SerializedName("approvalstatus")
    private String status;

    public LeaveItem() {

    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
