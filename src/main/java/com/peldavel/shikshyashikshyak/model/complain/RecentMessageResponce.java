/*
 * Wraps a JSON reply holding a "result" string and a "message" array that Gson parses into Message
 * objects.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentMessageResponce {
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * Stays null when the reply has no message key, so check before iterating.
     */
    @SerializedName("message")
    @Expose
    private List<Message> message = null;

    public List<Message> getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
