/*
 * Describes one homework entry as a row stored locally through ORMLite. It holds teacher, section,
 * class and subject identifiers and names, a title, dates, detail text, file references and an
 * upload status. Annotated fields become columns; postedTime, uniqueFileNames and homeworkId carry
 * no @DatabaseField, so they live only in memory and come back null or 0 on objects read from the
 * table. Dates and times are plain strings, so nothing here validates or orders them.
 */
package com.peldavel.shikshyashikshyak.model.homework;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No tableName is given, so ORMLite derives the table name from the class, and renaming the class
 * points it at a different table. ORMLite builds rows through the implicit no-argument
 * constructor, so one must stay available if other constructors are added.
 */
@DatabaseTable
public class HomeworkItem {
    /**
     * ORMLite lets the database assign this key when the object is created and writes the new
     * value back into this field.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String teacherId;
    @DatabaseField
    private String sectionId;
    @DatabaseField
    private String sectionName;
    @DatabaseField
    private String classId;
    @DatabaseField
    private String className;
    @DatabaseField
    private String subjectId;
    @DatabaseField
    private String subjectName;
    @DatabaseField
    private String title;
    @DatabaseField
    private String postedDate;
    /**
     * Not annotated, so it is not persisted; only postedDate is stored.
     */
    private String postedTime;
    @DatabaseField
    private String submissionDate;
    @DatabaseField
    private String detail;
    @DatabaseField
    private String fileURI;
    @DatabaseField
    private String fileNames;


    /**
     * Not persisted, so an item loaded from the database has this null until it is set again.
     */
    private String uniqueFileNames;

    /**
     * Persisted as an int column, unlike homeworkId below, so it survives a reload from the table.
     */
    @DatabaseField
    private int uploadStatus;
    /**
     * Not persisted, so it reads 0 on loaded rows, and it is separate from the generated id
     * column.
     */
    private int homeworkId;

    public int getId() {
        return id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getClassId() {
        return classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getPostedTime() {
        return postedTime;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getDetail() {
        return detail;
    }

    public String getFileURI() {
        return fileURI;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public void setPostedTime(String postedTime) {
        this.postedTime = postedTime;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFileURI(String fileURI) {
        this.fileURI = fileURI;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getFileNames() {
        return fileNames;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setUniqueFileNames(String uniqueFileNames) {
        this.uniqueFileNames = uniqueFileNames;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public String getUniqueFileNames() {
        return uniqueFileNames;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getClassName() {
        return className;
    }
}
