/*
 * Shows a Nepali calendar month: a header with today's date and the month's Nepali and English
 * titles, a seven-column grid of day items, and a tabbed pager for the shown month. onCreate
 * builds the presenter on this activity and a SchoolRepository, reads today's Nepali date and
 * shows it. When the calendar_upto_date preference is true it builds the pager at once; otherwise
 * it starts a download behind a progress dialog. Results come back through the CalendarView
 * methods: showDays fills the grid, onCalendarDownloaded stores the flag and the two error methods
 * open NetworkErrorDFragment. The arrows step the shown date one month at a time, reload the days
 * and rebuild the pager.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.calendarAdapter.CalendarDateAdapter;
import com.peldavel.shikshyashikshyak.adapter.calendarAdapter.CalendarPagerAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.itemModels.CDayItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.date.MonthResources;
import com.peldavel.shikshyashikshyak.utility.date.MonthTitles;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.android.material.tabs.TabLayout;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class CalendarActivity extends AppCompatActivity implements CalendarView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabSliding)
    TabLayout tabSliding;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rvCalendar)
    RecyclerView rvCalendar;
    @BindView(R.id.titleNepali)
    TextView titleNepali;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.titleEnglish)
    TextView titleEnglish;
    @BindView(R.id.btLeft)
    ImageView btLeft;
    @BindView(R.id.btRight)
    ImageView btRight;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;


    /**
     * Holds today's Nepali date, with the month moved to 1 to 12 by showInitialDate. prevDate and
     * nextDate start as this same object.
     */
    NepaliDate currentDate;
    DatabaseHelper databaseHelper;
    CalendarActivityTags presenter;
    /**
     * Assigned only currentDate, never a copy, so it is the same object as currentDate and
     * prevDate.
     */
    NepaliDate nextDate;
    CalendarPagerAdapter pagerAdapter;
    NepaliDate prevDate;
    /**
     * Set only on the download path, right before loadCalendarData, which needs it.
     */
    FragmentManager fragmentManager;
    AppPreferences prefManager;
    /**
     * Created by loadCalendarData. The download callback and both error callbacks dismiss it, so
     * they need a prior loadCalendarData call.
     */
    ProgressDFragment progressDialog;

    /**
     * Created lazily, so onDestroy releases the helper only if it was actually obtained.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;

    }

    /**
     * Adds 1 to the month before anything reads it, so the rest of the class treats months as 1 to
     * 12. The month-name lookup gets month - 1. The grid is loaded with today's Nepali day of month
     * marked.
     */
    private void showInitialDate() {
        currentDate.setMonth(currentDate.getMonth() + 1);

        tvDate.setText(currentDate.getYear() + ", " + this.getResources().getString(MonthResources.getMonthNameRes(currentDate.getMonth() - 1)) + " " + currentDate.getDay());
        titleNepali.setText(MonthTitles.getNepaliTitle(currentDate.getMonth()) + " " + currentDate.getYear());
        // The English title takes the year as well as the month.
        titleEnglish.setText(MonthTitles.getEnglishTitle(currentDate.getMonth(), currentDate.getYear()));
        presenter.loadMonthDays(currentDate, currentDate.getDay());

    }

    private void setupPager() {

        // Falls back to the currentDate object when no arrow has been pressed yet.
        if (nextDate == null) {
            nextDate = currentDate;
        }
        Log.v("Month year wala ", "Year" + nextDate.getYear());
        Log.v("Month year wala ", "Month" + nextDate.getMonth());
        // Each call builds a new adapter for nextDate's year and month, replaces the old one and
        // re-links the tabs to the pager.
        pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), CalendarActivity.this, nextDate.getYear(), nextDate.getMonth());
        viewPager.setAdapter(pagerAdapter);
        tabSliding.setupWithViewPager(viewPager);
    }

    @Override
    public void onCalendarDownloaded() {
        progressDialog.dismiss();
        // Stored so later launches skip the download in onCreate, until a push marks the
        // calendar out of date again.
        prefManager.putBoolean("calendar_upto_date", Boolean.TRUE);
    }

    @Override
    public void onDataReady() {
        setupPager();

    }

    @Override
    public void showConnectionError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        // The connection error passes 0 here, and showServerError passes 1, together with this
        // class's simple name.
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(0, CalendarActivity.class.getSimpleName());
        networkErrorDFragment.show(fm, "NetworkError");
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(1, CalendarActivity.class.getSimpleName());
        networkErrorDFragment.show(fm, "NetworkError");
    }

    @OnClick(R.id.btLeft)
    public void btLeftClicked() {
        // A step back always leaves a later month to reach, so the right arrow is shown again.
        btRight.setVisibility(View.VISIBLE);
        // prevDate, nextDate and currentDate are all the same object, so both arrows move one
        // shared date. setupPager, which reads nextDate, then builds the pager for the month just
        // reached.
        if (prevDate == null) {
            prevDate = currentDate;
        }
        // Wraps at the year start: month 1 gives 0, which is not above 0, so the month becomes 12
        // and the year drops by 1. For example, year 2075 month 1 becomes 2074 month 12.
        if (prevDate.getMonth() - 1 > 0) {
            prevDate.setMonth(prevDate.getMonth() - 1);
        } else {
            prevDate.setMonth(12);
            prevDate.setYear(prevDate.getYear() - 1);
        }

        // Checked after the step: from year 2070 month 2, a left click reaches 2070 month 1 and
        // hides this arrow.
        if ((prevDate.getYear() == 2070) && (prevDate.getMonth() == 1)) {
            btLeft.setVisibility(View.GONE);
        } else {
            btLeft.setVisibility(View.VISIBLE);
        }

        titleNepali.setText(MonthTitles.getNepaliTitle(prevDate.getMonth()) + " " + prevDate.getYear());
        titleEnglish.setText(MonthTitles.getEnglishTitle(prevDate.getMonth(), prevDate.getYear()));
        // Passes -1 where showInitialDate passes today's day of month.
        presenter.loadMonthDays(prevDate, -1);
        setupPager();


    }

    @OnClick(R.id.btRight)
    public void btRightClicked() {
        btLeft.setVisibility(View.VISIBLE);
        if (nextDate == null) {
            nextDate = currentDate;
        }
        // Wraps at the year end: month 12 gives 13, which is above 12, so the month becomes 1 and
        // the year rises by 1.
        if (nextDate.getMonth() + 1 <= 12) {
            nextDate.setMonth(nextDate.getMonth() + 1);
        } else {
            nextDate.setMonth(1);
            nextDate.setYear(nextDate.getYear() + 1);
        }

        // Checked after the step: from year 2080 month 11, a right click reaches 2080 month 12 and
        // hides this arrow.
        if ((nextDate.getYear() == 2080) && (nextDate.getMonth() == 12)) {
            btRight.setVisibility(View.GONE);
        } else {
            btRight.setVisibility(View.VISIBLE);
        }


        titleNepali.setText(MonthTitles.getNepaliTitle(nextDate.getMonth()) + " " + nextDate.getYear());
        titleEnglish.setText(MonthTitles.getEnglishTitle(nextDate.getMonth(), nextDate.getYear()));
        presenter.loadMonthDays(nextDate, -1);
        setupPager();


    }

    @Override
    public void showProgress() {
        // Each call creates a new LoadingDialog and keeps no reference to it.
        LoadingDialog loadingDialog = new LoadingDialog(this, true);
        loadingDialog.showLoading();
    }

    public void loadCalendarData() {
        // fragmentManager must already be set, as onCreate does before its call.
        progressDialog = ProgressDFragment.newInstance("Loading Calendar Information");
        progressDialog.show(fragmentManager, "Calendar");
        // Uses the stored token, or "" when none is saved.
        presenter.downloadCalendar(prefManager.getString("token", ""));

    }

    /**
     * Retry from NetworkErrorDFragment repeats the download.
     */
    public void onNetworkErrorRetry() {
        loadCalendarData();
    }

    @Override
    public void showDays(List<CDayItem> cDayItemList) {
        // The adapter also receives currentDate, which after any arrow click holds the stepped
        // month because of the shared object.
        RecyclerView.Adapter<CalendarDateAdapter.CalendarDateViewHolder> calendarDateAdapter = new CalendarDateAdapter(cDayItemList, currentDate);
        rvCalendar.setAdapter(calendarDateAdapter);
        calendarDateAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Calendar");

        prefManager = AppPreferences.getInstance(this);
        // The presenter gets this activity as its CalendarView and a repository built on the
        // lazily created helper.
        presenter = new CalendarActivityTags(this, new SchoolRepository(getDatabaseHelper()));

        // The first color is for unselected tab text and the second for the selected tab.
        tabSliding.setTabTextColors(Color.parseColor("#ff3c3c3c"), Color.parseColor("#ffffff"));

        /**
         * get the current date from the system
         */
        currentDate = new NepaliDateConverter().getCurrentNepaliDate();


        // Seven columns, vertical, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(CalendarActivity.this, 7, GridLayoutManager.VERTICAL, false);
        rvCalendar.setLayoutManager(layoutManager);

        // Must run exactly once and before onDataReady, because it adds 1 to the month each time
        // it runs.
        showInitialDate();
        // The download runs only until calendar_upto_date is stored as true.
        if (prefManager.getBoolean("calendar_upto_date", Boolean.FALSE)) {
            // With the flag already stored, no download runs and the pager is built straight away.
            onDataReady();
        } else {
            // Assigned here because loadCalendarData shows its dialog through this manager.
            fragmentManager = getSupportFragmentManager();
            loadCalendarData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper once, to match the single getHelper call in getDatabaseHelper, then
        // clears the field.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }
}
