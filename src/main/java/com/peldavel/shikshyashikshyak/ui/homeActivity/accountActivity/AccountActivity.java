/*
 * Shows the teacher's account statement list and opens a detail screen for a tapped row. onCreate
 * sets up the toolbar and builds an AccountPresenter over a SchoolRepository on the ORMLite
 * helper. It then either downloads or reads the stored rows, depending on the "account_upto_date"
 * flag. Download callbacks close the progress dialog and then either set the flag and reload from
 * the table, or show a network error dialog tagged with this activity's name.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.StatementAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.itemModels.StatementItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.accountDetailActivity.AccountDetailActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

/**
 * The teacher's account statement. It is downloaded while "account_upto_date" is not set (a new
 * login, or an "Account" notification clears it) and read from the stored table otherwise. A row
 * opens its detail.
 */
public class AccountActivity extends AppCompatActivity implements AccountView, AccountStatementListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rvStatement)
    RecyclerView rvStatement;

    AccountPresenter presenter;
    AppPreferences preferences;
    ProgressDFragment progressDialog;
    FragmentManager fragmentManager;
    private DatabaseHelper databaseHelper = null;

    /**
     * Fetches the helper from OpenHelperManager on first use and reuses it after that; onDestroy
     * releases it and resets the field to null.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void downloadStatements() {
        // A missing token or EMPID is sent as an empty string.
        presenter.downloadStatements(preferences.getString("token", ""), preferences.getString("EMPID", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvToolbarTitle.setText("Account Statement");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        preferences = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        rvStatement.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must exist before the branch below, because both paths call it.
        presenter = new AccountPresenter(this, new SchoolRepository(getDatabaseHelper()));

        if (!preferences.getBoolean("account_upto_date", false)) {
            downloadStatements();
        } else {
            presenter.loadStatements();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        // A null helper after this marks the activity as destroyed, which onStatementsDownloaded
        // checks.
        databaseHelper = null;
    }

    /**
     * Repeats the download with the stored token and EMPID, which shows the progress dialog again.
     */
    public void onNetworkErrorRetry() {
        downloadStatements();
    }

    @Override
    public void showProgress() {
        // A new progress dialog is made for each download. The field keeps only the latest one,
        // which the result callbacks close.
        progressDialog = ProgressDFragment.newInstance("Loading Account Statement");
        progressDialog.show(fragmentManager, "Account");
    }

    @Override
    public void onStatementsDownloaded() {
        // A download that finishes after onDestroy skips all screen work and leaves the flag
        // unset.
        if (databaseHelper == null) {
            return;
        }
        // dismissAllowingStateLoss lets the dialog close even if the activity state has already
        // been saved.
        progressDialog.dismissAllowingStateLoss();
        // Setting the flag makes the next visit read the stored rows instead of downloading.
        preferences.setBoolean("account_upto_date", true);
        presenter.loadStatements();
    }

    @Override
    public void showStatements(List<StatementItem> statementItems) {
        rvStatement.setAdapter(new StatementAdapter(statementItems, this));
    }

    @Override
    public void onConnectionError() {
        progressDialog.dismiss();
        // Error type 0 here marks a connection failure and 1 in onServerError a server error; the
        // activity name tells the dialog its source.
        NetworkErrorDFragment.newInstance(0, AccountActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void onServerError() {
        progressDialog.dismiss();
        NetworkErrorDFragment.newInstance(1, AccountActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void onStatementClick(StatementItem statementItem) {
        Intent intent = new Intent(AccountActivity.this, AccountDetailActivity.class);
        // AccountDetailActivity reads these same keys, sn with getIntExtra and the rest as
        // strings.
        intent.putExtra("sn", statementItem.getId());
        intent.putExtra("date", statementItem.getDate());
        intent.putExtra("particulars", statementItem.getParticular());
        intent.putExtra("amount", statementItem.getAmountStr());
        intent.putExtra("voucher", statementItem.getVchNo());
        startActivity(intent);
    }
}
