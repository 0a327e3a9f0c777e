/*
 * Callbacks through which StudentInfoListPresenter reports download results, errors, an expired
 * session and loaded rows to the screen, plus openStudentDetail for opening a student's details.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo;

import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;

import java.util.List;

public interface StudentInfoListView {
    void showNetworkUnavailableSnackbar();
    void showServerErrorSnackbar();
    void showNetworkErrorDialog();
    void showWebErrorDialog();
    void onStudentInfoDownloaded();
    void showSessionExpired();
    void showEmptyState();
    void showStudentInfoList(List<StudentInfoItem> studentInfoItems);
    void openStudentDetail(StudentInfoItem item);
}
