/*
 * Shows one month's holidays in a vertical list. newInstance puts the year and month into the
 * fragment arguments. onCreateView binds rvHolidays, creates a HolidayPresenter over a
 * SchoolRepository on a shared ORMLite helper, and loads the holidays. Those holidays arrive
 * through showHolidays before the view is returned. onDestroy releases the helper taken in
 * getDatabaseHelper.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.holidaysFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.calendarAdapter.HolidaysAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

/**
 * UI for holidaysFragment
 * */

public class HolidaysFragment extends Fragment implements HolidayView {

    @BindView(R.id.rvHolidays)
    RecyclerView rvHolidays;
    /**
     * Lazily acquired helper, reset to null once onDestroy has released it.
     */
    DatabaseHelper databaseHelper;
    HolidayPresenter presenter;

    int year;
    int month;

    /**
     * Same pairing rule as in EventFragment: one getHelper here, and one releaseHelper in onDestroy.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
        }
        return databaseHelper;
    }



    /**
     * Public no-argument constructor that the fragment framework uses when it recreates the
     * fragment; year and month then come from the restored arguments, not from here.
     */
    public HolidaysFragment () {

    }

    /**
     * Stores year and month under the keys Year and Month for onCreateView to read; position is
     * not kept.
     */
    public static HolidaysFragment newInstance(int position, int year,int month) {
        HolidaysFragment f = new HolidaysFragment ();
        Bundle b = new Bundle();
        b.putInt("Year", year);
        b.putInt("Month", month);
        f.setArguments(b);
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holidays, container, false);


        // Must run before loadHolidays, because showHolidays is reached synchronously and uses
        // rvHolidays.
        ButterKnife.bind(this, view);
        presenter = new HolidayPresenter(this, new SchoolRepository(getDatabaseHelper()));
        year = getArguments().getInt("Year");
        month = getArguments().getInt("Month");

        presenter.loadHolidays(year,month);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so releaseHelper is called only for a helper this fragment actually took; a
        // repeated onCreateView reuses the same cached helper rather than taking another.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    @Override
    public void showHolidays(List<Holiday> holidays) {
        // A new layout manager, animator and adapter are created on every call, so the given list
        // fully replaces what was shown.
        LinearLayoutManager eventLinearLayoutManager=new LinearLayoutManager(getContext());
        eventLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHolidays.setLayoutManager(eventLinearLayoutManager);
        rvHolidays.setItemAnimator(new DefaultItemAnimator());

       HolidaysAdapter holidaysAdapter = new HolidaysAdapter(holidays );
         rvHolidays.setAdapter(holidaysAdapter);
    }
}
