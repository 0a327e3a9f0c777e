package com.peldavel.shikshyashikshyak.ui.homeActivity;

/**
 * Callbacks from SyncPresenter to the home screen. Subject failures carry errorId 0 and student
 * failures 1, which HomeActivity keeps to know which sync a retry should rerun.
 */
public interface HomeView {
    void onSyncStart();

    void onSubjectSynced();

    void onSubjectSyncFailed(int errorId);

    void onStudentListSynced();

    void onStudentSyncFailed(int errorId);
}
