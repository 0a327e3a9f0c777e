/*
 * Shows the list of notices fetched from the server and opens a detail screen for the notice that
 * is tapped. onCreate builds a NoticePresenter over a SchoolRepository, and loadNotices then shows
 * a progress dialog and asks the presenter to fetch with the stored token. The presenter answers
 * through the NoticeView methods, which dismiss that dialog and then fill the RecyclerView, show
 * the empty layout or add a NetworkErrorDFragment. Pull-to-refresh and the error dialog's retry
 * both run loadNotices again. The ORMLite helper is obtained lazily and released in onDestroy.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.NoticeAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.noticeModels.Notice;
import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeDetailActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class NoticeActivity extends AppCompatActivity implements NoticeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvNotices)
    RecyclerView rvNotices;
    @BindView(R.id.clNoNotice)
    ConstraintLayout clNoNotice;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    NoticePresenter presenter;
    AppPreferences preferenceManager;
    /**
     * Replaced on every load; each presenter callback dismisses whichever dialog was shown last,
     * so a callback arriving before any loadNotices call would find it null.
     */
    ProgressDFragment progressDialog;
    /**
     * Assigned in onCreate before the first loadNotices, which needs it to show the progress
     * dialog.
     */
    FragmentManager fragmentManager;
    DatabaseHelper databaseHelper;
    /**
     * Holds the most recent server list; the adapter is built directly on it.
     */
    List<Notice> notices;

    /**
     * Creates the helper on first use only, so onDestroy can tell whether there is anything to
     * release.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void loadNotices() {
        // Stops the swipe spinner at once because the progress dialog takes over as the loading
        // indicator.
        swipeRefreshLayout.setRefreshing(false);
        progressDialog = ProgressDFragment.newInstance("Loading Notices");
        progressDialog.show(fragmentManager, "Notices");

        // An empty token is sent when none is stored; the presenter adds the "bearer " prefix
        // itself.
        presenter.fetchNotices(preferenceManager.getString("token", ""), true);
    }

    @Override
    public void onRefresh() {
        loadNotices();
    }

    @Override
    public void onConnectionException() {
        progressDialog.dismissAllowingStateLoss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Code 0 marks a connection failure, as opposed to 1 in onError; the simple class name is
        // passed along with the code.
        NetworkErrorDFragment errorDFragment = NetworkErrorDFragment.newInstance(0, NoticeActivity.class.getSimpleName());
        fragmentManager.beginTransaction().add(errorDFragment, "NetworkError").commitAllowingStateLoss();
    }

    @Override
    public void onError() {
        progressDialog.dismissAllowingStateLoss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Same dialog as onConnectionException but with code 1, used for HTTP error responses.
        NetworkErrorDFragment errorDFragment = NetworkErrorDFragment.newInstance(1, NoticeActivity.class.getSimpleName());
        fragmentManager.beginTransaction().add(errorDFragment, "NetworkError").commitAllowingStateLoss();
    }

    public void reloadNotices() {
        loadNotices();
    }

    /**
     * Retry from NetworkErrorDFragment repeats the load.
     */
    public void onNetworkErrorRetry() {
        reloadNotices();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Notice");

        preferenceManager = AppPreferences.getInstance(this);
        // The repository wraps the lazily created helper, which ties its lifetime to this
        // activity's onDestroy.
        presenter = new NoticePresenter(this, new SchoolRepository(getDatabaseHelper()));

        swipeRefreshLayout.setOnRefreshListener(this);

        //Initialize Fragment Manager and load notices
        fragmentManager = getSupportFragmentManager();
        // Must follow the fragmentManager assignment above, or the progress dialog has no manager
        // to show in.
        loadNotices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only if a helper was actually obtained, so each getHelper is matched by one
        // release.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        // Clearing the field makes a later getDatabaseHelper call obtain a new helper instead of
        // reusing a released one.
        databaseHelper = null;
    }

    @Override
    public void onNoticeClick(Notice notice) {
        // Null attachment fields become "" because NoticeDetailActivity calls equals on these four
        // extras and would throw on null.
        if (notice.getImageName() == null) notice.setImageName("");
        if (notice.getPdfName() == null) notice.setPdfName("");
        if (notice.getPdfLinks() == null) notice.setPdfLinks("");
        if (notice.getImageLinks() == null) notice.setImageLinks("");
        Intent mIntent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
        mIntent.putExtra("notice_title", notice.getTitle());
        mIntent.putExtra("notice_detail", notice.getContent());
        mIntent.putExtra("notice_date", notice.getDate());
        mIntent.putExtra("notice_id", notice.getId());
        mIntent.putExtra("image_url", notice.getImageLinks());
        mIntent.putExtra("image_name", notice.getImageName());
        mIntent.putExtra("pdf_url", notice.getPdfLinks());
        mIntent.putExtra("pdf_name", notice.getPdfName());
        startActivity(mIntent);
    }

    @Override
    public void onNoticesLoaded(NoticeResponse notice) {
        progressDialog.dismissAllowingStateLoss();
        if (progressDialog != null)
            progressDialog.dismiss();

        notices = notice.getData();
        // An empty list hides the RecyclerView with INVISIBLE, which keeps its layout space, and
        // shows the no-notice layout instead.
        if (notices.size() == 0) {
            clNoNotice.setVisibility(View.VISIBLE);
            rvNotices.setVisibility(View.INVISIBLE);
        } else {
            clNoNotice.setVisibility(View.INVISIBLE);
            rvNotices.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on each load, replacing whatever the
            // previous load set.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvNotices.setLayoutManager(layoutManager);
            NoticeAdapter adapter = new NoticeAdapter(notices, this);
            rvNotices.setAdapter(adapter);
        }

    }
}
