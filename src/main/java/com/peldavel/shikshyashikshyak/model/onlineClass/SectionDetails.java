package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The section of an online meeting; the section's name comes under the key CLASSNAME.
 */
public class SectionDetails {

    @SerializedName("CLASSNAME")
    @Expose
    private String cLASSNAME;

    public String getCLASSNAME() {
        return cLASSNAME;
    }
}
