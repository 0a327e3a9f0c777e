/*
 * Callbacks through which TakeAttendancePresenter reports loaded rosters, submit progress and
 * outcomes to the attendance screen, plus one student's mark changes.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity;

import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;

import java.util.List;

public interface TakeAttendanceView {
    void markAbsent(AttendStudentInfo attendStudentInfo);

    void markPresent(AttendStudentInfo attendStudentInfo);

    void onSubmitted(int recordId);

    void showAttendanceList(List<AttendStudentInfo> list, int i);

    void showConnectionError();

    void showServerError();

    void showSessionExpired();

    void showSubmitProgress();
}
