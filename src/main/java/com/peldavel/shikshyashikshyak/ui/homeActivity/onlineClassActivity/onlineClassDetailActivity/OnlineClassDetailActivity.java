/*
 * Shows one saved online class schedule and lets the teacher start, end, delete or join it.
 * onCreate binds views, creates an OnlineClassDetailPresenter and fills the screen from values
 * stored in AppPreferences. The btSchedule label set there, "START MEETING" or "END MEETING",
 * later decides which status btStartNowClicked sends. Start, end and delete requests go through
 * the presenter, whose results come back through the OnlineClassDetailView methods, while join
 * calls the API directly and opens the meeting link. pendingAction remembers whether the last
 * request was a status change or a delete, so a retry repeats it.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineMeetingJoinTeacherResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineClassDetailActivity extends AppCompatActivity implements OnlineClassDetailView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvRequirements)
    TextView tvRequirements;
    @BindView(R.id.tvTimeText)
    TextView tvTimeText;
    @BindView(R.id.tvDateText)
    TextView tvDateText;
    @BindView(R.id.btJoin)
    Button btJoin;
    @BindView(R.id.btSchedule)
    Button btSchedule;
    @BindView(R.id.btStart)
    ImageButton btStart;
    /**
     * Schedule id read from preferences; it is 0 when none is stored. Every request sends it as a
     * string.
     */
    int scheduleId;
    @BindView(R.id.etGMLink)
    EditText etGmLink;
    @BindView(R.id.etZoomLink)
    EditText etZoomLink;
    @BindView(R.id.etZoomPassword)
    EditText etZoomPassword;
    /**
     * Copies of the stored schedule values. The status request resends topic, requirement and
     * scheduleTime unchanged, while the links it sends are read from the edit texts.
     */
    String onlineClassId = "";
    String sectionId = "";
    String subjectId = "";
    String scheduleTime = "";
    String topic = "";
    String gmLink = "";
    String requirement = "";
    String zoomLink = "";
    String zoomPassword = "";
    String scheduleStatus = "";
    @BindView(R.id.tvClass)
    TextView tvClass;
    /**
     * 0 before any request, 1 after a start or end request, 2 after a delete;
     * onPrimaryActionClicked reads it to choose what to repeat.
     */
    int pendingAction = 0;
    OnlineClassDetailPresenter presenter;
    /**
     * Becomes true after a successful status change or delete, before the screen leaves through
     * onBackPressed.
     */
    Boolean isUpdated = false;
    @BindDrawable(R.drawable.edittext_drawable_bg)
    Drawable etDrawable;
    @BindDrawable(R.drawable.edittext_error_drawable)
    Drawable etError;
    /**
     * Assigned only in showProgress. The error handlers dismiss it, so they rely on showProgress
     * having run first.
     */
    ProgressDFragment progressDialog;
    private SchoolApi apiService;
    AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_detail);
        // Binding must come before setSupportActionBar and the text calls, which use the bound
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Online Class Detail");
        presenter = new OnlineClassDetailPresenter(this);
        preferences = AppPreferences.getInstance(this);
        // Must follow AppPreferences.getInstance, since it reads from preferences.
        loadSavedMeetingData();
        etGmLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text passes 7 characters, e.g. on the 8th typed character, the error
                // background set by validateMeetingLinks is swapped back to the normal one.
                if (s.toString().length() > 7) {
                    etGmLink.setBackground(etDrawable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadSavedMeetingData() {
        onlineClassId = preferences.getString("new_online_class_id", "");
        String classId = preferences.getString("new_online_class_name", "");
        String subjectName = preferences.getString("new_online_subject_name", "");
        sectionId = preferences.getString("new_online_section_id", "");
        String sectionName = preferences.getString("new_online_section_name", "");
        subjectId = preferences.getString("new_online_subject_id", "");
        scheduleStatus = preferences.getString("online_schedule_status", "");
        scheduleId = preferences.getInt("online_schedule_id", 0);
        zoomLink = preferences.getString("online_schedule_zoom_link", "");
        zoomPassword = preferences.getString("online_schedule_zoom_password", "");
        tvSubjectName.setText(subjectName);
        // Without a section the label is the class alone. Otherwise a class "Grade 5" with section
        // "A" shows as "Grade 5 (A)".
        if (sectionId.length() == 0) {
            tvClass.setText(classId);
        } else {
            tvClass.setText(classId + " (" + sectionName + ")");
        }
        scheduleTime = preferences.getString("online_schedule_time", "");
        topic = preferences.getString("online_schedule_topic", "");
        gmLink = preferences.getString("online_schedule_gm_link", "");
        requirement = preferences.getString("online_schedule_requirement", "");
        // Only non-empty stored values overwrite the edit texts, leaving the layout's own content
        // for empty ones.
        if (gmLink.length() != 0) {
            etGmLink.setText(gmLink);
        }
        if (zoomLink.length() != 0) {
            etZoomLink.setText(zoomLink);
        }
        if (zoomPassword.length() != 0) {
            etZoomPassword.setText(zoomPassword);
        }
        // scheduleTime must hold a date and a time separated by a space. The part before the first
        // space goes to the date text and the next part to the time text. A value with no space,
        // including the empty default, makes index 1 throw.
        tvDateText.setText(scheduleTime.split(" ")[0]);
        tvTimeText.setText(scheduleTime.split(" ")[1]);
        tvDetail.setText(topic);
        tvRequirements.setText(requirement);
        // An ongoing class hides the delete button, relabels btSchedule to end it and locks the
        // link fields. Otherwise the join button is hidden and btSchedule starts the class.
        if (scheduleStatus.equalsIgnoreCase("ongoing")) {
            btStart.setVisibility(View.GONE);
            btSchedule.setText("END MEETING");
            etGmLink.setEnabled(false);
            etZoomLink.setEnabled(false);
            etZoomPassword.setEnabled(false);
        } else {
            btStart.setVisibility(View.VISIBLE);
            btSchedule.setText("START MEETING");
            btJoin.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the links are usable. With i == 0 both links empty is accepted. The only
     * caller passes 1, so both empty falls to the Zoom branch and fails as an invalid Zoom link.
     * Filling both links is rejected. On failure the offending field gets the error background and
     * a toast explains.
     */
    private boolean validateMeetingLinks(String gmLink, String zoomLink, String zoomPassword, int i) {
        if (i == 0) {
            if ((gmLink.length() == 0) && (zoomLink.length() == 0)) {
                return true;
            }
        }
        if (gmLink.length() > 0 && zoomLink.length() > 0) {
            etGmLink.setBackground(etError);
            etZoomLink.setBackground(etError);
            Toast.makeText(this, "Use any one application for meeting", Toast.LENGTH_SHORT).show();
            return false;
        } else if (gmLink.length() > 0) {
            // A Google Meet link must contain "meet.google.com" and no space; a link containing
            // "teams.live.com" is accepted with no further check. E.g. "meet.google.com/ab c"
            // fails both tests and is flagged.
            if (gmLink.length() > 0 && (gmLink.contains("meet.google.com") && !gmLink.contains(" "))) {
                return true;
            } else if (gmLink.contains("teams.live.com")) {
                return true;
            }
            etGmLink.setBackgroundResource(R.drawable.edittext_error_drawable);
            Toast.makeText(this, "Invitation link is invalid", Toast.LENGTH_SHORT).show();
        } else {
            // A Zoom link needs "zoom." and no space, plus a password of at least 6 characters.
            // E.g. "zoom.us/j/1" with password "12345" flags only the password.
            if (zoomLink.contains("zoom.") && !zoomLink.contains(" ")) {
                if (zoomPassword.length() >= 6) {
                    return true;
                } else {
                    etZoomPassword.setBackground(etError);
                    Toast.makeText(this, "Zoom password is invalid", Toast.LENGTH_SHORT).show();
                }
            } else {
                etZoomLink.setBackground(etError);
                Toast.makeText(this, "Zoom invitation link is invalid", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    @Override
    public void onDetailLoaded() {
        // Shows the deletion toast, marks the screen updated and leaves through onBackPressed.
        Toast.makeText(this, "Online Class Deleted", Toast.LENGTH_SHORT).show();
        isUpdated = true;
        onBackPressed();

    }

    @Override
    public void showNetworkError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        // The error kind passed here, 0, versus 1 in showServerError is the only difference
        // between the two handlers; the tag names this activity.
        NetworkErrorDFragment fragment = NetworkErrorDFragment.newInstance(0, OnlineClassDetailActivity.class.getSimpleName());
        FragmentTransaction transaction = fm.beginTransaction();

        transaction
                .add(fragment, "NetworkError")
                .addToBackStack(null);
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, at the cost of the dialog not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment fragment = NetworkErrorDFragment.newInstance(1, OnlineClassDetailActivity.class.getSimpleName());
        FragmentTransaction transaction = fm.beginTransaction();

        transaction
                .add(fragment, "NetworkError")
                .addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public void onPrimaryActionClicked() {
        // pendingAction 1 repeats the start or end request; any other value, including the initial
        // 0, runs the delete request.
        if (pendingAction == 1) {
            btStartNowClicked();
        } else {
            btDeleteClicked();
        }
    }

    /**
     * Retry hook that repeats the last request through onPrimaryActionClicked.
     */
    public void onNetworkErrorRetry() {
        onPrimaryActionClicked();
    }

    /**
     * Bound to the btStart image button, which is shown only when the class is not ongoing.
     */
    @OnClick(R.id.btStart)
    public void btDeleteClicked() {
        // Recorded before the request so a retry after a failure repeats the delete.
        pendingAction = 2;
        presenter.loadClassDetail("" + scheduleId, preferences.getString("token", ""));
    }

    @OnClick(R.id.btJoin)
    public void btJoinClicked() {
        // The stored Zoom link wins over the Google Meet link when both are saved; the edit texts
        // are not read here.
        String link = gmLink;
        if (zoomLink.length() > 0) {
            link = zoomLink;
        }
        if (apiService == null) {
            apiService = ApiServices.coreApiDefault();
        }
        // The join request is fire and forget: its result is only logged, failures are ignored,
        // and the link opens at once without waiting.
        Call<OnlineMeetingJoinTeacherResponse> call = apiService.joinOnlineMeeting("bearer " + preferences.getString("token", ""), "" + scheduleId);
        call.enqueue(new Callback<OnlineMeetingJoinTeacherResponse>() {
            @Override
            public void onResponse(Call<OnlineMeetingJoinTeacherResponse> call, Response<OnlineMeetingJoinTeacherResponse> response) {
                Log.v("Response", response.code() + "'");
                if (response.body() != null) {
                    Log.v("Response", response.body().getMessage() + "'");
                }
            }

            @Override
            public void onFailure(Call<OnlineMeetingJoinTeacherResponse> call, Throwable t) {

            }
        });
        // ACTION_VIEW opens the link in whatever app handles it; if none does,
        // ActivityNotFoundException is caught and a toast is shown.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Invitation link is invalid", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btSchedule)
    public void btStartNowClicked() {
        // The label set in loadSavedMeetingData chooses the action. "END MEETING" sends status 2
        // without validating links; any other label validates first and sends status 1.
        if (btSchedule.getText().toString().equalsIgnoreCase("END MEETING")) {
            pendingAction = 1;
            // Links are taken from the edit texts, not from the stored copies.
            presenter.loadClassesByStatus("" + scheduleId, 2, topic, requirement, scheduleTime,
                    etGmLink.getText().toString(), onlineClassId, sectionId, subjectId, preferences.getString("token", ""),
                    etZoomLink.getText().toString(), etZoomPassword.getText().toString());
        } else {
            // Passing 1 makes empty links fail validation, so a class cannot start without a link.
            if (!validateMeetingLinks(etGmLink.getText().toString(), etZoomLink.getText().toString(), etZoomPassword.getText().toString(), 1)) {
                return;
            }
            pendingAction = 1;
            presenter.loadClassesByStatus("" + scheduleId, 1, topic, requirement, scheduleTime,
                    etGmLink.getText().toString(), onlineClassId, sectionId, subjectId, preferences.getString("token", ""),
                    etZoomLink.getText().toString(), etZoomPassword.getText().toString());
        }
    }

    @Override
    public void onUnauthorized() {
        new LoadingDialog(this, Boolean.TRUE).show();
    }

    @Override
    public void showProgress() {
        progressDialog = ProgressDFragment.newInstance("Loading...");
        progressDialog.show(getSupportFragmentManager(), "OnlineClass");
    }

    @Override
    public void onBackPressed() {
        // The "online_class_updated" flag and result code 502 are set before super.onBackPressed,
        // on every exit from this screen.
        preferences.putBoolean("online_class_updated", isUpdated);
        final Intent returnIntent = new Intent();
        // The returned intent carries no extras, only result code 502.
        setResult(502, returnIntent);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStatusLoaded(int status) {
        // Status 2 matches the end request sent by btStartNowClicked; any other value shows the
        // start toast.
        if (status == 2) {
            Toast.makeText(this, "Online Class Ended", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Online Class Started", Toast.LENGTH_SHORT).show();
        }
        isUpdated = true;
        onBackPressed();
    }

}
