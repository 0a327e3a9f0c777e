/*
 * Holds one JSON object decoded by Gson, with the same keys and Java types as
 * StudentInfoClassResponse, so an object of that shape fits either type. Each field is bound to
 * its key by @SerializedName, and the order of the two annotations has no effect. Getters and
 * setters pass values through unchanged, and any key absent from the JSON leaves its field null.
 */
package com.peldavel.shikshyashikshyak.model.studentInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInfoSectionResponse {

    @SerializedName("CLASSNAME")
    @Expose
    private String cLASSNAME;
    @SerializedName("CUSE")
    @Expose
    private Integer cUSE;
    @SerializedName("created_at")
    @Expose
    private Object createdAt;
    /**
     * Boxed Integer, so a missing ID reads back as null, and a JSON number with a fractional part,
     * such as 1.5, makes Gson fail to parse the object.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    /**
     * Object-typed, so Gson keeps whatever JSON value arrives: a number becomes a Double, an
     * object a map, and a string a String, so callers must check the runtime type before casting.
     */
    @SerializedName("PARENT")
    @Expose
    private Object pARENT;
    @SerializedName("SCHOOLID")
    @Expose
    private String sCHOOLID;
    @SerializedName("SGROUP")
    @Expose
    private String sGROUP;
    @SerializedName("SID")
    @Expose
    private String sID;
    @SerializedName("TYPE")
    @Expose
    private String tYPE;
    @SerializedName("updated_at")
    @Expose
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
