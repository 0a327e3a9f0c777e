/*
 * Lists meta attendance records together with their class subjects and acts on a record picked
 * from the list. On creation it builds an AttendanceHistoryPresenter over the ORMLite-backed
 * repository and asks for the meta records, which come back through showMetaRecords.
 * showRecordDetail stores a record and reloads the list. showRecordDeleted saves the record id and
 * its class and section names in preferences, then opens AttendanceActivity for a result, and the
 * list is reloaded when it returns. Several view callbacks are left empty here.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.attendanceAdapter.StAttendanceHSAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.AttendanceResponse;
import com.peldavel.shikshyashikshyak.model.attendance.Datum;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity.AttendanceActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class MyAttendanceFragment extends Fragment implements AttendanceHistoryView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Built in onCreateView, so the callbacks and onActivityResult that use it depend on the view
     * having been created first.
     */
    AttendanceHistoryPresenter presenter;
    AppPreferences prefs;
    private DatabaseHelper dbHelper;

    /**
     * Same lazy helper rule as the other tab: exactly one releaseHelper in onDetach for each helper
     * obtained.
     */
    private DatabaseHelper getHelper() {
        if (this.dbHelper == null) {
            this.dbHelper = OpenHelperManager.getHelper(this.getContext(), DatabaseHelper.class);
        }
        return this.dbHelper;
    }

    /**
     * The argument bundle is left empty, and nothing here reads it.
     */
    public static MyAttendanceFragment newInstance() {
        Bundle arguments = new Bundle();
        MyAttendanceFragment fragment = new MyAttendanceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showDatum(Datum datum) {

    }

    @Override
    public void showMetaRecords(List<MetaAttendRecord> metalist, List<ClassSubject> subjects) {
        // Made visible again because showEmptyView hides it. A new adapter is built on each load,
        // with this fragment as its view and the subjects passed alongside the records.
        rvList.setVisibility(View.VISIBLE);
        StAttendanceHSAdapter adapter = new StAttendanceHSAdapter(metalist, this, subjects, getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
    }

    @Override
    public void showAttendanceHistory(AttendanceResponse response) {

    }

    @Override
    public void showConnectionError() {

    }

    @Override
    public void showServerError() {

    }

    @Override
    public void showSessionExpired() {
        new LoadingDialog(getActivity(), Boolean.TRUE).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_attendance, container, false);
        // Views are bound before the presenter is created and asked for records, because its
        // answers write to rvList.
        ButterKnife.bind(this, view);
        prefs = AppPreferences.getInstance(getContext());

        presenter = new AttendanceHistoryPresenter(new SchoolRepository(getHelper()), this);
        presenter.loadMetaRecords();
        return view;
    }

    /**
     * Deletes the record, then reloads, so the list shows the stored state at once.
     */
    @Override
    public void showRecordDetail(MetaAttendRecord metaInfo) {
        // storeRecord runs before loadMetaRecords, so the reload reads the records after the store
        // call has returned.
        presenter.storeRecord(metaInfo);
        presenter.loadMetaRecords();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released only if obtained, then cleared so that a later getHelper counts a new
        // reference.
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    @Override
    public void showRecordDeleted(MetaAttendRecord metaInfo) {
        // The record id is kept under old_att_id before AttendanceActivity opens.
        prefs.put("old_att_id", metaInfo.getId());
        // The sheet reads its class and section names from these keys, so they are set to the
        // record's own.
        ClassSubject classSubject = new SchoolRepository(getHelper()).findClassSubjectById(metaInfo.getClassId(), metaInfo.getSectionId());
        prefs.putString("new_attend_class", classSubject.getClassName());
        // An empty section id writes an empty section name; otherwise the looked-up section name
        // is used.
        prefs.putString("new_attend_section", metaInfo.getSectionId().length() == 0 ? "" : classSubject.getSectionName());
        // The request code 1001 is not checked when the result comes back.
        startActivityForResult(new Intent(getContext(), AttendanceActivity.class), 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request and result code, cancel included, so the list reloads whenever a
        // started activity returns.
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet may have been saved or submitted, so the records are read again.
        presenter.loadMetaRecords();
    }

    @Override
    public void showEmptyView() {
        // Only the list is hidden, because this layout binds no empty panel.
        rvList.setVisibility(View.GONE);
    }
}
