/*
 * Screen callbacks that the exam reply loader drives: a progress signal, two error kinds and the
 * loaded student list.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam;

import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;

import java.util.List;

public interface ExamView {
    void showNetworkError();

    void showServerError();

    void showProgress();

    void showStudents(List<Student> students);
}
