/*
 * Runs the teacher's complaint screen: a horizontal strip of subjects and a vertical list that
 * shows either recent messages or the students of a chosen class and section. The activity asks
 * ComplainHomePresenter for data using the token stored in AppPreferences. The presenter answers
 * through the ComplainHomeView methods, and each of those fills a RecyclerView and dismisses the
 * progress dialog that loadComplains opened. Once onSubjectSelected sets subjectSelected, reloads
 * fetch the stored class-section student list instead of subjects plus recent messages. A
 * "shikshya_notice" broadcast, listened for only between onResume and onPause, triggers a reload
 * while no subject has been chosen.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.complainAdapter.ComplainMessageAdapter;
import com.peldavel.shikshyashikshyak.adapter.complainAdapter.SubjectAdapter;
import com.peldavel.shikshyashikshyak.model.complain.ComplainSubjectResponce;
import com.peldavel.shikshyashikshyak.model.complain.RecentMessageResponce;
import com.peldavel.shikshyashikshyak.model.complain.StudentListResponce;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ComplainHomeActivity extends AppCompatActivity implements ComplainHomeView {

    /**
     * Replaced on every result, so rvMessages holds either the recent-message adapter or the
     * student adapter, never both.
     */
    ComplainMessageAdapter messageAdapter;
    @BindView(R.id.rvMessages)
    RecyclerView rvMessages;
    @BindView(R.id.clGone)
    ConstraintLayout clGone;
    @BindView(R.id.rvSubjects)
    RecyclerView rvSubjects;
    ComplainHomePresenter presenter;
    SubjectAdapter subjectAdapter;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvRecent)
    Button tvRecent;
    /**
     * Pieces of the "unread_chats" preference after the split in onCreate; stays null if that
     * split throws.
     */
    String[] unreadChats;
    List<String> chatList;

    /**
     * Selection saved by onSubjectSelected. loadComplains reads it on reload, showStudentList uses
     * it for the heading, and openComplainActivity uses it when its flag is false.
     */
    String sectionId, classId, className, sectionName, subjectName, subjectId;
    AppPreferences prefs;
    /**
     * Set on every loadComplains; whichever presenter callback arrives dismisses the instance held
     * here at that moment.
     */
    ProgressDFragment progressFragment;
    FragmentManager fragmentManager;
    Context appContext;
    /**
     * False until a subject is picked; loadComplains branches on it.
     */
    Boolean subjectSelected = false;


    /**
     * Reloads only in the subjects/recent-messages mode; with a subject chosen, a notice only
     * clears chatList and leaves the student list as it is.
     */
    private BroadcastReceiver noticeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            chatList.clear();

            if (!subjectSelected) {
                loadComplains();
            }


        }
    };

    /**
     * Opens one progress dialog before sending requests; in the unselected mode two requests run
     * and the first reply dismisses it. commitAllowingStateLoss keeps the transaction from being
     * refused after the activity state has been saved.
     */
    private void loadComplains() {
        progressFragment = ProgressDFragment.newInstance("Loading complains");
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.add(progressFragment, "Complains").addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
        if (!subjectSelected) {
            fetchSubjects();
            fetchRecentMessages();
        } else {
            presenter.loadStudentList(classId, subjectId, sectionId, prefs.getString("token",""));
        }

    }

    private void fetchRecentMessages() {
        presenter.loadRecentMessages(prefs.getString("token",""));
    }

    private void fetchSubjects() {
        presenter.loadSubjects(prefs.getString("token",""));
    }

    /**
     * Stores the class, subject and section before requesting, so later reloads and
     * openComplainActivity use the same selection.
     */
    @Override
    public void onSubjectSelected(String class_id, String sub_id, String sectionId1, String className, String sectionName, String subjectName1) {
        classId = class_id;
        sectionId = sectionId1;
        subjectId = sub_id;
        subjectName = subjectName1;
        subjectSelected = true;
        this.className = className;
        this.sectionName = sectionName;
        presenter.loadStudentList(class_id, sub_id, sectionId1, prefs.getString("token",""));
    }


    @Override
    public void showRecentMessages(RecentMessageResponce response) {
        tvMessage.setText("Recent Messages");

        // The empty-state layout is hidden only when at least one message arrives; with an empty
        // list it keeps whatever visibility it already has.
        if (response.getMessage().size() >= 1) {
            clGone.setVisibility(View.GONE);
        }
        rvMessages.setVisibility(View.VISIBLE);
        // A new adapter and a new layout manager replace the previous list each time.
        messageAdapter = new ComplainMessageAdapter(response, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setAdapter(messageAdapter);

        progressFragment.dismissAllowingStateLoss();
    }


    /**
     * When s is true the ids passed in are used; when false, the subjectId and classId stored by
     * onSubjectSelected are used. subject_name is always the stored subjectName.
     */
    @Override
    public void openComplainActivity(String reg_no, String st_name, String sub_id, String class_id, Boolean s) {
        Intent intent = new Intent(this, ComplainActivity.class);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("emp_id", prefs.getString("EMPID",""));
        intent.putExtra("student_reg_no", reg_no);
        intent.putExtra("st_name", st_name);
        if (s) {
            intent.putExtra("sub_id", sub_id);
            intent.putExtra("class_id", class_id);
        } else {
            intent.putExtra("sub_id", subjectId);
            intent.putExtra("class_id", classId);
        }

        startActivity(intent);
    }

    /**
     * The presenter calls this when a reply body is null; the screen handles it like a network
     * failure.
     */
    @Override
    public void onEmptyResponse() {
        progressFragment.dismissAllowingStateLoss();
        showNetworkError();
    }

    @Override
    public void showNetworkError() {
        progressFragment.dismissAllowingStateLoss();
        FragmentManager fm = getSupportFragmentManager();
        // Added to the back stack, so Back removes the dialog before leaving the activity.
        NetworkErrorDFragment dialogFragment = NetworkErrorDFragment.newInstance(0, ComplainHomeActivity.class.getSimpleName());

        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        mFragmentTransaction.add(dialogFragment, "NetworkError").addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showSubjects(List<ComplainSubjectResponce> subjects) {
        subjectAdapter = new SubjectAdapter(subjects, this);

        // Subjects scroll sideways, unlike the vertical message list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        rvSubjects.setLayoutManager(layoutManager);
        rvSubjects.setAdapter(subjectAdapter);
        progressFragment.dismissAllowingStateLoss();
    }

    /**
     * Reached on HTTP 401 from any of the three requests.
     */
    @Override
    public void showSessionExpired() {
        progressFragment.dismissAllowingStateLoss();
        new LoadingDialog(this,true).show();
    }

    /**
     * Public path back into the same loading logic, honouring the current subjectSelected mode.
     */
    public void reloadComplains() {
        loadComplains();
    }

    /**
     * Retry from NetworkErrorDFragment reloads the screen.
     */
    public void onNetworkErrorRetry() {
        reloadComplains();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_home);
        ButterKnife.bind(this);
        // Created before onResume registers the receiver, so the receiver's clear() always has a
        // list to clear.
        chatList = new ArrayList<>();
        prefs = AppPreferences.getInstance(this);
        presenter = new ComplainHomePresenter(this);
        // unread chats are stored as one "::"-separated string
        try {
            unreadChats = prefs.getString("unread_chats","").split("::");

        } catch (Exception e) {

        }
        // Must be set before loadComplains, which uses it to add the progress dialog.
        fragmentManager = getSupportFragmentManager();
        loadComplains();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters with the application context, the same context onResume registered with; the
        // two calls must stay paired.
        appContext = getApplicationContext();
        appContext.unregisterReceiver(noticeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        appContext = getApplicationContext();
        appContext.registerReceiver(noticeReceiver, new IntentFilter("shikshya_notice"));
    }

    /**
     * Returns to recent messages: it hides the button, resets the static
     * SubjectAdapter.selectedPosition to -1 so no subject is highlighted, and redraws the strip.
     * No new progress dialog is opened here; showRecentMessages dismisses the one already held.
     */
    @OnClick(R.id.tvRecent)
    public void onViewClicked() {

        fetchRecentMessages();
        tvRecent.setVisibility(View.GONE);
        SubjectAdapter.selectedPosition = -1;
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStudentList(List<StudentListResponce> students) {
        // The heading joins class and section, for example class "Five" and section "A" give "Five
        // (A)". tvRecent appears so the user can switch back.
        tvMessage.setText(className + " (" + sectionName + ")");
        tvRecent.setVisibility(View.VISIBLE);

        if (students.size() >= 1) {
            clGone.setVisibility(View.GONE);
        }
        rvMessages.setVisibility(View.VISIBLE);
        messageAdapter = new ComplainMessageAdapter(students, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setAdapter(messageAdapter);

        progressFragment.dismissAllowingStateLoss();
    }
}
