/*
 * Drives the OTP sign-in screen. onCreate binds the views, builds a VerifyOtpPresenter over the
 * ORMLite helper and asks for a code for the "contact" extra straight away. Typing the sixth
 * character submits the code. The presenter answers through the VerifyOtpView callbacks, which do
 * one of three things: start a one-minute resend countdown, store the teacher and notices in
 * AppPreferences, or show a dialog. After a successful login the activity subscribes to Firebase
 * topics and replaces the task with HomeActivity. The resend button stays disabled while a request
 * is out or the countdown runs.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NumberInvalidDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.firebase.messaging.FirebaseMessaging;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

/**
 * Older OTP sign-in: a code is requested for the number given by RegistrationActivity ("contact"),
 * and six typed digits log the teacher in. Resend asks for a new code once the wait is over; Edit
 * goes back to change the number.
 */
public class VerifyOtpActivity extends AppCompatActivity implements VerifyOtpView {

    @BindView(R.id.tvLabel1)
    TextView tvLabel1;
    @BindView(R.id.tvLabel2)
    TextView tvLabel2;
    @BindView(R.id.tvOtp)
    EditText etOtp;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btResend)
    Button btResend;

    VerifyOtpPresenter presenter;
    AppPreferences prefs;
    /**
     * Created by submitCode and dismissed by onLoginResult and both error callbacks; it stays null
     * until the first submit, hence their null checks.
     */
    ProgressDFragment progressDialog;
    FragmentManager fragmentManager;
    /**
     * The number from the "contact" extra; it is sent with every presenter request and is passed
     * twice to submitLoginRequest.
     */
    String contact;
    /**
     * Holds at most one countdown: onOtpSent cancels the old one before starting a new one, and
     * onDestroy cancels it.
     */
    private CountDownTimer resendTimer;
    /**
     * Created lazily by getDatabaseHelper and released in onDestroy.
     */
    private DatabaseHelper databaseHelper = null;

    /**
     * OpenHelperManager counts getHelper calls and expects a matching releaseHelper for each. The
     * null check keeps this activity to a single acquisition, which is the one onDestroy releases.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void requestOtp() {
        // The button stays disabled until the countdown in onOtpSent finishes or an error callback
        // turns it back on, so a second code cannot be requested while one is pending.
        btResend.setEnabled(false);
        presenter.requestOtp(contact, prefs.getString("school_id", ""));
    }

    private void submitCode() {
        progressDialog = ProgressDFragment.newInstance("Verifying Code");
        progressDialog.show(fragmentManager, "Verify");
        presenter.submitLoginRequest(etOtp.getText().toString(), contact, prefs.getString("school_id", ""), prefs.getString("fcmid", ""), contact);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        ButterKnife.bind(this);
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        presenter = new VerifyOtpPresenter(this, new ReferenceDataRepository(getDatabaseHelper()));
        contact = getIntent().getStringExtra("contact");

        tvLabel1.setText("Enter the code sent to");
        tvLabel2.setText(getIntent().getStringExtra("country_code") + " " + contact);
        tvTime.setVisibility(View.INVISIBLE);
        etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field's length is checked on every change, so the code is sent the
                // moment the sixth character arrives, with no button press. Any later edit that
                // again leaves six characters submits again.
                if (etOtp.getText().toString().length() == 6) {
                    submitCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The first code is requested as soon as the screen opens, so no user action is needed.
        requestOtp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // The helper is released only if it was acquired, and the field is cleared so the release
        // is not repeated.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    @OnClick(R.id.btResend)
    public void btResendClicked() {
        requestOtp();
    }

    @OnClick(R.id.btEdit)
    public void editClicked() {
        // Edit only closes this screen, returning to the one that started it so the number can be
        // changed.
        finish();
    }

    /**
     * Repeats the code check when six digits are entered, otherwise asks for a code again.
     */
    public void onNetworkErrorRetry() {
        // The field's length is used to choose which request to repeat: six characters are taken
        // to mean the code check is the one that failed.
        if (etOtp.getText().toString().length() == 6) {
            submitCode();
        } else {
            requestOtp();
        }
    }

    @Override
    public void onOtpSent() {
        tvTime.setVisibility(View.VISIBLE);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // The countdown lasts 60000 ms with a tick every 1000 ms.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are turned into mm:ss. For example, 59000 gives 59000
                // / 60000 = 0 minutes and (59000 / 1000) % 60 = 59 seconds, shown as "00:59".
                tvTime.setText(String.format("%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60));
            }

            @Override
            public void onFinish() {
                tvTime.setVisibility(View.INVISIBLE);
                // When the wait ends the timer text is hidden and resend becomes usable again.
                btResend.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void saveTeacher(String teacherId, String teacherName, String mobileNo, String bearerToken) {
        prefs.putString("EMPID", teacherId);
        prefs.putString("EMPNAME", teacherName);
        prefs.putString("MOBILENO", mobileNo);
        prefs.putString("token", bearerToken);
    }

    /**
     * Keeps the first two notices in the same slots the login screen fills for the home screen.
     */
    @Override
    public void saveNotices(List<NoticeItem> items) {
        // noticeCount keeps the full number of notices, but only two slots are written. A missing
        // notice's slot gets empty strings, so a single notice fills title1 and blanks title2
        // instead of leaving an older value there.
        prefs.putInt("noticeCount", items.size());
        for (int i = 0; i < 2; i++) {
            String slot = String.valueOf(i + 1);
            prefs.putString("title" + slot, i < items.size() ? items.get(i).getTitle() : "");
            prefs.putString("detail" + slot, i < items.size() ? items.get(i).getDetail() : "");
            prefs.putString("pDate" + slot, i < items.size() ? items.get(i).getpDate() : "");
        }
    }

    @Override
    public void onLoginResult(boolean status) {
        // dismissAllowingStateLoss does not throw when the result arrives after the activity's
        // state has been saved.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        if (status) {
            // The code subscribes to a school-wide teacher topic, an app-wide teacher topic and
            // then one topic per distinct class and section. If school_id is not stored, "UNKNOWN"
            // is used in its place. For example, school 12, class 5 and section A give "12_5_A".
            FirebaseMessaging.getInstance().subscribeToTopic(prefs.getString("school_id", "UNKNOWN") + "_teacher");
            FirebaseMessaging.getInstance().subscribeToTopic("SHIKSHYA_TEACHER");
            for (ClassSubject classSubject : presenter.getDistinctClassSubjects()) {
                FirebaseMessaging.getInstance().subscribeToTopic(prefs.getString("school_id", "UNKNOWN") + "_" + classSubject.getClassId() + "_" + classSubject.getSectionId());
            }
            // The logged_in flag is set before HomeActivity starts.
            prefs.putBoolean("logged_in", true);
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from HomeActivity
            // does not return to the sign-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // On an invalid code the field keeps its text, and a dialog with an "Edit" option is
            // shown.
            NumberInvalidDFragment.newInstance("The code provided is <b>invalid</b>. Please try again.", "Edit")
                    .show(fragmentManager, "NumberInvalidFragment");
        }
    }

    @Override
    public void showError() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        // The two error callbacks differ only in the first argument passed to
        // NetworkErrorDFragment. Both re-enable resend so the user can try again.
        btResend.setEnabled(true);
        NetworkErrorDFragment.newInstance(1, VerifyOtpActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void showNetworkError() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
        btResend.setEnabled(true);
        NetworkErrorDFragment.newInstance(0, VerifyOtpActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }
}
