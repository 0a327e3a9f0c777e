/*
 * Sends a new teacher account's password to the core API and reports the outcome to a
 * SetupPasswordView. setPassword shows progress and enqueues the createTeacherUser call.
 * Retrofit's callback then makes exactly one of four view calls: onPasswordSet, onError,
 * onUnexpectedResponse or onNetworkError. The presenter never hides the progress itself.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class SetupPasswordPresenter {
    SetupPasswordView view;
    SchoolApi schoolApi;

    public SetupPasswordPresenter(SetupPasswordView view) {
        this.view = view;
    }

    public void setPassword(String userName, String userType, String password) {
        // A fresh API client is taken on every call, so the schoolApi field only holds the one
        // used last.
        schoolApi = ApiServices.coreApiV2Default();
        view.showProgress();
        Call<ResponseBody> passwordCall = schoolApi.createTeacherUser(userName, userName, password, userType);
        passwordCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String requestResult;
                int responseCode = response.code();

                // Only HTTP 200 with a JSON body whose result equals success, ignoring case,
                // counts as set. For example, {"result":"SUCCESS"} gives onPasswordSet and
                // {"result":"failed"} gives onError. Other 2xx codes and all error codes also give
                // onError.
                if (response.isSuccessful()) {
                    if (responseCode == 200) {
                        try {
                            String message = response.body().string();
                            if (message.length() == 0) {
                                view.onUnexpectedResponse();
                            } else {
                                JSONObject messageObject = new JSONObject(message);
                                requestResult = messageObject.getString("result");

                                if (requestResult.equalsIgnoreCase("success")) {
                                    view.onPasswordSet();
                                } else {
                                    view.onError();
                                }
                            }
                        } catch (Exception e) {
                            // Reached for a null body, unreadable text, malformed JSON or a
                            // missing result key; for example, {} makes getString throw. All of
                            // these are reported as unexpected rather than as an error.
                            view.onUnexpectedResponse();
                        }

                    } else {
                        view.onError();
                    }
                } else {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // Reached only when no HTTP response arrived at all, such as a lost connection or
                // a timeout, never for server error codes.
                view.onNetworkError();
            }
        });
    }
}
