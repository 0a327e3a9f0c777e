/*
 * Holds one exam entry that Gson fills from the keys eallow, examID and examname, and that ORMLite
 * stores as a row, so one object can go from a response into the database. Each with method sets
 * one field and returns this, so calls can be chained.
 */
package com.peldavel.shikshyashikshyak.model.exam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is marked as an id, so ORMLite has no key for id-based lookups, updates or deletes on
 * this table.
 */
@DatabaseTable
public class ExamName {

    @SerializedName("eallow")
    @Expose
    @DatabaseField
    private String eallow;
    @SerializedName("examID")
    @Expose
    @DatabaseField
    private String examID;
    @SerializedName("examname")
    @Expose
    @DatabaseField
    private String examname;

    public String getEallow() {
        return eallow;
    }

    public String getExamID() {
        return examID;
    }

    public String getExamname() {
        return examname;
    }

    public void setEallow(String eallow) {
        this.eallow = eallow;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public ExamName withEallow(String eallow) {
        this.eallow = eallow;
        return this;
    }

    public ExamName withExamID(String examID) {
        this.examID = examID;
        return this;
    }

    public ExamName withExamname(String examname) {
        this.examname = examname;
        return this;
    }

}
