package com.peldavel.shikshyashikshyak.ui.leaveActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.model.itemModels.LeaveItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import g.d0;

import j.f_2;
import j.t;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the leave list and turns the JSON reply into LeaveItems. Every path of a response or
 * failure ends in exactly one call on the view.
 */
public class LeavePresenter {
    private final static String TAG = "a";
    private SchoolApi apiService;
    private LeaveView view;

    public LeavePresenter(LeaveView view) {
        this.view = view;
    }

    public void loadLeaves(String employeeId, String schoolId, String phone_number) {
        // The API client is fetched again on each load rather than kept from the constructor.
        apiService = ApiServices.coreApi();
        j.d_2<d0> call = apiService.submitStudentLeave(employeeId, "true", schoolId, phone_number);
        call.h0(new f_2<d0>() {

            @Override
            public void a(j.d_2<d0> call, t<d0> response) {
                Log.d(TAG, "posts loaded from API");
                int statusCode = response.b();
                Log.v(TAG, "Status code " + response.b());
                Log.v(TAG, "response " + response);

                // Only a successful 200 reply with a non-empty body is parsed. A 401 on any path
                // leads to onSessionExpired, and every other case to showServerError. An empty 200
                // body counts as a server error.
                if (response.d()) {
                    if (statusCode == 200) {
                        // data object is extracted from response
                        try {
                            String s = response.a().C();

                            if (s.length() != 0) {
                                JSONObject json = new JSONObject(s);
                                // getJSONArray throws if "data" is missing or not an array, which
                                // ends in the server-error branch below.
                                JSONArray dataJsonStudentArr = json.getJSONArray("data");

                                List<LeaveItem> leaveItemList = new ArrayList<>();

                                // An empty array shows the empty state instead of an empty list.
                                if (dataJsonStudentArr.length() == 0) {
                                    view.showNoLeaves();
                                } else {

                                    for (int i = 0; i < dataJsonStudentArr.length(); i++) {
                                        JSONObject studentObject = dataJsonStudentArr.getJSONObject(i);
                                        LeaveItem leaveItem = new LeaveItem();
                                        // getString throws when a key is missing, so one
                                        // incomplete entry discards the whole list and shows a
                                        // server error.
                                        leaveItem.setTime(studentObject.getString("created_at"));
                                        leaveItem.setMessage(studentObject.getString("message"));
                                        String status = studentObject.getString("approvalstatus");
                                        // Capitalises only the first letter, e.g. "pending"
                                        // becomes "Pending".
                                        status = status.substring(0, 1).toUpperCase()
                                                + status.substring(1);
                                        leaveItem.setStatus(status);
                                        leaveItemList.add(leaveItem);
                                    }

                                    view.showLeaves(leaveItemList);
                                }
                            } else {
                                if (response.b()==401) {
                                    view.onSessionExpired();
                                } else {
                                    Log.v(TAG, "statusCode " + response.b());
                                    view.showServerError();
                                }

                            }

                        } catch (IOException e) {
                            if (response.b()==401) {
                                view.onSessionExpired();
                            } else {
                                Log.v(TAG, "statusCode " + response.b());
                                view.showServerError();
                            }
                            e.printStackTrace();
                        } catch (JSONException e) {
                            if (response.b()==401) {
                                view.onSessionExpired();
                            } else {
                                Log.v(TAG, "statusCode " + response.b());
                                view.showServerError();
                            }
                            e.printStackTrace();
                        }
                    } else if (response.b() ==  401) {
                        view.onSessionExpired();
                    } else {
                        Log.v(TAG, "statusCode " + response.b());
                        view.showServerError();
                    }
                } else if (response.b() ==  401) {
                    view.onSessionExpired();
                } else {
                    Log.v(TAG, "statusCode " + response.b());
                    view.showServerError();
                }
            }
            @Override
            public void b(j.d_2<d0> call, Throwable t) {
                // Any transport failure, whatever its cause, is shown as a network error.
                view.showNetworkError();
            }
        });

    }
}
