/*
 * Lists the callbacks PostOnlineExamPresenter uses to update the post-exam form: opening it for
 * editing or viewing, showing subject details and loading, reporting each failure type, and
 * reporting posted or saved exam ids.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity;

import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;

public interface PostOnlineExamView {
    void openEditForm(OnlineExamItem item, ClassSubject subject);

    void openViewForm(OnlineExamItem item, ClassSubject subject);

    void showSubjectDetails(ClassSubject subject);

    void showLoading();

    void hideLoading();

    void showNetworkError();

    void showServerError();

    void showUnauthorized();

    void showValidationError();

    void onExamPosted(int id);

    void onExamSaved(int id);
}
