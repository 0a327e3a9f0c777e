/*
 * Sends a homework reply to the server, carrying a status number, a comment, a creation time, a
 * reply id and file parts, and reports the outcome to a ReplyDetailsView. The API client is
 * created on the first submit and then reused. Progress is shown before the call is queued, and
 * one of the view's outcome callbacks runs when the call finishes.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplyDetailsPresenter {
    ReplyDetailsView view;
    /**
     * Null until the first submitReply.
     */
    private SchoolApi apiService;

    public ReplyDetailsPresenter(ReplyDetailsView view) {
        this.view = view;
    }

    public void submitReply(String token, String homeworkReplyId, String createdAt,
                            int studentAnswer, String comment, MultipartBody.Part[] bodyParts) {

        if (apiService == null) {
            apiService = ApiServices.coreApiV3();
        }
        view.showProgress();
        // Callers pass the bare token; the Bearer prefix is added here.
        Call<ResponseBody> requestCall = apiService.submitHomeworkReply("Bearer " + token, studentAnswer,
                comment, createdAt, homeworkReplyId, bodyParts);

        // Only status 200 counts as success and 401 means the session expired. Any other
        // response, successful or not, ends in onServerError.
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() || response.code() == 401) {
                    if (response.code() == 200) {
                        view.onSubmitSuccess();
                    } else if (response.code() == 401)
                        view.onUnauthorized();
                    else
                        view.onServerError();
                } else
                    view.onServerError();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Runs when no HTTP response arrives at all. Nothing in this class calls
                // hideProgress, so each outcome callback of the view has to end the progress
                // itself.
                view.onNetworkFailure();
            }
        });
    }

}
