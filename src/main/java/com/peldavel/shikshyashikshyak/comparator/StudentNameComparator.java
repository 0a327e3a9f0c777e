/*
 * Sorts homework-reply students by the value of getsTNAME, compared alphabetically while ignoring
 * case.
 */
package com.peldavel.shikshyashikshyak.comparator;

import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;

import java.util.Comparator;

public class StudentNameComparator implements Comparator<Student> {

    @Override
    public int compare(Student obj1, Student obj2) {
        return obj1.getsTNAME().compareToIgnoreCase(obj2.getsTNAME());
    }
}
