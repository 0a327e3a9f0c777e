/*
 * Sits between the exam-list screen, the local SchoolRepository and the remote exam API.
 * fetchOnlineExams asks the server for the exam list and hands the result or an error to the view.
 * filterByDate reads stored exams with a given upload status and shows those whose posted day
 * matches. deleteExam removes a stored item directly, with no network call.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.OnlineExamResponse;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OnlineExamSHPresenter {
    private OnlineExamSHView view;
    private SchoolRepository database;
    /**
     * Created lazily on the first fetch and reused by later calls; the constructor leaves it null.
     */
    private SchoolApi apiService;

    public OnlineExamSHPresenter(SchoolRepository database, OnlineExamSHView view) {
        this.database = database;
        this.view = view;
    }

    public void deleteExam(OnlineExamItem examItem) {
        database.deleteOnlineExamItem(examItem);
    }

    /**
     * selectedDate is final because the callback captures it and passes it back to the view with
     * the response.
     */
    public void fetchOnlineExams(final String selectedDate, String token, Calendar calendar) {
        if (apiService == null) {
            apiService = ApiServices.coreApiV3();
        }
        // Transport failures go to onError and non-success HTTP statuses go to onHttpError; the
        // view gets a different message for each.
        RequestHelper.enqueue(apiService.getOnlineExams("Bearer " + token),
                new RequestHelper.ResultCallback<List<OnlineExamResponse>>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        view.showNetworkError();
                    }

                    @Override
                    public void onHttpError(Exception e, int status) {
                        e.printStackTrace();
                        view.showServerError();
                    }

                    @Override
                    public void onSuccess(List<OnlineExamResponse> response) {
                        view.onExamsLoaded(response, selectedDate);
                    }
                });
    }

    public void filterByDate(String date, int uploadStatus) {
        List<OnlineExamItem> allItems = database.getOnlineExamItemsByUploadStatus(uploadStatus);
        List<OnlineExamItem> filteredItems = new ArrayList<>();

        for (OnlineExamItem item : allItems) {
            // Takes the text before the first space, which is the yyyy-MM-dd part of the format
            // PostOnlineExamPresenter writes. A value with no space compares whole, and a null
            // posted date throws NullPointerException.
            String itemDate = item.getPostedDate().split(" ")[0];
            if (itemDate.equalsIgnoreCase(date)) {
                filteredItems.add(item);
            }
        }

        // An empty match list gets its own view call, so the screen can show an empty state
        // instead of an empty list.
        if (filteredItems.size() == 0) {
            view.showNoExamsForDate();
        } else {
            view.showFilteredExams(filteredItems);
        }
    }
}
