/*
 * Shows one posted online exam and its student replies in a two-page pager. onCreate binds views,
 * takes the exam from OnlineExamSHActivity.selectedExam and calls loadExamDetails, which fills the
 * header and asks ExamReplyLoader for replies. The loader calls back through the ExamView methods,
 * and showStudents builds the pager once the replies arrive. The progress dialog opened in
 * showProgress is dismissed by whichever callback runs.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.peldavel.shikshyashikshyak.adapter.ExamPagerAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity.OnlineExamSHActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.List;

public class PostedOnlineExamActivity extends AppCompatActivity implements ExamView {

    /**
     * Static, so it outlives this activity and is replaced wholesale by each showStudents call.
     */
    public static List<Student> students = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindColor(R.color.colorPrimaryDark)
    int primaryDarkColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btDetails)
    TextView btDetails;
    @BindView(R.id.btReply)
    TextView btReply;
    @BindDrawable(R.drawable.rounded_dialog)
    Drawable roundedDialog;
    @BindView(R.id.tvDeleteTimer)
    TextView tvDeleteTimer;
    @BindView(R.id.cvDelete)
    CardView cvDelete;
    @BindView(R.id.tvSubmissionDate)
    TextView tvSubmissionDate;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvClassName)
    TextView tvClassName;

    @BindView(R.id.tvSubmissionDateTitle)
    TextView tvSubmissionDateTitle;
    /**
     * Read from a static field of the list screen, so that field must be set before this activity
     * starts or loadExamDetails fails on a null item.
     */
    OnlineExamItem homeWorkItem;


    private DatabaseHelper databaseHelper;
    ExamReplyLoader loader;
    AppPreferences prefs;
    FragmentManager fragmentManager;
    ExamPagerAdapter pagerAdapter;
    ProgressDFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted_homework);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Online Exam Details");
        prefs = AppPreferences.getInstance(this);
        // The submission date is still filled in later, but it stays hidden along with its title.
        tvSubmissionDate.setVisibility(View.GONE);
        tvSubmissionDateTitle.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fragmentManager = getSupportFragmentManager();
        // The loader holds this activity as its view, so its callbacks land in the methods below.
        loader = new ExamReplyLoader(this, new SchoolRepository(getDatabaseHelper()));
        homeWorkItem = OnlineExamSHActivity.selectedExam;
        loadExamDetails();

    }


    /**
     * Obtains the ORMLite helper on first use only; onDestroy releases it only if it was obtained.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void showNetworkError() {
        // Relies on showProgress having run first; the loader calls it before enqueuing, so
        // progressDialog is set.
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        // Argument 0 marks the network-error case and 1 the server-error case below; both use the
        // same tag.
        NetworkErrorDFragment.newInstance(0, PostedOnlineExamActivity.class.getSimpleName()).show(fm, "NetworkError");
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment.newInstance(1, PostedOnlineExamActivity.class.getSimpleName()).show(fm, "NetworkError");
    }

    public void loadExamDetails() {
        tvClassName.setText("Class : " + homeWorkItem.getClassName());
        homeWorkItem.getExamTime().toString();
        // Concatenating with an empty string turns the exam time into text even when it is null.
        tvSubmissionDate.setText("" + homeWorkItem.getExamTime());
        tvSubject.setText(homeWorkItem.getSubjectName());
        // An absent token falls back to an empty string rather than null.
        loader.loadExamReplies(prefs.getString("token", ""), homeWorkItem.getHomeworkId());

    }

    @Override
    public void showProgress() {
        // Each call makes a new dialog and overwrites the reference, so only the latest one is
        // dismissed by the callbacks.
        progressDialog = ProgressDFragment.newInstance("Loading Online Exam...");
        progressDialog.show(fragmentManager, "Homework");
    }

    public void refreshExamDetails() {
        loadExamDetails();
    }

    /**
     * A retry repeats the full load, refilling the header and showing a new progress dialog.
     */
    public void onNetworkErrorRetry() {
        refreshExamDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only when getDatabaseHelper actually acquired a helper, which keeps acquire and
        // release paired.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    @OnClick({R.id.btDelete})
    public void onViewClicked() {
    }

    @OnClick({R.id.btDetails, R.id.btReply})
    public void onViewClicked(View view) {
        // btDetails selects pager page 0 and btReply selects page 1; the swipe listener below
        // restyles both buttons.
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
    public void showStudents(List<Student> students) {
        // Kept in the static field so that code outside this instance can read the latest replies.
        PostedOnlineExamActivity.students = students;
        progressDialog.dismiss();
        int totalStudent = 0;
        int totalRepliedStudent = 0;
        // totalStudent ends up equal to the list size. A student counts as replied only with a
        // non-null, non-empty reply list; for example, three students with null, empty and two
        // replies give 3 and 1.
        for (Student student : students) {
            totalStudent++;
            if (student.getReplies() != null && student.getReplies().size() > 0) {
                totalRepliedStudent++;
            }

        }

        // The class label is passed as it appears on screen, for example "Class : 5", not the bare
        // class name.
        pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), this, homeWorkItem.getDetail(), homeWorkItem.getFileURI(),
                homeWorkItem.getFileNames(),
                homeWorkItem.getSubjectName(), tvClassName.getText().toString(), homeWorkItem.getExamTime().toString()
                , homeWorkItem.getHomeworkId(), totalStudent, totalRepliedStudent, homeWorkItem.getUniqueFileNames());
        viewpager.setAdapter(pagerAdapter);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, and the check below treats 0 as having no previous position.
            float lastPosition;

            // Restyles the two tab buttons depending on the scroll direction
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.v("CHECK", "Postion is " + i);
                Log.v("CHECK", "PostionOffset is " + v);

                // Position plus offset gives a continuous scroll value; for example, page 0 at
                // offset 0.4 is 0.4. Going from 0.2 to 0.4 is not decreasing, so Reply is
                // highlighted, while going from 0.4 to 0.2 highlights Details.
                float postionSum = i + v;
                Log.v("CHECK", "Postionsum is " + lastPosition);
                // While lastPosition is 0, which includes the first callback and any return to
                // exactly page 0, the Details style is applied.
                if (postionSum >= lastPosition && lastPosition != 0) {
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
                // Saved after restyling so the next callback compares against this scroll value.
                lastPosition = postionSum;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.v("CHECK", "page selected is " + i);
            }
        });


    }
}
