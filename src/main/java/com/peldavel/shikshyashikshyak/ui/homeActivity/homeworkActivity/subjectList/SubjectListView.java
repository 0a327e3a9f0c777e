/*
 * Callbacks a subject-list screen implements: one receives the pairs to display, and the other
 * handles a chosen pair.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList;

import com.peldavel.shikshyashikshyak.model.ClassSubject;

import java.util.List;

public interface SubjectListView {
    void showSubjects(List<ClassSubject> classSubject);
    void onSubjectSelected(ClassSubject item);

}
