package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.onlineClass.pastScheduledItem.OnlineClassPastScheduledItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassHomeActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Creates an online class for the class, section and subject picked in SubjectListActivity, which
 * hands them over through preferences. The class is either started now (status "ongoing") or
 * scheduled for a date and time (status "scheduled"); the schedule is sent in AD as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class OnlineClassCreateActivity extends AppCompatActivity implements OnlineClassCreateView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.etTitle)
    EditText etTopic;
    @BindView(R.id.etRequirement)
    EditText etRequirement;
    @BindView(R.id.etZoomPassword)
    EditText etZoomPassword;
    @BindView(R.id.etZoomLink)
    EditText etZoomLink;
    @BindView(R.id.etGMLink)
    EditText etGMLink;
    @BindView(R.id.etStartDate)
    TextView etSubmissionDate;
    @BindView(R.id.rbOneTime)
    RadioButton rbOneTime;
    @BindView(R.id.rbRepeated)
    RadioButton rbRepeated;
    @BindView(R.id.rgMeetingType)
    RadioGroup rgMeetingType;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.etEndDate)
    TextView etEndDate;
    @BindView(R.id.tvMeetingDays)
    TextView tvMeetingDays;
    @BindView(R.id.cbSunday)
    CheckBox cbSunday;
    @BindView(R.id.cbMonday)
    CheckBox cbMonday;
    @BindView(R.id.cbTuesday)
    CheckBox cbTuesday;
    @BindView(R.id.cbWednesday)
    CheckBox cbWednesday;
    @BindView(R.id.cbThursday)
    CheckBox cbThursday;
    @BindView(R.id.cbFriday)
    CheckBox cbFriday;
    @BindView(R.id.cbSaturday)
    CheckBox cbSaturday;
    @BindView(R.id.clDays)
    ConstraintLayout clDays;
    @BindView(R.id.tvMeetingTime)
    TextView tvMeetingTime;
    @BindView(R.id.etMeetingTime)
    TextView etMeetingTime;

    AppPreferences preferences;
    OnlineClassCreatePresenter presenter;
    ProgressDFragment progressDialog;

    String classId = "";
    String sectionId = "";
    String subjectId = "";

    /**
     * The status of the last create request, 1 for start now and 0 for scheduled, so that a
     * retry from the error dialog repeats the same request.
     */
    int pendingStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_create);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Schedule Online Class");
        preferences = AppPreferences.getInstance(this);
        presenter = new OnlineClassCreatePresenter(this);

        classId = preferences.getString("new_online_class_id", "");
        sectionId = preferences.getString("new_online_section_id", "");
        subjectId = preferences.getString("new_online_subject_id", "");
        String className = preferences.getString("new_online_class_name", "");
        // An empty section id shows the class name alone, as the detail screen does.
        if (sectionId.length() == 0) {
            tvClassName.setText("Class : " + className);
        } else {
            tvClassName.setText("Class : " + className + " (" + preferences.getString("new_online_section_name", "") + ")");
        }
        tvSubjectName.setText(preferences.getString("new_online_subject_name", ""));

        // The server takes one schedule_datetime per class and has no end date or week days, so
        // only one-time classes are offered: the repeat choice and its fields stay hidden.
        rbOneTime.setChecked(true);
        rbRepeated.setVisibility(View.GONE);
        tvEndDate.setVisibility(View.GONE);
        etEndDate.setVisibility(View.GONE);
        tvMeetingDays.setVisibility(View.GONE);
        clDays.setVisibility(View.GONE);
    }

    /**
     * Start and end date fields: an AD date picker that writes "yyyy-MM-dd" into the tapped
     * field.
     */
    @OnClick({R.id.etStartDate, R.id.etEndDate})
    public void onViewClicked(View view) {
        final TextView dateField = (TextView) view;
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based; the text holds it 1-based and zero-padded.
                dateField.setText(year + "-" + new DecimalFormat("00").format(month + 1) + "-" + new DecimalFormat("00").format(dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Meeting time field: a 24-hour time picker that writes "HH:mm".
     */
    @OnClick(R.id.etMeetingTime)
    public void onViewClicked() {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                etMeetingTime.setText(new DecimalFormat("00").format(hourOfDay) + ":" + new DecimalFormat("00").format(minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Schedules the class for the chosen date and time. The links may still be empty here; they
     * are checked again when the class is started from the detail screen.
     */
    @OnClick(R.id.btSchedule)
    public void btScheduleClicked() {
        if (!validateTopic()) {
            return;
        }
        if (etSubmissionDate.getText().length() == 0 || etMeetingTime.getText().length() == 0) {
            Toast.makeText(this, "Select the date and time of the class", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!validateMeetingLinks(etGMLink.getText().toString(), etZoomLink.getText().toString(), etZoomPassword.getText().toString(), 0)) {
            return;
        }
        pendingStatus = 0;
        scheduleMeeting(etSubmissionDate.getText().toString() + " " + etMeetingTime.getText().toString() + ":00");
    }

    /**
     * Starts the class now, which needs a meeting link.
     */
    @OnClick(R.id.btStart)
    public void btStartClicked() {
        if (!validateTopic()) {
            return;
        }
        if (!validateMeetingLinks(etGMLink.getText().toString(), etZoomLink.getText().toString(), etZoomPassword.getText().toString(), 1)) {
            return;
        }
        pendingStatus = 1;
        scheduleMeeting(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()));
    }

    private void scheduleMeeting(String scheduleDatetime) {
        presenter.scheduleMeeting(pendingStatus, classId, subjectId, etTopic.getText().toString(),
                etGMLink.getText().toString(), sectionId, scheduleDatetime, etRequirement.getText().toString(),
                preferences.getString("token", ""), etZoomLink.getText().toString(), etZoomPassword.getText().toString());
    }

    /**
     * Fills the links and the Zoom password from the last class of the same class, section and
     * subject.
     */
    @OnClick(R.id.btLoadLastMeetingInfo)
    public void loadLastMeetingFromServer() {
        presenter.loadLastMeeting(preferences.getString("token", ""), classId, sectionId, subjectId);
    }

    private boolean validateTopic() {
        if (etTopic.getText().toString().trim().length() == 0) {
            etTopic.setBackgroundResource(R.drawable.edittext_error_drawable);
            Toast.makeText(this, "Topic is required", Toast.LENGTH_SHORT).show();
            return false;
        }
        etTopic.setBackgroundResource(R.drawable.edittext_drawable_bg);
        return true;
    }

    /**
     * The same rules as the detail screen: only one of the two services may be filled in, a Meet
     * or Teams link must not hold a space, and a Zoom link needs a password of at least 6
     * characters. With i == 0 two empty links are accepted.
     */
    private boolean validateMeetingLinks(String gmLink, String zoomLink, String zoomPassword, int i) {
        if (i == 0) {
            if ((gmLink.length() == 0) && (zoomLink.length() == 0)) {
                return true;
            }
        }
        if (gmLink.length() > 0 && zoomLink.length() > 0) {
            etGMLink.setBackgroundResource(R.drawable.edittext_error_drawable);
            etZoomLink.setBackgroundResource(R.drawable.edittext_error_drawable);
            Toast.makeText(this, "Use any one application for meeting", Toast.LENGTH_SHORT).show();
            return false;
        } else if (gmLink.length() > 0) {
            if ((gmLink.contains("meet.google.com") && !gmLink.contains(" ")) || gmLink.contains("teams.live.com")) {
                return true;
            }
            etGMLink.setBackgroundResource(R.drawable.edittext_error_drawable);
            Toast.makeText(this, "Invitation link is invalid", Toast.LENGTH_SHORT).show();
        } else {
            if (zoomLink.contains("zoom.") && !zoomLink.contains(" ")) {
                if (zoomPassword.length() >= 6) {
                    return true;
                } else {
                    etZoomPassword.setBackgroundResource(R.drawable.edittext_error_drawable);
                    Toast.makeText(this, "Zoom password is invalid", Toast.LENGTH_SHORT).show();
                }
            } else {
                etZoomLink.setBackgroundResource(R.drawable.edittext_error_drawable);
                Toast.makeText(this, "Zoom invitation link is invalid", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Called from NetworkErrorDFragment: 0 repeats the create request, 1 the last-meeting load.
     */
    public void onNetworkErrorRetry(int action) {
        if (action == 1) {
            loadLastMeetingFromServer();
        } else if (pendingStatus == 1) {
            btStartClicked();
        } else {
            btScheduleClicked();
        }
    }

    @Override
    public void showProgress() {
        progressDialog = ProgressDFragment.newInstance("Loading...");
        progressDialog.show(getSupportFragmentManager(), "OnlineClass");
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUnauthorized() {
        hideProgress();
        new LoadingDialog(this, true).show();
    }

    @Override
    public void onError(String tag) {
        hideProgress();
        NetworkErrorDFragment.newInstance(0, tag).show(getSupportFragmentManager(), "NetworkError");
    }

    @Override
    public void onServerError(String tag) {
        hideProgress();
        NetworkErrorDFragment.newInstance(1, tag).show(getSupportFragmentManager(), "NetworkError");
    }

    @Override
    public void onLastMeetingLoaded(OnlineClassPastScheduledItem scheduledItem) {
        hideProgress();
        // No earlier class for this subject: nothing to fill in.
        if (scheduledItem == null) {
            return;
        }
        if (scheduledItem.getGmLink() != null) {
            etGMLink.setText(scheduledItem.getGmLink());
        }
        if (scheduledItem.getZoomLink() != null) {
            etZoomLink.setText(scheduledItem.getZoomLink());
        }
        if (scheduledItem.getZoomPassword() != null) {
            etZoomPassword.setText(scheduledItem.getZoomPassword());
        }
    }

    @Override
    public void onScheduleSuccess(int status) {
        hideProgress();
        if (status == 1) {
            Toast.makeText(this, "Online Class Started", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Online Class Scheduled", Toast.LENGTH_SHORT).show();
        }
        // Back to the class list, which is opened anew and so loads the new class.
        Intent intent = new Intent(this, OnlineClassHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onValidationError() {
        hideProgress();
        Toast.makeText(this, "The server did not accept the class details", Toast.LENGTH_SHORT).show();
    }
}
