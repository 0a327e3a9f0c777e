/*
 * Holds one employee record that Gson maps from the upper-case JSON keys EMPID, EMPNAME and
 * SCHOOLID into String fields, with getters and setters that store values unchanged.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherDetails {
    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("EMPID")
    @Expose
    private String eMPID;
    @SerializedName("EMPNAME")
    @Expose
    private String eMPNAME;
    @SerializedName("SCHOOLID")
    @Expose
    private String sCHOOLID;

    public String getEMPID() {
        return eMPID;
    }

    public String getEMPNAME() {
        return eMPNAME;
    }

    public String getSCHOOLID() {
        return sCHOOLID;
    }

    public void setEMPID(String eMPID) {
        this.eMPID = eMPID;
    }

    public void setEMPNAME(String eMPNAME) {
        this.eMPNAME = eMPNAME;
    }

    public void setSCHOOLID(String sCHOOLID) {
        this.sCHOOLID = sCHOOLID;
    }
}
