/*
 * Runs the two network operations of the posted-homework screen, deleting a homework and loading
 * students' replies, and reports each outcome to a PostedHomeworkView. Each call first builds a v3
 * API client and asks the view to show progress. Each outcome path then calls one view method, so
 * the view can close its progress dialog.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.HomeworkReply;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivityTags;

import okhttp3.ResponseBody;

public class HomeworkPresenter {

    private PostedHomeworkView view;

    SchoolApi apiService;
    private SchoolRepository repository;

    public HomeworkPresenter(PostedHomeworkView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void deleteHomework(String token, int id) {
        // The client is rebuilt on every call, so this field only holds the most recent one.
        apiService = ApiServices.coreApiV3();
        view.showProgress();
        // The raw token gets the "bearer " prefix here, and the body of a successful delete is
        // never read.
        RequestHelper.enqueue(apiService.deleteHomework("bearer " + token, id), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onError(Exception error) {
                error.printStackTrace();

                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                // Only delete treats 401 separately and sends the view to its session-expired
                // path; any other status becomes a server error.
                if(statusCode == 401){
                    view.onSessionExpired();
                } else {
                    Log.v(CalendarActivityTags.TAG, "statusCode " + statusCode);
                    view.showServerError();
                }
            }

            @Override
            public void onSuccess(ResponseBody result) {
                view.onDeleteSuccess();
            }
        });
    }


    public void loadReplies(String token, int homeworkId) {
        apiService = ApiServices.coreApiV3();
        view.showProgress();
        RequestHelper.enqueue(apiService.getHomeworkReply("bearer " + token, homeworkId), new RequestHelper.ResultCallback<HomeworkReply>() {
            @Override
            public void onError(Exception error) {
                error.printStackTrace();
                view.showNetworkError();
            }

            // Here every HTTP status, 401 included, is shown as a server error.
            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                view.showServerError();
            }

            @Override
            public void onSuccess(HomeworkReply result) {
                Log.d(CalendarActivityTags.TAG, "onComplete: " + result.getStudents());
                // Only the student list from the reply response reaches the view.
                view.showStudents(result.getStudents());
            }
        });
    }
}
