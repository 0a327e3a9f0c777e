package com.peldavel.shikshyashikshyak.model.noticeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class a notice is meant for, under the same upper-case key as SectionDetails.
 */
public class ClassDetails {

    @Expose
    @SerializedName("CLASSNAME")
    private String classname;

    public String getClassname() {
        return classname;
    }
}
