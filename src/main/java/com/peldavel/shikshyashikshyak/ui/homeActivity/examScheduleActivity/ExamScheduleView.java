/*
 * Callbacks the exam schedule presenter uses to drive its screen: loading state, server or network
 * errors, the class and exam lists to choose from, and the fetched schedule.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity;

import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse.ExamScheduleList;

import java.util.List;

public interface ExamScheduleView {
    void showLoading(boolean loading);

    void showServerError(int code);

    void showNetworkError(int code);

    void showExamNames(List<ExamName> exam);

    void showClasses(List<ClassList> classList);

    void showExamSchedule(List<ExamScheduleList> routineList);
}
