/*
 * Holds one class record that Gson decodes from JSON, and each field is bound to the upper-case or
 * snake_case key named in its @SerializedName. HomeworkResponse nests it under "classDetails" and
 * OnlineExamResponse nests it under "class_details". A field stays null when its key is missing
 * from the payload.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeworkClassDetails {

/**
 * ID and CUSE are read as Integer, so a JSON value that is not a whole number makes Gson fail
 * instead of keeping it as text.
 */
@Expose
@SerializedName("ID")
private Integer iD;
@Expose
@SerializedName("SCHOOLID")
private String sCHOOLID;
@Expose
@SerializedName("CLASSNAME")
private String cLASSNAME;
@Expose
@SerializedName("SGROUP")
private String sGROUP;
@Expose
@SerializedName("PARENT")
private String pARENT;
@Expose
@SerializedName("SID")
private String sID;
@Expose
@SerializedName("TYPE")
private String tYPE;
@Expose
@SerializedName("CUSE")
private Integer cUSE;
/**
 * created_at and updated_at stay as raw strings, and this class never parses them as dates.
 */
@Expose
@SerializedName("created_at")
private String createdAt;
@Expose
@SerializedName("updated_at")
private String updatedAt;

public Integer getID() {
return iD;
}

public void setID(Integer iD) {
this.iD = iD;
}

public String getSCHOOLID() {
return sCHOOLID;
}

public void setSCHOOLID(String sCHOOLID) {
this.sCHOOLID = sCHOOLID;
}

/**
 * This is a second accessor pair for the same field as getSCHOOLID/setSCHOOLID, so either spelling
 * reads and writes sCHOOLID. CLASSNAME, SGROUP, SID, TYPE and CUSE are doubled the same way.
 */
public String getsCHOOLID() {
return sCHOOLID;
}

public void setsCHOOLID(String sCHOOLID) {
this.sCHOOLID = sCHOOLID;
}

public String getCLASSNAME() {
return cLASSNAME;
}

public void setCLASSNAME(String cLASSNAME) {
this.cLASSNAME = cLASSNAME;
}

public String getcLASSNAME() {
return cLASSNAME;
}

public void setcLASSNAME(String cLASSNAME) {
this.cLASSNAME = cLASSNAME;
}

public String getSGROUP() {
return sGROUP;
}

public void setSGROUP(String sGROUP) {
this.sGROUP = sGROUP;
}

public String getsGROUP() {
return sGROUP;
}

public void setsGROUP(String sGROUP) {
this.sGROUP = sGROUP;
}

/**
 * PARENT has only this pair, with no getPARENT spelling. Here it is typed String, while
 * HomeworkSectionDetail types PARENT as Object.
 */
public String getpARENT() {
	return pARENT;
}

public void setpARENT(String pARENT) {
	this.pARENT = pARENT;
}

public String getSID() {
return sID;
}

public void setSID(String sID) {
this.sID = sID;
}

public String getsID() {
return sID;
}

public void setsID(String sID) {
this.sID = sID;
}

public String getTYPE() {
return tYPE;
}

public void setTYPE(String tYPE) {
this.tYPE = tYPE;
}

public String gettYPE() {
return tYPE;
}

public void settYPE(String tYPE) {
this.tYPE = tYPE;
}

public Integer getCUSE() {
return cUSE;
}

public void setCUSE(Integer cUSE) {
this.cUSE = cUSE;
}

public Integer getcUSE() {
return cUSE;
}

public void setcUSE(Integer cUSE) {
this.cUSE = cUSE;
}

public String getCreatedAt() {
return createdAt;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public String getUpdatedAt() {
return updatedAt;
}

public void setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
}

}
