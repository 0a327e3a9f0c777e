/*
 * Shows one month's events as a vertical list. newInstance stores the year and month in the
 * fragment arguments. onCreateView binds the RecyclerView, builds an EventPresenter over a
 * SchoolRepository on the shared ORMLite helper, and asks it for that month's events. Those events
 * come back through showEvents before onCreateView returns. The helper is acquired once and
 * released in onDestroy.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.eventsFragment;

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
import com.peldavel.shikshyashikshyak.adapter.calendarAdapter.EventsAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Event;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class EventFragment extends Fragment implements EventView {
    @BindView(R.id.rvEvents)
    RecyclerView rvEvents;
    /**
     * Cached ORMLite helper: null until the first getDatabaseHelper call, and null again after
     * onDestroy releases it.
     */
    DatabaseHelper databaseHelper;
    EventPresenter presenter;
    /**
     * Copied from the arguments in onCreateView and passed unchanged to the presenter.
     */
    int year;
    int month;

    /**
     * Gets the shared ORMLite helper lazily. Each getHelper here is matched by one releaseHelper
     * in onDestroy, which keeps the usage count balanced.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Only year and month go into the arguments, under the keys Year and Month, which onCreateView
     * reads back; position is not stored.
     */
    public static EventFragment newInstance(int position, int year, int month) {
        EventFragment f = new EventFragment();
        Bundle b = new Bundle();
        b.putInt("Year", year);
        b.putInt("Month", month);
        f.setArguments(b);
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        // Binding must come before loadEvents, because the presenter calls showEvents
        // synchronously and that method writes to rvEvents.
        ButterKnife.bind(this, view);
        presenter = new EventPresenter(this, new SchoolRepository(getDatabaseHelper()));

        // Needs the arguments set by newInstance; the framework restores the same bundle when it
        // recreates the fragment.
        year = getArguments().getInt("Year");
        month = getArguments().getInt("Month");

        //load events after getting from the args
        presenter.loadEvents(year, month);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only if a helper was acquired. Because onCreateView reuses the cached field,
        // creating the view again still leaves exactly one acquisition for this release.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    @Override
    public void showEvents(List<Event> events) {
        // Each call builds a fresh vertical layout manager, animator and adapter over the given
        // list, replacing whatever was shown before.
        LinearLayoutManager eventLinearLayoutManager=new LinearLayoutManager(getContext());
        eventLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvEvents.setLayoutManager(eventLinearLayoutManager);
        rvEvents.setItemAnimator(new DefaultItemAnimator());

        EventsAdapter eventsAdapter = new EventsAdapter ( events );
        rvEvents.setAdapter(eventsAdapter);

    }
}
