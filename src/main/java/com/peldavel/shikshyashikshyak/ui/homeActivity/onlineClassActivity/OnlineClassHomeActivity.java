/*
 * Shows the online classes for one selected day, starting at today and stepping a day at a time
 * with arrow buttons, with that day shown as both a Nepali and an English date. onCreate,
 * pull-to-refresh, retry and a flagged return from the detail screen all ask OnlineClassPresenter
 * to fetch every class. The presenter returns the full list through showLoadedClasses, which
 * caches it in classItems and asks the presenter to filter it to selectedDate. The date arrows
 * only refilter that cached list, without a new fetch. The filtered result comes back through
 * showClasses, which splits it into ongoing and scheduled sections, or through showEmpty. Tapping
 * a class stores its fields in preferences and opens the detail screen.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.onlineClassAdapter.OngoingClassAdapter;
import com.peldavel.shikshyashikshyak.adapter.onlineClassAdapter.ScheduledClassAdapter;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity.OnlineClassDetailActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the OnlineClassView the presenter calls back into, and as the refresh listener of the
 * swipe layout.
 */
public class OnlineClassHomeActivity extends AppCompatActivity implements OnlineClassView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvOngoingClass)
    RecyclerView rvOngoingClass;
    @BindView(R.id.rvScheduledClass)
    RecyclerView rvScheduledClass;
    @BindView(R.id.tvOnlineClass)
    TextView tvOnlineClass;
    @BindView(R.id.tvScheduledClass)
    TextView tvScheduledClass;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvNew)
    TextView tvToolbarNew;
    @BindView(R.id.cvOnlineClass)
    ConstraintLayout cvOnlineClass;
    @BindView(R.id.clEmpty)
    ConstraintLayout clEmpty;
    @BindView(R.id.swipeRL)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btLeft)
    ImageView btLeft;
    @BindView(R.id.btRight)
    ImageView btRight;
    @BindView(R.id.tvNpDate)
    TextView tvNpDate;
    @BindView(R.id.tvEngDate)
    TextView tvEngDate;

    /**
     * Day on screen in yyyy-MM-dd form with no time part; it is the key the presenter filters on.
     */
    String selectedDate;
    ProgressDFragment progressDialog;
    FragmentManager fragmentManager;
    /**
     * Day being viewed; the arrow buttons shift it by one day and rebuild selectedDate from it,
     * which keeps the two in step.
     */
    Calendar calendar;
    AppPreferences preferences;
    OnlineClassPresenter presenter;
    NepaliDateConverter dateConverter;
    /**
     * Full list from the last fetch that returned data; it starts empty in onCreate, and a fetch
     * with no data calls showEmpty and leaves this list as it was.
     */
    List<OnlineClassItem> classItems;
    @Override
    public void onRefresh() {
         // Stops the swipe spinner at once, since the dialog from showProgress stands for the
         // fetch instead.
         swipeRefreshLayout.setRefreshing(false);

        // selectedDate has no space, so split(" ")[0] passes the whole yyyy-MM-dd string; the
        // token defaults to an empty string when none is stored.
        presenter.fetchOnlineClasses(selectedDate.split(" ")[0], preferences.getString("token",""));

    }

    @Override
    public void showClasses(List<OnlineClassItem> classItems) {
        // The presenter calls this only with a non-empty list, so the placeholder is hidden.
        clEmpty.setVisibility(View.GONE);
        List<OnlineClassItem> ongoingClasses = new ArrayList<>();
        List<OnlineClassItem> scheduledClasses = new ArrayList<>();
        // Statuses match case-insensitively; an item whose status is neither scheduled nor ongoing
        // goes into neither list, and finished ones were already removed by the presenter.
        for (OnlineClassItem item: classItems) {
            if (item.getStatus().equalsIgnoreCase("scheduled")){
                scheduledClasses.add(item);
            }else if (item.getStatus().equalsIgnoreCase("ongoing")){
                ongoingClasses.add(item);
            }
        }

        // A section's header and list are hidden together when it has no items, so an empty header
        // never shows.
        if (ongoingClasses.size()==0){
            tvOnlineClass.setVisibility(View.GONE);
            rvOngoingClass.setVisibility(View.GONE);
        }else {

            tvOnlineClass.setVisibility(View.VISIBLE);
            rvOngoingClass.setVisibility(View.VISIBLE);

            // A fresh layout manager and adapter are set on every call, replacing whatever the
            // previous day showed.
            rvOngoingClass.setLayoutManager(new LinearLayoutManager(this));

            rvOngoingClass.setAdapter(new OngoingClassAdapter(ongoingClasses, this));
        }

        if (scheduledClasses.size()==0){
            tvScheduledClass.setVisibility(View.GONE);
            rvScheduledClass.setVisibility(View.GONE);
        }else {
            tvScheduledClass.setVisibility(View.VISIBLE);
            rvScheduledClass.setVisibility(View.VISIBLE);
            rvScheduledClass.setLayoutManager(new LinearLayoutManager(this));
            rvScheduledClass.setAdapter(new ScheduledClassAdapter(scheduledClasses, this));
        }


    }

    @Override
    public void showLoadedClasses(List<OnlineClassItem> classItemList, String si) {
        // The fetch is over, so the dialog from showProgress is closed before filtering starts.
        progressDialog.dismiss();
        // Cached so the date arrows can refilter without going back to the network.
        classItems= classItemList;
        // si is the date that was passed to fetchOnlineClasses, handed back unchanged; the result
        // arrives through showClasses or showEmpty.
        presenter.filterClassesByDate(si,classItemList);
    }



    @Override
    public void showError(Exception e) {
        Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
        FragmentManager fragmentManager1 = getSupportFragmentManager();
        // Mode 0 marks a failure without an HTTP status; showHttpError opens the same dialog with
        // 1.
        NetworkErrorDFragment dFragment = NetworkErrorDFragment.newInstance(0, OnlineClassHomeActivity.class.getSimpleName());
        FragmentTransaction ft = fragmentManager1.beginTransaction();
        // Create and show the dialog.
        ft.add(dFragment, "NetworkError").addToBackStack(null);
        ft.commit();
    }

    @Override
    public void openLink(String gmToken, String gmLink) {
        // An empty Meet link falls back to the token string; because the presenter blanks Meet
        // links that contain "zoom", those items open the token value instead.
        String url = gmLink.length()>0?gmLink:gmToken;
        // ACTION_VIEW lets the system choose an app to handle the URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void showHttpError(Exception e, int statusCode) {
        // Same as showError, but the toast also shows the status code and the dialog gets mode 1.
        Toast.makeText(this,e.toString()+"  "+statusCode, Toast.LENGTH_LONG).show();
        progressDialog.dismiss();
        FragmentManager fragmentManager1 = getSupportFragmentManager();
        NetworkErrorDFragment dFragment = NetworkErrorDFragment.newInstance(1, OnlineClassHomeActivity.class.getSimpleName());
        FragmentTransaction ft = fragmentManager1.beginTransaction();
        // Create and show the dialog.
        ft.add(dFragment, "NetworkError").addToBackStack(null);
        ft.commit();
    }


    /**
     * Takes the 1-based month from a yyyy-MM-dd string: 1 gives Jan and 11 gives Nov, while 12 and
     * any value outside 1 to 11 give Dec.
     */
    public String getEnglishMonth(int month){
        String mon;
        if (month - 1 == 0){
            mon = "Jan";
        }else if(month - 1==1){
            mon = "Feb";
        }else if(month - 1==2){
            mon = "Mar";
        }else if(month - 1==3){
            mon = "Apr";
        }else if(month - 1==4){
            mon = "May";
        }else if(month - 1==5){
            mon = "Jun";
        }else if(month - 1==6){
            mon = "Jul";
        }else if(month - 1==7){
            mon = "Aug";
        }else if(month - 1==8){
            mon = "Sep";
        }else if(month - 1==9){
            mon = "Oct";
        }else if(month - 1==10){
            mon = "Nov";
        }else {
            mon = "Dec";
        }
        return mon;
    }

    /**
     * Moves the view one day back, rewrites both date labels, and refilters the cached list; it
     * never refetches.
     */
    @OnClick(R.id.btLeft)
    public void btLeftClicked() {
        //subtracting a day from the calendar
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        //putting it to date
        Date date = calendar.getTime();


        //format change code
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        //saving string to selectedDate
        selectedDate = sdf.format(date);

        //format change code, this time for comparing only
        Date today = Calendar.getInstance().getTime();
        // Today's date in the same pattern, so a plain string comparison tells whether
        // selectedDate has come back to today.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String strDate = sdf1.format(today);
        //hiding the left button once today's date is reached
        if (selectedDate.equalsIgnoreCase(strDate)){
            // Hidden here and shown again by btRightClicked, so stepping back stops at today.
            btLeft.setVisibility(View.GONE);
        }


        //setting nepali date
        dateConverter = new NepaliDateConverter();
        // Splits yyyy-MM-dd into year, month and day as ints; Integer.valueOf drops leading zeros,
        // so "08" becomes 8.
        NepaliDate date1 = dateConverter.getNepaliDate(Integer.valueOf(selectedDate.split("-")[0]),Integer.valueOf(selectedDate.split("-")[1]),Integer.valueOf(selectedDate.split("-")[2]));
        // Reads as year, month name, day; the converter's month is looked up as a 0-based index in
        // getNepaliMonth.
        tvNpDate.setText(date1.getYear()+" "+getNepaliMonth(date1.getMonth())+", "+date1.getDay());
        // English label reads month name, day, year; month "03" and day "07" give "Mar 7, "
        // followed by the year.
        tvEngDate.setText(getEnglishMonth(Integer.valueOf(selectedDate.split("-")[1]))+" "+Integer.valueOf(selectedDate.split("-")[2])+", "+Integer.valueOf(selectedDate.split("-")[0]));


        // Filters only the cached list, so after a date change the data is as fresh as the last
        // fetch.
        presenter.filterClassesByDate(selectedDate.split(" ")[0], classItems);

    }

    @OnClick(R.id.btRight)
    public void btRightClicked() {
        // Forward steps have no limit; unlike btLeftClicked, nothing compares the new day with
        // today.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = sdf.format(date);
        // After a forward step the day is later than today, so stepping back is allowed again.
        btLeft.setVisibility(View.VISIBLE);

        //setting nepali date
        dateConverter = new NepaliDateConverter();
        NepaliDate date1 = dateConverter.getNepaliDate(Integer.valueOf(selectedDate.split("-")[0]),Integer.valueOf(selectedDate.split("-")[1]),Integer.valueOf(selectedDate.split("-")[2]));
        tvNpDate.setText(date1.getYear()+" "+getNepaliMonth(date1.getMonth())+", "+date1.getDay());
        tvEngDate.setText(getEnglishMonth(Integer.valueOf(selectedDate.split("-")[1]))+" "+Integer.valueOf(selectedDate.split("-")[2])+", "+Integer.valueOf(selectedDate.split("-")[0]));

        // Same cached-list filtering as btLeftClicked, with no network call.
        presenter.filterClassesByDate(selectedDate.split(" ")[0], classItems);
    }

    @Override
    public void onUnauthorized() {
        // Closes the fetch dialog before the session-expired dialog appears on top.
        progressDialog.dismiss();
        showSessionExpiredDialog();
    }

    /**
     * Takes a 0-based index: 0 gives Baisakh and 10 gives Falgun, while 11 and any other value
     * fall to Chaitra.
     */
    public String getNepaliMonth(int i){
        switch (i){
            case 0:
                return getString(R.string.Baisakh);
            case 1:
                return getString(R.string.Jestha);
            case 2:
                return getString(R.string.Ashar);
            case 3:
                return getString(R.string.Shrawan);
            case 4:
                return getString(R.string.Bhadra);
            case 5:
                return  getString(R.string.Ashoj);
            case 6:
                return  getString(R.string.Kartik);
            case 7:
                return getString(R.string.Mangsir);
            case 8:
                return  getString(R.string.Poush);
            case 9:
                return  getString(R.string.Magh);
            case 10:
                return  getString(R.string.Falgun);
            default:
                return getString(R.string.Chaitra);
        }
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and stored, so every later dismiss acts on the most
        // recent one.
        progressDialog = ProgressDFragment.newInstance("Loading...");
        progressDialog.show(fragmentManager, "OnlineClass");
      }

    public void showSessionExpiredDialog() {
        LoadingDialog dialog = new LoadingDialog(this, true);
        dialog.show();
    }
    @Override
    public void showEmpty() {
        // Hides both section headers and lists so only the placeholder remains; it is reached
        // after a fetch with no data and after a date filter that finds nothing.
        progressDialog.dismiss();
        clEmpty.setVisibility(View.VISIBLE);
        rvScheduledClass.setVisibility(View.GONE);
        rvOngoingClass.setVisibility(View.GONE);
        tvScheduledClass.setVisibility(View.GONE);
        tvOnlineClass.setVisibility(View.GONE);
     }
    /**
     * Refetches every class for the day on screen with the stored token; onNetworkErrorRetry
     * routes here.
     */
    public void refreshClasses(){
        presenter.fetchOnlineClasses(selectedDate.split(" ")[0], preferences.getString("token",""));

    }

    public void onNetworkErrorRetry() {
        refreshClasses();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 502 is the request code openClassDetail uses; resultCode is not checked, only the
        // preferences flag.
        if (requestCode==502){
            if (preferences.getBoolean("online_class_updated", false)){

                presenter.fetchOnlineClasses(selectedDate.split(" ")[0], preferences.getString("token",""));
                // Cleared after use so a later return with no change does not fetch again.
                preferences.putBoolean("online_class_updated", false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_home);
        // Binding has to follow setContentView so the layout's views exist, and has to come before
        // any line below that touches a bound view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Online Class");
        tvToolbarNew.setVisibility(View.VISIBLE);

        // Preferences and presenter are created here because the first fetch at the end of this
        // method needs both.
        preferences = AppPreferences.getInstance(this);
        presenter = new OnlineClassPresenter(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        fragmentManager = getSupportFragmentManager();

        // Starts at the current moment; selectedDate below is formatted from it.
        calendar = Calendar.getInstance();

        classItems = new ArrayList<>();
        Date currentTime = calendar.getTime();
        //putting todays date into selected date
        SimpleDateFormat srsimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = srsimpleDateFormat.format(currentTime);

        //setting the visibility of left button as gone at first as it is todays date
        btLeft.setVisibility(View.GONE);

        //setting corresponding nepali date
        dateConverter = new NepaliDateConverter();
        // Builds the labels for today with the same parsing the arrow buttons use.
        NepaliDate date = dateConverter.getNepaliDate(Integer.valueOf(selectedDate.split("-")[0]),Integer.valueOf(selectedDate.split("-")[1]),Integer.valueOf(selectedDate.split("-")[2]));
        tvNpDate.setText(date.getYear()+" "+getNepaliMonth(date.getMonth())+", "+date.getDay());
        tvEngDate.setText(getEnglishMonth(Integer.valueOf(selectedDate.split("-")[1]))+" "+Integer.valueOf(selectedDate.split("-")[2])+", "+Integer.valueOf(selectedDate.split("-")[0]));
         // First fetch, for today.
         presenter.fetchOnlineClasses(selectedDate.split(" ")[0], preferences.getString("token",""));

        tvToolbarNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records this activity's simple name under subject_list_source before the subject
                // list opens.
                preferences.putString("subject_list_source",OnlineClassHomeActivity.class.getSimpleName());
                startActivity(new Intent(OnlineClassHomeActivity.this, SubjectListActivity.class));
            }
        });
    }

    @Override
    public void openClassDetail(OnlineClassItem item) {
        // Each field of the tapped item is written to preferences under fixed keys rather than
        // Intent extras, and then the detail screen starts with request code 502.
        preferences.putString("new_online_class_id", item.getClassId());
        preferences.putString("new_online_class_name", item.getClassName());
        preferences.putString("new_online_subject_name", item.getSubjectName());
        preferences.putString("new_online_section_id", item.getSectionId());
        preferences.putString("new_online_section_name", item.getSectionName());
        preferences.putString("new_online_subject_id", item.getSubjectId());

        preferences.putString("online_schedule_time", item.getScheduleDatetime());
        preferences.putString("online_schedule_status",item.getStatus());
        preferences.putString("online_schedule_requirement", item.getRequirements());
        preferences.putString("online_schedule_topic", item.getTopic());
        preferences.putString("online_schedule_gm_link", item.getGmLink());
        preferences.putString("online_schedule_zoom_link", item.getZoomLink());
        preferences.putString("online_schedule_zoom_password", item.getZoomPassword());
        // The schedule id is the only value stored as an int.
        preferences.putInt("online_schedule_id", item.getId());
        preferences.putString("online_schedule_status", item.getStatus());

        startActivityForResult(new Intent(OnlineClassHomeActivity.this, OnlineClassDetailActivity.class),502);

    }
}
