/*
 * Fetches the public notice list from the server and passes the outcome back to a NoticeView. The
 * API service is created on the first fetch and reused afterwards. RequestHelper reports one of
 * three outcomes, and each maps to exactly one view method.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

public class NoticePresenter {

    private SchoolApi apiService;
    private static final String TAG = "a";
    private NoticeView view;
    private SchoolRepository repository;

    public NoticePresenter(NoticeView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void fetchNotices(String token, Boolean isNew) {
        if (apiService == null) {
            // Created lazily once per presenter, so repeated refreshes share one service instance.
            apiService = ApiServices.coreApiAlt();
        }

        // The stored token is sent with a "bearer " prefix; an empty token still produces the
        // prefix alone.
        RequestHelper.enqueue(apiService.getPublicNotices("bearer " + token, "1"), new RequestHelper.ResultCallback<NoticeResponse>() {
            @Override
            public void onError(Exception e) {
                Log.d(TAG, "onConnectionException: " + e);
                // A request exception is reported as a connection problem.
                view.onConnectionException();
            }

            @Override
            public void onHttpError(Exception e, int code) {
                Log.d(TAG, "onError: " + e + code);
                // A response with an HTTP error code goes to onError, and the code is only logged.
                view.onError();
            }

            @Override
            public void onSuccess(NoticeResponse result) {
                Log.d(TAG, "onComplete: " + result.getData());
                view.onNoticesLoaded(result);
            }
        });

    }
}
