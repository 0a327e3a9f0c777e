/*
 * Operations OnlineClassPresenter calls on its screen for progress, full and filtered class lists,
 * the empty state and error cases, plus openLink and openClassDetail for acting on a single class.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity;

import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassItem;

import java.util.List;

public interface OnlineClassView {
    void showClasses(List<OnlineClassItem> classItems);
    void showLoadedClasses(List<OnlineClassItem> classItems, String si);
    void showError(Exception e);
    void openLink(String gmToken, String gmLink);
    void showHttpError(Exception e, int statusCode);
    void onUnauthorized();
    void showProgress();
    void showEmpty();
    void openClassDetail(OnlineClassItem item);
}
