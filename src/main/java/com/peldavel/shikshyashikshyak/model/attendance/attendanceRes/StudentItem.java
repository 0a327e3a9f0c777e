/*
 * Represents one student row with registration number, roll number and name, all kept as strings,
 * filled by Gson from upper-case JSON keys or built by hand.
 */
package com.peldavel.shikshyashikshyak.model.attendance.attendanceRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentItem {

    @SerializedName("REGNO")
    @Expose
    private String regNo;

    @SerializedName("ROLLNO")
    @Expose
    private String rollNo;
    @SerializedName("STNAME")
    @Expose
    private String stName;

    /**
     * Arguments run regNo, stName, rollNo, which is not the field order; with no no-arg
     * constructor, Gson bypasses this one when parsing, so a parsed item gets its values only from
     * the JSON keys.
     */
    public StudentItem(String regNo, String stName, String rollNo) {
        this.regNo = regNo;
        this.stName = stName;
        this.rollNo = rollNo;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getStName() {
        return stName;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

}
