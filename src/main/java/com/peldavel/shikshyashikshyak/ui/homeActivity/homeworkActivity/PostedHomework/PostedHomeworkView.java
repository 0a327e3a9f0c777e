/*
 * Callbacks HomeworkPresenter uses to drive the posted-homework screen: progress, three failure
 * kinds, loaded students and delete success.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework;

import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;

import java.util.List;

public interface PostedHomeworkView {
    void showNetworkError();
    void showServerError();
    void onSessionExpired();
    void showProgress();
    void showStudents(List<Student> studentList);

    void onDeleteSuccess();
}
