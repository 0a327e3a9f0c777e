/*
 * Holds the marks format for one class and subject as parsed from JSON. It has class and subject
 * identifier and name strings, the SUBJECTCRHOUR value kept as text, and three nested objects that
 * share the keys th, pr, ut, ia, ot and cas. fullMarks and passMarks are MarksValues and marksFlag
 * is a MarksFlag. A key absent from the payload leaves its reference null.
 */
package com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarksFormatData {

    /**
     * Gson matches keys case-sensitively, so these upper-case names must match the payload
     * exactly, while the three nested objects below use camel-case keys.
     */
    @SerializedName("CLASSID")
    @Expose
    private String cLASSID;
    @SerializedName("SUBJECTID")
    @Expose
    private String sUBJECTID;
    /**
     * Kept as a String and never parsed here, so callers that need a number must convert it and
     * handle non-numeric text.
     */
    @SerializedName("SUBJECTCRHOUR")
    @Expose
    private String sUBJECTCRHOUR;
    @SerializedName("SUBJECTNAME")
    @Expose
    private String sUBJECTNAME;
    @SerializedName("CLASSNAME")
    @Expose
    private String cLASSNAME;
    @SerializedName("fullMarks")
    @Expose
    private MarksValues fullMarks;
    @SerializedName("passMarks")
    @Expose
    private MarksValues passMarks;
    @SerializedName("marksFlag")
    @Expose
    private MarksFlag marksFlag;

    public String getCLASSID() {
        return cLASSID;
    }

    public String getCLASSNAME() {
        return cLASSNAME;
    }

    public MarksValues getFullMarks() {
        return fullMarks;
    }

    public MarksFlag getMarksFlag() {
        return marksFlag;
    }

    public MarksValues getPassMarks() {
        return passMarks;
    }

    public String getSUBJECTCRHOUR() {
        return sUBJECTCRHOUR;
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

    public void setCLASSNAME(String cLASSNAME) {
        this.cLASSNAME = cLASSNAME;
    }

    public void setFullMarks(MarksValues fullMarks) {
        this.fullMarks = fullMarks;
    }

    public void setMarksFlag(MarksFlag marksFlag) {
        this.marksFlag = marksFlag;
    }

    public void setPassMarks(MarksValues passMarks) {
        this.passMarks = passMarks;
    }

    public void setSUBJECTCRHOUR(String sUBJECTCRHOUR) {
        this.sUBJECTCRHOUR = sUBJECTCRHOUR;
    }

    public void setSUBJECTID(String sUBJECTID) {
        this.sUBJECTID = sUBJECTID;
    }

    public void setSUBJECTNAME(String sUBJECTNAME) {
        this.sUBJECTNAME = sUBJECTNAME;
    }


}
