/*
 * Holds one exam-schedule row parsed from JSON by Gson, which fills each field from the upper-case
 * key named in its annotation. The with methods do the same assignment as the setters but return
 * this, so a row can be built in one chained expression. Values are kept exactly as received, as
 * strings, except the start-date field.
 */
package com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamScheduleList {

    /**
     * The JSON key is "class", a Java keyword, so the field is named _class and the annotation
     * maps the key onto it.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("EDATE")
    @Expose
    private String edate;
    @SerializedName("NDATE")
    @Expose
    private String ndate;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives (string, number, object,
     * array or null), and callers must check its runtime type before using it.
     */
    @SerializedName("SDATE")
    @Expose
    private Object sdate;
    @SerializedName("STIME")
    @Expose
    private String stime;
    @SerializedName("SUBJECT")
    @Expose
    private String subject;

    public String getClass_() {
        return _class;
    }

    public String getEdate() {
        return edate;
    }

    public String getNdate() {
        return ndate;
    }

    public Object getSdate() {
        return sdate;
    }

    public String getStime() {
        return stime;
    }

    public String getSubject() {
        return subject;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setNdate(String ndate) {
        this.ndate = ndate;
    }

    public void setSdate(Object sdate) {
        this.sdate = sdate;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public ExamScheduleList withClass(String _class) {
        this._class = _class;
        return this;
    }

    public ExamScheduleList withEdate(String edate) {
        this.edate = edate;
        return this;
    }

    public ExamScheduleList withNdate(String ndate) {
        this.ndate = ndate;
        return this;
    }

    public ExamScheduleList withSdate(Object sdate) {
        this.sdate = sdate;
        return this;
    }

    public ExamScheduleList withStime(String stime) {
        this.stime = stime;
        return this;
    }

    public ExamScheduleList withSubject(String subject) {
        this.subject = subject;
        return this;
    }

}
