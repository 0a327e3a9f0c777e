/*
 * Stores one student's attendance line in a local ORMLite table: registration and roll numbers,
 * name, the ints present and absent, and the int metaAttendId. It has no Gson annotations, so it
 * is built in code rather than parsed from server JSON.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class AttendStudentInfo {
    @DatabaseField
    private String studentReg;
    @DatabaseField
    private String studentRoll;
    /**
     * ORMLite assigns this id when the row is created; before that it holds the int default 0 or
     * whatever the constructor was given.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String studentName;
    /**
     * present and absent are primitive ints, so a column that was never set reads back as 0, not
     * null.
     */
    @DatabaseField
    private int present;
    @DatabaseField
    private int absent;
    @DatabaseField
    private int metaAttendId;

    public AttendStudentInfo() {
    }

    /**
     * Arguments run id, name, roll, present, absent, reg, metaAttendId, so roll comes third but
     * reg sixth; two String arguments swapped here would still compile.
     */
    public AttendStudentInfo(int id, String studentName,String roll, int present, int absent, String studentReg, int metaAttendId) {
        this.id = id;
        this.studentName = studentName;
        this.studentRoll =roll;
        this.present = present;
        this.absent = absent;
        this.studentReg = studentReg;
        this.metaAttendId = metaAttendId;
    }

    public int getAbsent() {
        return absent;
    }

    public int getId() {
        return id;
    }

    public int getMetaAttendId() {
        return metaAttendId;
    }

    public int getPresent() {
        return present;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentReg() {
        return studentReg;
    }

    public String getStudentRoll() {
        return studentRoll;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMetaAttendId(int metaAttendId) {
        this.metaAttendId = metaAttendId;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentReg(String studentReg) {
        this.studentReg = studentReg;
    }

    public void setStudentRoll(String studentRoll) {
        this.studentRoll = studentRoll;
    }
}
