/*
 * Lists the teacher's class–subject pairs and, when one is chosen, opens the screen of the feature
 * that sent the user here. The "subject_list_source" preference holds the simple class name of the
 * calling screen. That value decides the hint text, whether the list is deduplicated, which
 * preference keys receive the chosen pair and which activity starts. onCreate binds the views,
 * builds the presenter over a repository backed by an OrmLite helper and asks it to load subjects,
 * which calls back into showSubjects. The helper is released in onDestroy.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.SubjectListAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryHomeActivity.MarksEntryHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity.OnlineClassCreateActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.OnlineExamHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity.PostOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.List;

public class SubjectListActivity extends AppCompatActivity
        implements SubjectListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    SubjectListPresenter presenter;
    AppPreferences preferences;

    DatabaseHelper databaseHelper;

    /**
     * Obtains the helper from OpenHelperManager only on first use. Each getHelper must be balanced
     * by releaseHelper, which onDestroy does only when a helper was obtained.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void showSubjects(List<ClassSubject> list) {
        RecyclerView.Adapter<SubjectListAdapter.NoticeViewHolder> adapter = null;
        // For the online-exam source the list drops repeated class/subject pairs and the adapter
        // gets mode 1. Every other source shows all rows with mode 0.
        if (preferences.getString("subject_list_source", "").equalsIgnoreCase(OnlineExamHomeActivity.class.getSimpleName())) {

            // each class and subject pair is listed only once
            List<ClassSubject> classSubjectList = new ArrayList<>();
            // As an example, class "Ten" and subject "Math" with sections A and B: A adds
            // "-TenMath-" to keys, and B finds that text and is skipped.
            String keys = "";
            for (ClassSubject classSubject : list) {

                // A pair is skipped when its class name plus subject name is already one of the
                // joined keys. The first entry wins, and the other sections of that class and
                // subject are dropped.
                if (!keys.contains("-" + classSubject.getClassName() + classSubject.getSubjectName() + "-")) {
                    keys = keys + "-" + classSubject.getClassName() + classSubject.getSubjectName() + "-";
                    classSubjectList.add(classSubject);
                }


            }


            adapter = new SubjectListAdapter(classSubjectList, this, 1);
        } else {
            adapter = new SubjectListAdapter(list, this, 0);
        }
        // A new layout manager and adapter are set on each call, so each load replaces the
        // previous list.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubjectSelected(ClassSubject item) {
        // The intent carries no extras, and the chosen pair is passed only through the preference
        // keys written in each branch. Source names are compared ignoring case.
        Intent intent = null;

        if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(MarksEntryHomeActivity.class.getSimpleName())) {
            preferences.putString("new_marks_entry_class_id", item.getClassId());
            preferences.putString("new_marks_entry_subject_id", item.getSubjectId());
            preferences.putString("new_marks_entry_section_id", item.getSectionId());
            preferences.putString("new_marks_entry_class_name", item.getClassName());
            preferences.putString("new_marks_entry_section_name", item.getSectionName());
            preferences.putString("new_marks_entry_subject_name", item.getSubjectName());
            preferences.putInt("new_marks_entry_subject_status", item.getSubjectStatus());
            // Records this screen as the origin of the marks entry.
            preferences.putString("marks_entry_source", SubjectListActivity.class.getSimpleName());
            intent = new Intent(this, MarksEntryActivity.class);


        } else if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(OnlineClassHomeActivity.class.getSimpleName())) {
            preferences.putString("new_online_class_id", item.getClassId());
            preferences.putString("new_online_class_name", item.getClassName());

            preferences.putString("new_online_subject_name", item.getSubjectName());
            preferences.putString("new_online_section_id", item.getSectionId());
            preferences.putString("new_online_section_name", item.getSectionName());
            preferences.putString("new_online_subject_id", item.getSubjectId());


            intent = new Intent(this, OnlineClassCreateActivity.class);


        } else if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(StudentInfoListActivity.class.getSimpleName())) {
            preferences.putString("student_info_class_id", item.getClassId());
            preferences.putString("student_info_class_name", item.getClassName());
            preferences.putString("student_info_section_id", item.getSectionId());
            preferences.putString("student_info_section_name", item.getSectionName());

            intent = new Intent(this, StudentInfoListActivity.class);
        } else if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(OnlineExamHomeActivity.class.getSimpleName())) {
            // For online exams the row id is stored, and after deduplication that is the id of the
            // first section listed for the pair.
            preferences.putInt("new_online_exam", item.getId());
            intent = new Intent(this, PostOnlineExamActivity.class);
        } else {
            // Any source not matched above, including an unset preference that defaults to "",
            // leads to homework posting with the row id under "subject_id".
            preferences.putInt("subject_id", item.getId());
            intent = new Intent(this, PostHomeworkActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so these calls have an action
        // bar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Subject List");
        presenter = new SubjectListPresenter(this, new SchoolRepository(getDatabaseHelper()));
        // This must come before loadSubjects, because loadSubjects calls showSubjects
        // synchronously and showSubjects reads preferences.
        preferences = AppPreferences.getInstance(this);
        presenter.loadSubjects();
        // The hint text follows the same source checks as onSubjectSelected and falls back to
        // homework posting.
        if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(MarksEntryHomeActivity.class.getSimpleName())) {
            tvDetail.setText("Select a subject to enter marks");
        } else if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(OnlineClassHomeActivity.class.getSimpleName())) {
            tvDetail.setText("Select a subject to schedule online class");
        } else if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(StudentInfoListActivity.class.getSimpleName())) {
            tvDetail.setText("Select a class to view student list");
        } else if (preferences.getString("subject_list_source", "")
                .equalsIgnoreCase(OnlineExamHomeActivity.class.getSimpleName())) {
            tvDetail.setText("Select a subject to post online exam paper");
        } else {
            tvDetail.setText("Select a subject to post homework");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        // Nulling the field lets a later getDatabaseHelper call obtain a fresh helper.
        databaseHelper = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
