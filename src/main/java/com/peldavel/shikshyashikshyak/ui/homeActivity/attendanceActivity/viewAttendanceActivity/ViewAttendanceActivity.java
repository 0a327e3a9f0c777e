/*
 * Shows the totals and student rows for one attendance list. onCreate binds the views, sets up the
 * toolbar, gets the preferences and takes the shared student list, then calls populateViews.
 * populateViews counts the absences and marks every other student present in that same list. It
 * then fills the four count views and builds the class line from the new_attend_class and
 * new_attend_section preferences, not from the list. Finally it converts the shared Calendar to a
 * Nepali day and month and hands the list to StAttendanceAdapter.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.viewAttendanceActivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.attendanceAdapter.StAttendanceAdapter;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AttendanceHistoryActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import java.util.Calendar;
import java.util.List;

/**
 * Summary screen for one attendance list: totals, class name, the record's Nepali date and the
 * students. The list and the day come from AttendanceHistoryActivity.attendanceList and
 * attendanceDate.
 */
public class ViewAttendanceActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvAttend)
    RecyclerView rvAttend;

    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvTotalChecked)
    TextView tvTotalChecked;
    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent;
    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;


    /**
     * Same list object as AttendanceHistoryActivity.attendanceList, so the present flags set in
     * populateViews change that shared list as well.
     */
    List<AttendStudentInfo> attendStudents;


    int totalStudents = 0;
    int totalChecked = 0;
    int totalAbsent = 0;
    int totalPresent = 0;
    /**
     * Must be set before populateViews, which reads the class and section from it.
     */
    AppPreferences prefManager;
    String[] monthNames = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


    /**
     * Counts entries whose absent flag equals exactly 1 and sets present to 1 on every other
     * entry, so any value but 1 counts as present. Example: absent flags 1, 0, 0, 1 give a result
     * of 2, and the two middle entries are marked present. An empty list returns 0 and changes
     * nothing.
     */
    private int countAbsentAndMarkPresent(List<AttendStudentInfo> attendStudentInfoList) {
        int totalCount = 0;
        for (AttendStudentInfo stInfo : attendStudentInfoList) {
            if (stInfo.getAbsent() == 1) {
                totalCount++;
            } else {
                stInfo.setPresent(1);
            }
        }
        return totalCount;
    }

    private void populateViews() {
        //calculating total, checked, absent , present count
        totalStudents = attendStudents.size();
        totalAbsent = countAbsentAndMarkPresent(attendStudents);
        // Derived, not counted: 30 students with 4 absent give 26. This matches the number of
        // entries just marked present.
        totalPresent = totalStudents - totalAbsent;
        // A missing or empty section, "" by default, shows only the class. Otherwise the text is
        // "Class : <class> - <section>".
        if (prefManager.getString("new_attend_section", "").length() == 0) {
            tvClassName.setText("Class : " + prefManager.getString("new_attend_class", "n/a"));
        } else {
            tvClassName.setText("Class : " + prefManager.getString("new_attend_class", "n/a") + " - " + prefManager.getString("new_attend_section", "n/a"));
        }
        tvTotalAbsent.setText("" + totalAbsent);
        tvTotalPresent.setText("" + totalPresent);
        // Present was taken from the total, so absent + present here always equals totalStudents.
        totalChecked = totalAbsent + totalPresent;
        tvTotalChecked.setText("" + totalChecked);
        tvTotalCount.setText("" + totalStudents);

        //getting the record's nepali date
        Calendar calendar = AttendanceHistoryActivity.attendanceDate;
        // The month number goes to getNepaliMonthName exactly as the converter returns it.
        NepaliDate result = new NepaliDateConverter().getNepaliDate(calendar);

        tvDay.setText("" + result.getDay());
        tvMonth.setText(NepaliDateConverter.getNepaliMonthName(result.getMonth()));

        //initializing student list in adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets the same list, with the present flags just set, and mode 1.
        StAttendanceAdapter mAdapter = new StAttendanceAdapter(attendStudents, 1);

        rvAttend.setLayoutManager(layoutManager);
        rvAttend.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Must follow setContentView so the ids resolve. The bound fields stay null until this
        // runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Attendance");

        prefManager = AppPreferences.getInstance(this);

        //getting all student information from Attendance HistoryActivity
        attendStudents = AttendanceHistoryActivity.attendanceList;

        // Runs last because it needs the bound views, prefManager and attendStudents all set.
        populateViews();
    }

}
