/*
 * Sends a name and phone number to the OTP endpoint asynchronously and maps the reply onto the
 * RegisterCallback given at construction. A 200 with a non-empty body yields onResult(true). A 200
 * with an empty body, a 404 or a 500 yields onResult(false). Other statuses or an unreadable body
 * yield onError, and an Exception raised by the request itself yields onFailure.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.AuthApi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RegisterPresenter {

    AuthApi apiService;
    RegisterCallback callback;

    public RegisterPresenter(RegisterCallback callback) {
        this.callback = callback;
    }

    public void register(String name, String phoneNumber) {
        apiService = ApiServices.authApi();
        // enqueue returns at once; the outcome arrives later through the anonymous Callback.
        apiService.generateOtp(phoneNumber, name, "true").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int code = response.code();
                if (response.isSuccessful()) {
                    // A successful code other than 200, such as 201, skips this block and reaches
                    // onError below.
                    if (code == 200) {
                        try {
                            // Reads the whole body as text, so it can be consumed only once.
                            if (response.body().string().length() != 0) {
                                callback.onResult(true);
                            } else {
                                callback.onResult(false);
                            }
                            // Returning here keeps a handled result from also falling through to
                            // onError.
                            return;
                        } catch (IOException e) {
                            callback.onError();
                            e.printStackTrace();
                            return;
                        }
                    }
                } else {
                    int httpStatusCode = response.code();
                    // A 500, for example, is reported as onResult(false) rather than as an error.
                    if (httpStatusCode == 404 || httpStatusCode == 500) {
                        callback.onResult(false);
                        return;
                    }
                }
                callback.onError();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
                // A Throwable that is not an Exception is only printed, so no callback method runs
                // for it.
                if (throwable instanceof Exception) {
                    throwable.printStackTrace();
                    callback.onFailure();
                }
            }
        });
    }
}
