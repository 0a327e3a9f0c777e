/*
 * Shows the attendance records taken on one day, starting from today and moving one day at a time
 * with left and right arrows. A Calendar field holds the day being shown. Each move relabels that
 * day in Nepali and English and asks AttendanceHistoryPresenter to fetch its records with the
 * stored token. The presenter answers through the AttendanceHistoryView callbacks, which switch
 * between the list, the loading text and the empty panel. For one picked record, the callbacks
 * mark the absent students and open ViewAttendanceActivity. An ORMLite helper backs the
 * presenter's repository and is released when the fragment detaches.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.attendanceAdapter.AllAttendanceAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.model.attendance.AttendanceAbsent;
import com.peldavel.shikshyashikshyak.model.attendance.AttendanceResponse;
import com.peldavel.shikshyashikshyak.model.attendance.Datum;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.viewAttendanceActivity.ViewAttendanceActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllAttendanceFragment extends Fragment implements AttendanceHistoryView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNpDate)
    TextView tvNpDate;
    @BindView(R.id.tvEngDate)
    TextView tvEngDate;
    @BindView(R.id.btLeft)
    ImageView btLeft;
    @BindView(R.id.btRight)
    ImageView btRight;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.clEmpty)
    ConstraintLayout clEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    /**
     * Created in onCreateView before initDate runs, because initDate and every arrow click fetch
     * through it.
     */
    AttendanceHistoryPresenter presenter;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvEmptyDetail)
    TextView tvEmptyDetail;
    NepaliDateConverter dateConverter;
    /**
     * Supplies the session token sent with each fetch and receives the class and section names
     * written in showDatum.
     */
    AppPreferences prefs;
    /**
     * The day being shown: initDate sets it to now, each arrow moves it by one day, and showDatum
     * hands this same instance to AttendanceHistoryActivity.attendanceDate.
     */
    Calendar calendar;
    private DatabaseHelper dbHelper;
    /**
     * The argument bundle is left empty; nothing in this fragment reads arguments, and the shown
     * day starts from the clock in initDate.
     */
    public static AllAttendanceFragment newInstance() {
        Bundle arguments = new Bundle();
        AllAttendanceFragment fragment = new AllAttendanceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The current day is formatted as yyyy-MM-dd and split on '-' so that its year, month and day
     * can feed both the Nepali converter and the English label. Integer.valueOf drops leading
     * zeros, so a day part "05" is shown as 5.
     */
    private void initDate() {
        calendar = Calendar.getInstance();
        Date newDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String eDate = dateFormat.format(newDate);

        dateConverter = new NepaliDateConverter();
        // The month goes in as 1 to 12, taken from the formatted string. The Nepali month that
        // comes back is named by getNepaliMonthName, which counts Baisakh as 0.
        NepaliDate nepaliDate = dateConverter.getNepaliDate(Integer.valueOf(eDate.split("-")[0]), Integer.valueOf(eDate.split("-")[1]), Integer.valueOf(eDate.split("-")[2]));
        tvNpDate.setText(nepaliDate.getDay() + " " + getNepaliMonthName(nepaliDate.getMonth()) + ", " + nepaliDate.getYear());
        tvEngDate.setText(getEnglishMonthName(Integer.valueOf(eDate.split("-")[1])) + " " + Integer.valueOf(eDate.split("-")[2]) + ", " + Integer.valueOf(eDate.split("-")[0]));
        // Today is the latest day that can be shown, so the forward arrow starts hidden.
        btRight.setVisibility(View.GONE);

        // A missing token is sent as an empty string, not null.
        presenter.fetchAttendanceHistory(prefs.getString("token", ""),eDate);
    }

    /**
     * Gets the ORMLite helper lazily, and only once until onDetach releases it and sets the field back
     * to null. Each getHelper must be matched by one releaseHelper, or the helper's reference
     * count never drops.
     */
    private DatabaseHelper getHelper() {
        if (this.dbHelper == null) {
            this.dbHelper = OpenHelperManager.getHelper(this.getContext(), DatabaseHelper.class);
        }
        return this.dbHelper;
    }

    /**
     * Maps 0 to Baisakh, 1 to Jestha, and so on up to 10 for Falgun. Every other value falls
     * through to Chaitra, including 11 but also negative numbers or anything above 11.
     */
    public String getNepaliMonthName(int month) {
        return month == 0 ? this.getString(R.string.Baisakh) :
                (month == 1 ? this.getString(R.string.Jestha) :
                        (month == 2 ? this.getString(R.string.Ashar) :
                                (month == 3 ? this.getString(R.string.Shrawan) :
                                        (month == 4 ? this.getString(R.string.Bhadra) :
                                                (month == 5 ? this.getString(R.string.Ashoj) :
                                                        (month == 6 ? this.getString(R.string.Kartik) :
                                                                (month == 7 ? this.getString(R.string.Mangsir) :
                                                                        (month == 8 ? this.getString(R.string.Poush) : (month == 9 ?
                                                                                this.getString(R.string.Magh) : (month == 10 ?
                                                                                this.getString(R.string.Falgun) : this.getString(R.string.Chaitra)))))))))));
    }

    @OnClick({R.id.btLeft, R.id.btRight})
    public void onViewClicked(View view) {
        // The loading text appears before the date changes and stays until the presenter calls one
        // of the show callbacks, which each hide it.
        tvLoading.setVisibility(View.VISIBLE);
        String date = "";
        switch (view.getId()) {
            case R.id.btLeft:
                // Stepping back always leaves a later day available, so the forward arrow is shown
                // again.
                calendar.add(Calendar.DATE, -1);
                Date newDate2 = calendar.getTime();
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                date = dateFormat1.format(newDate2);

                btRight.setVisibility(View.VISIBLE);
                dateConverter = new NepaliDateConverter();
                NepaliDate nepaliDate = dateConverter.getNepaliDate(Integer.valueOf(date.split("-")[0]), Integer.valueOf(date.split("-")[1]), Integer.valueOf(date.split("-")[2]));
                tvNpDate.setText(nepaliDate.getDay() + " " + getNepaliMonthName(nepaliDate.getMonth()) + ", " + nepaliDate.getYear());
                tvEngDate.setText(getEnglishMonthName(Integer.valueOf(date.split("-")[1])) + " " + Integer.valueOf(date.split("-")[2]) + ", " + Integer.valueOf(date.split("-")[0]));
                break;
            case R.id.btRight:
                // add changes the shared calendar itself, so later clicks and showDatum see the
                // new day.
                calendar.add(Calendar.DATE, 1);
                Date newDate3 = calendar.getTime();
                SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                date = dateFormat3.format(newDate3);

                // Today is formatted the same way, so the two strings are equal exactly when the
                // shown day reaches today. For example, stepping forward from yesterday hides the
                // arrow.
                Date current = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd");
                String eDate = dateFormat4.format(current);
                // No moving past today
                if (date.equalsIgnoreCase(eDate))
                    btRight.setVisibility(View.GONE);
                dateConverter = new NepaliDateConverter();
                NepaliDate nepaliDate2 = dateConverter.getNepaliDate(Integer.valueOf(date.split("-")[0]), Integer.valueOf(date.split("-")[1]), Integer.valueOf(date.split("-")[2]));
                tvNpDate.setText(nepaliDate2.getDay() + " " + getNepaliMonthName(nepaliDate2.getMonth()) + ", " + nepaliDate2.getYear());
                tvEngDate.setText(getEnglishMonthName(Integer.valueOf(date.split("-")[1])) + " " + Integer.valueOf(date.split("-")[2]) + ", " + Integer.valueOf(date.split("-")[0]));
                break;
            default:
                return;
        }
        // Both arrow branches end here with the new yyyy-MM-dd day.
        presenter.fetchAttendanceHistory(prefs.getString("token", ""),date);

    }

    /**
     * Takes a 1-based month as parsed from yyyy-MM-dd: 1 gives "Jan" and 12 gives "Dec". A value
     * outside 1 to 12, such as 0 (the switch sees -1) or 13, also returns "Dec".
     */
    public String getEnglishMonthName(int month) {
        switch (month - 1) {
            case 0:
                return "Jan";
            case 1:
                return "Feb";
            case 2:
                return "Mar";
            case 3:
                return "Apr";
            case 4:
                return "May";
            case 5:
                return "Jun";
            case 6:
                return "Jul";
            case 7:
                return "Aug";
            case 8:
                return "Sep";
            case 9:
                return "Oct";
            case 10:
                return "Nov";
            case 11:
                return "Dec";
            default:
                return "Dec";
        }
    }

    @Override
    public void showAttendanceHistory(AttendanceResponse response) {
        // Shows the list and hides the loading text and the empty panel. The empty and error
        // callbacks below do the reverse, each with its own text and image.
        rvList.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);
        clEmpty.setVisibility(View.GONE);
        // A new adapter is built on every fetch, and it receives this fragment as its
        // AttendanceHistoryView.
        AllAttendanceAdapter adapter = new AllAttendanceAdapter(response.getData(), this, getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
    }

    @Override
    public void showRecordDetail(MetaAttendRecord metaInfo) {

    }

    @Override
    public void showRecordDeleted(MetaAttendRecord metaInfo) {

    }

    @Override
    public void showEmptyView() {
        rvList.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        clEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("No Attendance !!!");
        tvEmptyDetail.setText("Sorry, No attendance taken on given date");
        ivEmpty.setImageResource(R.drawable.empty_homework_icon);
    }

    @Override
    public void showMetaRecords(List<MetaAttendRecord> metalist, List<ClassSubject> subjects) {
    }

    @Override
    public void showDatum(Datum datum) {
        // Loads the stored students of the record's class and section. For each student, the loop
        // scans the record's absentee list, and a registration number match, compared ignoring
        // case, sets absent to 1. Students with no match keep the value the loaded list gave them.
        List<AttendStudentInfo> list = presenter.loadStudentList(datum.getsTCLASSID(), datum.getsTSECTION());
        // Mark the students listed as absent in this record
        for (AttendStudentInfo info : list) {
            // The nested scan costs students × absentees comparisons; for example, 40 students and
            // 5 absentees make 200. A repeated absentee entry only sets 1 again.
            for (AttendanceAbsent absent : datum.getAttendance().getAttendanceAbsent()) {
                if (absent.getRegno().equalsIgnoreCase(info.getStudentReg())) {
                    info.setAbsent(1);
                }
            }
        }
        // The list and day are passed through static fields rather than the intent, so they are
        // set before startActivity below. The calendar is this fragment's own object, not a copy,
        // so a later arrow click here changes it too.
        AttendanceHistoryActivity.attendanceList = list;
        // The record's class, section and day go along the same way, for the summary there.
        AttendanceHistoryActivity.attendanceDate = calendar;
        prefs.putString("new_attend_class", datum.getsTCLASS());
        // A null or empty section id stores an empty section name. Otherwise the name comes from
        // the record's nested section object.
        prefs.putString("new_attend_section", datum.getsTSECTION() == null || datum.getsTSECTION().length() == 0 ? "" : datum.getAttendance().getSection().getcLASSNAME());

        startActivity(new Intent(getContext(), ViewAttendanceActivity.class));
    }

    @Override
    public void showConnectionError() {
        rvList.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        clEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("Network Error !!!");
        tvEmptyDetail.setText("Please check your Network connection");
        ivEmpty.setImageResource(R.drawable.no_internet_3);
    }

    @Override
    public void showServerError() {
        rvList.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
        clEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("Server Error !!!");
        tvEmptyDetail.setText("Sorry, can't connect to the server. \n Try Again Later");
        ivEmpty.setImageResource(R.drawable.no_internet_3);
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
        View view = inflater.inflate(R.layout.fragment_all_attendance, container, false);
        ButterKnife.bind(this, view);
        // Order matters here. The views are bound before initDate writes the labels, and prefs and
        // the presenter exist before initDate fetches with the token.
        prefs = AppPreferences.getInstance(getContext());

        // getHelper opens the ORMLite helper at this point, and onDetach releases it.
        presenter = new AttendanceHistoryPresenter(new SchoolRepository(getHelper()), this);
        initDate();
        return view;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the helper only if one was obtained, then clears the field so that a later
        // getHelper obtains and counts a new one.
        if (dbHelper != null) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }
}
