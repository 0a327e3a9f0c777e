/*
 * Carries one scheduled online class as Gson reads it from snake_case JSON, with each key bound by
 * @SerializedName to a camelCase field and returned through getters and setters that do no
 * conversion. OnlineClassScheduledItemResponse embeds one of these under its message key.
 * Timestamps, status and meeting details stay as raw strings, so any parsing or comparison happens
 * in the code that reads them.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass.pastScheduledItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineClassPastScheduledItem {

    @SerializedName("classid")
    @Expose
    private String classid;
    /**
     * The created_at, updated_at and schedule_datetime values are kept as the server's text and no
     * format is checked here, so a malformed value only fails where it is parsed.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The gm_ and zoom_ fields hold meeting links and credentials exactly as sent, and either pair
     * is null when the JSON omits it.
     */
    @SerializedName("gm_link")
    @Expose
    private String gmLink;
    @SerializedName("gm_token")
    @Expose
    private String gmToken;
    /**
     * This is a boxed Integer rather than an int, so a missing or null id stays null instead of
     * becoming 0, and unboxing it without a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a number becomes a Double
     * (3 arrives as 3.0), text becomes a String and null stays null. Readers must check the type
     * before casting.
     */
    @SerializedName("join_count")
    @Expose
    private Object joinCount;
    @SerializedName("resource_requirement")
    @Expose
    private String resourceRequirement;
    @SerializedName("schedule_datetime")
    @Expose
    private String scheduleDatetime;
    @SerializedName("schoolid")
    @Expose
    private String schoolid;
    @SerializedName("sectionid")
    @Expose
    private String sectionid;
    /**
     * The status field is free text, and this class enforces no set of allowed values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("teacherid")
    @Expose
    private String teacherid;
    @SerializedName("topics")
    @Expose
    private String topics;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("zoom_link")
    @Expose
    private String zoomLink;
    @SerializedName("zoom_password")
    @Expose
    private String zoomPassword;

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

    public Object getJoinCount() {
        return joinCount;
    }

    public String getResourceRequirement() {
        return resourceRequirement;
    }

    public String getScheduleDatetime() {
        return scheduleDatetime;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getStatus() {
        return status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public String getTopics() {
        return topics;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getZoomPassword() {
        return zoomPassword;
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

    public void setJoinCount(Object joinCount) {
        this.joinCount = joinCount;
    }

    public void setResourceRequirement(String resourceRequirement) {
        this.resourceRequirement = resourceRequirement;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    public void setZoomPassword(String zoomPassword) {
        this.zoomPassword = zoomPassword;
    }
}
