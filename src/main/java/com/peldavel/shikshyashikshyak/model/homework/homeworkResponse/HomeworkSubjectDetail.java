package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

/**
 * Also serves as the class_subject of OnlineExamResponse, so changes here reach both.
 */
public class HomeworkSubjectDetail {

@a_2
@c_2("SUBJECTID")
private String sUBJECTID;

/**
 * Integer, so a missing status is null rather than 0; check before unboxing.
 */
@a_2
@c_2("SUBJECTSTATUS")
private Integer sUBJECTSTATUS;
@a_2
@c_2("SCHOOLID")
private String sCHOOLID;
@a_2
@c_2("CLASSID")
private String cLASSID;
@a_2
@c_2("CLASSNAME")
private String cLASSNAME;
@a_2
@c_2("SUBJECTNAME")
private String sUBJECTNAME;
/**
 * Kept as a String. Any arithmetic needs parsing first, which fails on empty or non-numeric text.
 */
@a_2
@c_2("SUBJECTCRHOUR")
private String sUBJECTCRHOUR;

public String getSUBJECTID() {
return sUBJECTID;
}

public void setSUBJECTID(String sUBJECTID) {
this.sUBJECTID = sUBJECTID;
}

public Integer getSUBJECTSTATUS() {
return sUBJECTSTATUS;
}

public void setSUBJECTSTATUS(Integer sUBJECTSTATUS) {
this.sUBJECTSTATUS = sUBJECTSTATUS;
}

public String getSCHOOLID() {
return sCHOOLID;
}

public void setSCHOOLID(String sCHOOLID) {
this.sCHOOLID = sCHOOLID;
}

public String getCLASSID() {
return cLASSID;
}

public void setCLASSID(String cLASSID) {
this.cLASSID = cLASSID;
}

public String getCLASSNAME() {
return cLASSNAME;
}

public void setCLASSNAME(String cLASSNAME) {
this.cLASSNAME = cLASSNAME;
}

public String getSUBJECTNAME() {
return sUBJECTNAME;
}

public void setSUBJECTNAME(String sUBJECTNAME) {
this.sUBJECTNAME = sUBJECTNAME;
}

public String getSUBJECTCRHOUR() {
return sUBJECTCRHOUR;
}

public void setSUBJECTCRHOUR(String sUBJECTCRHOUR) {
this.sUBJECTCRHOUR = sUBJECTCRHOUR;
}

}
