/*
 * Holds one online class as flat values: class, section and subject names and ids, status,
 * schedule, topic, requirements, the gm and zoom values, and an int id. It is either built empty
 * and filled by setters, or built in one call by the fifteen-argument constructor. Each getter
 * returns what was last stored.
 */
package com.peldavel.shikshyashikshyak.model.onlineClass;

/**
 * This is a plain holder without the Expose or SerializedName annotations that OnlineClassItemResponse carries.
 * Several fields are package-private, so code in this package can bypass the setters.
 */
public class OnlineClassItem {

    String className;
    String sectionName;
    String status;
    String subjectName;
    private String gmLink;
    private String gmToken;
    private String scheduleDatetime;
    /**
     * id is a primitive int, so an item made with the no-argument constructor reports 0 until
     * setId is called, and it can never hold null.
     */
    int id;
    /**
     * Field names differ from those of the JSON-mapped OnlineClassItemResponse: topic versus
     * topics, requirements versus resourceRequirement, and classId versus classid. Values
     * therefore cannot be matched between the two by name.
     */
    private String topic, requirements;
    String classId, sectionId, subjectId, zoomLink, zoomPassword;

    public OnlineClassItem() {
    }

    /**
     * Fourteen of the fifteen parameters are strings, in the order className, sectionName, status,
     * subjectName, gmLink, gmToken, scheduleDatetime, then id, then topic, requirements, classId,
     * sectionId, subjectId, zoomLink, zoomPassword, so swapping two strings compiles silently.
     * Passing a null Integer, such as an absent id from OnlineClassItemResponse, throws
     * NullPointerException when it unboxes to int.
     */
    public OnlineClassItem(String className, String sectionName, String status, String subjectName, String gmLink, String gmToken, String scheduleDatetime, int id, String topic, String requirements, String classId, String sectionId, String subjectId, String zoomLink, String zoomPassword) {
        this.className = className;
        this.sectionName = sectionName;
        this.status = status;
        this.subjectName = subjectName;
        this.gmLink = gmLink;
        this.gmToken = gmToken;
        this.scheduleDatetime = scheduleDatetime;
        this.id = id;
        this.topic = topic;
        this.requirements = requirements;
        this.classId = classId;
        this.sectionId = sectionId;
        this.subjectId = subjectId;
        this.zoomLink = zoomLink;
        this.zoomPassword = zoomPassword;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getGmLink() {
        return gmLink;
    }

    public String getGmToken() {
        return gmToken;
    }

    public int getId() {
        return id;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getScheduleDatetime() {
        return scheduleDatetime;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTopic() {
        return topic;
    }

    public String getZoomLink() {
        return zoomLink;
    }

    public String getZoomPassword() {
        return zoomPassword;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGmLink(String gmLink) {
        this.gmLink = gmLink;
    }

    public void setGmToken(String gmToken) {
        this.gmToken = gmToken;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public void setScheduleDatetime(String scheduleDatetime) {
        this.scheduleDatetime = scheduleDatetime;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setZoomLink(String zoomLink) {
        this.zoomLink = zoomLink;
    }

    public void setZoomPassword(String zoomPassword) {
        this.zoomPassword = zoomPassword;
    }
}
