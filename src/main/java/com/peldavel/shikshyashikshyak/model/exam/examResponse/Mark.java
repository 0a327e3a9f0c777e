/*
 * Gson model of one subject's mark inside a result, mapped from the upper-case keys SCHOOLID,
 * REGNO, STDEXAMID, SUBNAME, STOM and STGRADE. Every value is a String, so numeric marks stay as
 * text, and the class carries no database annotations.
 */
package com.peldavel.shikshyashikshyak.model.exam.examResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mark {

    @SerializedName("SCHOOLID")
    @Expose
    private String schoolId;
    @SerializedName("REGNO")
    @Expose
    private String regNo;
    @SerializedName("STDEXAMID")
    @Expose
    private String stdExamId;
    /**
     * The field is named subject but reads the SUBNAME key. Renaming the field is harmless, but
     * the SerializedName value must match the JSON key exactly.
     */
    @SerializedName("SUBNAME")
    @Expose
    private String subject;
    @SerializedName("STOM")
    @Expose
    private String sTOM;
    @SerializedName("STGRADE")
    @Expose
    private String stGrade;

    public Mark() {

    }

    /**
     * The arguments follow the field order. Gson uses the empty constructor above instead.
     */
    public Mark(String schoolId, String regNo, String stdExamId, String subject, String sTOM, String stGrade) {
        this.schoolId = schoolId;
        this.regNo = regNo;
        this.stdExamId = stdExamId;
        this.subject = subject;
        this.sTOM = sTOM;
        this.stGrade = stGrade;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStGrade() {
        return stGrade;
    }

    public String getStdExamId() {
        return stdExamId;
    }

    public String getSubject() {
        return subject;
    }

    public String getsTOM() {
        return sTOM;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStGrade(String stGrade) {
        this.stGrade = stGrade;
    }

    public void setStdExamId(String stdExamId) {
        this.stdExamId = stdExamId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setsTOM(String sTOM) {
        this.sTOM = sTOM;
    }
}
