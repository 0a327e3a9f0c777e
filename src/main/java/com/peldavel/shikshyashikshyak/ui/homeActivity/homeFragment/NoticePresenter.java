/*
 * Fetches public notices for a bearer token and passes a successful response to its NoticeView,
 * creating the API client on first use and reusing it afterwards. Connection and HTTP failures are
 * only logged, so the view gets no call when a request fails.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeFragment;

import android.util.Log;

import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivityTags;

public class NoticePresenter {

    NoticeView view;
    SchoolApi apiService;


    public NoticePresenter(NoticeView view) {
        this.view = view;
    }

    public void loadNotices(String token, Boolean pulledToRefresh) {
        // The client is built lazily once, and later calls reuse the same SchoolApi instance.
        if (apiService == null) {
            apiService = ApiServices.coreApiAlt();
        }
        // Callers pass the raw token because the "bearer " prefix is added here; the second
        // argument is always "1".
        RequestHelper.enqueue(apiService.getPublicNotices("bearer " + token, "1"), new RequestHelper.ResultCallback<NoticeResponse>() {
            @Override
            public void onError(Exception error) {
                Log.d(CalendarActivityTags.TAG, "onConnectionException: " + error);
            }

            @Override
            public void onHttpError(Exception error, int statusCode) {
                Log.d(CalendarActivityTags.TAG, "onError: " + error + statusCode);
            }

            @Override
            public void onSuccess(NoticeResponse result) {
                Log.d(CalendarActivityTags.TAG, "onComplete: " + result.getData());
                view.showNotices(result);
            }
        });
    }

}
