/*
 * Screen for marking each student of one class and section present or absent, then saving the
 * sheet locally or submitting it to the server. onCreate asks TakeAttendancePresenter for either a
 * fresh roster or a stored sheet, and the presenter answers through showAttendanceList, which
 * adopts the list into students and sets uploadStatus. markPresent and markAbsent change one
 * student's mark in those shared objects and keep the totalPresent, totalAbsent and totalChecked
 * counters in step, while updateSummary redraws the header. Save and submit go ahead only when
 * every student is marked, and an uploaded sheet (status 1) cannot be edited.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.attendanceAdapter.StAttendanceAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AttendanceActivity extends AppCompatActivity implements TakeAttendanceView {
    FragmentManager fragmentManager;

    @BindView(R.id.btSave)
    Button btSave;

    @BindView(R.id.btSubmit)
    Button btSubmit;

    @BindView(R.id.cvPresent)
    ConstraintLayout cvPresent;

    @BindView(R.id.rvAttend)
    RecyclerView rvAttend;
    TakeAttendancePresenter presenter;
    /**
     * Set only by showSubmitProgress; the error, success and retry paths dismiss it, so they rely
     * on a submission having shown it first.
     */
    ProgressDFragment progressDialog;
    AppPreferences prefs;
    /**
     * The working roster: it starts empty in onCreate and is replaced once by the first list given
     * to showAttendanceList. Marks are written into these objects, and they are what save and
     * submit send.
     */
    List<AttendStudentInfo> students;

    @BindView(R.id.tvDay)
    TextView tvDay;

    @BindView(R.id.tvMonth)
    TextView tvMonth;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.vPresentCheck)
    View vPresentCheck;

    @BindView(R.id.vPresentEmpty)
    View vPresentEmpty;
    /**
     * Whether the all-present box shows as ticked; markAbsent clears it when a student becomes
     * absent.
     */
    Boolean allChecked = false;

    @BindView(R.id.tvClassName)
    TextView tvClassName = null;

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount = null;

    @BindView(R.id.tvTotalChecked)
    TextView tvTotalChecked = null;

    @BindView(R.id.tvCheckAll)
    TextView tvCheckAll = null;

    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent = null;

    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar = null;

    /**
     * -1 for a fresh roster, otherwise the stored record's status. saveMetaRecord stores 0, and 1
     * hides the editing controls and makes markPresent and markAbsent return without changing
     * anything.
     */
    int uploadStatus = -1;
    /**
     * totalCount is the roster size. totalChecked is recomputed in updateSummary as totalAbsent +
     * totalPresent, and save or submit proceed only when it equals totalCount.
     */
    int totalCount = 0;
    int totalChecked = 0;
    int totalAbsent = 0;
    int totalPresent = 0;
    String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Local record id of this sheet, 0 until one exists; save and submit receive it so they update
     * that record rather than insert a new one.
     */
    int metaId = 0;
    boolean readOnly = false;
    /**
     * Obtained lazily by getDatabaseHelper and released in onDestroy only if it was obtained.
     */
    DatabaseHelper databaseHelper = null;

    /**
     * Redraws the header from prefs and the counters. Example: class "5" with section "A" shows
     * "Class : 5 - A"; with no stored section the builder is restarted, so it shows "Class : 5"
     * with no dash.
     */
    private void updateSummary() {
        TextView textView = this.tvClassName;
        StringBuilder sb = new StringBuilder();
        sb.append("Class : ");
        sb.append(this.prefs.getString("new_attend_class", "n/a"));
        sb.append(" - ");
        sb.append(this.prefs.getString("new_attend_section", "n/a"));
        if (this.prefs.getString("new_attend_section", "").length() == 0) {
            sb = new StringBuilder();
            sb.append("Class : ");
            sb.append(this.prefs.getString("new_attend_class", "n/a"));
        }
        textView.setText(sb.toString());
        this.tvTotalAbsent.setText("" + this.totalAbsent);
        this.tvTotalPresent.setText("" + this.totalPresent);
        // totalChecked is refreshed here, so any counter change followed by this call keeps it
        // consistent.
        this.totalChecked = this.totalAbsent + this.totalPresent;
        this.tvTotalChecked.setText("" + this.totalChecked);
        this.tvTotalCount.setText("" + this.totalCount);
        Calendar calendar = Calendar.getInstance();
        String monthName = this.monthNames[calendar.get(2)];
        calendar.get(5);
        // The day and month labels show today's date converted to the Nepali calendar by
        // NepaliDateConverter.
        NepaliDate convert = new NepaliDateConverter().getNepaliDate(calendar);
        this.tvDay.setText("" + convert.getDay());
        this.tvMonth.setText(NepaliDateConverter.getNepaliMonthName(convert.getMonth()));
    }

    @Override
    public void markPresent(AttendStudentInfo attendStudentInfo) {
        // Marks on an uploaded sheet (status 1) cannot be changed.
        if (this.uploadStatus == 1) {
            return;
        }
        for (AttendStudentInfo attendStudentInfo2 : this.students) {
            // Students are matched by registration number ignoring case, and every match is
            // updated, not only the first.
            if (attendStudentInfo2.getStudentReg().equalsIgnoreCase(attendStudentInfo.getStudentReg())) {
                Log.v("TAGG", "present + " + attendStudentInfo2.getPresent());
                Log.v("TAGG", "absebt + " + attendStudentInfo2.getAbsent());
                // Only a change of state moves the counters, so tapping present twice does
                // nothing. Example: 30 students with 20 present and 5 absent; marking an absent
                // one present gives 21 present, 4 absent and, after updateSummary, 25 checked.
                if (attendStudentInfo2.getPresent() == 0) {
                    this.totalPresent++;
                    if (attendStudentInfo2.getAbsent() == 1) {
                        this.totalAbsent--;
                    }
                    attendStudentInfo2.setAbsent(0);
                    attendStudentInfo2.setPresent(1);
                }
            }
        }
        updateSummary();
    }

    @Override
    public void showConnectionError() {
        // The 0 passed to NetworkErrorDFragment tells this case apart from the server error, which
        // passes 1.
        this.progressDialog.dismiss();
        NetworkErrorDFragment.newInstance(0, AttendanceActivity.class.getSimpleName()).show(getSupportFragmentManager(), "NetworkError");
    }

    @OnClick(R.id.cvPresent)
    public void allPresentClicked() {
        // Unticking only swaps the box icons; the marks already set stay, and the counters are
        // left as they are.
        if (this.allChecked.booleanValue()) {
            this.allChecked = false;
            this.vPresentCheck.setVisibility(View.INVISIBLE);
            this.vPresentEmpty.setVisibility(View.VISIBLE);
        } else {
            this.vPresentCheck.setVisibility(View.VISIBLE);
            this.vPresentEmpty.setVisibility(View.INVISIBLE);
            this.allChecked = true;
            // Ticking marks every student present, so the counters come straight from totalCount:
            // 30 students gives 30 present, 30 checked, 0 absent.
            for (AttendStudentInfo attendStudentInfo : this.students) {
                attendStudentInfo.setAbsent(0);
                attendStudentInfo.setPresent(1);
            }
            int i = this.totalCount;
            this.totalPresent = i;
            this.totalChecked = i;
            this.totalAbsent = 0;
            updateSummary();
        }
        // Rebuilds the list adapter so the rows show the new marks. students is already non-empty,
        // so it is not replaced, and for a stored sheet the counters are recounted from the marks.
        showAttendanceList(this.students, this.uploadStatus);
    }

    @Override
    public void showServerError() {
        this.progressDialog.dismiss();
        NetworkErrorDFragment.newInstance(1, AttendanceActivity.class.getSimpleName()).show(getSupportFragmentManager(), "NetworkError");
    }

    @OnClick(R.id.btSave)
    public void btSaveClicked() {
        // Example: 30 students with 28 marked leaves totalChecked at 28, so the toast is shown and
        // nothing is saved.
        if (this.totalChecked != this.totalCount) {
            Toast.makeText(this, "Attendance is not complete", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.v("THE OLD", "old meta id is " + this.metaId);
        // With metaId 0 the presenter inserts a new record, and with a non-zero id it updates that
        // record; the returned id is not kept because the screen closes right after.
        this.presenter.saveMetaRecord(this.prefs.getString("new_attend_class", ""), this.prefs.getString("new_attend_section", ""), this.students, this.metaId);
        // The class and section just saved become the recent ones in prefs.
        this.prefs.putString("recent_attend_class", this.prefs.getString("new_attend_class", ""));
        this.prefs.putString("recent_attend_section", this.prefs.getString("new_attend_section", ""));
        onBackPressed();
    }

    @OnClick(R.id.btSubmit)
    public void btSubmitClicked() {
        if (this.totalChecked == this.totalCount) {
            // The returned id is kept in metaId, so a retry or later save updates the same local
            // record instead of inserting another. The presenter saves locally before sending, so
            // the sheet is stored even if the upload fails.
            this.metaId = this.presenter.submitAttendance(this.prefs.getString("token", ""), this.prefs.getString("EMPID", ""), this.prefs.getString("school_id", ""), this.prefs.getString("new_attend_class", ""), this.prefs.getString("new_attend_section", ""), this.students, this.metaId);
        } else {
            Toast.makeText(this, "Attendance is not complete", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSessionExpired() {
        this.progressDialog.dismiss();
        new LoadingDialog(this, true).show();
    }

    public void onNetworkErrorRetry() {
        submitAttendance();
    }

    /**
     * Does the same check and call as btSubmitClicked, but first dismisses the progress dialog
     * left by the failed attempt. Because metaId now holds the saved id, the retry updates that
     * record.
     */
    public void submitAttendance() {
        this.progressDialog.dismiss();
        if (this.totalChecked == this.totalCount) {
            this.metaId = this.presenter.submitAttendance(this.prefs.getString("token", ""), this.prefs.getString("EMPID", ""), this.prefs.getString("school_id", ""), this.prefs.getString("new_attend_class", ""), this.prefs.getString("new_attend_section", ""), this.students, this.metaId);
        } else {
            Toast.makeText(this, "Attendance is not complete", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSubmitProgress() {
        // Kept in progressDialog so each callback path can dismiss it.
        ProgressDFragment newInstance = ProgressDFragment.newInstance("Submitting Attendance List...");
        this.progressDialog = newInstance;
        newInstance.show(this.fragmentManager, "Attendance");
    }

    @Override
    public void markAbsent(AttendStudentInfo attendStudentInfo) {
        if (this.uploadStatus == 1) {
            return;
        }
        for (AttendStudentInfo attendStudentInfo2 : this.students) {
            if (attendStudentInfo2.getStudentReg().equalsIgnoreCase(attendStudentInfo.getStudentReg())) {
                Log.v("TAGG", "present + " + attendStudentInfo2.getPresent());
                Log.v("TAGG", "absebt + " + attendStudentInfo2.getAbsent());
                // Mirrors markPresent, but a new absence also unticks the all-present box.
                // Example: 20 present and 5 absent; marking a present student absent gives 19
                // present and 6 absent.
                if (attendStudentInfo2.getAbsent() == 0) {
                    this.allChecked = false;
                    this.vPresentCheck.setVisibility(View.INVISIBLE);
                    this.vPresentEmpty.setVisibility(View.VISIBLE);
                    this.totalAbsent++;
                    if (attendStudentInfo2.getPresent() == 1) {
                        this.totalPresent--;
                    }
                    attendStudentInfo2.setPresent(0);
                    attendStudentInfo2.setAbsent(1);
                }
            }
        }
        updateSummary();
    }

    @Override
    public void onSubmitted(int recordId) {
        // Called by the presenter after the server accepted the sheet and the local record was
        // marked uploaded; it records the class and section as recent and closes the screen.
        this.progressDialog.dismiss();
        this.prefs.putString("recent_attend_class", this.prefs.getString("new_attend_class", ""));
        this.prefs.putString("recent_attend_section", this.prefs.getString("new_attend_section", ""));
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_attendance);
        // Views must be bound before the toolbar setup and the presenter's synchronous callbacks
        // touch them.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.tvToolbarTitle.setText("Attendance");
        this.fragmentManager = getSupportFragmentManager();
        this.prefs = AppPreferences.getInstance(this);
        this.presenter = new TakeAttendancePresenter(this, new SchoolRepository(getDatabaseHelper()));
        // students must be an empty list, not null, before loading, because showAttendanceList
        // adopts the loaded list only when students is non-null and empty.
        this.students = new ArrayList<>();
        // A non-zero old_att_id selects a stored sheet, and metaId takes that id so later saves
        // update it. Otherwise a fresh roster is built from the chosen class and section names.
        if (this.prefs.getInt("old_att_id", 0) == 0) {
            this.presenter.loadNewRecords(this.prefs.getString("new_attend_class", "n/a"), this.prefs.getString("new_attend_section", "n/a"));
        } else {
            int i = this.prefs.getInt("old_att_id", 0);
            this.metaId = i;
            this.presenter.loadOldRecords(i);
        }
        updateSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only a helper that getDatabaseHelper actually obtained, then clears the field.
        if (this.databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        this.databaseHelper = null;
    }

    @Override
    public void showAttendanceList(List<AttendStudentInfo> list, int i) {
        this.uploadStatus = i;
        // Only the first list is adopted; the later call from allPresentClicked passes students
        // itself, so the mark methods keep editing the same objects.
        if (this.students != null && this.students.size() == 0) {
            this.students = list;
        }
        this.totalCount = list.size();
        updateSummary();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        StAttendanceAdapter stAttendanceAdapter = new StAttendanceAdapter(list, this, i);
        this.rvAttend.setLayoutManager(linearLayoutManager);
        this.rvAttend.setAdapter(stAttendanceAdapter);
        stAttendanceAdapter.notifyDataSetChanged();
        // Status 1 hides save, submit and the all-present box and sets readOnly; any other status
        // shows them again.
        if (i == 1) {
            this.btSave.setVisibility(View.GONE);
            this.btSubmit.setVisibility(View.GONE);
            this.readOnly = true;
            this.cvPresent.setVisibility(View.GONE);
            this.tvCheckAll.setVisibility(View.GONE);
        } else {
            this.cvPresent.setVisibility(View.VISIBLE);
            this.tvCheckAll.setVisibility(View.VISIBLE);
            this.btSave.setVisibility(View.VISIBLE);
            this.btSubmit.setVisibility(View.VISIBLE);
        }
        // A new list (-1) starts unmarked, so only a stored record counts its saved marks. They are
        // counted afresh, so a second call (from allPresentClicked) does not add them again.
        if (i != -1) {
            this.totalAbsent = 0;
            this.totalPresent = 0;
            for (AttendStudentInfo attendStudentInfo : list) {
                if (attendStudentInfo.getAbsent() == 1) {
                    this.totalAbsent++;
                }
                if (attendStudentInfo.getPresent() == 1) {
                    this.totalPresent++;
                }
            }
        }
        updateSummary();
    }

    private DatabaseHelper getDatabaseHelper() {
        // Lazily obtains the ORMLite helper from OpenHelperManager; a non-null field is what tells
        // onDestroy to release it.
        if (this.databaseHelper == null) {
            this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return this.databaseHelper;
    }
}
