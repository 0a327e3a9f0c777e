package com.peldavel.shikshyashikshyak.model;

/**
 * A student of the teacher's classes. HomeActivity keeps a list of these; nothing reads their
 * fields yet.
 */
public class StudentInfo {

    public StudentInfo() {

    }
}
