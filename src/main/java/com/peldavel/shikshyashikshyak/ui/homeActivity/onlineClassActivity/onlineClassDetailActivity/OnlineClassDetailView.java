/*
 * Callbacks OnlineClassDetailPresenter uses to report progress, success and three kinds of
 * failure.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity;

public interface OnlineClassDetailView {
    void showProgress();
    void onDetailLoaded();
    void onStatusLoaded(int status);
    void onUnauthorized();
    void showNetworkError();
    void showServerError();
}
