/*
 * Shows one day's homework, with arrows that step back and forward through days but never past
 * today. The home_work_type preference picks the source. Type 1 fetches posted homework from the
 * server through HomeworkSHPresenter, covering the selected day up to today, then caches the
 * result and filters it to the selected day; every other type reads saved items from the local
 * database by upload status. The presenter answers through the HomeworkSHView callbacks, which
 * switch between the list and an empty view. A Calendar holds the selected day, the arrows change
 * it in place, and every reload reads it.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeWorkListAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.HomeworkResponse;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.PostedHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkActivity;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeworkSHActivity extends AppCompatActivity
        implements HomeworkSHView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvNpDate)
    TextView tvNpDate;
    @BindView(R.id.tvEngDate)
    TextView tvEngDate;
    NepaliDateConverter dateConverter;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.btLeft)
    ImageView btLeft;
    @BindView(R.id.btRight)
    ImageView btRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.clEmpty)
    ConstraintLayout clEmpty;
    @BindView(R.id.swipeRL)
    SwipeRefreshLayout swipeRl;
    /**
     * Read once in onCreate from home_work_type with a default of -1. A value of 1 means
     * server-backed posted homework and any other value means database-backed, and 0 also gets a
     * different adapter flag.
     */
    int homeworkType;
    /**
     * The selected day. The arrows change it with add, and loads format it as yyyy-MM-dd to match
     * the date part of stored timestamps.
     */
    Calendar calendar;
    HomeworkSHPresenter presenter;
    DatabaseHelper databaseHelper;
    AppPreferences prefs;
    FragmentManager fragmentManager;
    /**
     * Created only on the server paths, so it stays null while only database loads have run;
     * showEmptyView checks for that.
     */
    ProgressDFragment progressDialog;
    /**
     * Every homework returned by the last server fetch, which spans from the selected day to
     * today; the display filters it per day.
     */
    public List<HomeworkResponse> homeworkList;

    /**
     * The refresh spinner is stopped at once, and for type 1 the progress dialog shows the server
     * load instead. The calendar is cloned so that later arrow taps cannot change the start date
     * the presenter reads. Other types ignore the argument and recompute the date from calendar.
     */
    private void loadHomework(String currentDate) {
        swipeRl.setRefreshing(false);
        if (homeworkType == 1) {
            progressDialog = ProgressDFragment.newInstance("Loading Posted HomeWorks...");
            progressDialog.show(fragmentManager, "Homework");
            Calendar newCalendar = (Calendar) calendar.clone();
            presenter.fetchHomeworkFromServer(currentDate, prefs.getString("token", ""), newCalendar);
        } else {
            Date date = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTiming = simpleDateFormat.format(date);
            // Splitting on the space keeps only the yyyy-MM-dd part of the formatted timestamp.
            currentDate = currentTiming.split(" ")[0];
            presenter.loadHomeworkFromDb(currentDate, homeworkType);
        }

    }

    /**
     * Acquires the ORMLite helper lazily and only once; onDestroy releases it only if it was
     * acquired here.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @OnClick(R.id.btRight)
    public void btRightClicked() {
        // Moves the selected day forward. The right arrow is visible only while that day is before
        // today, so this never passes today.
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(date);
        Date currentTimming = Calendar.getInstance().getTime();
        // Comparing yyyy-MM-dd strings ignores the time of day, and reaching today hides the
        // arrow.
        if (currentDate.equalsIgnoreCase(simpleDateFormat.format(currentTimming))) {
            btRight.setVisibility(View.GONE);
        }
        dateConverter = new NepaliDateConverter();
        // The yyyy-MM-dd string is split into year, month and day, and the month is passed 1-based
        // as printed. The NepaliDate month that comes back goes to getNepaliMonthName, which reads
        // it 0-based.
        NepaliDate nepaliDate = dateConverter.getNepaliDate(Integer.valueOf(currentDate.split("-")[0]), Integer.valueOf(currentDate.split("-")[1]), Integer.valueOf(currentDate.split("-")[2]));
        tvNpDate.setText(nepaliDate.getYear() + " " + getNepaliMonthName(nepaliDate.getMonth()) + ", " + nepaliDate.getDay());
        // Builds a label of month name, day and year, for example Mar 5 from a day part of 05,
        // because parsing to integers drops leading zeros.
        tvEngDate.setText(getEnglishMonthName(Integer.valueOf(currentDate.split("-")[1])) + " " + Integer.valueOf(currentDate.split("-")[2]) + ", " + Integer.valueOf(currentDate.split("-")[0]));
        // As in loadHomework, only type 1 fetches from the server; every other type reads the
        // database.
        if (homeworkType != 1) {
            presenter.loadHomeworkFromDb(currentDate, homeworkType);
        } else {
            progressDialog = ProgressDFragment.newInstance("Loading Posted HomeWorks...");
            progressDialog.show(fragmentManager, "Homework");
            Calendar newCalendar = (Calendar) calendar.clone();
            presenter.fetchHomeworkFromServer(currentDate, prefs.getString("token", ""), newCalendar);
        }
    }

    /**
     * Converts the cached server results whose createdAt date part equals currentDate into
     * HomeworkItems for the adapter and marks each one with upload status 1. An empty result shows
     * the empty view instead of an empty list.
     */
    private void showHomeworkForDate(String currentDate) {
        List<HomeworkItem> displayList = new ArrayList<>();
        for (HomeworkResponse homeworkResponse : homeworkList) {
            String viewDate = homeworkResponse.getCreatedAt();
            if (viewDate.split(" ")[0].equalsIgnoreCase(currentDate)) {
                HomeworkItem homeworkItem = new HomeworkItem();
                homeworkItem.setHomeworkId(homeworkResponse.getId());
                homeworkItem.setClassId(homeworkResponse.getCLASSID());
                homeworkItem.setDetail(homeworkResponse.getCONTENT());
                homeworkItem.setPostedDate(homeworkResponse.getCreatedAt());
                homeworkItem.setSectionId(homeworkResponse.getSECTIONID());
                homeworkItem.setSubjectId(homeworkResponse.getSUBJECTID());
                homeworkItem.setSubmissionDate(homeworkResponse.getSubmissionDate());
                homeworkItem.setClassName(homeworkResponse.getHomeworkClassDetails().getCLASSNAME());
                String sectionName = "";
                // Section details can be absent, which gives an empty section name.
                if (homeworkResponse.getHomeworkSectionDetail() != null)
                    sectionName = homeworkResponse.getHomeworkSectionDetail().getCLASSNAME();
                else
                    sectionName = "";
                homeworkItem.setSectionName(sectionName);
                homeworkItem.setSubjectName(homeworkResponse.getHomeworkSubjectDetail().getSUBJECTNAME());
                homeworkItem.setFileURI(homeworkResponse.getFilelinks());
                homeworkItem.setFileNames(homeworkResponse.getFilenames());
                homeworkItem.setUniqueFileNames(homeworkResponse.getFileUniquenames());
                homeworkItem.setTeacherId(homeworkResponse.getTeacherId());
                homeworkItem.setTitle(homeworkResponse.getTitle());
                homeworkItem.setUploadStatus(1);
                homeworkItem.setPostedTime(homeworkResponse.getCreated_at_datetime());
                displayList.add(homeworkItem);
            }
        }
        if (displayList.size() == 0) {
            showEmptyView();
        } else {
            showHomeworkList(displayList);
        }
    }

    /**
     * Redraws the selected day without a server call. Database types query again, and type 1
     * re-filters homeworkList from the last fetch.
     */
    private void reloadHomework() {
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTiming = simpleDateFormat.format(date);
        String currentDate = currentTiming;
        if (homeworkType != 1) {
            presenter.loadHomeworkFromDb(currentDate, homeworkType);
        } else {
            showHomeworkForDate(currentDate);
        }
    }

    /**
     * Starts on today, so the right arrow is hidden from the outset; the labels are filled before
     * the first load.
     */
    private void initDateAndLoad() {
        calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTiming = simpleDateFormat.format(date);
        String currentDate = currentTiming.split(" ")[0];
        dateConverter = new NepaliDateConverter();
        NepaliDate nepaliDate = dateConverter.getNepaliDate(Integer.valueOf(currentDate.split("-")[0]), Integer.valueOf(currentDate.split("-")[1]), Integer.valueOf(currentDate.split("-")[2]));
        tvNpDate.setText(nepaliDate.getYear() + " " + getNepaliMonthName(nepaliDate.getMonth()) + ", " + nepaliDate.getDay());
        tvEngDate.setText(getEnglishMonthName(Integer.valueOf(currentDate.split("-")[1])) + " " + Integer.valueOf(currentDate.split("-")[2]) + ", " + Integer.valueOf(currentDate.split("-")[0]));
        btRight.setVisibility(View.GONE);
        if (homeworkType == 1)
            loadHomework(currentTiming.split(" ")[0]);
        else {
            presenter.loadHomeworkFromDb(currentTiming.split(" ")[0], homeworkType);
        }
    }

    @Override
    public void showHomeworkList(List<HomeworkItem> homeworkItems) {
        rvList.setVisibility(View.VISIBLE);
        clEmpty.setVisibility(View.GONE);
        RecyclerView.Adapter adapter;
        // Only type 0 passes true to the adapter, and a new adapter and layout manager are set on
        // every call.
        if (homeworkType == 0)
            adapter = new HomeWorkListAdapter(homeworkItems, this, this, true);
        else
            adapter = new HomeWorkListAdapter(homeworkItems, this, this, false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the selected day, not today.
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTiming = simpleDateFormat.format(date);
        String currentDate = currentTiming.split(" ")[0];
        loadHomework(currentDate);
    }

    @Override
    public void showNetworkError() {
        // Server errors arrive only after a fetch, and every fetch in this class is preceded by
        // creating progressDialog, so it is non-null here.
        progressDialog.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The first argument 0 marks a network error; showServerError passes 1 for the same
        // dialog.
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(0, HomeworkSHActivity.class.getSimpleName());
        networkErrorDFragment.show(fragmentManager, "NetworkError");
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(1, HomeworkSHActivity.class.getSimpleName());
        networkErrorDFragment.show(fragmentManager, "NetworkError");
    }

    @OnClick(R.id.btLeft)
    public void btLeftClicked() {
        // Stepping back always leaves the selected day before today, so the right arrow is made
        // visible again.
        calendar.add(Calendar.DATE, -1);

        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(date);
        btRight.setVisibility(View.VISIBLE);
        dateConverter = new NepaliDateConverter();
        NepaliDate nepaliDate = dateConverter.getNepaliDate(Integer.valueOf(currentDate.split("-")[0]), Integer.valueOf(currentDate.split("-")[1]), Integer.valueOf(currentDate.split("-")[2]));
        tvNpDate.setText(nepaliDate.getYear() + " " + getNepaliMonthName(nepaliDate.getMonth()) + ", " + nepaliDate.getDay());
        tvEngDate.setText(getEnglishMonthName(Integer.valueOf(currentDate.split("-")[1])) + " " + Integer.valueOf(currentDate.split("-")[2]) + ", " + Integer.valueOf(currentDate.split("-")[0]));
        if (homeworkType != 1) {
            presenter.loadHomeworkFromDb(currentDate, homeworkType);
        } else {
            progressDialog = ProgressDFragment.newInstance("Loading Posted HomeWorks...");
            progressDialog.show(fragmentManager, "Homework");
            Calendar newCalendar = (Calendar) calendar.clone();
            presenter.fetchHomeworkFromServer(currentDate, prefs.getString("token", ""), newCalendar);
        }
    }

    @Override
    public void onHomeworkSaved(HomeworkItem homeworkItem) {
        // The presenter's saveHomework deletes the item from the repository, and then the day's
        // list is redrawn.
        presenter.saveHomework(homeworkItem);
        reloadHomework();
    }

    @Override
    public void onEditHomework(HomeworkItem homeWorkItem) {
        // The next screen gets the item through preferences: its id under old_homework, subject_id
        // reset to 0, and the whole item as JSON under HOMEWORK_ITEM.
        prefs.putInt("old_homework", homeWorkItem.getId());
        prefs.putInt("subject_id", 0);
        Gson gson = new Gson();
        String json = gson.toJson(homeWorkItem);
        prefs.putString("HOMEWORK_ITEM", json);
        Intent intent = null;
        if (homeworkType == 1) {
            intent = new Intent(HomeworkSHActivity.this, PostedHomeworkActivity.class);
        } else
            intent = new Intent(HomeworkSHActivity.this, PostHomeworkActivity.class);
        // Request code 1100; onActivityResult reloads whatever code and result come back.
        startActivityForResult(intent, 1100);
    }

    @Override
    public void showEmptyView() {
        if (progressDialog != null)
            progressDialog.dismiss();
        rvList.setVisibility(View.GONE);
        clEmpty.setVisibility(View.VISIBLE);

    }

    /**
     * Maps a 1-based month to its short name. For example, 3 gives Mar, while 12 and any value
     * outside 1 to 11, such as 0 or 13, give Dec.
     */
    public String getEnglishMonthName(int monthNumber) {

        if (monthNumber == 1)
            return "Jan";
        else if (monthNumber == 2)
            return "Feb";
        else if (monthNumber == 3)
            return "Mar";
        else if (monthNumber == 4)
            return "Apr";
        else if (monthNumber == 5)
            return "May";
        else if (monthNumber == 6)
            return "Jun";
        else if (monthNumber == 7)
            return "Jul";
        else if (monthNumber == 8)
            return "Aug";
        else if (monthNumber == 9)
            return "Sep";
        else if (monthNumber == 10)
            return "Oct";
        else if (monthNumber == 11)
            return "Nov";
        else
            return "Dec";
    }

    /**
     * Expects the month 0-based: 0 gives the Baisakh string, 10 gives Falgun, and 11 or any other
     * value gives Chaitra. The names come from string resources, so they follow the app's locale.
     */
    public String getNepaliMonthName(int nepaliMonthNumber) {
        String monthName;
        Resources resources = getResources();
        switch (nepaliMonthNumber) {
            case 0:
                monthName = resources.getString(R.string.Baisakh);
                break;
            case 1:
                monthName = resources.getString(R.string.Jestha);
                break;
            case 2:
                monthName = resources.getString(R.string.Ashar);
                break;
            case 3:
                monthName = resources.getString(R.string.Shrawan);
                break;
            case 4:
                monthName = resources.getString(R.string.Bhadra);
                break;
            case 5:
                monthName = resources.getString(R.string.Ashoj);
                break;
            case 6:
                monthName = resources.getString(R.string.Kartik);
                break;
            case 7:
                monthName = resources.getString(R.string.Mangsir);
                break;
            case 8:
                monthName = resources.getString(R.string.Poush);
                break;
            case 9:
                monthName = resources.getString(R.string.Magh);
                break;
            case 10:
                monthName = resources.getString(R.string.Falgun);
                break;
            default:
                monthName = resources.getString(R.string.Chaitra);
                break;
        }
        return monthName;
    }

    @Override
    public void onHomeworkLoaded(List<HomeworkResponse> homeworkList, String currentDate) {
        // Keeps the whole fetched range so reloadHomework and showHomeworkForDate can filter other
        // days without another request.
        this.homeworkList = homeworkList;
        progressDialog.dismiss();
        // Records in preferences that a server fetch has completed.
        prefs.putBoolean("homework_upto_date", true);
        // Type 0 shows database items even after a server load. Other types filter the fetched
        // list, and a null list shows the empty view.
        if (homeworkType == 0) {
            presenter.loadHomeworkFromDb(currentDate, homeworkType);
        } else {
            if (this.homeworkList != null) {
                showHomeworkForDate(currentDate);
            } else
                showEmptyView();
        }
    }

    /**
     * Reloads the day held in calendar, which after navigation may be earlier than today;
     * onNetworkErrorRetry uses it so that a retry repeats the same day.
     */
    public void loadSelectedDate() {
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTiming = simpleDateFormat.format(date);
        String currentDate = currentTiming.split(" ")[0];

        loadHomework(currentDate);
    }

    public void onNetworkErrorRetry() {
        loadSelectedDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the edit screens, including a cancel, redraws the selected day.
        reloadHomework();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        // Views must be bound before setSupportActionBar and the listener calls below use them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        swipeRl.setOnRefreshListener(this);
        // Any value other than 1, including the -1 default, gets the Saved Homework title.
        homeworkType = prefs.getInt("home_work_type", -1);
        if (homeworkType == 1) {
            getSupportActionBar().setTitle("Posted Homework");
            tvToolbarTitle.setText("Posted Homework");
        } else {
            getSupportActionBar().setTitle("Saved Homework");
            tvToolbarTitle.setText("Saved Homework");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The presenter must exist before initDateAndLoad, which calls it right away.
        presenter = new HomeworkSHPresenter(new SchoolRepository(getDatabaseHelper()), this);
        initDateAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // OpenHelperManager counts helper users, so the helper is released only when
        // getDatabaseHelper acquired one; clearing the field afterwards keeps a released helper
        // from being handed out again.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }
}
