/*
 * Shows one posted homework, read as JSON from AppPreferences, with its class, subject and
 * submission month, a delete countdown, and a two-page pager of details and replies. onCreate
 * parses the item, starts or hides the delete window, and calls bindHomework. bindHomework fills
 * the header and asks HomeworkPresenter for replies, and showStudents then counts the replies and
 * builds the pager. The presenter reports back through the PostedHomeworkView methods, and each of
 * them dismisses the dialog opened by showProgress. A successful delete returns to
 * HomeworkSHActivity and finishes this screen.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeworkPagerAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Reply;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity.HomeworkSHActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PostedHomeworkActivity extends AppCompatActivity implements PostedHomeworkView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvSubmissionDate)
    TextView tvSubmissionDate;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btDetails)
    TextView btDetails;
    @BindView(R.id.btReply)
    TextView btReply;
    @BindColor(R.color.colorPrimaryDark)
    int primaryDarkColor;
    @BindDrawable(R.drawable.rounded_dialog)
    Drawable roundedDialog;
    @BindColor(R.color.white)
    int whiteColor;

    /**
     * Set by showProgress and dismissed by every outcome method, so those methods depend on
     * showProgress having run first.
     */
    ProgressDFragment progressDialog;

    /**
     * Deserialized in onCreate from the HOMEWORK_ITEM preference, and every later method reads it.
     */
    HomeworkItem homeworkItem;
    @BindView(R.id.tvDeleteTimer)
    TextView tvDeleteTimer;
    @BindView(R.id.cvDelete)
    CardView cvDelete;

    AppPreferences prefManager;
    HomeworkPresenter presenter;
    HomeworkPagerAdapter adapter;
    FragmentManager fragmentManager;
    /**
     * Public and static, so the last loaded student list outlives this activity and can be read
     * without a reference to it; showStudents replaces it on each load.
     */
    public static List<Student> students = new ArrayList<>();
    private DatabaseHelper databaseHelper;
    /**
     * Kept so that onDestroy can cancel it and stop ticks from updating the views of a destroyed
     * activity.
     */
    private CountDownTimer deleteTimer;
    /**
     * Kept so that showStudents can remove the previous listener before adding a new one when
     * replies reload.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private void startDeleteTimer(long time) {

        deleteTimer = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into minutes and seconds without zero padding:
                // 1,050,000 ms gives 17 and 30, shown as "17:30", and 125,000 ms shows as "2:5".
                long second = (millisUntilFinished / 1000) % 60;
                long minute = (millisUntilFinished / (1000 * 60)) % 60;

                tvDeleteTimer.setText(minute + ":" + second);
            }

            public void onFinish() {

                tvDeleteTimer.setText("Finish");
                cvDelete.setVisibility(View.GONE);
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteTimer != null) {
            deleteTimer.cancel();
        }
        // Releases the OrmLite helper only if getDatabaseHelper acquired it, so every getHelper is
        // paired with one releaseHelper.
        if(databaseHelper != null){
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted_homework);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Homework Details");
        prefManager = AppPreferences.getInstance(this);
        // The delete card starts visible; the code below hides it if the window has already
        // closed.
        cvDelete.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                onBackPressed();
            }
        });
        fragmentManager = getSupportFragmentManager();
        // getDatabaseHelper acquires the helper here, and onDestroy releases it.
        presenter = new HomeworkPresenter(this, new SchoolRepository(getDatabaseHelper()));
        // Gson returns null for the empty default, so the item must already be stored under
        // HOMEWORK_ITEM.
        homeworkItem = new Gson().fromJson(prefManager.getString("HOMEWORK_ITEM", ""), HomeworkItem.class);
        // Posted time is parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = simpleDateFormat.parse(homeworkItem.getPostedTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Deleting is possible for 30 minutes after the homework was posted
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.MINUTE, 30);

        Date strDate = calendar.getTime();

        Calendar now = Calendar.getInstance();
        // Example: posted at 10:00:00 and opened at 10:12:30 gives a deadline of 10:30:00 and a
        // countdown of 1,050,000 ms; opened at 10:31:00, the card is hidden at once.
        if (strDate.before(now.getTime())) {
            tvDeleteTimer.setText("Finish");
            cvDelete.setVisibility(View.GONE);
        } else {
            startDeleteTimer(strDate.getTime() - now.getTime().getTime());
        }


        bindHomework();

    }
    /**
     * Acquires the shared OrmLite helper lazily, once per activity, and later calls return the
     * same instance.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }

        return databaseHelper;
    }


    @Override
    public void showNetworkError() {
        // This method passes 0 to NetworkErrorDFragment and showServerError passes 1; that value
        // is the only difference between the two dialogs, and both carry this class name.
        progressDialog.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkDialog = NetworkErrorDFragment.newInstance(0, PostedHomeworkActivity.class.getSimpleName());
        networkDialog.show(fragmentManager, "NetworkError");

    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkDialog = NetworkErrorDFragment.newInstance(1, PostedHomeworkActivity.class.getSimpleName());
        networkDialog.show(fragmentManager, "NetworkError");
    }

    @Override
    public void onSessionExpired() {
        progressDialog.dismiss();
        // On session expiry a LoadingDialog is shown instead of the error fragment.
        LoadingDialog loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
    }

    @Override
    public void showProgress() {
        progressDialog = ProgressDFragment.newInstance("Loading Homework ...");
        progressDialog.show(fragmentManager, "Homework");
    }

    /**
     * Maps a month index to a string resource: 0 gives R.string.Baisakh through 10 giving
     * R.string.Falgun, and any other value (11, a negative or a larger one) falls through to
     * R.string.Chaitra.
     */
    public String getMonthName(int month) {
        int resourceId = 0;
        if (month == 0) {
            resourceId = R.string.Baisakh;
        } else if (month == 1) {
            resourceId = R.string.Jestha;
        } else if (month == 2) {
            resourceId = R.string.Ashar;

        } else if (month == 3) {
            resourceId = R.string.Shrawan;

        } else if (month == 4) {
            resourceId = R.string.Bhadra;

        } else if (month == 5) {
            resourceId = R.string.Ashoj;

        } else if (month == 6) {
            resourceId = R.string.Kartik;

        } else if (month == 7) {
            resourceId = R.string.Mangsir;

        } else if (month == 8) {
            resourceId = R.string.Poush;

        } else if (month == 9) {
            resourceId = R.string.Magh;

        } else if (month == 10) {
            resourceId = R.string.Falgun;


        } else {
            resourceId = R.string.Chaitra;

        }

        return getString(resourceId);
    }

    public void bindHomework() {
        tvClassName.setText("Class : " + homeworkItem.getClassName());
        // The section name is appended only when a section id is present, giving for example
        // "Class : 5 (A)".
        if (homeworkItem.getSectionId().length() != 0) {
            tvClassName.append(" (" + homeworkItem.getSectionName() + ")");
        }
        String literal = homeworkItem.getSubmissionDate();
        NepaliDateConverter converter = new NepaliDateConverter();

        // The submission date is split on "-" and the first three parts are converted to integers
        // and passed in order. Fewer than three parts throw ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        NepaliDate nepaliDate = converter.getNepaliDate(Integer.valueOf(literal.split("-")[0]), Integer.valueOf(literal.split("-")[1]),
                Integer.valueOf(literal.split("-")[2]));

        String month = getMonthName(nepaliDate.getMonth());

        tvSubmissionDate.setText(month + "-" + nepaliDate.getYear());
        tvSubject.setText(homeworkItem.getSubjectName());
        // Loading replies comes last, so tvClassName already holds the full label that
        // showStudents passes to the pager adapter.
        presenter.loadReplies(prefManager.getString("token", ""), homeworkItem.getHomeworkId());

    }

    /**
     * Re-running bindHomework refreshes the header and issues a new reply request, which rebuilds
     * the pager on success.
     */
    public void refreshReplies() {
        bindHomework();
    }

    public void onNetworkErrorRetry() {
        refreshReplies();
    }


    @OnClick(R.id.btDelete)
    public void onViewClicked() {
        // The delete button is reachable only while its card is visible, inside the 30-minute
        // window; this call does not check the time itself.
        presenter.deleteHomework(prefManager.getString("token", ""), homeworkItem.getHomeworkId());

    }

    @OnClick({R.id.btDetails, R.id.btReply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btDetails:
                viewpager.setCurrentItem(0);
                break;
            case R.id.btReply:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onDeleteSuccess() {
        progressDialog.dismiss();
        Toast.makeText(this, " Homework Successfully Deleted. ", Toast.LENGTH_SHORT).show();
        Intent intentRequest = new Intent(this, HomeworkSHActivity.class);
        startActivity(intentRequest);
        finish();
    }

    @Override
    public void showStudents(List<Student> studentList) {
        students = studentList;
        progressDialog.dismiss();

        // Each student counts once toward the total. done counts students whose latest status is
        // completed or checked; seen counts those whose latest status is checked or resubmit.
        // Comparison ignores case, so checked adds to both counts, and students without replies
        // add only to the total.
        int totalNumberOfStudents = 0, seenBy = 0, doneBy = 0;
        String status = "";

        for (Student student : studentList) {
            totalNumberOfStudents += 1;
            if(student.getReplies() != null && student.getReplies().size() > 0) {
                // the status of the latest reply counts
                for (Reply reply : student.getReplies()) {
                    status = reply.getHomeworkStatus();
                }
                // A status shorter than two characters, empty included, counts as completed.
                // Example: replies resubmit then checked leave checked, which adds one to done and
                // one to seen.
                if (status.length() < 2) {
                    status = "completed";
                }
                if (status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("checked")) {
                    doneBy += 1;
                }
                if (status.equalsIgnoreCase("checked") || status.equalsIgnoreCase("resubmit")) {
                    seenBy += 1;
                }
            }
        }
        // A new adapter is built on every load from the computed counts and the class label read
        // back from tvClassName.
        adapter = new HomeworkPagerAdapter(getSupportFragmentManager(), PostedHomeworkActivity.this, homeworkItem.getTitle(), homeworkItem.getDetail(),
                homeworkItem.getFileURI(), homeworkItem.getFileNames(), homeworkItem.getSubjectName(), tvClassName.getText().toString(),
                homeworkItem.getSubmissionDate(), homeworkItem.getHomeworkId(), totalNumberOfStudents, doneBy, seenBy,
                homeworkItem.getUniqueFileNames());
        viewpager.setAdapter(adapter);
        // Without this removal, each reload would add another listener to the pager.
        if (pageChangeListener != null) {
            viewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            // Scroll position from the previous callback, as page index plus offset; it starts at
            // 0.
            float lastPositionSum;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.v("CHECK", "page selected is " + position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.v("CHECK", "Postion is " + position);
                Log.v("CHECK", "PostionOffset is " + positionOffset);
                Log.v("CHECK", "Postionsum is " + lastPositionSum);

                // A growing or unchanged sum after a nonzero previous one styles Reply as
                // selected; anything else styles Details. Example: swiping from page 0 gives 0.3
                // then 0.6. The first call, with a previous sum of 0, styles Details, and the
                // second styles Reply. Swiping back lowers the sum and styles Details again.
                float positionSum = positionOffset + position;
                if (positionSum >= lastPositionSum && lastPositionSum != 0) {
                    btReply.setBackground(roundedDialog);
                    btDetails.setBackgroundColor(primaryDarkColor);
                    btDetails.setTextColor(whiteColor);
                    btReply.setTextColor(primaryDarkColor);
                    btReply.setTypeface(null, Typeface.BOLD);
                    btDetails.setTypeface(null, Typeface.NORMAL);
                } else {
                    btDetails.setBackground(roundedDialog);
                    btReply.setBackgroundColor(primaryDarkColor);
                    btDetails.setTextColor(primaryDarkColor);
                    btReply.setTextColor(whiteColor);
                    btDetails.setTypeface(null, Typeface.BOLD);
                    btReply.setTypeface(null, Typeface.NORMAL);
                }
                lastPositionSum = positionSum;
            }
        };
        viewpager.addOnPageChangeListener(pageChangeListener);
    }
}
