/*
 * Callbacks that HomeworkSHPresenter uses to update the day's homework screen: a list or an empty
 * view for database loads, fetched server data with its day, and two error dialogs, plus save and
 * edit hooks implemented by HomeworkSHActivity.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity;

import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.HomeworkResponse;

import java.util.List;

public interface HomeworkSHView {
    void showHomeworkList(List<HomeworkItem> homeworkList);

    void showNetworkError();

    void showServerError();

    void onHomeworkSaved(HomeworkItem homeworkItem);

    void onEditHomework(HomeworkItem homeWorkItem);

    void showEmptyView();

    void onHomeworkLoaded(List<HomeworkResponse> homeworkList, String currentDate);

}
