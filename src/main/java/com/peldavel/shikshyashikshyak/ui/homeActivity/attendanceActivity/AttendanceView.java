package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity;

import com.peldavel.shikshyashikshyak.model.ClassSubject;

import java.util.List;

/**
 * Callbacks AttendancePresenter makes into its screen, implemented by AttendanceHomeActivity; each
 * reports one outcome of loading classes, sections or students.
 */
public interface AttendanceView {

    void showSections(List<String> sectionList);
    void showStudentListUnavailable();
    void openAttendanceScreen();
    void showProgress();
    void showNetworkError();
    void showServerError();
    void showClasses(List<ClassSubject> mClassSubjects);
    void showSessionExpired();
}
