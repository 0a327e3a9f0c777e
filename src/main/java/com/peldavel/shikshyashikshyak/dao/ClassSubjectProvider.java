/*
 * Lets callers fetch all ClassSubject rows; SchoolRepository implements it with queryForAll.
 */
package com.peldavel.shikshyashikshyak.dao;

import com.peldavel.shikshyashikshyak.model.ClassSubject;

import java.util.List;

public interface ClassSubjectProvider {
    List<ClassSubject> getClassSubjects();
}
