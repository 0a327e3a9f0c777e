/*
 * Holds a section record nested in HomeworkResponse under "sectionDetails". It uses the same JSON
 * keys as HomeworkClassDetails but has only one accessor pair per field.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeworkSectionDetail {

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
/**
 * PARENT is typed Object, so it accepts a JSON null, a string or a number. A number comes back as
 * a Double, so callers must check the type before they cast.
 */
@Expose
@SerializedName("PARENT")
private Object pARENT;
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
 * created_at is an Object while updated_at is a String, so the two timestamps need different
 * handling when they are read.
 */
@Expose
@SerializedName("created_at")
private Object createdAt;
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

public String getCLASSNAME() {
return cLASSNAME;
}

public void setCLASSNAME(String cLASSNAME) {
this.cLASSNAME = cLASSNAME;
}

public String getSGROUP() {
return sGROUP;
}

public void setSGROUP(String sGROUP) {
this.sGROUP = sGROUP;
}

public Object getPARENT() {
return pARENT;
}

public void setPARENT(Object pARENT) {
this.pARENT = pARENT;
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

public String getUpdatedAt() {
return updatedAt;
}

public void setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
}

}
