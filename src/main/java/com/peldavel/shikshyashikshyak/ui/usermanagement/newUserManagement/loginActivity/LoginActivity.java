/*
 * Runs the login screen for a school already chosen: it shows that school's name, address and logo
 * from AppPreferences, rotates an event slider, and checks the phone and password before handing
 * them to LoginPresenter. onCreate builds the presenter, preferences and Timer, requests the
 * Firebase token and asks for sliders, and the presenter answers through the LoginView methods
 * here. A login reads school_id, school_name and fcmid from preferences, so these must already be
 * stored. showProgress creates progressFragment, and the result and error callbacks dismiss it, so
 * they expect showProgress to have run first.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.SliderAdapter;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NumberInvalidDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.WebViewActivity;
import com.peldavel.shikshyashikshyak.ui.schoolSelection.SchoolSelection;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity.RegisterActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends AppCompatActivity implements LoginView {


    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.pv2Slider)
    ViewPager2 pv2Slider;
    @BindView(R.id.cvSlider)
    CardView cvSlider;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.productOf)
    TextView productOf;
    @BindView(R.id.clCardSlider)
    ConstraintLayout clCardSlider;

    /**
     * Set only when real sliders arrive. onResume restarts rotation only when this is non-null,
     * and the rotation task uses its item count as the wrap-around modulus.
     */
    SliderAdapter sliderAdapter;
    /**
     * Drives slider rotation. It is cancelled on back, on destroy, on resume and before a slider
     * link opens. onResume replaces it because a cancelled Timer rejects new tasks.
     */
    Timer timer;
    AppPreferences prefs;
    String schoolId;
    NumberInvalidDFragment numberInvalidFragment;
    FragmentManager fragmentManager;
    /**
     * Result of the most recent validateInputs call. Each login path reads it right after that
     * call.
     */
    Boolean valid = true;
    /**
     * Replaced on every showProgress. The dismiss calls in the result and error callbacks act on
     * the latest instance.
     */
    ProgressDFragment progressFragment;
    LoginPresenter presenter;
    /**
     * Opened lazily through getDatabaseHelper and released in onDestroy.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Returns the device's Android ID, or "0" when it is unavailable
     */
    public static String getDeviceId(Activity activity) {
        // Sent as the last argument of presenter.login on every login attempt.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null) {
            deviceId = "0";


        }
        return deviceId;
    }

    private DatabaseHelper getDatabaseHelper() {
        // Created on first use and shared with the repository built in onCreate. OpenHelperManager
        // reference-counts helpers, so this single getHelper is matched by one releaseHelper in
        // onDestroy.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    private void fetchFcmToken() {
        // Completes asynchronously. A login started before it finishes sends whatever fcmid was
        // stored earlier, or an empty string if none was.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {

                // On failure the previously stored fcmid is left untouched.
                if (!task.isSuccessful()) {

                    return;
                }

                prefs.putString("fcmid", task.getResult().getToken());
                Log.v("Firebase token", task.getResult().getToken());
                String newToken = task.getResult().getToken();
            }
        });

    }

    private void loadLogo(String url) {
        // The bundled logo shows while the image loads and again if loading fails. Both original
        // and transformed images are cached on disk.
        Glide
                .with(this)
                .load(url)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);

    }

    @OnClick({R.id.tvForgetPassword, R.id.btLogin, R.id.tvRegister})
    public void onViewClicked(View view) {
        // Both text links open RegisterActivity with the same Action extra, "reset". Only btLogin
        // stays on this screen and contacts the presenter.
        switch (view.getId()) {
            case R.id.tvForgetPassword:
                Intent resetIntent = new Intent(this, RegisterActivity.class);
                resetIntent.putExtra("Action", "reset");
                startActivity(resetIntent);

                break;

            case R.id.tvRegister:
                Intent registerIntentNew = new Intent(this, RegisterActivity.class);
                registerIntentNew.putExtra("Action", "reset");
                startActivity(registerIntentNew);
                break;

            case R.id.btLogin:
                // validateInputs sets valid as a side effect, so it must run before this check.
                validateInputs();
                if (valid)
                    presenter.login(prefs.getString("school_id", ""), etPhoneNumber.getText().toString(), etPassword.getText().toString(), prefs.getString("school_name", ""), prefs.getString("fcmid", ""), getDeviceId(this));
                break;
        }
    }

    private void validateInputs() {
        // Reset first so that a failure from an earlier attempt cannot block a corrected one.
        valid = true;

        // Rejects fewer than six characters: "abc12" (5) fails and "abc123" passes. Both checks
        // always run, so both fields can be flagged in one attempt.
        if (etPassword.getText().toString().length() < 6) {
            valid = false;
            etPassword.setBackgroundResource(R.drawable.custom_edittext_background_error);
            etPassword.setError("Password should be at list 6 digits long");
        }

        // Only the length is checked: "98123" fails, and any ten characters pass, digits or not.
        if (etPhoneNumber.getText().toString().length() != 10) {
            valid = false;
            etPhoneNumber.setBackgroundResource(R.drawable.custom_edittext_background_error);
            etPhoneNumber.setError("Please enter a valid Phone Number");
        }
    }

    // Display Sliders
    @Override
    public void showSliders(List<EventSlider> eventSliders) {

        if (eventSliders.size() >= 1) {
            cvSlider.setVisibility(View.VISIBLE);
            // The card height is the screen width divided by 2.5, so a 1080 px wide screen gives
            // 432 px. Setting min and max to the same value pins the height.
            double width = Resources.getSystem().getDisplayMetrics().widthPixels / 2.5;

            // Set the Card height as per the screen resolution
            clCardSlider.setMaxHeight((int) width);
            clCardSlider.setMinHeight((int) width);

            // Setup the slider adapter
            sliderAdapter = new SliderAdapter(eventSliders, this, this);
            pv2Slider.setAdapter(sliderAdapter);

            // Rotation starts only on this branch, where the field adapter holds real sliders.
            startSliderTimer();

        } else {
            cvSlider.setVisibility(View.VISIBLE);

            // Here the height comes from the card's current width instead, e.g. 1040 px / 2.6 =
            // 400 px.
            double width = cvSlider.getWidth()/2.6;
            // Set the Card height relative to the card width
            clCardSlider.setMaxHeight((int) width);
            clCardSlider.setMinHeight((int) width);

            // Setup the slider adapter
            List<EventSlider> sliders = new ArrayList<>();
            // A single placeholder item keeps the pager from being empty. Its adapter is a local,
            // so the field stays null and onResume will not start rotation.
            EventSlider slider = new EventSlider();
            slider.setImage("no responce");
            sliders.add(slider);
            SliderAdapter sliderAdapter = new SliderAdapter(sliders, this, this);
            pv2Slider.setAdapter(sliderAdapter);

        }
    }

    @Override
    public void saveTeacherInfo(String id, String name, String mobileNo, String token) {
        // Stores the logged-in teacher's id, name, mobile number and token under fixed preference
        // keys.
        prefs.putString("EMPID", id);
        prefs.putString("EMPNAME", name);
        prefs.putString("MOBILENO", mobileNo);
        prefs.putString("token", token);
    }

    @Override
    public void showNetworkError() {
        // Dismisses the progress dialog, then shows NetworkErrorDFragment with first argument 0
        // and this class's simple name.
        progressFragment.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(0, LoginActivity.class.getSimpleName());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(networkErrorDFragment, "NetworkError").addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hideProgress() {
        progressFragment.dismiss();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Besides dismissing the progress dialog, opens the same NetworkErrorDFragment as
        // showNetworkError, but with first argument 1 instead of 0.
        NetworkErrorDFragment networkErrorDFragment = NetworkErrorDFragment.newInstance(1, LoginActivity.class.getSimpleName());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(networkErrorDFragment, "NetworkError").addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showProgress() {
        // Uses the fragmentManager field, so it depends on onCreate having set it.
        progressFragment = ProgressDFragment.newInstance("Verifying user");
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(progressFragment, "Verify").addToBackStack(null);
        // commitAllowingStateLoss lets the dialog be added even after onSaveInstanceState, where a
        // plain commit would throw.
        ft.commitAllowingStateLoss();

    }

    /**
     * Repeats the btLogin branch, reading the fields' current text each time it is called.
     */
    public void login() {
        validateInputs();
        if (valid)
            presenter.login(prefs.getString("school_id", ""), etPhoneNumber.getText().toString(), etPassword.getText().toString(), prefs.getString("school_name", ""), prefs.getString("fcmid", ""), getDeviceId(this));

    }

    /**
     * Retries with a full validation pass, so fields edited since the failure are checked again.
     */
    public void onNetworkErrorRetry() {
        login();
    }

    // Advances the slider every 8 seconds, starting after a 6 second delay
    public void startSliderTimer() {
        //This will start the timer
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                pv2Slider.post(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps to the first page: with 3 items at index 2, (2 + 1) % 3 = 0.
                        pv2Slider.setCurrentItem((pv2Slider.getCurrentItem() + 1) % sliderAdapter.getItemCount());
                    }
                });
            }
        }, 6000, 8000);

    }

    public void addTextValidator(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //check Fields For Empty Values
                if (editText.getText().toString().length() == 0) {
                    editText.setBackgroundResource(R.drawable.custom_edittext_background_error);
                    editText.setError("Input can't be empty");
                } else {
                    editText.setBackgroundResource(R.drawable.custom_edittext_background);
                    editText.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void showLoginResult(boolean accountExists, String mobNo) {
        progressFragment.dismiss();
        progressFragment.dismiss();

        if (accountExists) {
            // Subscribe to the topics
            FirebaseMessaging.getInstance().subscribeToTopic(prefs.getString("school_id", "UNKNOWN") + "_teacher");
            FirebaseMessaging.getInstance().subscribeToTopic("SHIKSHYA_TEACHER");
            for (ClassSubject classSubject : presenter.getClassSubjects()) {
                FirebaseMessaging.getInstance().subscribeToTopic(prefs.getString("school_id", "UNKNOWN") + "_" + classSubject.getClassId() + "_" + classSubject.getSectionId());
            }
            // Marks the session as logged in before leaving the screen.
            prefs.putBoolean("logged_in", true);

            Intent intent = new Intent(this, HomeActivity.class);
            // Clearing the task means back from HomeActivity does not return to this login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        } else {
            // On failure, shows NumberInvalidDFragment with the entered number and the label
            // "Edit".
            numberInvalidFragment = NumberInvalidDFragment.newInstance(mobNo, "Edit");
            numberInvalidFragment.show(fragmentManager, "NumberInvalidFragment");
        }

    }

    @Override
    public void showSlider(EventSlider eventSlider) {
        // Only URLs longer than four characters open. Rotation stops first and is rebuilt by
        // onResume when the user returns.
        if (eventSlider.getUrl() != null && eventSlider.getUrl().length() > 4) {
            if (timer != null)
                timer.cancel();
            Intent webView = new Intent(LoginActivity.this, WebViewActivity.class);
            webView.putExtra("url", eventSlider.getUrl());
            startActivity(webView);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the user is sent to SchoolSelection to pick a school
        // again.
        super.onBackPressed();

        if (timer != null)
            timer.cancel();

        startActivity(new Intent(LoginActivity.this, SchoolSelection.class));
        finish();


    }

    @Override
    public void showNotices(List<NoticeItem> noticeItems) {
        // noticeCount records the full list size, though only the first two notices are stored. A
        // slot with no notice is blanked so entries from an earlier load don't linger.
        prefs.putInt("noticeCount", noticeItems.size());

        //Notice 1
        if (noticeItems.size() > 0) {
            prefs.putString("title1", noticeItems.get(0).getTitle());
            prefs.putString("detail1", noticeItems.get(0).getDetail());
            prefs.putString("pDate1", noticeItems.get(0).getpDate());
            prefs.putString("image_name_1", noticeItems.get(0).getImageName());
            prefs.putString("image_url_1", noticeItems.get(0).getImageLinks());
            prefs.putString("pdf_name_1", noticeItems.get(0).getPdfName());
            prefs.putString("pdf_url_1", noticeItems.get(0).getPdfLinks());
        } else {
            prefs.putString("title1", "");
            prefs.putString("detail1", "");
            prefs.putString("pDate1", "");
            prefs.putString("image_name_1", "");
            prefs.putString("image_url_1", "");
            prefs.putString("pdf_name_1", "");
            prefs.putString("pdf_url_1", "");
        }
        //Notice 2
        if (noticeItems.size() > 1) {
            prefs.putString("title2", noticeItems.get(1).getTitle());
            prefs.putString("detail2", noticeItems.get(1).getDetail());
            prefs.putString("pDate2", noticeItems.get(1).getpDate());
            prefs.putString("image_name_2", noticeItems.get(1).getImageName());
            prefs.putString("image_url_2", noticeItems.get(1).getImageLinks());
            prefs.putString("pdf_name_2", noticeItems.get(1).getPdfName());
            prefs.putString("pdf_url_2", noticeItems.get(1).getPdfLinks());
        } else {
            prefs.putString("title2", "");
            prefs.putString("detail2", "");
            prefs.putString("pDate2", "");
            prefs.putString("image_name_2", "");
            prefs.putString("image_url_2", "");
            prefs.putString("pdf_name_2", "");
            prefs.putString("pdf_url_2", "");
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The presenter's repository uses the database helper, which is opened here through
        // getDatabaseHelper.
        this.presenter = new LoginPresenter(this, new ReferenceDataRepository(getDatabaseHelper()));
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();

        // Formatting of texts in UI
        productOf.setText(Html.fromHtml(getString(R.string.product_of)));
        tvName.setText(prefs.getString("school_name", ""));
        tvAddress.setText(prefs.getString("school_address", ""));

        // Load Logo
        loadLogo(prefs.getString("school_logo", ""));

        // Get or Refresh Firebase Token
        fetchFcmToken();

        schoolId = prefs.getString("school_id", "");

        // Create the Timer used to rotate the sliders
        timer = new Timer();

        // Load the sliders
        presenter.loadSliders(schoolId);

        // Adding TextValidators to the Edit texts
        addTextValidator(etPhoneNumber);
        addTextValidator(etPassword);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops rotation so the task no longer posts to a destroyed pager.
        if (timer != null)
            timer.cancel();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        // Cleared so that a later getDatabaseHelper would fetch a fresh helper.
        databaseHelper = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. This cancels that Timer and makes a fresh one,
        // restarting rotation only if real sliders have loaded.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        if (sliderAdapter != null) {
            startSliderTimer();
        }
    }

}
