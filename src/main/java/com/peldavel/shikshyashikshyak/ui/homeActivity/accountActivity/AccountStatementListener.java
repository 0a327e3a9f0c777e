package com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.StatementItem;

/**
 * Receives the statement row tapped in StatementAdapter.
 */
public interface AccountStatementListener {
    void onStatementClick(StatementItem statementItem);
}
