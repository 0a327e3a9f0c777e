/*
 * Describes one subject row, used as "subjectDetails" in HomeworkResponse and as "class_subject"
 * in OnlineExamResponse. Each field maps to an upper-case JSON key and has one plain getter/setter
 * pair.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeworkSubjectDetail {

@Expose
@SerializedName("SUBJECTID")
private String sUBJECTID;

/**
 * SUBJECTSTATUS is the only Integer field. All the others, including SUBJECTID and SUBJECTCRHOUR,
 * are kept as strings, so the caller must parse them before comparing them as numbers.
 */
@Expose
@SerializedName("SUBJECTSTATUS")
private Integer sUBJECTSTATUS;
@Expose
@SerializedName("SCHOOLID")
private String sCHOOLID;
/**
 * CLASSID and CLASSNAME repeat class data that may also appear in a sibling HomeworkClassDetails,
 * and nothing here checks that the two agree.
 */
@Expose
@SerializedName("CLASSID")
private String cLASSID;
@Expose
@SerializedName("CLASSNAME")
private String cLASSNAME;
@Expose
@SerializedName("SUBJECTNAME")
private String sUBJECTNAME;
@Expose
@SerializedName("SUBJECTCRHOUR")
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
