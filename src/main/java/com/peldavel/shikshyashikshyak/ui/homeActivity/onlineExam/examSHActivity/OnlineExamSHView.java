/*
 * Lists the callbacks that OnlineExamSHPresenter uses to drive the exam-list screen: results after
 * filtering or fetching, separate network and server errors, an empty-day state, and per-item
 * detail and option actions.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity;

import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.OnlineExamResponse;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;

import java.util.List;

public interface OnlineExamSHView {
    void openExamDetail(OnlineExamItem item);

    void showExamOptions(OnlineExamItem item);

    void showNetworkError();

    void showServerError();

    void showNoExamsForDate();

    void showFilteredExams(List<OnlineExamItem> items);

    void onExamsLoaded(List<OnlineExamResponse> response, String selectedDate);
}
