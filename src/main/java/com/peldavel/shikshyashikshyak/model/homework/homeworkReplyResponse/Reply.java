/*
 * Maps one reply from JSON through Gson; these objects sit nested inside a Student. It holds
 * comment text, a homework id and status, the regno string, the reply_from value, school and
 * teacher identifiers, file name and link strings, and timestamps. Every field is a reference
 * type, so each key missing from the payload reads null.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reply {

    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Two fields read unique file names from keys that differ only in case: fileUniquenames here
     * and fileuniqueNames below. Gson treats them as distinct keys, so a payload may fill either,
     * both or neither, and readers should check both getters.
     */
    @SerializedName("fileUniquenames")
    @Expose
    private String fileUniquenames;

    /**
     * Gson rejects a class in which two fields declare the same serialized name, so this key must
     * stay spelled differently from the one above.
     */
    @SerializedName("fileuniqueNames")
    @Expose
    private String fileUniquenames2;
    @SerializedName("filelinks")
    @Expose
    private String filelinks;
    @SerializedName("filenames")
    @Expose
    private String filenames;
    /**
     * An Integer, so an absent homework_id reads null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("homework_id")
    @Expose
    private Integer homeworkId;
    /**
     * Kept as a string; Student has its own homeworkStatus key, and nothing here keeps the two in
     * step.
     */
    @SerializedName("homework_status")
    @Expose
    private String homeworkStatus;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Held as a String, the same type as REGNO in Student, so the two can be compared without
     * conversion.
     */
    @SerializedName("regno")
    @Expose
    private String regno;
    @SerializedName("reply_from")
    @Expose
    private String replyFrom;
    @SerializedName("schoolid")
    @Expose
    private String schoolid;
    @SerializedName("teacher_id")
    @Expose
    private String teacherId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getComments() {
        return comments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFileUniquenames() {
        return fileUniquenames;
    }

    public String getFileUniquenames2() {
        return fileUniquenames2;
    }

    public String getFilelinks() {
        return filelinks;
    }

    public String getFilenames() {
        return filenames;
    }

    public Integer getHomeworkId() {
        return homeworkId;
    }

    public String getHomeworkStatus() {
        return homeworkStatus;
    }

    public Integer getId() {
        return id;
    }

    public String getRegno() {
        return regno;
    }

    public String getReplyFrom() {
        return replyFrom;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFileUniquenames(String fileUniquenames) {
        this.fileUniquenames = fileUniquenames;
    }

    public void setFileUniquenames2(String fileUniquenames2) {
        this.fileUniquenames2 = fileUniquenames2;
    }

    public void setFilelinks(String filelinks) {
        this.filelinks = filelinks;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }

    public void setHomeworkId(Integer homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkStatus(String homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setReplyFrom(String replyFrom) {
        this.replyFrom = replyFrom;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
