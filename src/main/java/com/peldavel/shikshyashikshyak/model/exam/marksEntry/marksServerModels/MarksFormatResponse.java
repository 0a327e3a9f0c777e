/*
 * Wraps the top-level JSON reply whose "data" object Gson maps into a MarksFormatData; if that key
 * is missing or null, getMarksFormatData returns null.
 */
package com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarksFormatResponse {
    @SerializedName("data")
    @Expose
    private MarksFormatData marksFormatData;

    public MarksFormatData getMarksFormatData() {
        return marksFormatData;
    }

    public void setMarksFormatData(MarksFormatData marksFormatData) {
        this.marksFormatData = marksFormatData;
    }
}
