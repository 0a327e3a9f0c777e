/*
 * Stores one subject's grade and marks as an ORMLite row tagged with the int rId. The table has no
 * id field, and marks and grade are kept as strings.
 */
package com.peldavel.shikshyashikshyak.model.exam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ResultMarks {

    /**
     * This is a plain int column, not a foreign-field mapping, so ORMLite neither joins on it nor
     * checks that a matching row exists.
     */
    @DatabaseField
    int rId;
    @DatabaseField
    String subject;
    @DatabaseField
    String grade;
    @DatabaseField
    String marks;

    public  ResultMarks(){

    }
    public ResultMarks(int rId, String subject, String grade, String marks) {
        this.rId = rId;
        this.subject = subject;
        this.grade = grade;
        this.marks = marks;
    }

    public String getGrade() {
        return grade;
    }

    public String getMarks() {
        return marks;
    }

    public String getSubject() {
        return subject;
    }

    public int getrId() {
        return rId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }
}
