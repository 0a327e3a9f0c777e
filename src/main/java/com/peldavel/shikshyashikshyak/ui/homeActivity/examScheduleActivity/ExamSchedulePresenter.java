/*
 * Sits between the exam schedule screen and its data. Class and exam lists come straight from the
 * local repository and go back to the view at once. The schedule is fetched asynchronously through
 * Retrofit and reported through the view's loading, result and error callbacks.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse.ExamScheduleResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamSchedulePresenter  {
    private static final String TAG = "a";
    private ExamScheduleView view;
    private ReferenceDataRepository dataSource;
    private SchoolApi apiService;
    public ExamSchedulePresenter(ExamScheduleView view, ReferenceDataRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    /**
     * Shows the loader, then enqueues the request; whichever callback below runs later hides the
     * loader.
     */
    public void loadExamSchedule(String token, String classId, String examId) {
        view.showLoading(true);
        apiService = ApiServices.coreApi();
        // The token is sent with a bearer prefix as the first argument.
        apiService.getExamSchedule("bearer " + token, classId, examId). enqueue(new Callback<ExamScheduleResponse>() {
            @Override
            public void onResponse(Call<ExamScheduleResponse> call, Response<ExamScheduleResponse> response) {
                /*
                * Got data from API
                * */
                Log.d(TAG, "posts loaded from API");
                view.showLoading(false);
                // Any status outside 200 to 299 is reported as a server error with code 0.
                if (response.isSuccessful()) {
                    view.showExamSchedule(response.body().getData());
                } else {
                    response.code();
                    view.showLoading(false);
                    view.showServerError(0);
                }
            }

            @Override
            public void onFailure(Call<ExamScheduleResponse> call, Throwable t) {
                // Runs when no usable response arrives, for example on a connection failure or a
                // body that cannot be parsed.
                view.showLoading(false);
                view.showNetworkError(0);
            }
        });

    }
    /*
     * Loading data from sqlite
     * */
    public void loadClasses() {
        view.showClasses(dataSource.getClassLists());
    }
    /*
     * Loading data from sqlite
     * */
    public void loadExamNames() {
        view.showExamNames(dataSource.getExamNames());
    }
}
