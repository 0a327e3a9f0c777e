/*
 * Maps one online class JSON object onto fields through Gson. The keys mix snake_case such as
 * gm_link and schedule_datetime, lowercase such as classid, and camel case such as classDetails.
 * Flat ids and strings sit beside four nested objects, classDetails, sectionDetails,
 * subjectDetails and teacherDetails, which Gson fills from their own JSON objects.
 * OnlineClassResponse holds a list of these under its data key, and the accessors return stored
 * values unchanged.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineClassItemResponse {

    /**
     * With no import, ClassDetails, SectionDetails, SubjectDetails and TeacherDetails all resolve
     * to classes in this onlineClass package, not to the noticeModels ClassDetails and
     * SectionDetails.
     */
    @Expose
    @SerializedName("classDetails")
    private ClassDetails classDetails;
    @Expose
    @SerializedName("classid")
    private String classid;
    /**
     * The JSON key is created_at while the field is camel case, and SerializedName bridges the
     * two. Renaming the field leaves the mapping intact, but changing the key string breaks it.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("gm_link")
    private String gmLink;
    @Expose
    @SerializedName("gm_token")
    private String gmToken;
    /**
     * Boxed Integer, so a missing id deserializes to null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("resource_requirement")
    private String resourceRequirement;
    @Expose
    @SerializedName("schedule_datetime")
    private String scheduleDatetime;
    @Expose
    @SerializedName("sectionDetails")
    private SectionDetails sectionDetails;
    /**
     * The ids are strings here even though id above is an Integer, so comparing them needs a
     * conversion.
     */
    @Expose
    @SerializedName("sectionid")
    private String sectionid;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("subjectDetails")
    private SubjectDetails subjectDetails;
    @Expose
    @SerializedName("subjectid")
    private String subjectid;
    @Expose
    @SerializedName("teacherDetails")
    private TeacherDetails teacherDetails;
    /**
     * The key is the plural topics, but it holds a single string.
     */
    @Expose
    @SerializedName("topics")
    private String topics;
    @Expose
    @SerializedName("zoom_link")
    private String zoomLink;
    @Expose
    @SerializedName("zoom_password")
    private String zoomPassword;

    public ClassDetails getClassDetails() {
        return classDetails;
    }

    public String getClassid() {
        return classid;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGmLink() {
        return gmLink;
    }

    public String getGmToken() {
        return gmToken;
    }

    public Integer getId() {
        return id;
    }

    public String getResourceRequirement() {
        return resourceRequirement;
    }

    public String getScheduleDatetime() {
        return scheduleDatetime;
    }

    public SectionDetails getSectionDetails() {
        return sectionDetails;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getStatus() {
        return status;
    }

    public SubjectDetails getSubjectDetails() {
        return subjectDetails;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public TeacherDetails getTeacherDetails() {
        return teacherDetails;
    }

    public String getTopics() {
        return topics;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getZoomPassword() {
        return zoomPassword;
    }

    public void setClassDetails(ClassDetails classDetails) {
        this.classDetails = classDetails;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGmLink(String gmLink) {
        this.gmLink = gmLink;
    }

    public void setGmToken(String gmToken) {
        this.gmToken = gmToken;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setResourceRequirement(String resourceRequirement) {
        this.resourceRequirement = resourceRequirement;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public void setSectionDetails(SectionDetails sectionDetails) {
        this.sectionDetails = sectionDetails;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectDetails(SubjectDetails subjectDetails) {
        this.subjectDetails = subjectDetails;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setTeacherDetails(TeacherDetails teacherDetails) {
        this.teacherDetails = teacherDetails;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    public void setZoomPassword(String zoomPassword) {
        this.zoomPassword = zoomPassword;
    }

}
