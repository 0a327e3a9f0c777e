package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

/**
 * Holds one homework entry. The nested class, section and subject objects may each be null, and so
 * may the scalars, including the Integer id.
 */
public class HomeworkResponse {

@a_2
@c_2("id")
private Integer id;
@a_2
@c_2("title")
private String title;
@a_2
@c_2("SUBJECTID")
private String sUBJECTID;
@a_2
@c_2("SECTIONID")
private String sECTIONID;
@a_2
@c_2("CLASSID")
private String cLASSID;
@a_2
@c_2("CONTENT")
private String cONTENT;
@a_2
@c_2("teacher_id")
private String teacherId;
@a_2
@c_2("submission_date")
private String submissionDate;
@a_2
@c_2("created_at")
private String createdAt;

/**
 * Kept apart from createdAt; nothing in this class copies one into the other.
 */
@a_2
@c_2("created_at_datetime")
private String created_at_datetime;

/**
 * Typed Object, so callers must check the runtime type before casting.
 */
@a_2
@c_2("image")
private Object image;
@a_2
@c_2("classDetails")
private HomeworkClassDetails classDetails;
@a_2
@c_2("sectionDetails")
private HomeworkSectionDetail sectionDetails;
@a_2
@c_2("subjectDetails")
private HomeworkSubjectDetail subjectDetails;

/**
 * filenames, filelinks and fileUniquenames are each a single String. This class does no splitting
 * and does not check that their entries line up.
 */
@a_2
@c_2("filenames")
private String filenames;

@a_2
@c_2("filelinks")
private String filelinks;

@a_2
@c_2("fileUniquenames")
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

/**
 * These accessor names differ from the field name classDetails. The section and subject accessors
 * below do the same, so a search by field name misses them.
 */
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
