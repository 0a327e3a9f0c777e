/*
 * Callbacks a homework-posting screen implements so PostHomeworkPresenter can show a subject,
 * progress, errors, a posted result and an item being edited.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity;

import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;

public interface PostHomeworkView {
    void showSubject(ClassSubject classSubject);

    void showProgress();

    void hideProgress();

    void showNetworkError();

    void showSubmitError();

    void showUnauthorized();

    /**
     * Receives the local id of the item that was just uploaded.
     */
    void onHomeworkPosted(int id);

    void showHomework(int id);

    void showEditHomework(HomeworkItem homeworkItem, ClassSubject classSubject);

    void showEditHomeworkFromDb(HomeworkItem homeworkItem, ClassSubject classSubject);


}
