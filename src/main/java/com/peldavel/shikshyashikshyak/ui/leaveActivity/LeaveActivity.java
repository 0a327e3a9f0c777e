/*
 * Lists the leave requests for the employee stored under "EMPID" and lets the user open one or
 * start a new one. onCreate binds the views, builds a LeavePresenter around this activity and
 * calls loadLeaves. loadLeaves shows a progress dialog and hands three stored preference values to
 * the presenter. The presenter answers asynchronously through the LeaveView callbacks, and each of
 * the load-result callbacks dismisses that dialog before changing the screen. Pull-to-refresh and
 * a return from the create screen both rerun loadLeaves.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.LeaveAdapter;
import com.peldavel.shikshyashikshyak.model.itemModels.LeaveItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveCreate.LeaveCreateActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveDetail.LeaveDetailActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import java.util.List;

public class LeaveActivity extends AppCompatActivity implements LeaveView, SwipeRefreshLayout.OnRefreshListener {

    LeavePresenter presenter;

    @BindView(R.id.rvLeave)
    RecyclerView rvLeave;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.clNoLeave)
    ConstraintLayout clNoLeave;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    AppPreferences prefs;

    FragmentManager fragmentManager;
    /**
     * Replaced on every loadLeaves call, and the load-result callbacks dismiss the latest one, so
     * none of them may arrive before loadLeaves has run at least once.
     */
    ProgressDFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        // Binding must come before any use of the annotated fields below, since they stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Leave");
        prefs = AppPreferences.getInstance(this);
        presenter = new LeavePresenter(this);

        swipeRefreshLayout.setOnRefreshListener(this);

        fragmentManager = getSupportFragmentManager();


        loadLeaves();
    }


    /**
     * Turns off the swipe spinner so the progress dialog is the only loading indicator, then asks
     * the presenter for leaves; any missing preference value is sent as an empty string.
     */
    private void loadLeaves() {
        swipeRefreshLayout.setRefreshing(false);
        progressDialog = ProgressDFragment.newInstance("Loading Leave");
        progressDialog.show(fragmentManager, "Leave");

        presenter.loadLeaves(prefs.getString("EMPID", ""),
                prefs.getString("school_id", ""),prefs.getString("phone_number", ""));
    }

    @Override
    public void onRefresh() {
        loadLeaves();
    }

    @Override
    public void showNetworkError() {
        progressDialog.dismiss();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Same dialog class and tag as showServerError; only the first argument differs, 0 here
        // and 1 there.
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(0, LeaveActivity.class.getSimpleName());
        networkErrorDFragment.show(fragmentManager, "NetworkError");
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();

        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(1, LeaveActivity.class.getSimpleName());
        networkErrorDFragment.show(fragmentManager, "NetworkError");

    }

    @Override
    public void onSessionExpired() {
        progressDialog.dismiss();
        new LoadingDialog(this, Boolean.TRUE).show();
    }

    @OnClick(R.id.fab)
    public void createLeaveClicked() {
        Intent createLeaveIntent = new Intent(this, LeaveCreateActivity.class);
        // Request code 2 is matched in onActivityResult, so the list reloads once the create
        // screen closes.
        startActivityForResult(createLeaveIntent, 2);
    }

    @Override
    public void showNoLeaves() {
        progressDialog.dismiss();
        clNoLeave.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space, whereas showLeaves hides the empty-state view
        // with GONE.
        rvLeave.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLeaves(List<LeaveItem> leaveItems) {
        progressDialog.dismiss();
        rvLeave.setVisibility(View.VISIBLE);
        clNoLeave.setVisibility(View.GONE);

        // A fresh layout manager and adapter are set on every load, so each result replaces the
        // previous list contents rather than updating them.
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(LeaveActivity.this);
        verticalLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rvLeave.setLayoutManager(verticalLayoutManager);
        rvLeave.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);

        // Each refresh reaches this point again, and without the count check every load would add
        // one more divider decoration.
        if (rvLeave.getItemDecorationCount() == 0) {
            rvLeave.addItemDecoration(dividerItemDecoration);
        }

        LeaveAdapter leaveAdapter = new LeaveAdapter(leaveItems, this,this);
        rvLeave.setAdapter(leaveAdapter);
    }


    @Override
    public void openLeaveDetail(LeaveItem leaveItem) {
        // The detail screen receives only these three values, under the keys "date", "message" and
        // "status".
        Intent detailIntent = new Intent(this, LeaveDetailActivity.class);
        detailIntent.putExtra("date", leaveItem.getTime());
        detailIntent.putExtra("message", leaveItem.getMessage());
        detailIntent.putExtra("status", leaveItem.getStatus());
        startActivity(detailIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so the list reloads whether the create screen finished
        // normally or was backed out of.
        if (requestCode == 2) {
            loadLeaves();
        }
    }
}
