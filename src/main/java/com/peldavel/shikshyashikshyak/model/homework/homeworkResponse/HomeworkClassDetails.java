package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

/**
 * Holds one class record. Every field starts null, and the Integer fields must be checked before
 * unboxing.
 */
public class HomeworkClassDetails {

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
@a_2
@c_2("PARENT")
private String pARENT;
@a_2
@c_2("SID")
private String sID;
@a_2
@c_2("TYPE")
private String tYPE;
/**
 * Integer rather than int, so an unset value stays null instead of 0.
 */
@a_2
@c_2("CUSE")
private Integer cUSE;
@a_2
@c_2("created_at")
private String createdAt;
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

/**
 * A second accessor pair over the same sCHOOLID field. CLASSNAME, SGROUP, SID, TYPE and CUSE
 * follow the same pattern, so a write through either name is seen by both.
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
 * PARENT has only this lowercase-prefixed pair, unlike the fields around it.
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
