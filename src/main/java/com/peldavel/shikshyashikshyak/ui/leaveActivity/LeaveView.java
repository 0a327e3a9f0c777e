/*
 * Callbacks through which LeavePresenter reports a leave-list load result, plus one for opening a
 * leave's detail.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.LeaveItem;

import java.util.List;

public interface LeaveView {

    void showNetworkError();

    void showServerError();
    void onSessionExpired();

    void showNoLeaves();

    void showLeaves(List<LeaveItem> leaveItems);

    void openLeaveDetail(LeaveItem leaveItem);
}
