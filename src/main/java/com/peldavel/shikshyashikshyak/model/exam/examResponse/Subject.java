/*
 * Gson model of one routine entry read from the upper-case keys FISCALYEAR, EXAMNAME, SUBJECTNAME
 * and NDATE, all kept as strings. No date parsing happens here, so nDate reaches callers in
 * whatever text form the reply used.
 */
package com.peldavel.shikshyashikshyak.model.exam.examResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject {

    @SerializedName("FISCALYEAR")
    @Expose
    private String fiscalYear;
    @SerializedName("EXAMNAME")
    @Expose
    private String examName;
    @SerializedName("SUBJECTNAME")
    @Expose
    private String subjectName;
    /**
     * The NDATE text is copied as is, so comparing two of these strings orders them by characters,
     * not by date.
     */
    @SerializedName("NDATE")
    @Expose
    private String nDate;

    public String getExamName() {
        return examName;
    }

    public String getFiscalYear() {
        return fiscalYear;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getnDate() {
        return nDate;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setnDate(String nDate) {
        this.nDate = nDate;
    }

}
