/*
 * Maps one assignment both ways: Gson fills the ids and names from the server's upper-case keys
 * through @Expose and @SerializedName, and ORMLite stores the same fields through @DatabaseField.
 * id carries no Gson annotations, so it comes only from the constructor or from the database,
 * which generates it on insert. subjectStatus has a getter and a setter but is absent from the
 * full constructor.
 */
package com.peldavel.shikshyashikshyak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One class, section and subject the teacher is assigned to. Stored in the table "classsubject";
 * the repositories query it by the column names classId, sectionId, subjectId, className and
 * sectionName, so those field names must stay.
 */
@DatabaseTable
public class ClassSubject {

    /**
     * Not exposed to Gson, so an object parsed from a reply keeps 0 here until ORMLite inserts it
     * and sets the generated key.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    @Expose
    @SerializedName("CLASSID")
    private String classId;

    @DatabaseField
    @Expose
    @SerializedName("CLASSNAME")
    private String className;

    @DatabaseField
    @Expose
    @SerializedName("SUBJECTID")
    private String subjectId;

    @DatabaseField
    @Expose
    @SerializedName("SUBJECTNAME")
    private String subjectName;

    @DatabaseField
    @Expose
    @SerializedName("SECTIONID")
    private String sectionId;

    @DatabaseField
    @Expose
    @SerializedName("SECTIONNAME")
    private String sectionName;

    /**
     * Column added by the upgrade to database version 14.
     */
    @DatabaseField
    @Expose
    @SerializedName("SUBJECTSTATUS")
    private int subjectStatus;

    /**
     * No-arg constructor that ORMLite needs to build rows when reading them back.
     */
    public ClassSubject() {

    }

    /**
     * subjectStatus is not set here and stays 0. The parameter order puts subjectId before
     * className, unlike the field order, so positional calls must follow this signature, not the
     * field list.
     */
    public ClassSubject(int id, String classId, String subjectId, String className, String subjectName, String sectionId, String sectionName) {
        this.id = id;
        this.classId = classId;
        this.subjectId = subjectId;
        this.className = className;
        this.subjectName = subjectName;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    /**
     * Apart from this constructor, only ORMLite writes id, since there is no setter for it.
     */
    public int getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Returns 0 for an object built by the seven-argument constructor or parsed from a reply
     * without SUBJECTSTATUS, because an int field defaults to 0.
     */
    public int getSubjectStatus() {
        return subjectStatus;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubjectStatus(int subjectStatus) {
        this.subjectStatus = subjectStatus;
    }
}
