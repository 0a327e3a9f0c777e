/*
 * Keeps one student of a class list in a local ORMLite table, keyed by a generated int id.
 * Registration number, roll number, name, class id and section id are all stored as strings.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class StudentListItem {
    @DatabaseField
    private String regNO;
    @DatabaseField
    private String rollNo;
    /**
     * ORMLite assigns this id when the row is created, so an object that has not been saved holds
     * 0 or the constructor's value.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String stName;
    /**
     * Every row stores its own classId and sectionId, so one table can hold students of several
     * classes and sections.
     */
    @DatabaseField
    private String classId;
    @DatabaseField
    private String sectionId;
    public StudentListItem() {

    }

    /**
     * The argument order here (id, reg, roll, name, class, section) differs from
     * AttendStudentInfo's constructor, so check the order when copying between the two.
     */
    public StudentListItem(int id, String regNO, String rollNo, String stName, String classId, String sectionId) {
        this.id = id;
        this.regNO = regNO;
        this.rollNo = rollNo;
        this.stName = stName;
        this.classId = classId;
        this.sectionId = sectionId;
    }

    public String getClassId() {
        return classId;
    }

    public int getId() {
        return id;
    }
    public String getRegNO() {
        return regNO;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStName() {
        return stName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegNO(String regNO) {
        this.regNO = regNO;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }
}
