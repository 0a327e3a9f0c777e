package com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.StatementItem;

import java.util.List;

/**
 * Callbacks from AccountPresenter. A download starts with showProgress and ends in
 * onStatementsDownloaded, onConnectionError or onServerError.
 */
public interface AccountView {
    void showProgress();

    void onStatementsDownloaded();

    void showStatements(List<StatementItem> statementItems);

    void onConnectionError();

    void onServerError();
}
