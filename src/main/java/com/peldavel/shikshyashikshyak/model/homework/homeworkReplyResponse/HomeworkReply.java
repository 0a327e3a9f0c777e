/*
 * Maps one homework record from JSON through Gson. It holds a title, a submission date, teacher,
 * section and school identifiers, file name and link strings, timestamps, and the Student list
 * whose entries nest their Reply objects. Besides the lower-case and snake-case keys, it reads
 * three upper-case keys, CLASSID, CONTENT and SUBJECTID, into separate fields.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeworkReply {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The three file fields arrive as single strings, and any splitting into separate files is
     * left to callers.
     */
    @SerializedName("fileUniquenames")
    @Expose
    private String fileUniquenames;
    @SerializedName("filelinks")
    @Expose
    private String filelinks;
    @SerializedName("filenames")
    @Expose
    private String filenames;
    /**
     * An Integer rather than an int, so an absent id reads null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("schoolid")
    @Expose
    private String schoolid;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    /**
     * Kept as the raw string from the payload; nothing here parses or compares dates.
     */
    @SerializedName("submission_date")
    @Expose
    private String submissionDate;
    @SerializedName("teacher_id")
    @Expose
    private String teacherId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Gson matches names case-sensitively, so these fields fill only from the upper-case keys. A
     * payload using lower-case classid or content, as ExamReply reads them, leaves them null.
     */
    @SerializedName("CLASSID")
    @Expose
    private String cLASSID;
    @SerializedName("CONTENT")
    @Expose
    private String cONTENT;
    @SerializedName("SUBJECTID")
    @Expose
    private String sUBJECTID;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFileUniquenames() {
        return fileUniquenames;
    }

    public String getFilelinks() {
        return filelinks;
    }

    public String getFilenames() {
        return filenames;
    }

    public Integer getId() {
        return id;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getSectionId() {
        return sectionId;
    }

    public List<Student> getStudents() {
        return students;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getcLASSID() {
        return cLASSID;
    }

    public String getcONTENT() {
        return cONTENT;
    }

    public String getsUBJECTID() {
        return sUBJECTID;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFileUniquenames(String fileUniquenames) {
        this.fileUniquenames = fileUniquenames;
    }

    public void setFilelinks(String filelinks) {
        this.filelinks = filelinks;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setcLASSID(String cLASSID) {
        this.cLASSID = cLASSID;
    }

    public void setcONTENT(String cONTENT) {
        this.cONTENT = cONTENT;
    }

    public void setsUBJECTID(String sUBJECTID) {
        this.sUBJECTID = sUBJECTID;
    }

    /**
     * Starts as an empty list because Gson builds this class through its implicit no-argument
     * constructor. An absent key keeps the empty list, but an explicit JSON null or a call to
     * setStudents replaces it, so callers may still see null.
     */
    @SerializedName("students")
    @Expose
    private List<Student> students = new ArrayList<>();

}
