/*
 * Fetches the per-student replies to one online exam from the core v3 API and reports the result
 * to an ExamView. loadExamReplies shows progress first, then enqueues the request through
 * RequestHelper, whose callbacks end in showNetworkError, showServerError or showStudents.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.ExamReply;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

public class ExamReplyLoader {
    SchoolApi apiService;
    private ExamView view;
    private SchoolRepository repository;

    public ExamReplyLoader(ExamView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadExamReplies(String prefToken, int homeworkId) {

        // The API client is looked up again on every call rather than once in the constructor.
        apiService = ApiServices.coreApiV3();

        view.showProgress();
        // The token is sent with a lowercase "bearer " prefix, so an empty stored token yields
        // just "bearer ".
        RequestHelper.enqueue(apiService.getOnlineExamReply("bearer " + prefToken, homeworkId), new RequestHelper.ResultCallback<ExamReply>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int errorCode) {
                e.printStackTrace();
                view.showServerError();
            }

            @Override
            public void onSuccess(ExamReply response) {
                view.showStudents(response.getStudents());

            }
        });

    }
}
