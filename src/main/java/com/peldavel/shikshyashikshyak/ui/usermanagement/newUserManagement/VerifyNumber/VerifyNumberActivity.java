/*
 * Runs the one-time code step of sign-up. It shows the school's details from preferences and fills
 * the code either from an SMS caught by the SMS Retriever API or from the keyboard. It sends the
 * code to VerifyNumberPresenter as soon as six characters are present. VerifyNumberPresenter and
 * RegisterPresenter answer through the callback methods here, which dismiss the shared progress
 * dialog and then either show an error dialog or move on to SetupPasswordActivity or HomeActivity.
 * Preferences carry the state between screens: phone_number, school_id and fcmid, plus
 * time_resend, the epoch-second deadline that keeps Resend disabled across restarts.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.service.OtpSmsListener;
import com.peldavel.shikshyashikshyak.service.OtpSmsReceiver;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NumberInvalidDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity.RegisterCallback;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity.RegisterPresenter;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword.SetupPasswordActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyNumberActivity extends AppCompatActivity
        implements VerifyNumberCallback, RegisterCallback {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etOtpCode)
    EditText etOtpCode;
    @BindView(R.id.btResend)
    Button btResend;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.productOf)
    TextView productOf;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvContactUs)
    TextView tvContactUs;
    VerifyNumberPresenter presenter;
    /**
     * Replaced on each verify or resend; every callback dismisses whichever instance is current.
     */
    ProgressDFragment progressFragment;
    FragmentManager fragmentManager;
    /**
     * Non-null only while registered, which lets registerSmsReceiver and onStop keep registration
     * to a single receiver.
     */
    OtpSmsReceiver smsReceiver;
    NumberInvalidDFragment numberInvalidFragment;
    /**
     * Cleared after the first SMS that holds a code, so a later message can neither overwrite the
     * field nor start another verification.
     */
    Boolean autoFillPending = true;
    private CountDownTimer resendTimer;
    private int attempts = 1;
    /**
     * Seconds from a sent code until Resend is allowed again; stored as "time_resend".
     */
    public static final long RESEND_WAIT_SECONDS = 120;
    private DatabaseHelper databaseHelper = null;
    AppPreferences preferences;

    /**
     * Opened lazily through ORMLite's OpenHelperManager, which counts its users; onDestroy
     * releases it only if it was opened here.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void fillOtpFromSms(String sms) {
        // Takes the first six-digit code from the SMS and fills it in only once.
        Pattern pattern = Pattern.compile("\\d{6}");
        Matcher matcher = pattern.matcher(sms);
        // Setting the text fires the watcher added in addOtpTextWatcher, so a code from an SMS
        // starts verification without a tap.
        if (matcher.find() && autoFillPending) {
            autoFillPending = false;
            String value = matcher.group(0);
            etOtpCode.setText(value);
        }
    }

    private void addOtpTextWatcher() {
        // Starts verification as soon as six characters are entered.
        etOtpCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check reads the whole field. Typing the sixth digit, pasting six characters
                // or the SMS fill each start one verification. A seventh character does not, but
                // deleting back to six starts another.
                if (etOtpCode.getText().toString().length() == 6) {
                    verifyCode();
                }
            }
        });
    }

    private void registerSmsReceiver() {
        // Called from both onStart and the retriever's success callback, so this guard prevents a
        // second registration of the same broadcast.
        if (smsReceiver != null) {
            return;
        }
        OtpSmsListener otpListener = new OtpSmsListener() {
            @Override
            public void onOtpReceived(String message) {
                fillOtpFromSms(message);
            }

            @Override
            public void onTimeout() {

            }
        };
        // The receiver hands the message text to fillOtpFromSms; the timeout case does nothing,
        // which leaves manual entry as the only path.
        smsReceiver = new OtpSmsReceiver(otpListener);
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsReceiver, filter);
    }

    private void fetchFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                // Stored so that verifyCode can send it as fcmid; if verification runs before this
                // task finishes, the empty default is sent instead.
                preferences.putString("fcmid", task.getResult().getToken());
                task.getResult().getToken();
            }
        });
    }

    private void restoreResendTimer() {
        // time_resend holds an absolute deadline in epoch seconds, or 0 when no wait is running.
        // For example, a code sent at 1000 stores 1120. Reopening the screen at 1030 gives a
        // timeDiff of 90, a 90-second countdown and a first label of 01:30.
        long lastTime = Long.parseLong(preferences.getString("time_resend", "0"));
        long currentTime = System.currentTimeMillis() / 1000;
        if (lastTime != 0) {
            long timeDiff = lastTime - currentTime;
            if (timeDiff > 0) {

                btResend.setTextColor(Color.LTGRAY);
                btResend.setEnabled(false);
                tvTimer.setVisibility(View.VISIBLE);
                Log.v("timeer", "lastTime " + lastTime);
                Log.v("timeer", "currentTime " + currentTime);
                resendTimer = new CountDownTimer(timeDiff * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes from the stored deadline instead of using
                        // millisUntilFinished, so the label follows the wall clock. With 75
                        // seconds left, minute is 1 and second is 15, shown as 01:15.
                        long currentTime = System.currentTimeMillis() / 1000;
                        long diffTime = lastTime - currentTime;
                        long second = (diffTime / 1) % 60;
                        long minute = (diffTime / (60)) % 60;
                        Log.v("timeer", "second  " + second);
                        Log.v("timeer", "minute  " + minute);
                        String diff = String.format("%02d:%02d", minute, second);
                        tvTimer.setText(diff);
                    }

                    @Override
                    public void onFinish() {
                        // Resetting the deadline to 0 lets a later restore enable Resend straight
                        // away.
                        tvTimer.setVisibility(View.GONE);
                        preferences.putString("time_resend", "0");
                        btResend.setTextColor(Color.WHITE);
                        btResend.setEnabled(true);
                    }
                }.start();
            } else {
                // A deadline already in the past is cleared and Resend enabled, exactly as when
                // the countdown finishes.
                preferences.putString("time_resend", "0");
                btResend.setTextColor(Color.WHITE);
                btResend.setEnabled(true);
            }
        } else {
            btResend.setTextColor(Color.WHITE);
            btResend.setEnabled(true);
        }
    }

    private void loadSchoolLogo(String url) {
        // A failed load shows the bundled logo, which also serves as the placeholder;
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide
                .with(this)
                .load(url)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);

    }

    private void startSmsRetriever() {
        // SMS Retriever listens for a single matching message for a limited time, then broadcasts
        // SMS_RETRIEVED_ACTION. On success the receiver is registered unless onStart already did
        // so. A failure is ignored, so the code must then be typed.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                registerSmsReceiver();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    //interface implementations

    @Override
    public void onConnectionError() {
        // The connection and server variants differ only in the first argument to
        // NetworkErrorDFragment. commitAllowingStateLoss lets the dialog be added even after the
        // activity's state was saved, which a late network callback can run into.
        progressFragment.dismissAllowingStateLoss();

        FragmentManager fm = this.getSupportFragmentManager();

        NetworkErrorDFragment verifyNumberDFragment = NetworkErrorDFragment.newInstance(0, VerifyNumberActivity.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(verifyNumberDFragment, "NetworkError").addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onServerError() {
        progressFragment.dismissAllowingStateLoss();

        FragmentManager fm = this.getSupportFragmentManager();

        NetworkErrorDFragment verifyNumberDFragment = NetworkErrorDFragment.newInstance(1, VerifyNumberActivity.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(verifyNumberDFragment, "NetworkError").addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * The retry from the error dialog re-sends whatever code is currently in the field.
     */
    public void onNetworkErrorRetry() {
        verifyCode();
    }

    /**
     * Asks the server for a new code for the stored number, the same request registration sends.
     */
    public void onResendClicked() {
        // The answer arrives through the callback methods in this class, and each of them
        // dismisses this progress dialog.
        progressFragment = ProgressDFragment.newInstance("Sending Code");
        progressFragment.show(this.fragmentManager, "Verify");
        new RegisterPresenter(this).register(preferences.getString("phone_number", ""), preferences.getString("school_id", ""));
    }

    /**
     * A new code was sent: the resend wait starts again. false means the number was refused.
     */
    @Override
    public void onResult(boolean status) {
        progressFragment.dismissAllowingStateLoss();
        if (status) {
            // The new deadline is the current time plus RESEND_WAIT_SECONDS; restoreResendTimer
            // then disables Resend and counts down to it.
            preferences.putString("time_resend", String.valueOf(System.currentTimeMillis() / 1000 + RESEND_WAIT_SECONDS));
            restoreResendTimer();
        } else {
            numberInvalidFragment = NumberInvalidDFragment.newInstance("The number is <b>not registered</b> with the school.", "Edit");
            numberInvalidFragment.show(this.fragmentManager, "NumberInvalidFragment");
        }
    }

    /**
     * Both failure callbacks reuse the same connection and server error dialogs that verification
     * uses.
     */
    @Override
    public void onFailure() {
        onConnectionError();
    }

    @Override
    public void onError() {
        onServerError();
    }

    @Override
    public void saveTeacherInfo(String id, String name, String mobileNo, String token) {
        preferences.putString("EMPID", id);
        preferences.putString("EMPNAME", name);
        preferences.putString("MOBILENO", mobileNo);
        preferences.putString("token", token);
    }

    public void verifyCode() {
        // Sends the typed code with the stored phone number, school id, FCM token and school name;
        // any missing preference goes out as an empty string.
        progressFragment = ProgressDFragment.newInstance("Verifying Code");
        progressFragment.show(this.fragmentManager, "Verify");
        presenter.verifyOtp(
                etOtpCode.getText().toString(),
                preferences.getString("phone_number", ""),
                preferences.getString("school_id", ""),
                preferences.getString("fcmid", ""),
                preferences.getString("school_name", ""));

    }

    @Override
    public void onUserVerified(String schoolId, String phoneNumber, String schoolName) {
        // The two flags record that the verify step is done and the password step is pending.
        // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK removes this screen from the back stack, and
        // finish ends it.
        preferences.putBoolean("verify_waiting", false);
        preferences.putBoolean("set_password_waiting", true);
        Intent intent = new Intent(this, SetupPasswordActivity.class);
        preferences.putString("school_id", schoolId);
        preferences.putString("phone_number", phoneNumber);
        preferences.putString("school_name", schoolName);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

//    default override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_number);
        // Binding must come before any view field is used, and preferences must be set before the
        // text fields, fetchFcmToken and restoreResendTimer read them.
        ButterKnife.bind(this);
        presenter = new VerifyNumberPresenter(this, new ReferenceDataRepository(getDatabaseHelper()));
        preferences = AppPreferences.getInstance(this);
        productOf.setText(Html.fromHtml(getString(R.string.product_of)));
        tvDetails.setText(getString(R.string.otp_was_send_to, preferences.getString("phone_number", "")));
        tvName.setText(preferences.getString("school_name", ""));
        tvAddress.setText(preferences.getString("school_address", ""));
        loadSchoolLogo(preferences.getString("school_logo", ""));
        fragmentManager = getSupportFragmentManager();
        fragmentManager = getSupportFragmentManager();
        startSmsRetriever();

        fetchFcmToken();


        // The timer label stays hidden until restoreResendTimer finds a wait that is still
        // running.
        tvTimer.setVisibility(View.INVISIBLE);
        addOtpTextWatcher();
        restoreResendTimer();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered again on every start because onStop unregisters it.
        registerSmsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
        smsReceiver = null;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise write to the label after the activity is
        // gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        if (databaseHelper != null) {
            // Matches the lazy getHelper call so that ORMLite's user count for the helper is given
            // back.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNumberChecked(boolean isValid) {
        progressFragment.dismissAllowingStateLoss();
        progressFragment.dismiss();
        if (isValid) {
            // Subscribes to the school's teacher topic, the shared SHIKSHYA_TEACHER topic and one
            // topic per class and section. For example, school 12 with class 3 and section 4 gives
            // 12_3_4. A missing school id puts UNKNOWN in its place.
            FirebaseMessaging.getInstance().subscribeToTopic(preferences.getString("school_id", "UNKNOWN") + "_teacher");
            FirebaseMessaging.getInstance().subscribeToTopic("SHIKSHYA_TEACHER");
            List<ClassSubject> classSubjectList = presenter.getClassSubjects();
            for (ClassSubject classSubject : classSubjectList) {
                FirebaseMessaging.getInstance().subscribeToTopic(preferences.getString("school_id", "UNKNOWN") + "_" + classSubject.getClassId() + "_" + classSubject.getSectionId());
            }

            // logged_in is set before HomeActivity starts, and the cleared task means Back cannot
            // return to this screen.
            preferences.putBoolean("logged_in", true);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // On an invalid code the user stays on this screen, and the typed code remains in the
            // field.
            numberInvalidFragment = NumberInvalidDFragment.newInstance("The code provided is <b>invalid</b>. Please try again.", "Edit");
            numberInvalidFragment.show(this.fragmentManager, "NumberInvalidFragment");
        }
    }
}
