/*
 * An incoming chat message that Gson fills from the message and created_at keys. getType reports
 * TYPE_RECEIVED so that a list of MessageListItem can tell it apart from a sent one.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message the teacher received in a complaint chat.
 */
public class MessageReceivedItem extends MessageListItem {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Holds the created_at text unchanged; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("created_at")
    private String time;

    public MessageReceivedItem() {

    }

    @Override
    public int getType() {
        return TYPE_RECEIVED;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
