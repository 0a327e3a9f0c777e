package com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.account.TAccStatement;
import com.peldavel.shikshyashikshyak.model.itemModels.StatementItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the teacher's account statement into the TAccStatement table and builds the rows the
 * statement list shows from that table.
 */
public class AccountPresenter {
    private AccountView view;
    private SchoolApi apiService;
    private SchoolRepository accountDao;

    public AccountPresenter(AccountView view, SchoolRepository accountDao) {
        this.view = view;
        this.accountDao = accountDao;
    }

    public void downloadStatements(String token, String empId) {
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        view.showProgress();
        RequestHelper.enqueue(apiService.getTeacherStatement("bearer " + token, empId), new RequestHelper.ResultCallback<List<TAccStatement>>() {
            @Override
            public void onSuccess(List<TAccStatement> statements) {
                // The stored statement is replaced as a whole, so rows the server dropped go too.
                accountDao.replaceAccStatements(statements);
                view.onStatementsDownloaded();
            }

            @Override
            public void onHttpError(Exception exception, int code) {
                exception.printStackTrace();
                view.onServerError();
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                view.onConnectionError();
            }
        });
    }

    /**
     * One row per stored entry, numbered from 1. A debit raises the running balance and a credit
     * lowers it; a missing amount counts as 0.
     */
    public void loadStatements() {
        List<StatementItem> statementItems = new ArrayList<>();
        float balance = 0;
        int sn = 1;
        for (TAccStatement statement : accountDao.getAccStatements()) {
            float drAmt = statement.getDrAmt() == null ? 0 : statement.getDrAmt();
            float crAmt = statement.getCrAmt() == null ? 0 : statement.getCrAmt();
            balance = balance + drAmt - crAmt;
            String amountStr = drAmt != 0 ? "Dr " + drAmt : "Cr " + crAmt;
            statementItems.add(new StatementItem(sn, statement.getTranNDate(), statement.getParticular(), drAmt - crAmt, amountStr, balance, statement.getVchrNo()));
            sn++;
        }
        view.showStatements(statementItems);
    }
}
