/*
 * Home screen for marks entry with three cards: one starts a new entry through the subject list,
 * one opens saved entries and one opens submitted entries. Views and click handlers are bound in
 * onCreate, and prefs is set at the end of it. Clicks can only arrive once the layout and bindings
 * exist.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryHomeActivity;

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
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.savedMEActivity.SavedMEActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.submittedMEActivity.SubmittedMEActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

public class MarksEntryHomeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    AppPreferences prefs;

    @OnClick(R.id.cvPostHomework)
    public void cvPostNewMarksEntryClicked(){
        // Stores this class's simple name under subject_list_source in the app preferences before
        // SubjectListActivity is opened.
        prefs.putString("subject_list_source", MarksEntryHomeActivity.class.getSimpleName());
        startActivity(new Intent(this, SubjectListActivity.class));
    }

    @OnClick(R.id.cvSavedHomework)
    public void cvSavedMarksEntryClicked(){
        startActivity(new Intent(this, SavedMEActivity.class));
    }

    @OnClick(R.id.cvPostedHomework)
    public void cvPostedHomeworkClicked() {
        startActivity(new Intent(this, SubmittedMEActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marks_entry_home);
        // Binding needs the layout inflated first. It must also come before setSupportActionBar,
        // which uses the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Marks Entry");
        this.prefs = AppPreferences.getInstance(this);
    }
}
