package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

public class OnlineExamResponse {

@a_2
@c_2("id")
private Integer id;
@a_2
@c_2("schoolid")
private String schoolid;
@a_2
@c_2("classid")
private String classid;
@a_2
@c_2("subjectid")
private String subjectid;
@a_2
@c_2("teacherid")
private String teacherid;
/**
 * Primitive float, so it reads 0.0 when never set and can never hold null.
 */
@a_2
@c_2("duration")
private float duration;
@a_2
@c_2("content")
private String content;
@a_2
@c_2("filenames")
private String filenames;
@a_2
@c_2("filelinks")
private String filelinks;
@a_2
@c_2("fileUniquenames")
private String fileUniquenames;
@a_2
@c_2("created_at")
private String createdAt;
@a_2
@c_2("updated_at")
private String updatedAt;
/**
 * Reuses HomeworkClassDetails and HomeworkSubjectDetail, so changes to those classes also change
 * this one.
 */
@a_2
@c_2("class_details")
private HomeworkClassDetails classDetails;
@a_2
@c_2("class_subject")
private HomeworkSubjectDetail classSubject;

public Integer getId() {
return id;
}

public void setId(Integer id) {
this.id = id;
}

public String getSchoolid() {
return schoolid;
}

public void setSchoolid(String schoolid) {
this.schoolid = schoolid;
}

public String getClassid() {
return classid;
}

public void setClassid(String classid) {
this.classid = classid;
}

public String getSubjectid() {
return subjectid;
}

public void setSubjectid(String subjectid) {
this.subjectid = subjectid;
}

public String getTeacherid() {
return teacherid;
}

public void setTeacherid(String teacherid) {
this.teacherid = teacherid;
}

public float getDuration() {
return duration;
}

public void setDuration(float duration) {
this.duration = duration;
}

/**
 * Unboxes its argument, so a null Integer throws NullPointerException. The int is then widened to
 * float, which loses precision above 2^24: 16777217 is stored as 16777216. A bare int literal
 * argument calls setDuration(float) instead, because widening is chosen over boxing.
 */
public void setDuration(Integer duration) {
this.duration = duration;
}

public String getContent() {
return content;
}

public void setContent(String content) {
this.content = content;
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

public HomeworkClassDetails getClassDetails() {
return classDetails;
}

public void setClassDetails(HomeworkClassDetails classDetails) {
this.classDetails = classDetails;
}

public HomeworkSubjectDetail getClassSubject() {
return classSubject;
}

public void setClassSubject(HomeworkSubjectDetail classSubject) {
this.classSubject = classSubject;
}

}
