/*
 * Sends the create screen's two network requests and turns their outcomes into calls on an
 * OnlineClassCreateView. Each public method creates the ApiServices.coreApi() client on first use,
 * shows progress, and enqueues the call through RequestHelper. RequestHelper's ResultCallback
 * splits results into success, general error and HTTP error. loadLastMeeting fetches the previous
 * meeting for a class, section and subject; scheduleMeeting creates a class either as scheduled or
 * as ongoing. On failure, loadLastMeeting passes the presenter's class name as the tag and
 * scheduleMeeting passes the activity's.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import com.peldavel.shikshyashikshyak.model.onlineClass.pastScheduledItem.OnlineClassScheduledItemResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarPresenter;

import okhttp3.ResponseBody;

public class OnlineClassCreatePresenter {

    private OnlineClassCreateView view;

    /**
     * Created lazily on the first request and reused for later ones.
     */
    private SchoolApi apiService;

    public OnlineClassCreatePresenter(OnlineClassCreateView view) {
        this.view = view;
    }

    public void loadLastMeeting(String token, String classId, String sectionId, String subjectId) {
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        view.showProgress();
        // The token is sent with a "Bearer " prefix; scheduleMeeting uses lowercase "bearer ".
        RequestHelper.enqueue(apiService.getLastOnlineClassLink("Bearer " + token, classId, sectionId, subjectId),
                new RequestHelper.ResultCallback<OnlineClassScheduledItemResponse>() {
            @Override
            public void onSuccess(OnlineClassScheduledItemResponse response) {
                // This path makes no hideProgress call of its own; only the scheduled item is
                // handed to the view.
                view.onLastMeetingLoaded(response.getScheduledItem());
            }

            @Override
            public void onError(Exception e) {
                // A JsonSyntaxException only hides the progress indicator. Any other error is
                // logged and reported with this presenter's class name as the tag.
                if (e instanceof JsonSyntaxException) {
                    view.hideProgress();
                } else {
                    e.printStackTrace();
                    view.onError(OnlineClassCreatePresenter.class.getSimpleName());
                }
            }

            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                // 401 goes to onUnauthorized. A 200 or 204 arriving here only hides progress, e.g.
                // a 204 with no body to parse. Any other code, such as 500, is logged and reported
                // as a server error.
                if (statusCode == 401) {
                    view.onUnauthorized();
                } else if (statusCode != 200 && statusCode != 204) {
                    Log.v(CalendarPresenter.TAG, "statusCode " + statusCode);
                    view.onServerError(OnlineClassCreatePresenter.class.getSimpleName());
                } else {
                    view.hideProgress();
                }
            }
        });

    }

    /**
     * status 1 marks the class as started now; any other value schedules it. The same status is
     * handed back to onScheduleSuccess. link must not be null, since its length is read.
     */
    public void scheduleMeeting(int status, String classId, String subjectId, String topic, String link,
                                String sectionId, String scheduleTime, String requirement, String token, String zoomLink, String zoomPassword) {
        // Default sent status; it is replaced by "ongoing" only when status is 1.
        String status1 = "scheduled";
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        view.showProgress();
        if (status == 1) {
            if (link.length() != 0 && !link.contains("http")) {
                link = "https://" + link;
            }
            status1 = "ongoing";
        } else {
            // Same link rule as the status 1 branch.
            if (link.length() != 0 && !link.contains("http")) {
                link = "https://" + link;
            }
        }
        Log.v("TAGESTO", zoomLink);
        Log.v("TAGESTO", topic);
        Log.v("TAGESTO", status1);
        Log.v("TAGESTO", link);
        RequestHelper.enqueue(apiService.createOnlineClass("bearer " + token, topic, classId, sectionId, link,
                "", scheduleTime, subjectId, requirement, status1, zoomLink, zoomPassword), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                view.onScheduleSuccess(status);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.onError(OnlineClassCreateActivity.class.getSimpleName());
            }

            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                // 401 goes to onUnauthorized, 422 to onValidationError, and every other HTTP code
                // to onServerError.
                if (statusCode == 401) {
                    view.onUnauthorized();
                } else if (statusCode == 422) {

                    view.onValidationError();
                } else {
                    Log.v(CalendarPresenter.TAG, "statusCode " + statusCode);
                    view.onServerError(OnlineClassCreateActivity.class.getSimpleName());
                }
            }
        });
    }


}
