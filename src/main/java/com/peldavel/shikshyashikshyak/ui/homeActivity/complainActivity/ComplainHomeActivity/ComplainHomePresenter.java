/*
 * Fetches three data sets for the complaint home screen: recent messages, a class-section student
 * list, and the teacher's subjects. Each load sends "bearer " plus the token, enqueues the call
 * through RequestHelper and reports the outcome to ComplainHomeView. A non-null body goes to the
 * matching show method and a null body to onEmptyResponse. HTTP 401 goes to showSessionExpired,
 * and every other HTTP or transport failure goes to showNetworkError. The loads are independent;
 * the view decides which to call and when.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity;

import com.peldavel.shikshyashikshyak.model.complain.ComplainSubjectResponce;
import com.peldavel.shikshyashikshyak.model.complain.RecentMessageResponce;
import com.peldavel.shikshyashikshyak.model.complain.StudentListResponce;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import java.util.List;

public class ComplainHomePresenter {
    ComplainHomeView view;
    /**
     * Fetched again from ApiServices.coreApi() at the start of every load, so no setup call is
     * needed first.
     */
    private SchoolApi api;

    public ComplainHomePresenter(ComplainHomeView view) {
        this.view = view;
    }

    public void loadRecentMessages(String token) {
        api = ApiServices.coreApi();
        // For example, token "abc" goes out as "bearer abc".
        RequestHelper.enqueue(api.getRecentMessages("bearer " + token), new RequestHelper.ResultCallback<RecentMessageResponce>() {
            @Override
            public void onError(Exception e) {
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int i) {
                // A 401 opens the session dialog; any other status, such as 500, shows the
                // network-error dialog.
                if (i == 401) {
                    view.showSessionExpired();
                } else
                    view.showNetworkError();
            }

            @Override
            public void onSuccess(RecentMessageResponce recentMessageResponce) {
                if (recentMessageResponce != null) {
                    view.showRecentMessages(recentMessageResponce);
                } else {
                    view.onEmptyResponse();
                }
            }
        });
    }

    public void loadStudentList(String class_id, String sub_Id, String sect_id, String token) {
        api = ApiServices.coreApi();
        RequestHelper.enqueue(api.getStudentComplains( "bearer " + token, class_id, sect_id), new RequestHelper.ResultCallback<List<StudentListResponce>>() {
            @Override
            public void onError(Exception e) {
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int i) {
                if (i == 401) {
                    view.showSessionExpired();
                } else
                    view.showNetworkError();
            }

            @Override
            public void onSuccess(List<StudentListResponce> studentListResponces) {
                // Only null counts as empty; an empty list still goes to showStudentList.
                if (studentListResponces != null) {
                    view.showStudentList(studentListResponces);
                } else {
                    view.onEmptyResponse();
                }
            }
        });
    }

    public void loadSubjects(String token) {
        api = ApiServices.coreApi();
        RequestHelper.enqueue(api.getTeacherSubjects("bearer " + token), new RequestHelper.ResultCallback<List<ComplainSubjectResponce>>() {
            @Override
            public void onError(Exception e) {
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int i) {
                if (i == 401) {
                    view.showSessionExpired();
                } else
                    view.showNetworkError();
            }

            @Override
            public void onSuccess(List<ComplainSubjectResponce> subjectResponces) {
                // An empty subject list still reaches showSubjects and renders an empty strip.
                if (subjectResponces != null) {
                    view.showSubjects(subjectResponces);
                } else {
                    view.onEmptyResponse();
                }
            }
        });
    }
}
