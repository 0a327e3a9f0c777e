/*
 * Holds one subject record as Gson maps it from JSON with upper-case keys, each key bound to a
 * private String field and read or replaced through plain getters and setters that do no checks.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectDetails {
    /**
     * A key missing from the JSON leaves its field null, so callers of these getters must allow
     * for null.
     */
    @SerializedName("CLASSID")
    @Expose
    private String cLASSID;
    @SerializedName("SCHOOLID")
    @Expose
    private String sCHOOLID;
    @SerializedName("SUBJECTID")
    @Expose
    private String sUBJECTID;
    @SerializedName("SUBJECTNAME")
    @Expose
    private String sUBJECTNAME;

    public String getCLASSID() {
        return cLASSID;
    }

    public String getSCHOOLID() {
        return sCHOOLID;
    }

    public String getSUBJECTID() {
        return sUBJECTID;
    }

    public String getSUBJECTNAME() {
        return sUBJECTNAME;
    }

    public void setCLASSID(String cLASSID) {
        this.cLASSID = cLASSID;
    }

    public void setSCHOOLID(String sCHOOLID) {
        this.sCHOOLID = sCHOOLID;
    }

    public void setSUBJECTID(String sUBJECTID) {
        this.sUBJECTID = sUBJECTID;
    }

    public void setSUBJECTNAME(String sUBJECTNAME) {
        this.sUBJECTNAME = sUBJECTNAME;
    }
}
