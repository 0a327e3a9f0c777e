/*
 * Shows the students of the class and section stored in preferences, either by downloading them or
 * by reading them from the local database. The choice rests on a per class-and-section
 * "downloaded" flag in preferences. The presenter does the work and answers through the
 * StudentInfoListView callbacks, which dismiss the progress dialog and show the list, an empty
 * message, or an error snackbar or dialog. Pull-to-refresh and the retry actions always download
 * again. A tapped student is stored in a static field before the detail screen starts.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo;

import android.content.Intent;
import android.graphics.Color;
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
import com.peldavel.shikshyashikshyak.adapter.studentInfoAdapter.StudentInfoListAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.studentInfoDetail.StudentInfoDetailActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class StudentInfoListActivity extends AppCompatActivity implements StudentInfoListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so it is shared by all instances and outlives this screen; openStudentDetail
     * overwrites it with the tapped item just before starting the detail activity.
     */
    public static StudentInfoItem selectedStudentInfo = new StudentInfoItem();
    @BindView(R.id.rvStudentInfoList)
    RecyclerView rvStudentInfoList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    AppPreferences preferences;
    /**
     * classId and sectionId stay empty until onCreate reads them from preferences; both are part
     * of the downloaded-flag key and are passed to every presenter call.
     */
    String sectionId = "";
    String classId = "";
    FragmentManager fragmentManager;
    /**
     * Created anew by each fetchStudentInfo call; the callbacks dismiss it, so it is null if no
     * download has started yet.
     */
    ProgressDFragment progressDialog;
    /**
     * Filled lazily by getDatabaseHelper and released in onDestroy; the null check there keeps the
     * acquire and release paired.
     */
    DatabaseHelper databaseHelper;
    StudentInfoListPresenter presenter;

    /**
     * showsnackbar picks how a failed download is reported: true gives a snackbar with a retry
     * action, false gives a dialog. The token comes from preferences and defaults to an empty
     * string.
     */
    private void fetchStudentInfo( boolean showsnackbar) {
        // Stops the swipe spinner, because the modal progress dialog takes over as the busy
        // indicator.
        swipeRefreshLayout.setRefreshing(false);
        progressDialog =  ProgressDFragment.newInstance("Loading student list ...");
        progressDialog.show(fragmentManager, "Notices");
        presenter.downloadStudentInfo(showsnackbar, preferences.getString("token", ""),classId,sectionId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvToolbarTitle.setText("Student List");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        preferences = AppPreferences.getInstance(this);
        // The presenter and the fragment manager are set before the branch below, because
        // fetchStudentInfo uses both at once.
        presenter = new StudentInfoListPresenter(StudentInfoListActivity.this, new SchoolRepository(getDatabaseHelper()));
        swipeRefreshLayout.setOnRefreshListener(this);
        fragmentManager = getSupportFragmentManager();
        classId = preferences.getString("student_info_class_id","");
        sectionId = preferences.getString("student_info_section_id","");
        // For class "5" and section "A" the key is "student_info_downloaded_5_A". If the flag is
        // unset the list is downloaded; otherwise it is read from the database without network
        // use.
        if (!preferences.getBoolean("student_info_downloaded_" + classId+"_"+sectionId, false)) {
            fetchStudentInfo(false);
        } else {
            presenter.loadStudentInfo(classId,sectionId);
        }

    }

    @Override
    public void onRefresh() {
        // A swipe always downloads again, and its failures appear as snackbars rather than
        // dialogs.
        fetchStudentInfo(true);
    }

    @Override
    public void showNetworkUnavailableSnackbar() {
        progressDialog.dismiss();
        // The retry action calls fetchStudentInfo(true), so repeated failures keep showing
        // snackbars.
        Snackbar snackbar = Snackbar.make((ConstraintLayout) findViewById(R.id.main_content), getString(R.string.turn_on_network_and_retry), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchStudentInfo(true);
                    }
                });

        snackbar.setActionTextColor(Color.RED);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        // Replaces the LENGTH_LONG given to make with a fixed 5000 ms.
        snackbar.setDuration(5000);
        snackbar.show();
    }

    @Override
    public void showServerErrorSnackbar() {
        progressDialog.dismiss();
        // Same layout as the network snackbar, but with the cannot-connect text; it is used for
        // HTTP errors other than 401.
        Snackbar snackbar = Snackbar.make((ConstraintLayout) findViewById(R.id.main_content), getString(R.string.cannot_connect_to_web), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchStudentInfo(true);
                    }
                });

        snackbar.setActionTextColor(Color.RED);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.setDuration(5000);
        snackbar.show();
    }

    @Override
    public void showNetworkErrorDialog() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        // Passes 0 here and 1 in showWebErrorDialog, which separates a network failure from a
        // server error, together with this class's simple name.
        NetworkErrorDFragment.newInstance(0, StudentInfoListActivity.class.getSimpleName()).show(fm, "NetworkError");
    }

    @Override
    public void showWebErrorDialog() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment.newInstance(1, StudentInfoListActivity.class.getSimpleName()).show(fm, "NetworkError");
    }

    @Override
    public void onStudentInfoDownloaded() {
        // Sets the flag before reading back, so the list shown always comes from stored rows, and
        // later visits skip the download.
        preferences.put("student_info_downloaded_" + classId+"_"+sectionId, true);
        presenter.loadStudentInfo(classId,sectionId);
    }

    @Override
    public void showSessionExpired() {
        progressDialog.dismiss();
        // A 401 response ends here. The progress dialog is closed first so the two dialogs do not
        // stack.
        LoadingDialog loadingDialog = new LoadingDialog(StudentInfoListActivity.this, true);
        loadingDialog.show();
    }

    @Override
    public void showEmptyState() {
        // Null check needed because loadStudentInfo can reach this method when no download, and so
        // no dialog, has happened.
        if (progressDialog != null)
            progressDialog.dismiss();
        // An empty result also sets the flag, so the next visit reads the database instead of
        // downloading; an empty database then leads back here.
        preferences.put("student_info_downloaded_" + classId+"_"+sectionId, true);
        tvEmpty.setVisibility(View.VISIBLE);
        rvStudentInfoList.setVisibility(View.GONE);
    }

    /**
     * Uses dialog mode (false), unlike a swipe, so failures appear as NetworkErrorDFragment
     * dialogs.
     */
    public void refreshStudentInfo() {
        fetchStudentInfo(false);
    }

    /**
     * Retry from NetworkErrorDFragment repeats the download.
     */
    public void onNetworkErrorRetry() {
        refreshStudentInfo();
    }


    @Override
    public void showStudentInfoList(List<StudentInfoItem> studentInfoItems) {
        if (progressDialog != null)
            progressDialog.dismiss();
        tvEmpty.setVisibility(View.GONE);
        rvStudentInfoList.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStudentInfoList.setLayoutManager(layoutManager); // Set layout manager to position the items
        // Passes this activity both as the context and as the StudentInfoListView; the school id
        // defaults to "a" when it is not stored.
        StudentInfoListAdapter adapter = new StudentInfoListAdapter(this, studentInfoItems, StudentInfoListActivity.this, preferences.getString("school_id", "a"));
        rvStudentInfoList.setAdapter(adapter); // Set the RecyclerView adapter

    }

    /**
     * The helper is released only if getDatabaseHelper acquired it; the field is then cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    /**
     * Obtains the ORMLite helper once and reuses it for the lifetime of the activity.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void openStudentDetail(StudentInfoItem item) {
        selectedStudentInfo = item;
        startActivity(new Intent(StudentInfoListActivity.this, StudentInfoDetailActivity.class));
    }
}
