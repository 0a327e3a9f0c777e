/*
 * Passes the class–subject pairs from a ClassSubjectProvider straight to the view. loadSubjects
 * reads the provider synchronously and does no filtering or ordering of its own.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList;

import com.peldavel.shikshyashikshyak.dao.ClassSubjectProvider;

public class SubjectListPresenter {

    SubjectListView view;
    ClassSubjectProvider repository;

    public SubjectListPresenter(SubjectListView view, ClassSubjectProvider repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadSubjects() {
        view.showSubjects(repository.getClassSubjects());
    }


}
