package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

/**
 * Has the same fields as HomeworkClassDetails, but without the duplicate lowercase accessors.
 */
public class HomeworkSectionDetail {

@a_2
@c_2("ID")
private Integer iD;
@a_2
@c_2("SCHOOLID")
private String sCHOOLID;
@a_2
@c_2("CLASSNAME")
private String cLASSNAME;
@a_2
@c_2("SGROUP")
private String sGROUP;
/**
 * Object here, where HomeworkClassDetails uses String, so the value needs a type check before use.
 */
@a_2
@c_2("PARENT")
private Object pARENT;
@a_2
@c_2("SID")
private String sID;
@a_2
@c_2("TYPE")
private String tYPE;
@a_2
@c_2("CUSE")
private Integer cUSE;
/**
 * Also Object, unlike createdAt in HomeworkClassDetails and updatedAt below, which are both
 * String.
 */
@a_2
@c_2("created_at")
private Object createdAt;
@a_2
@c_2("updated_at")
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
