/*
 * Drives the online class detail screen: each public method shows progress on the view, enqueues
 * one request through RequestHelper and maps the outcome to a view callback. A 401 reply goes to
 * onUnauthorized, any other HTTP error to showServerError after logging the status code, and a
 * failure with no HTTP reply goes to showNetworkError. The SchoolApi client is created on first
 * use and reused by later calls.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivityTags;

import okhttp3.ResponseBody;

public class OnlineClassDetailPresenter {
    /**
     * Created by whichever request runs first and kept for the presenter's lifetime.
     */
    private SchoolApi api;
    private OnlineClassDetailView view;

    public OnlineClassDetailPresenter(OnlineClassDetailView view) {
        this.view = view;
    }

    /**
     * Sends the deleteOnlineClass request for classId with enquiryToken prefixed by "bearer ". The
     * success body is ignored and only onDetailLoaded is signalled.
     */
    public void loadClassDetail(String classId, String enquiryToken){
        if (api == null) {
            api = ApiServices.coreApi();
        }
        view.showProgress();
        RequestHelper.enqueue(api.deleteOnlineClass("bearer " + enquiryToken, classId), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                view.onDetailLoaded();
            }

            @Override
            public void onHttpError(Exception cause,int statusCode) {
                cause.printStackTrace();
                // 401 is kept apart so the view can react to a refused token; every other code
                // counts as a server error.
                if (statusCode == 401) {
                    view.onUnauthorized();
                } else {
                    Log.v(CalendarActivityTags.TAG, "statusCode " + statusCode);
                    view.showServerError();
                }
            }

            @Override
            public void onError(Exception cause) {
                cause.printStackTrace();
                view.showNetworkError();
            }
        });
    }

    //changing the status of the class
    public void loadClassesByStatus(String classId, int status, String title, String subject, String state, String hostLink, String date, String startTime, String className, String token, String participantLink, String duration) {
        if (api == null) {
            api = ApiServices.coreApi();
        }
        view.showProgress();
        // Status 1 sends ongoing, 2 sends finished and any other value sends scheduled.
        String cStatus = "ongoing";
        // For ongoing, only one link is normalised: the host link if it is non-empty, otherwise
        // the participant link, so hostLink must not be null. A link with no "http" anywhere in it
        // gets the https scheme prefixed. For example, status 1 with an empty hostLink and
        // participantLink "abc" sends an empty hostLink and "abc" with the https scheme in front.
        if (status == 1) {
            if (hostLink.length() > 0) {
                String link = "";
                if(!hostLink.contains("http")){
                    link = "https://"+hostLink;
                }else{
                    link = hostLink;
                }
                hostLink = link;
            } else {
                String link = "";
                if(!participantLink.contains("http")){
                    link = "https://"+participantLink;
                }else{
                    link = participantLink;
                }
                participantLink = link;
            }
        } else if (status == 2) {
            cStatus = "finished";
        } else {
            String link = "";
            // For scheduled only the host link is normalised, and an empty one stays empty instead
            // of becoming a bare scheme.
            if(hostLink.length()!=0 && !hostLink.contains("http")){
                link = "https://"+hostLink;
            }else{
                link = hostLink;
            }
            hostLink = link;
            cStatus = "scheduled";
        }
        // Sends cStatus and the normalised links along with the unchanged fields, with the token
        // prefixed the same way as in loadClassDetail.
        RequestHelper.enqueue(api.updateOnlineClass("bearer " + token, classId, title, date, startTime, hostLink, participantLink, duration, "", state, className, subject, cStatus), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                // Passes back the caller's status number, not cStatus, so the view gets 1, 2 or
                // whatever other value came in.
                view.onStatusLoaded(status);
            }

            @Override
            public void onHttpError(Exception cause,int statusCode) {
                cause.printStackTrace();
                if (statusCode == 401) {
                    view.onUnauthorized();
                } else {
                    Log.v(CalendarActivityTags.TAG, "statusCode " + statusCode);
                    view.showServerError();
                }
            }

            @Override
            public void onError(Exception cause) {
                cause.printStackTrace();
                view.showNetworkError();
            }
        });
    }
}
