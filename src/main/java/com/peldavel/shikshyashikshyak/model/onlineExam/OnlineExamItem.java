/*
 * Describes one online exam entry stored locally through ORMLite. Fields marked @DatabaseField
 * become columns of this class's table, while the rest live only in memory and are lost on reload.
 * The database generates the id on insert, and the getters and setters copy values with no
 * validation.
 */
package com.peldavel.shikshyashikshyak.model.onlineExam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No tableName is given, so ORMLite derives the table name from the class name, and renaming the
 * class changes the table it reads and writes.
 */
@DatabaseTable
public class OnlineExamItem {

    @DatabaseField
    private String classId;

    @DatabaseField
    private String className;

    @DatabaseField
    private String detail;

    /**
     * This is a boxed Float, so a row with no exam time loads as null rather than 0.
     */
    @DatabaseField
    private Float examTime;

    @DatabaseField
    private String fileNames;

    @DatabaseField
    private String fileURI;

    /**
     * The field is not annotated, so homeworkId is never stored, and an item loaded from the
     * database has 0 here until it is set again.
     */
    private int homeworkId;

    /**
     * With generatedId the database assigns the key when the object is created through a DAO, and
     * ORMLite writes it back, so the field is 0 before the first insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String postedDate;

    /**
     * The field is not persisted, so postedTime comes back null after a reload even though
     * postedDate is kept.
     */
    private String postedTime;

    @DatabaseField
    private String sectionId;

    @DatabaseField
    private String sectionName;

    @DatabaseField
    private String subjectId;

    @DatabaseField
    private String subjectName;

    @DatabaseField
    private String teacherId;

    /**
     * This field is also not persisted, so uniqueFileNames reads null on loaded items while
     * fileNames and fileURI are stored.
     */
    private String uniqueFileNames;

    /**
     * This is a primitive int column, so a new item starts with uploadStatus 0 and the column
     * never holds null.
     */
    @DatabaseField
    private int uploadStatus;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getDetail() {
        return detail;
    }

    public Float getExamTime() {
        return examTime;
    }

    public String getFileNames() {
        return fileNames;
    }

    public String getFileURI() {
        return fileURI;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public int getId() {
        return id;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getPostedTime() {
        return postedTime;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUniqueFileNames() {
        return uniqueFileNames;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExamTime(Float examTime) {
        this.examTime = examTime;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public void setFileURI(String fileURI) {
        this.fileURI = fileURI;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public void setPostedTime(String postedTime) {
        this.postedTime = postedTime;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUniqueFileNames(String uniqueFileNames) {
        this.uniqueFileNames = uniqueFileNames;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
