/*
 * Wraps a reply whose result key is a String and whose message key is a single scheduled-class
 * object, which Gson reads into OnlineClassPastScheduledItem.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass.pastScheduledItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineClassScheduledItemResponse {

    @SerializedName("result")
    @Expose
    private String result;
    /**
     * Here message is an object, not text, and if it is missing the getter returns null.
     */
    @SerializedName("message")
    @Expose
    private OnlineClassPastScheduledItem scheduledItem;

    public String getResult() {
        return result;
    }

    public OnlineClassPastScheduledItem getScheduledItem() {
        return scheduledItem;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScheduledItem(OnlineClassPastScheduledItem scheduledItem) {
        this.scheduledItem = scheduledItem;
    }
}
