/*
 * Maps one online exam entry from JSON whose keys are lower-case or snake_case, unlike the keys in
 * HomeworkResponse. It reuses HomeworkClassDetails under "class_details" and HomeworkSubjectDetail
 * under "class_subject", and it has the same filenames, filelinks and fileUniquenames string
 * fields. Apart from the duration overloads, each accessor reads or writes its field directly.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineExamResponse {

@Expose
@SerializedName("id")
private Integer id;
@Expose
@SerializedName("schoolid")
private String schoolid;
@Expose
@SerializedName("classid")
private String classid;
@Expose
@SerializedName("subjectid")
private String subjectid;
@Expose
@SerializedName("teacherid")
private String teacherid;
/**
 * duration is a primitive float, so it reads 0.0 rather than null when the key is missing. A
 * caller therefore can't tell a missing value from a real zero.
 */
@Expose
@SerializedName("duration")
private float duration;
@Expose
@SerializedName("content")
private String content;
@Expose
@SerializedName("filenames")
private String filenames;
@Expose
@SerializedName("filelinks")
private String filelinks;
@Expose
@SerializedName("fileUniquenames")
private String fileUniquenames;
@Expose
@SerializedName("created_at")
private String createdAt;
@Expose
@SerializedName("updated_at")
private String updatedAt;
/**
 * This key is snake_case, not the classDetails key that HomeworkResponse uses.
 */
@Expose
@SerializedName("class_details")
private HomeworkClassDetails classDetails;
@Expose
@SerializedName("class_subject")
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
 * This overload takes a boxed value: the Integer is unboxed and then widened to float. A null
 * argument throws NullPointerException, and values above 16777216 can round, for example 16777217
 * becomes 16777216.0. A plain int literal such as setDuration(5) goes to the float overload
 * instead, because Java prefers widening over boxing.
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
