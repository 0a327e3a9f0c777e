/*
 * Fetches leave records for an employee and reports the outcome to a LeaveView. loadLeaves
 * enqueues an asynchronous call through ApiServices.coreApi(). In onResponse, an HTTP 200 with a
 * non-empty JSON body is parsed from its "data" array into LeaveItem objects and passed to
 * showLeaves, or to showNoLeaves when the array is empty. A 401 response goes to onSessionExpired,
 * and other codes, along with read or parse failures, go to showServerError. A failure to get any
 * response goes to showNetworkError.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.model.itemModels.LeaveItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeavePresenter {
    private final static String TAG = "a";
    private SchoolApi apiService;
    /**
     * Retrofit delivers callbacks on the Android main thread by default, so the view may touch its
     * widgets directly from them.
     */
    private LeaveView view;

    public LeavePresenter(LeaveView view) {
        this.view = view;
    }

    public void loadLeaves(String employeeId, String schoolId, String phone_number) {
        // A service is fetched on every call; the second argument is the fixed string "true", and
        // the other three come straight from the caller, possibly empty.
        apiService = ApiServices.coreApi();
        Call<ResponseBody> call = apiService.submitStudentLeave(employeeId, "true", schoolId, phone_number);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "posts loaded from API");
                int statusCode = response.code();
                Log.v(TAG, "Status code " + response.code());
                Log.v(TAG, "response " + response);

                // isSuccessful covers every 2xx code, so a 204 passes here, fails the 200 test and
                // reaches showServerError.
                if (response.isSuccessful()) {
                    if (statusCode == 200) {
                        // data object is extracted from response
                        try {
                            // A response body can be read only once, so its text is kept in s for
                            // both the length test and the parse.
                            String s = response.body().string();

                            // An empty body with status 200 falls to the else branch, where the
                            // code is 200 rather than 401, so it ends in showServerError.
                            if (s.length() != 0) {
                                JSONObject json = new JSONObject(s);
                                // getJSONArray throws JSONException when "data" is missing or not
                                // an array, and with a 200 code the catch below turns that into
                                // showServerError.
                                JSONArray dataJsonStudentArr = json.getJSONArray("data");

                                List<LeaveItem> leaveItemList = new ArrayList<>();

                                if (dataJsonStudentArr.length() == 0) {
                                    view.showNoLeaves();
                                } else {

                                    for (int i = 0; i < dataJsonStudentArr.length(); i++) {
                                        JSONObject studentObject = dataJsonStudentArr.getJSONObject(i);
                                        LeaveItem leaveItem = new LeaveItem();
                                        // getString throws when a key is absent, so one malformed
                                        // record abandons the whole list and ends in
                                        // showServerError.
                                        leaveItem.setTime(studentObject.getString("created_at"));
                                        leaveItem.setMessage(studentObject.getString("message"));
                                        String status = studentObject.getString("approvalstatus");
                                        // Upper-cases only the first character, so "approved"
                                        // becomes "Approved" and the rest is kept as sent.
                                        status = status.substring(0, 1).toUpperCase()
                                                + status.substring(1);
                                        leaveItem.setStatus(status);
                                        leaveItemList.add(leaveItem);
                                    }

                                    view.showLeaves(leaveItemList);
                                }
                            } else {
                                if (response.code()==401) {
                                    view.onSessionExpired();
                                } else {
                                    Log.v(TAG, "statusCode " + response.code());
                                    view.showServerError();
                                }

                            }

                        } catch (IOException e) {
                            if (response.code()==401) {
                                view.onSessionExpired();
                            } else {
                                Log.v(TAG, "statusCode " + response.code());
                                view.showServerError();
                            }
                            e.printStackTrace();
                        } catch (JSONException e) {
                            if (response.code()==401) {
                                view.onSessionExpired();
                            } else {
                                Log.v(TAG, "statusCode " + response.code());
                                view.showServerError();
                            }
                            e.printStackTrace();
                        }
                    } else if (response.code() ==  401) {
                        view.onSessionExpired();
                    } else {
                        Log.v(TAG, "statusCode " + response.code());
                        view.showServerError();
                    }
                } else if (response.code() ==  401) {
                    view.onSessionExpired();
                } else {
                    Log.v(TAG, "statusCode " + response.code());
                    view.showServerError();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response was obtained, such as no connectivity or a
                // timeout, unlike every server-error path, which had a response.
                view.showNetworkError();
            }
        });

    }
}
