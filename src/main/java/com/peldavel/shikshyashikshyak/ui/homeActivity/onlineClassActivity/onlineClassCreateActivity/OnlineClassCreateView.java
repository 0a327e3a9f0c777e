/*
 * Callbacks that OnlineClassCreatePresenter makes on its screen: progress shown before each
 * request and hidden on some outcomes, the loaded last meeting, schedule success with the sent
 * status, and error results by kind.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity;

import com.peldavel.shikshyashikshyak.model.onlineClass.pastScheduledItem.OnlineClassPastScheduledItem;

public interface OnlineClassCreateView {
    void onUnauthorized();

    void hideProgress();

    void onError(String tag);

    void onServerError(String tag);


    void onLastMeetingLoaded(OnlineClassPastScheduledItem scheduledItem);

    void showProgress();

    void onScheduleSuccess(int status);

    void onValidationError();
}
