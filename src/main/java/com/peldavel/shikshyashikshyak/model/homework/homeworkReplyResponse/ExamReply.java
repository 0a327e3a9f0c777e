/*
 * Maps one reply record from JSON through Gson. It holds class, subject, school and teacher
 * identifiers, content text, a duration, file name and link strings, timestamps, and a list of
 * Student entries, each of which nests its own Reply list. The JSON keys are mixed in case and use
 * snake case, so the @SerializedName values, not the field names, decide which key fills each
 * field.
 */
package com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExamReply {

    @SerializedName("classid")
    @Expose
    private String classid;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A primitive float, so a missing or null duration key leaves it at 0.0, and a real 0 cannot
     * be told apart from an absent value.
     */
    @SerializedName("duration")
    @Expose
    private float duration;
    /**
     * The three file fields are single strings that this class never splits into lists, so any
     * splitting is left to callers.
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
     * A boxed Integer, so it is null when the key is absent, unlike duration.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("schoolid")
    @Expose
    private String schoolid;
    @SerializedName("subjectid")
    @Expose
    private String subjectid;
    @SerializedName("teacherid")
    @Expose
    private String teacherid;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getClassid() {
        return classid;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public float getDuration() {
        return duration;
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

    public List<Student> getStudents() {
        return students;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDuration(float duration) {
        this.duration = duration;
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

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Gson ignores where this field is declared relative to the accessors. The initializer runs
     * through the implicit no-argument constructor, so an absent key yields an empty list. An
     * explicit JSON null replaces the list with null, and setStudents stores the list it is given.
     */
    @SerializedName("students")
    @Expose
    private List<Student> students = new ArrayList<>();

}
