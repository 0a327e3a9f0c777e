/*
 * Shows online exams for one calendar day. It starts on today, and arrow buttons step back or
 * forward one day at a time, never past today. The mode comes from the online_exam_type
 * preference. In mode 1 it fetches posted exams from the server through OnlineExamSHPresenter,
 * caches them in responses and filters them here by creation date. In mode 0 it calls filterByDate
 * on a presenter built over the local database repository. The presenter answers through the
 * OnlineExamSHView callbacks, which switch between the list and the empty panel, and every load,
 * refresh and retry reads the shared calendar field.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity;

import android.content.Intent;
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
import com.peldavel.shikshyashikshyak.model.homework.homeworkResponse.OnlineExamResponse;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity.PostOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.PostedOnlineExamActivity;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OnlineExamSHActivity extends AppCompatActivity implements OnlineExamSHView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced each time a server fetch starts; dismissed by the result and error callbacks.
     */
    ProgressDFragment progressDialog;
    /**
     * Last server result, stored by onExamsLoaded and filtered by day in filterResponsesByDate;
     * null until the first fetch returns.
     */
    public List<OnlineExamResponse> responses;

    //date converter
    NepaliDateConverter dateConverter;

    //    date changing
    @BindView(R.id.btLeft)
    ImageView btLeft;
    @BindView(R.id.btRight)
    ImageView btRight;
    @BindView(R.id.tvNpDate)
    TextView tvNpDate;
    @BindView(R.id.tvEngDate)
    TextView tvEngDate;

    //    views
    @BindView(R.id.clEmpty)
    ConstraintLayout clEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvEmptyDetail)
    TextView tvEmptyDetail;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.swipeRL)
    SwipeRefreshLayout swipeRl;


    OnlineExamSHPresenter presenter;
    DatabaseHelper databaseHelper;
    AppPreferences prefs;
    /**
     * Read once in onCreate. The checks on it differ. The titles, initDate and loadExamsForDate
     * test for 1, while the arrow buttons, refreshExamsForToday and the callbacks test for 0. So
     * any other value, such as the default -1, takes the local path in the first group and the
     * server path in the second.
     */
    int examType;

    /**
     * Day currently on screen. The arrow buttons move it, and every load, refresh and retry reads
     * it.
     */
    Calendar calendar;
    FragmentManager fragmentManager;

    /**
     * Static, so the chosen exam stays reachable after this activity starts the next screen; set
     * in showExamOptions just before launching it.
     */
    public static OnlineExamItem selectedExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        // Pull-to-refresh calls onRefresh, which reloads the day on screen.
        swipeRl.setOnRefreshListener(this);

        examType = prefs.getInt("online_exam_type",-1);
        if(examType == 1){
            getSupportActionBar().setTitle("Posted Online Exam");
            tvToolbarTitle.setText("Posted Online Exam");
        }else{
            getSupportActionBar().setTitle("Saved Online Exam");
            tvToolbarTitle.setText("Saved Online Exam");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Acquires the database helper through getDatabaseHelper; onDestroy releases it.
        presenter = new OnlineExamSHPresenter(new SchoolRepository(getDatabaseHelper()), this);

        // Must come after the presenter is created, since initDate starts the first load through
        // it.
        initDate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // OpenHelperManager counts acquisitions, so the helper is released only when this activity
        // took one, and only once.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void onRefresh() {
        Date date = calendar.getTime();
        // Formatting with the time and keeping the part before the space gives the same yyyy-MM-dd
        // string as the shorter pattern used elsewhere.
        loadExamsForDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).split(" ")[0]);
    }

    @Override
    public void openExamDetail(OnlineExamItem exam) {
        // Deletes the exam through the presenter, then rebuilds the list for the day on screen
        // straight away.
        presenter.deleteExam(exam);
        refreshExamsForToday();
    }

    /**
     * Rebuilds the list for the calendar's day without a new server call. Mode 0 refilters
     * locally; every other mode refilters the cached responses, which must already hold a fetch
     * result.
     */
    private void refreshExamsForToday() {
        Date date = calendar.getTime();
        String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        //saved online exam
        if (examType == 0) {
            presenter.filterByDate(currentTime, examType);
        } else {
            //published online exam
            filterResponsesByDate(currentTime);
        }
    }

    @Override
    public void showExamOptions(OnlineExamItem exam) {
        // old_online_exam carries the chosen exam's id, and new_online_exam is reset to 0 before
        // the next screen opens.
        prefs.putInt("old_online_exam", exam.getId());
        prefs.putInt("new_online_exam", 0);
        OnlineExamSHActivity.selectedExam = exam;
        final Intent intent;
        // Mode 1 opens PostedOnlineExamActivity; every other mode opens PostOnlineExamActivity.
        if (examType == 1) {
            intent = new Intent(this, PostedOnlineExamActivity.class);
        } else {
            intent = new Intent(this, PostOnlineExamActivity.class);
        }
        startActivityForResult(intent, 1100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any return, whatever the request or result code, so changes made on the
        // opened screen show up.
        refreshExamsForToday();
    }

    @Override
    public void showNoExamsForDate() {
        // Can be reached before any fetch has shown a dialog, as in saved mode, so the dialog is
        // checked for null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        rvList.setVisibility(View.GONE);
        clEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("Online Exam List Not Found");
        tvEmptyDetail.setText("looks like there are no Online Exam for today");
    }

    @Override
    public void showNetworkError() {
        // Dismissed without a null check, so a fetch must have shown the dialog before this error
        // arrives.
        progressDialog.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(0, OnlineExamSHActivity.class.getSimpleName());
        networkErrorDFragment.show(fragmentManager, "NetworkError");
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(1, OnlineExamSHActivity.class.getSimpleName());
        networkErrorDFragment.show(fragmentManager, "NetworkError");
    }


    //date-loading prev date next date

    private void initDate() {
        // Starts from the current day, which is also the latest day the arrows allow, so the
        // forward arrow is hidden below.
        calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        String loadDate = currentTime.split(" ")[0];
        dateConverter = new NepaliDateConverter();
        // The yyyy-MM-dd string is split on '-' into year, month and day; Integer.valueOf drops
        // leading zeros, so month "03" becomes 3.
        NepaliDate np = dateConverter.getNepaliDate(Integer.valueOf(loadDate.split("-")[0]),
                Integer.valueOf(loadDate.split("-")[1]),
                Integer.valueOf(loadDate.split("-")[2]));
        // Shown as day, month name, year; getNepaliMonth treats np.getMonth() as 0-based.
        tvNpDate.setText(np.getDay() + " " + getNepaliMonth(np.getMonth()) + ", " + np.getYear());
        // The English month is 1-based, as SimpleDateFormat writes it, and getEnglishMonth expects
        // that.
        tvEngDate.setText(getEnglishMonth(Integer.valueOf(loadDate.split("-")[1])) + " " + Integer.valueOf(loadDate.split("-")[2]) + ", " + Integer.valueOf(loadDate.split("-")[0]));
        btRight.setVisibility(View.GONE);
        if (examType == 1) {
            loadExamsForDate(currentTime.split(" ")[0]);
        } else {
            presenter.filterByDate(currentTime.split(" ")[0], examType);
        }
    }

    @OnClick(R.id.btLeft)
    public void btLeftClicked() {
        // Steps one day back with no lower limit and always shows the forward arrow again, since
        // the new day is earlier than today.
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        btRight.setVisibility(View.VISIBLE);
        dateConverter = new NepaliDateConverter();
        NepaliDate np = dateConverter.getNepaliDate(Integer.valueOf(currentTime.split("-")[0]),
                Integer.valueOf(currentTime.split("-")[1]),
                Integer.valueOf(currentTime.split("-")[2]));
        tvNpDate.setText(np.getDay() + " " + getNepaliMonth(np.getMonth()) + ", " + np.getYear());
        tvEngDate.setText(getEnglishMonth(Integer.valueOf(currentTime.split("-")[1])) + " " + Integer.valueOf(currentTime.split("-")[2]) + ", " + Integer.valueOf(currentTime.split("-")[0]));
        if (examType == 0) {
            presenter.filterByDate(currentTime, examType);
        } else {
            progressDialog = ProgressDFragment.newInstance("Loading Posted Online Exam...");
            progressDialog.show(fragmentManager, "Homework");
            // A clone is passed so that later arrow presses, which move calendar, do not change
            // the copy the presenter holds.
            presenter.fetchOnlineExams(currentTime, prefs.getString("token", ""), (Calendar) calendar.clone());
        }
    }

    @OnClick(R.id.btRight)
    public void btRightClicked() {
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        Date dateToday = Calendar.getInstance().getTime();
        String currentTimeToday = new SimpleDateFormat("yyyy-MM-dd").format(dateToday);
        // Hides the forward arrow once the new day equals today's date, so the user cannot move
        // past today. For example, pressing it while viewing yesterday lands on today and hides
        // it.
        if (currentTime.equalsIgnoreCase(currentTimeToday)) {
            btRight.setVisibility(View.GONE);
        }
        dateConverter = new NepaliDateConverter();
        NepaliDate np = dateConverter.getNepaliDate(Integer.valueOf(currentTime.split("-")[0]),
                Integer.valueOf(currentTime.split("-")[1]),
                Integer.valueOf(currentTime.split("-")[2]));
        tvNpDate.setText(np.getDay() + " " + getNepaliMonth(np.getMonth()) + ", " + np.getYear());
        tvEngDate.setText(getEnglishMonth(Integer.valueOf(currentTime.split("-")[1])) + " " + Integer.valueOf(currentTime.split("-")[2]) + ", " + Integer.valueOf(currentTime.split("-")[0]));
        if (examType == 0) {
            presenter.filterByDate(currentTime, examType);
        } else {
            progressDialog = ProgressDFragment.newInstance("Loading Posted Online Exam...");
            progressDialog.show(fragmentManager, "Homework");
            presenter.fetchOnlineExams(currentTime, prefs.getString("token", ""), (Calendar) calendar.clone());
        }
    }

    /**
     * Takes a 1-based month: 1 gives Jan and 3 gives Mar. Any unmatched value, whether 12 or an
     * out-of-range 0 or 13, gives Dec.
     */
    public String getEnglishMonth(int month) {
        if ((month - 1) == 0) {
            return "Jan";
        } else {
            if ((month - 1) == 1) {
                return "Feb";
            } else {
                if ((month - 1) == 2) {
                    return "Mar";
                } else {
                    if ((month - 1) == 3) {
                        return "Apr";
                    } else {
                        if ((month - 1) == 4) {
                            return "May";
                        } else {
                            if ((month - 1) == 5) {
                                return "Jun";
                            } else {
                                if ((month - 1) == 6) {
                                    return "Jul";
                                } else {
                                    if ((month - 1) == 7) {
                                        return "Aug";
                                    } else {
                                        if ((month - 1) == 8) {
                                            return "Sep";
                                        } else {
                                            if ((month - 1) == 9) {
                                                return "Oct";
                                            } else {
                                                if ((month - 1) == 10) {
                                                    return "Nov";
                                                } else {
                                                    return "Dec";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a 0-based month: 0 gives Baisakh and 10 gives Falgun. Any other value, including 11,
     * gives Chaitra from the string resources.
     */
    public String getNepaliMonth(int month) {
        if (month == 0) {
            return getString(R.string.Baisakh);
        } else {
            if (month == 1) {
                return getString(R.string.Jestha);
            } else {
                if (month == 2) {
                    return getString(R.string.Ashar);
                } else {
                    if (month == 3) {
                        return getString(R.string.Shrawan);
                    } else {
                        if (month == 4) {
                            return getString(R.string.Bhadra);
                        } else {
                            if (month == 5) {
                                return getString(R.string.Ashoj);
                            } else {
                                if (month == 6) {
                                    return getString(R.string.Kartik);
                                } else {
                                    if (month == 7) {
                                        return getString(R.string.Mangsir);
                                    } else {
                                        if (month == 8) {
                                            return getString(R.string.Poush);
                                        } else {
                                            if (month == 9) {
                                                return getString(R.string.Magh);
                                            } else {
                                                if (month == 10) {
                                                    return getString(R.string.Falgun);
                                                } else {
                                                    return getString(R.string.Chaitra);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onExamsLoaded(List<OnlineExamResponse> responses, String date) {
        // Stored before filtering so that later refreshes of the day can reuse this list without
        // calling the server again.
        this.responses = responses;
        progressDialog.dismiss();

        // Set to true after each fetch result; nothing in this class reads it.
        prefs.putBoolean("homework_upto_date", Boolean.TRUE);
        if (examType == 0) {
            presenter.filterByDate(date, examType);
        } else {
            // A null list shows the empty panel instead of being filtered.
            if (this.responses != null) {
//                show posted online exams
                filterResponsesByDate(date);
            } else {
                showNoExamsForDate();
            }
        }
    }

    /**
     * Keeps responses whose createdAt, up to its first space, equals date. So createdAt must start
     * in yyyy-MM-dd form, and responses must not be null.
     */
    private void filterResponsesByDate(String date) {
        List<OnlineExamItem> examItems = new ArrayList<>();
        for (OnlineExamResponse result : responses) {
            String resultDate = result.getCreatedAt();
            if (resultDate.split(" ")[0].equalsIgnoreCase(date)) {
                OnlineExamItem exam = new OnlineExamItem();
                exam.setHomeworkId(result.getId());
                exam.setClassId(result.getClassid());
                exam.setDetail(result.getContent());
                exam.setPostedDate(result.getCreatedAt());
                exam.setSubjectId(result.getSubjectid());
                exam.setExamTime(result.getDuration());
                // Class and subject names come from nested objects, so each matching response
                // needs both to be present.
                exam.setClassName(result.getClassDetails().getCLASSNAME());
                // The section is left empty and the upload status is fixed at 1 for every server
                // item.
                exam.setSectionName("");
                exam.setSubjectName(result.getClassSubject().getSUBJECTNAME());
                exam.setFileURI(result.getFilelinks());
                exam.setFileNames(result.getFilenames());
                exam.setUniqueFileNames(result.getFileUniquenames());
                exam.setTeacherId(result.getTeacherid());
                exam.setUploadStatus(1);
                exam.setPostedTime(result.getCreatedAt());
                examItems.add(exam);
            }
        }

//        check online exams
        if (examItems.size() == 0) {
//            show no online exam
            showNoExamsForDate();
        } else {
//            show online exam
            showFilteredExams(examItems);
        }
    }

    @Override
    public void showFilteredExams(List<OnlineExamItem> exams) {
        // Sets a new layout manager and adapter on each call, replacing the previous list
        // entirely.
        rvList.setVisibility(View.VISIBLE);
        clEmpty.setVisibility(View.GONE);
        RecyclerView.Adapter<HomeWorkListAdapter.HomeworkViewHolder> adapter;

//        set if saved online exams or published online exams
        if(examType == 0) {
            // The Boolean flag is TRUE only when examType is 0, so only saved exams are built with
            // it set.
            adapter = new HomeWorkListAdapter(exams, this, this, Boolean.TRUE);
        }else{
            adapter = new HomeWorkListAdapter(exams, this, this, Boolean.FALSE);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the day on screen; onNetworkErrorRetry forwards here.
     */
    public void reloadExams() {
        Date date = calendar.getTime();
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).split(" ")[0];
        loadExamsForDate(currentTime);
    }

    public void onNetworkErrorRetry() {
        reloadExams();
    }

    private void loadExamsForDate(String enquiryDate) {
        // Stops the pull-to-refresh spinner first, since the progress dialog or the local filter
        // takes over from here.
        swipeRl.setRefreshing(false);
        // Only mode 1 fetches and uses enquiryDate. The other branch recomputes the day from
        // calendar, which is where every caller here takes enquiryDate from anyway.
        if (examType == 1) {
//        load online exams for date
            progressDialog = ProgressDFragment.newInstance("Loading Posted Online Exam...");
            progressDialog.show(fragmentManager, "Homework");
            presenter.fetchOnlineExams(enquiryDate, prefs.getString("token", ""), (Calendar) calendar.clone());
        } else {
            Date date = calendar.getTime();
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            String newDate = currentTime.split(" ")[0];
            presenter.filterByDate(newDate, examType);
        }
    }

}
