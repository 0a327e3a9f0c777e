/*
 * Gson model of an exam routine: a terminal, a year read from the capitalised key Year, and a list
 * of Subject entries giving each subject's date.
 */
package com.peldavel.shikshyashikshyak.model.exam.examResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Routine {
    @SerializedName("terminal")
    @Expose
    private String terminal;
    @SerializedName("Year")
    @Expose
    private String year;
    /**
     * Starts null, so a routine without subjects returns null from getSubjects().
     */
    @SerializedName("subjects")
    @Expose
    private List<Subject> subjects = null;

    public List<Subject> getSubjects() {
        return subjects;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getYear() {
        return year;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
