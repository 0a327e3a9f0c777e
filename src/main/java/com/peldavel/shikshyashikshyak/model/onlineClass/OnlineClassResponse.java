/*
 * Wraps the list of OnlineClassItemResponse objects found under the JSON key data.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineClassResponse {

    /**
     * Starts null, so getData returns null when the response has no data key.
     */
    @Expose
    @SerializedName("data")
    private List<OnlineClassItemResponse> data = null;

    public List<OnlineClassItemResponse> getData() {
        return data;
    }

    public void setData(List<OnlineClassItemResponse> data) {
        this.data = data;
    }

}
