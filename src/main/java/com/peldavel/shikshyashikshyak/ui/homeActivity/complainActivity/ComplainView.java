/*
 * Callbacks that ComplainPresenter uses to report load and send results to the screen; sender is 0
 * for a load and 1 for a send.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity;

import com.peldavel.shikshyashikshyak.model.complain.MessageListItem;

import java.util.List;

public interface ComplainView {
    void onUnauthorized();

    void showNoComplains();
    void showServerError(int sender);
    void showConnectionError(int sender);

    void onMessageSent();

    void showComplains(List<MessageListItem> messages,boolean isSilent);
}
