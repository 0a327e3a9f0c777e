/*
 * Groups a list of Marks under classid, subjectid, sectionid, GradeNumber and examid, all held as
 * strings in public fields beside their getters and setters.
 */
package com.peldavel.shikshyashikshyak.model.marskEntry;

import java.util.List;

public class MarksEntryRoot {
    public String classid;
    public String subjectid;
    public String sectionid;
    public String GradeNumber;
    public String examid;
    public List<Marks> marks;

    /**
     * GradeNumber is assigned without this because the parameter name differs in case, and
     * renaming the parameter to GradeNumber would turn that line into a self-assignment. The marks
     * list is stored by reference, so later changes to the caller's list show here.
     */
    public MarksEntryRoot(String classid, String subjectid, String sectionid, String gradeNumber,String examid, List<Marks> marks) {
        this.classid = classid;
        this.subjectid = subjectid;
        this.sectionid = sectionid;
        GradeNumber =gradeNumber;
        this.examid =examid;
        this.marks = marks;
    }

    public String getClassid() {
        return classid;
    }
    public String getExamid() {
        return examid;
    }

    public String getGradeNumber() {
        return GradeNumber;
    }

    public List<Marks> getMarks() {
        return marks;
    }

    public String getSectionid() {
        return sectionid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }
    public void setExamid(String examid) {
        this.examid = examid;
    }

    public void setGradeNumber(String gradeNumber) {
        GradeNumber = gradeNumber;
    }

    public void setMarks(List<Marks> marks) {
        this.marks = marks;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

}
