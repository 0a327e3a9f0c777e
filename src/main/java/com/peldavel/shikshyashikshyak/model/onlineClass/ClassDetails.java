/*
 * Holds the class name that Gson reads from the CLASSNAME key of an online meeting reply.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class of an online meeting.
 */
public class ClassDetails {

    @SerializedName("CLASSNAME")
    @Expose
    private String cLASSNAME;

    public String getCLASSNAME() {
        return cLASSNAME;
    }
}
