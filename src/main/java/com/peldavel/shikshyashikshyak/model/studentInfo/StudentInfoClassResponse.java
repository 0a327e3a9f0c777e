/*
 * Maps one JSON object onto typed fields through Gson. Each field is bound by @SerializedName to
 * an upper-case key or to created_at and updated_at. The getters and setters only read and write
 * those fields, with no checks or conversion. @Expose keeps every field included when Gson is
 * built to skip fields that lack it, and any key missing from the JSON leaves its field null.
 */
package com.peldavel.shikshyashikshyak.model.studentInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfoClassResponse {

    @Expose
    @SerializedName("CLASSNAME")
    private String cLASSNAME;
    /**
     * Boxed Integer rather than int, so an absent or null CUSE reads back as null instead of 0,
     * and callers must check it before unboxing.
     */
    @Expose
    @SerializedName("CUSE")
    private Integer cUSE;
    /**
     * Typed Object so Gson accepts any JSON value here: a string stays a String, a number becomes
     * a Double, a nested object becomes a map, and JSON null or a missing key gives null.
     */
    @Expose
    @SerializedName("created_at")
    private Object createdAt;
    @Expose
    @SerializedName("ID")
    private Integer iD;
    @Expose
    @SerializedName("PARENT")
    private Object pARENT;
    @Expose
    @SerializedName("SCHOOLID")
    private String sCHOOLID;
    @Expose
    @SerializedName("SGROUP")
    private String sGROUP;
    @Expose
    @SerializedName("SID")
    private String sID;
    @Expose
    @SerializedName("TYPE")
    private String tYPE;
    @Expose
    @SerializedName("updated_at")
    private Object updatedAt;

    public String getCLASSNAME() {
        return cLASSNAME;
    }

    public void setCLASSNAME(String cLASSNAME) {
        this.cLASSNAME = cLASSNAME;
    }

    public Integer getCUSE() {
        return cUSE;
    }

    public void setCUSE(Integer cUSE) {
        this.cUSE = cUSE;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public Object getPARENT() {
        return pARENT;
    }

    public void setPARENT(Object pARENT) {
        this.pARENT = pARENT;
    }

    public String getSCHOOLID() {
        return sCHOOLID;
    }

    public void setSCHOOLID(String sCHOOLID) {
        this.sCHOOLID = sCHOOLID;
    }

    public String getSGROUP() {
        return sGROUP;
    }

    public void setSGROUP(String sGROUP) {
        this.sGROUP = sGROUP;
    }

    public String getSID() {
        return sID;
    }

    public void setSID(String sID) {
        this.sID = sID;
    }

    public String getTYPE() {
        return tYPE;
    }

    public void setTYPE(String tYPE) {
        this.tYPE = tYPE;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

}
