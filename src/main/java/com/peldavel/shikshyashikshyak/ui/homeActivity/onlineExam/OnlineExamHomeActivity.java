/*
 * Menu screen for online exams that reuses the homework home layout and relabels its title and
 * three cards. Each card click writes preference flags before calling startActivity, and the next
 * screen reads those flags. The new-exam card opens SubjectListActivity. The saved and published
 * cards both open OnlineExamSHActivity, which reads online_exam_type (0 for saved, 1 for
 * published) to choose its mode.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity.OnlineExamSHActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

public class OnlineExamHomeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvPostHomeworkTitle)
    TextView tvPostHomeworkTitle;
    @BindView(R.id.tvHomeWorkSubTitle)
    TextView tvHomeWorkSubTitle;
    @BindView(R.id.ivAttendanceHistroyTitle)
    TextView ivAttendanceHistroyTitle;
    @BindView(R.id.tvAccountSubTitle)
    TextView tvAccountSubTitle;
    @BindView(R.id.ivPostedHomeworkTitle)
    TextView ivPostedHomeworkTitle;
    @BindView(R.id.tvPostedHomeworkSubtitle)
    TextView tvPostedHomeworkSubtitle;

    /**
     * Assigned in onCreate; the click handlers write through it, so they depend on onCreate having
     * run first.
     */
    AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the homework layout is shared, the view ids keep their homework and attendance
        // names while the texts below are set for exams.
        setContentView(R.layout.activity_homework_home);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText("Online Exam");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        tvPostHomeworkTitle.setText("New Online Exam");
        tvHomeWorkSubTitle.setText("post new online exam on your subject");

        ivAttendanceHistroyTitle.setText("Saved Online Exam");
        tvAccountSubTitle.setText("have a look at saved online exam that are yet to be published");

        ivPostedHomeworkTitle.setText("Published Online Exam");
        tvPostedHomeworkSubtitle.setText("here you have all the published online Exam");

        prefs = AppPreferences.getInstance(this);

    }


    @OnClick(R.id.cvPostHomework)
    public void cvPostHomeworkClicked() {
        // Marks this screen as the source for the subject list and sets online_exam_type to -1.
        // Setting old_online_exam to 0 clears any exam id left behind by showExamOptions in
        // OnlineExamSHActivity.
        prefs.putString("subject_list_source", OnlineExamHomeActivity.class.getSimpleName());
        prefs.putInt("online_exam_type", -1);
        prefs.putInt("old_online_exam", 0);
        Intent intent = new Intent(this, SubjectListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cvSavedHomework)
    public void cvSavedHomeworkClicked() {
        // 0 puts OnlineExamSHActivity in saved mode, which filters exams through its local
        // repository.
        prefs.putInt("online_exam_type", 0);
        Intent intent = new Intent(this, OnlineExamSHActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cvPostedHomework)
    public void cvPostedHomeworkClicked() {
        // 1 puts OnlineExamSHActivity in posted mode, which fetches exams from the server.
        prefs.putInt("online_exam_type", 1);
        Intent intent = new Intent(this, OnlineExamSHActivity.class);
        startActivity(intent);
    }
}
