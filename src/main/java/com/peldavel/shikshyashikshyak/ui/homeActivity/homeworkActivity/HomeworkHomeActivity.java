/*
 * Home screen for homework with three cards: post new homework, view saved homework and view
 * posted homework. Each click handler writes a mode into AppPreferences and then starts the next
 * activity, so the mode is carried in preferences rather than in Intent extras. Posting opens the
 * subject list. Saved and posted both open HomeworkSHActivity and differ only in the stored
 * home_work_type.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity.HomeworkSHActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

public class HomeworkHomeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    AppPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_home);
        // Binding must follow setContentView because it looks up the toolbar and title in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText("Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        prefManager = AppPreferences.getInstance(this);
    }

    @OnClick(R.id.cvPostHomework)
    public void cvPostHomeworkClicked() {

        // Before the subject list opens, this screen is recorded as the source, the mode is reset
        // to -1 and old_homework to 0.
        prefManager.putString("subject_list_source", HomeworkHomeActivity.class.getSimpleName());
        prefManager.putInt("home_work_type",-1);
        prefManager.putInt("old_homework", 0);
        Intent homeworkIntent = new Intent(this, SubjectListActivity.class);
        startActivity(homeworkIntent);
    }

    @OnClick(R.id.cvSavedHomework)
    public void cvSavedHomeworkClicked() {
        // The posted handler opens the same target activity; only the stored home_work_type
        // differs, 0 here and 1 there.
        prefManager.putInt("home_work_type",0);
        Intent homeworkIntent = new Intent(this, HomeworkSHActivity.class);
        startActivity(homeworkIntent);
    }

    @OnClick(R.id.cvPostedHomework)
    public void cvPostedHomeworkClicked() {
        prefManager.putInt("home_work_type",1);
        Intent homeworkIntent = new Intent(this, HomeworkSHActivity.class);
        startActivity(homeworkIntent);

    }
}
