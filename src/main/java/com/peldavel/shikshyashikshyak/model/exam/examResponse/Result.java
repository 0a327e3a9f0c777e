/*
 * Gson model of one student's exam result from a reply, with each field read from an upper-case
 * JSON key and the per-subject marks nested as a list of Mark. Most values, even percentage, GPA,
 * rank and totals, arrive as strings, so any arithmetic needs parsing first. The section and the
 * two timestamps are typed Object, and the id is a boxed Integer. The class has no database
 * annotations; it is only a JSON shape with plain getters and setters.
 */
package com.peldavel.shikshyashikshyak.model.exam.examResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    /**
     * This is a boxed Integer, so an absent or null ID leaves null rather than 0, and assigning
     * getId() to an int then throws NullPointerException.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("SCHOOLID")
    @Expose
    private String schoolId;
    @SerializedName("EXAMYEAR")
    @Expose
    private String examYear;
    @SerializedName("REGNO")
    @Expose
    private String regNo;
    @SerializedName("STROLLNO")
    @Expose
    private String stRollNo;
    @SerializedName("STDNAME")
    @Expose
    private String stdName;
    @SerializedName("STCLASSID")
    @Expose
    private String stClassId;
    @SerializedName("STCLASS")
    @Expose
    private String stClass;
    @SerializedName("STDEXAMID")
    @Expose
    private String stdExamId;
    @SerializedName("STDEXAM")
    @Expose
    private String stdExam;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a string gives String, a number
     * gives Double (5 becomes 5.0), an object gives a map, and null stays null. Callers must check
     * the type before casting.
     */
    @SerializedName("STSECTION")
    @Expose
    private Object stSection;
    /**
     * Stored as text, so parse it before comparing, since "9.5" sorts after "10" as a string.
     */
    @SerializedName("STPERCENTAGE")
    @Expose
    private String stPercentage;
    @SerializedName("STDDIVGRADE")
    @Expose
    private String stdDivGrade;
    @SerializedName("STRESULT")
    @Expose
    private String stResult;
    @SerializedName("STGPA")
    @Expose
    private String stGPA;
    /**
     * Filled only when the JSON key matches STREMAKRS character for character. The Java name can
     * change freely, but this string cannot.
     */
    @SerializedName("STREMAKRS")
    @Expose
    private String stRemarks;
    @SerializedName("STDTOTALOM")
    @Expose
    private String stdTotalOm;
    @SerializedName("STATT")
    @Expose
    private String stAtt;
    @SerializedName("STDRANK")
    @Expose
    private String stdRank;
    /**
     * Like stSection, these timestamps are untyped, so no date parsing happens here and a string
     * timestamp stays a String.
     */
    @SerializedName("created_at")
    @Expose
    private Object createdAt;
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    /**
     * Starts null, so a result whose JSON lacks marks returns null from getMarks() rather than an
     * empty list.
     */
    @SerializedName("marks")
    @Expose
    private List<Mark> marks = null;

    public Object getCreatedAt() {
        return createdAt;
    }

    public String getExamYear() {
        return examYear;
    }

    public Integer getId() {
        return id;
    }

    public List<Mark> getMarks() {
        return marks;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStAtt() {
        return stAtt;
    }

    public String getStClass() {
        return stClass;
    }

    public String getStClassId() {
        return stClassId;
    }

    public String getStGPA() {
        return stGPA;
    }

    public String getStPercentage() {
        return stPercentage;
    }

    public String getStRemarks() {
        return stRemarks;
    }

    public String getStResult() {
        return stResult;
    }

    public String getStRollNo() {
        return stRollNo;
    }

    public Object getStSection() {
        return stSection;
    }

    public String getStdDivGrade() {
        return stdDivGrade;
    }

    public String getStdExam() {
        return stdExam;
    }

    public String getStdExamId() {
        return stdExamId;
    }

    public String getStdName() {
        return stdName;
    }

    public String getStdRank() {
        return stdRank;
    }

    public String getStdTotalOm() {
        return stdTotalOm;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMarks(List<Mark> marks) {
        this.marks = marks;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStAtt(String stAtt) {
        this.stAtt = stAtt;
    }

    public void setStClass(String stClass) {
        this.stClass = stClass;
    }

    public void setStClassId(String stClassId) {
        this.stClassId = stClassId;
    }

    public void setStGPA(String stGPA) {
        this.stGPA = stGPA;
    }

    public void setStPercentage(String stPercentage) {
        this.stPercentage = stPercentage;
    }

    public void setStRemarks(String stRemarks) {
        this.stRemarks = stRemarks;
    }

    public void setStResult(String stResult) {
        this.stResult = stResult;
    }

    public void setStRollNo(String stRollNo) {
        this.stRollNo = stRollNo;
    }

    public void setStSection(Object stSection) {
        this.stSection = stSection;
    }

    public void setStdDivGrade(String stdDivGrade) {
        this.stdDivGrade = stdDivGrade;
    }

    public void setStdExam(String stdExam) {
        this.stdExam = stdExam;
    }

    public void setStdExamId(String stdExamId) {
        this.stdExamId = stdExamId;
    }

    public void setStdName(String stdName) {
        this.stdName = stdName;
    }

    public void setStdRank(String stdRank) {
        this.stdRank = stdRank;
    }

    public void setStdTotalOm(String stdTotalOm) {
        this.stdTotalOm = stdTotalOm;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

}
