/*
 * Loads homework for the activity, either from the local repository filtered to one day or from
 * the server over a date range, and reports back through HomeworkSHView. A successful server fetch
 * replaces the repository's homework with the response before the view receives the data. The API
 * client is created on the first fetch and then reused.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.HomeworkResponseFromServer;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;

public class HomeworkSHPresenter {
    private SchoolRepository repository;
    private HomeworkSHView view;
    private SchoolApi apiService;

    public HomeworkSHPresenter(SchoolRepository repository, HomeworkSHView view) {
        this.repository = repository;
        this.view = view;
    }


    /**
     * Removes the item from the repository; nothing is stored.
     */
    public void saveHomework(HomeworkItem homeworkItem) {
        repository.deleteHomeworkItem(homeworkItem);
    }

    public void loadHomeworkFromDb(String currentDate, int type) {
        // The type is used as the upload status to query. Items are then kept when the date part
        // of postedDate, before the first space, equals currentDate, ignoring case.
        List<HomeworkItem> homeWorkList = repository.getHomeworkItemsByUploadStatus(type);
        List<HomeworkItem> displayList = new ArrayList<>();
        for (HomeworkItem homeworkItem : homeWorkList) {
            String viewDate = homeworkItem.getPostedDate();
            if (viewDate.split(" ")[0].equalsIgnoreCase(currentDate)) {
                displayList.add(homeworkItem);
            }
        }
        if (displayList.size() == 0) {
            view.showEmptyView();
        } else {
            view.showHomeworkList(displayList);
        }
    }

    /**
     * The range runs from startCalendar's day at 00:00:00 to today at 23:00:00, so with a day
     * three days back selected it covers four days. currentDate is passed only to onHomeworkLoaded
     * for filtering.
     */
    public void fetchHomeworkFromServer(String currentDate, String token, Calendar startCalendar) {
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        String endDate = df.format(today);
        endDate = endDate + " 23:00:00";

        String startDate = df.format((startCalendar.getTime()));
        startDate = startDate + " 00:00:00";
        // Callers pass the bare token; the bearer prefix is added here.
        String authHeader = "bearer " + token;
        Observable<HomeworkResponseFromServer> call = apiService.getHomeworkList(authHeader, startDate, endDate);
        RequestHelper.enqueue(call, new RequestHelper.ResultCallback<HomeworkResponseFromServer>() {
            @Override
            public void onError(Exception e) {
                // The two error paths map to different dialogs: showNetworkError here, and
                // showServerError for HTTP errors.
                e.printStackTrace();
                view.showNetworkError();
            }

            @Override
            public void onHttpError(Exception e, int errorCode) {
                e.printStackTrace();
                view.showServerError();
            }

            @Override
            public void onSuccess(HomeworkResponseFromServer response) {
                // The repository is updated before the view is told, so a database read triggered
                // by onHomeworkLoaded sees the new data.
                repository.replaceHomeworkFromServer(response);
                view.onHomeworkLoaded(response.getData(), currentDate);
            }
        });

    }
}
