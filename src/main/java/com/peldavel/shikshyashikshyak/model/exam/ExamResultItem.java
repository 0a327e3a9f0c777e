/*
 * Pairs a subject name with its marks as two strings, with no JSON or database mapping. The
 * two-argument constructor takes subjectName first, which is the reverse of the field order.
 */
package com.peldavel.shikshyashikshyak.model.exam;

public class ExamResultItem {

    String marks;
    String subjectName;

    public ExamResultItem(){

    }
    public ExamResultItem(String subjectName, String marks) {
        this.subjectName = subjectName;
        this.marks = marks;
    }

    public String getMarks() {
        return marks;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
