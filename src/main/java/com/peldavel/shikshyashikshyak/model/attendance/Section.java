/*
 * Nested section object in an Attendance response, filled by Gson from the SCHOOLID, SID and
 * CLASSNAME keys. It is not stored locally.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Section {

    @Expose
    @SerializedName("SCHOOLID")
    private String sCHOOLID;
    @Expose
    @SerializedName("SID")
    private String sID;
    @Expose
    @SerializedName("CLASSNAME")
    private String cLASSNAME;

    /**
     * Accessor names follow the odd field casing; Gson uses the fields, so renaming these does not
     * change parsing.
     */
    public String getcLASSNAME() {
        return cLASSNAME;
    }

    public String getsCHOOLID() {
        return sCHOOLID;
    }

    public String getsID() {
        return sID;
    }

    public void setcLASSNAME(String cLASSNAME) {
        this.cLASSNAME = cLASSNAME;
    }

    public void setsCHOOLID(String sCHOOLID) {
        this.sCHOOLID = sCHOOLID;
    }

    public void setsID(String sID) {
        this.sID = sID;
    }

}
