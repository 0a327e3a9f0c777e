/*
 * Maps one homework entry from the server's JSON, as an element of the list in
 * HomeworkResponseFromServer. The ids SUBJECTID, SECTIONID and CLASSID arrive as strings, and the
 * matching records are nested as HomeworkClassDetails, HomeworkSectionDetail and
 * HomeworkSubjectDetail objects. The accessors do plain reads and writes with no validation, so
 * any field may be null when its key is missing from the payload.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeworkResponse {

@Expose
@SerializedName("id")
private Integer id;
@Expose
@SerializedName("title")
private String title;
/**
 * These id strings are stored apart from the nested detail objects, and nothing in this class
 * checks that CLASSID agrees with the fields inside classDetails.
 */
@Expose
@SerializedName("SUBJECTID")
private String sUBJECTID;
@Expose
@SerializedName("SECTIONID")
private String sECTIONID;
@Expose
@SerializedName("CLASSID")
private String cLASSID;
@Expose
@SerializedName("CONTENT")
private String cONTENT;
@Expose
@SerializedName("teacher_id")
private String teacherId;
@Expose
@SerializedName("submission_date")
private String submissionDate;
@Expose
@SerializedName("created_at")
private String createdAt;

/**
 * created_at_datetime is a separate key from created_at. Both are kept as unparsed text and are
 * set independently of each other.
 */
@Expose
@SerializedName("created_at_datetime")
private String created_at_datetime;

/**
 * Typed Object, so Gson fills it with whatever the JSON holds. For example, it gets a String for
 * text, a Double for a number, a map for an object, a list for an array, or null. Callers must
 * check the type before they cast it.
 */
@Expose
@SerializedName("image")
private Object image;
/**
 * The JSON key is classDetails, but the accessors are named getHomeworkClassDetails and
 * setHomeworkClassDetails. The section and subject details follow the same pattern, so search by
 * accessor name rather than by key.
 */
@Expose
@SerializedName("classDetails")
private HomeworkClassDetails classDetails;
@Expose
@SerializedName("sectionDetails")
private HomeworkSectionDetail sectionDetails;
@Expose
@SerializedName("subjectDetails")
private HomeworkSubjectDetail subjectDetails;

/**
 * The three file keys are each one string, not a list. This class does no splitting, so the caller
 * must pair up names, links and unique names for each file.
 */
@Expose
@SerializedName("filenames")
private String filenames;

@Expose
@SerializedName("filelinks")
private String filelinks;

@Expose
@SerializedName("fileUniquenames")
private String fileUniquenames;

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public String getTitle() {
return title;
}

public void setTitle(String title) {
this.title = title;
}

public String getSUBJECTID() {
return sUBJECTID;
}

public void setSUBJECTID(String sUBJECTID) {
this.sUBJECTID = sUBJECTID;
}

public String getSECTIONID() {
return sECTIONID;
}

public void setSECTIONID(String sECTIONID) {
this.sECTIONID = sECTIONID;
}

public String getCLASSID() {
return cLASSID;
}

public void setCLASSID(String cLASSID) {
this.cLASSID = cLASSID;
}

public String getCONTENT() {
return cONTENT;
}

public void setCONTENT(String cONTENT) {
this.cONTENT = cONTENT;
}

public String getTeacherId() {
return teacherId;
}

public void setTeacherId(String teacherId) {
this.teacherId = teacherId;
}

public String getSubmissionDate() {
return submissionDate;
}

public void setSubmissionDate(String submissionDate) {
this.submissionDate = submissionDate;
}

public String getCreatedAt() {
return createdAt;
}

public void setCreatedAt(String createdAt) {
this.createdAt = createdAt;
}

public Object getImage() {
return image;
}

public void setImage(Object image) {
this.image = image;
}

public HomeworkClassDetails getHomeworkClassDetails() {
return classDetails;
}

public void setHomeworkClassDetails(HomeworkClassDetails classDetails) {
this.classDetails = classDetails;
}

public HomeworkSectionDetail getHomeworkSectionDetail() {
return sectionDetails;
}

public void setHomeworkSectionDetail(HomeworkSectionDetail sectionDetails) {
this.sectionDetails = sectionDetails;
}

public HomeworkSubjectDetail getHomeworkSubjectDetail() {
return subjectDetails;
}

public void setHomeworkSubjectDetail(HomeworkSubjectDetail subjectDetails) {
this.subjectDetails = subjectDetails;
}

public String getCreated_at_datetime() {
	return created_at_datetime;
}

public void setCreated_at_datetime(String created_at_datetime) {
	this.created_at_datetime = created_at_datetime;
}

public String getFilenames() {
	return filenames;
}

public void setFilenames(String filenames) {
	this.filenames = filenames;
}

public String getFilelinks() {
	return filelinks;
}

public void setFilelinks(String filelinks) {
	this.filelinks = filelinks;
}

public String getFileUniquenames() {
	return fileUniquenames;
}

public void setFileUniquenames(String fileUniquenames) {
	this.fileUniquenames = fileUniquenames;
}
}
