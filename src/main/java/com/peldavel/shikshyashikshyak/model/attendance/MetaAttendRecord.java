/*
 * Stores one attendance-taking session in a local ORMLite table: class and section ids, a date
 * string, total and absent counts, and an uploadStatus int. The fields are package-private, so
 * other classes in this package can read and write them without the accessors.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MetaAttendRecord {
    /**
     * Generated by ORMLite on insert; it is 0 on an object that has not been saved.
     */
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField
    String classId;
    @DatabaseField
    String sectionId;
    @DatabaseField
    String date;
    /**
     * The two counts are independent ints; nothing here keeps absentCount at or below totalCount.
     */
    @DatabaseField
    int totalCount;
    @DatabaseField
    int absentCount;
    /**
     * What the uploadStatus values mean is not set here; a new object starts with the int default
     * 0.
     */
    @DatabaseField
    int uploadStatus;

    public MetaAttendRecord() {
    }

    /**
     * Fills every column, id included, in the order id, class, section, date, total, absent,
     * status.
     */
    public MetaAttendRecord(int id, String classId, String sectionId, String date, int totalCount, int absentCount, int uploadStatus) {
        this.id = id;
        this.classId = classId;
        this.sectionId = sectionId;
        this.date = date;
        this.totalCount = totalCount;
        this.absentCount = absentCount;
        this.uploadStatus = uploadStatus;
    }


    public int getAbsentCount() {
        return absentCount;
    }

    public String getClassId() {
        return classId;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setAbsentCount(int absentCount) {
        this.absentCount = absentCount;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTotalCount(int total) {
        this.totalCount = total;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
