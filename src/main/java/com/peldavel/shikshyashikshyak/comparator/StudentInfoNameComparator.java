/*
 * Orders student info items by name alphabetically without regard to case, so "abc" and "ABC"
 * compare as equal.
 */
package com.peldavel.shikshyashikshyak.comparator;

import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;

import java.util.Comparator;

public class StudentInfoNameComparator implements Comparator<StudentInfoItem> {


    @Override
    public int compare(StudentInfoItem studentInfoItem, StudentInfoItem studentInfoItem2) {
        return studentInfoItem.getName().compareToIgnoreCase(studentInfoItem2.getName());
    }
}
