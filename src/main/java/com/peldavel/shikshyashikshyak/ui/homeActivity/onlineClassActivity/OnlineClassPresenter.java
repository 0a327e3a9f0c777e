/*
 * Fetches every online class with a bearer token, turns each response record into an
 * OnlineClassItem, and passes the full list back to the view with the requested date. The view
 * then calls filterClassesByDate, which narrows that list to one day and reports either the
 * classes or an empty state. The API client is created on the first fetch and reused. Failures
 * split three ways: status 401 goes to onUnauthorized, other HTTP errors go to showHttpError, and
 * other errors go to showError.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassItem;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassItemResponse;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassResponse;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivityTags;

import java.util.ArrayList;
import java.util.List;

public class OnlineClassPresenter {
    private OnlineClassView view;

    /**
     * Created lazily on the first fetch and reused for every later one.
     */
    private SchoolApi apiService;
    public OnlineClassPresenter(OnlineClassView view){
        this.view = view;
    }

    // Keeps the unfinished classes of the given date; zoom links found in the Meet link field are cleared.
    public void filterClassesByDate(String si, List<OnlineClassItem> classItemList) {
        // The result is a new list, but the items in it are the caller's own objects.
        List<OnlineClassItem> classItems = new ArrayList<>();

        for (OnlineClassItem item: classItemList) {
            // Compares the part of the schedule string before the first space with si,
            // case-insensitively, and drops items whose status is finished in any letter case.
            if (item.getScheduleDatetime().split(" ")[0].equalsIgnoreCase(si)&&!item.getStatus().equalsIgnoreCase("finished")){
                if (item.getGmLink().contains("zoom")){
                    // Changes the shared item itself, so the activity's cached list also loses
                    // this link, and openLink then falls back to the token.
                    item.setGmLink("");
                }
                classItems.add(item);
            }
        }
        if (classItems.size()==0){
            // No class is left for that day, so the view shows its placeholder.
            view.showEmpty();
        }else {
            view.showClasses(classItems);
        }
    }

    public void fetchOnlineClasses(final String si, String token){

        // The client is built only once; later fetches reuse it.
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        // The progress dialog goes up before the request is queued, so it exists before any
        // callback can dismiss it.
        view.showProgress();
        // The stored token is sent with a "bearer " prefix.
        RequestHelper.enqueue(apiService.getOnlineClasses("bearer " + token), new RequestHelper.ResultCallback<OnlineClassResponse>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                view.showError(e);
            }
            @Override
            public void onHttpError(Exception e, int statusCode) {
                e.printStackTrace();
                // 401 means the session has expired, so the screen shows that instead of the
                // generic HTTP error.
                if (statusCode==401){
                    view.onUnauthorized();
                }else {
                    Log.v(CalendarActivityTags.TAG, "statusCode " + statusCode);
                    view.showHttpError(e, statusCode);
                }

            }
            @Override
            public void onSuccess(OnlineClassResponse response) {
                // An empty data list goes straight to showEmpty and never reaches
                // showLoadedClasses, so the view's cached list is not replaced.
                if (response.getData().size() != 0) {
                    List<OnlineClassItem> classItems = new ArrayList<>();
                    for (OnlineClassItemResponse itemResponse : response.getData()) {
                        String className = itemResponse.getClassDetails().getCLASSNAME();
                        String subjectName = itemResponse.getSubjectDetails().getSUBJECTNAME();
                        String sectionName;
                        String sectionId;
                        // Section details are optional; when they are missing, both the section
                        // name and the id become empty strings.
                        if (itemResponse.getSectionDetails() !=null){
                            sectionName = itemResponse.getSectionDetails().getCLASSNAME();
                            sectionId = itemResponse.getSectionid();
                        }else {
                            sectionName = "";
                            sectionId = "";
                        }

                        String status = itemResponse.getStatus();
                        String scheduleDateTime = itemResponse.getScheduleDatetime();
                        String gmToken = itemResponse.getGmToken();
                        String gmLink = itemResponse.getGmLink();
                        int id = itemResponse.getId();
                        String topic = itemResponse.getTopics();
                        String requirements = itemResponse.getResourceRequirement();
                        String clId = itemResponse.getClassid();
                        String sbId  = itemResponse.getSubjectid();
                        String zoomLink = itemResponse.getZoomLink();
                        String zoomPassword = itemResponse.getZoomPassword();
                        // The constructor takes its arguments by position, so their order must
                        // match OnlineClassItem's parameter list.
                        classItems.add(new OnlineClassItem(className,sectionName,status,subjectName,gmLink,gmToken, scheduleDateTime,id,topic,requirements,clId, sectionId,sbId,zoomLink,zoomPassword));
                    }
                    // si is handed back unchanged, so the view can filter on the same date it
                    // asked for.
                    view.showLoadedClasses(classItems, si);
                }else {
                    view.showEmpty();
                }
            }
        });

    }
}
