/*
 * Collects a 10-digit phone number and sends it to RegisterPresenter together with the stored
 * school_id; results come back through the RegisterCallback methods. The school name, address and
 * logo at the top come from preferences written when a school was chosen. registerNumber opens a
 * progress dialog before each request, and each callback closes it. onResult either stores the
 * number and moves to VerifyNumberActivity or shows that the number is unknown. onFailure and
 * onError open the network-error dialog with first arguments 0 and 1.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NumberInvalidDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.usermanagement.VisitorFormActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber.VerifyNumberActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Asks the school's server to send a verification code to a teacher's number, for a new account or
 * a forgotten password alike. A sent code leaves the number waiting for verification and opens the
 * verification screen.
 */
public class RegisterActivity extends AppCompatActivity implements RegisterCallback {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.productOf)
    TextView productOf;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.btRegister)
    Button btRegister;

    RegisterPresenter presenter;
    AppPreferences prefs;
    ProgressDFragment progressFragment;
    FragmentManager fragmentManager;

    /**
     * The placeholder shows while the image loads and the error image replaces it on failure.
     * DiskCacheStrategy.ALL caches both the source and the resized image on disk.
     */
    private void loadLogo(String url) {
        Glide
                .with(this)
                .load(url)
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
    }

    /**
     * Exactly 10 digits are needed, as on the login screen.
     */
    private void registerNumber() {
        // Only the length is checked, not which characters were typed: "98412" (5) fails and any
        // 10-character entry passes.
        if (etPhoneNumber.getText().toString().length() != 10) {
            etPhoneNumber.setBackgroundResource(R.drawable.custom_edittext_background_error);
            etPhoneNumber.setError("Please enter a valid Phone Number");
            return;
        }
        // Resets the red background left by an earlier failed attempt.
        etPhoneNumber.setBackgroundResource(R.drawable.custom_edittext_background);
        // Kept in a field because each of the three callbacks dismisses it.
        progressFragment = ProgressDFragment.newInstance("Sending verification code");
        progressFragment.show(fragmentManager, "Register");
        presenter.register(etPhoneNumber.getText().toString(), prefs.getString("school_id", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this);
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();

        // fromHtml turns the markup in the product_of string into styled text.
        productOf.setText(Html.fromHtml(getString(R.string.product_of)));
        tvName.setText(prefs.getString("school_name", ""));
        tvAddress.setText(prefs.getString("school_address", ""));
        tvDetails.setText("Enter the mobile number registered with the school. A verification code will be sent to it.");
        loadLogo(prefs.getString("school_logo", ""));
    }

    @OnClick({R.id.btRegister, R.id.tvContactUs})
    public void onViewClicked(View view) {
        // One handler serves both views, told apart by their ids.
        switch (view.getId()) {
            case R.id.btRegister:
                registerNumber();
                break;
            case R.id.tvContactUs:
                startActivity(new Intent(RegisterActivity.this, VisitorFormActivity.class));
                break;
        }
    }

    public void onNetworkErrorRetry() {
        // A retry runs the whole validation again and sends a new request behind a new progress
        // dialog.
        registerNumber();
    }

    /**
     * true: the code was sent. The number, the waiting flag and the time from which Resend is
     * allowed are stored for the verification screen. false: the server does not know the number.
     */
    @Override
    public void onResult(boolean status) {
        // dismissAllowingStateLoss lets the dialog close even if the result arrives after the
        // activity has saved its state, where a plain dismiss would throw.
        progressFragment.dismissAllowingStateLoss();
        if (status) {
            prefs.putString("phone_number", etPhoneNumber.getText().toString());
            prefs.putBoolean("verify_waiting", true);
            // Stored in seconds, not milliseconds, as a string: at a clock of 1,000,000 ms this
            // stores 1000 plus RESEND_WAIT_SECONDS.
            prefs.putString("time_resend", String.valueOf(System.currentTimeMillis() / 1000 + VerifyNumberActivity.RESEND_WAIT_SECONDS));
            startActivity(new Intent(RegisterActivity.this, VerifyNumberActivity.class));
            // Finishing means going back from verification does not return to this form.
            finish();
        } else {
            // The second argument, "Edit", is the label for the dialog's button.
            NumberInvalidDFragment.newInstance("The number <b>" + etPhoneNumber.getText().toString() + "</b> is not registered with the school.", "Edit")
                    .show(fragmentManager, "NumberInvalidFragment");
        }
    }

    @Override
    public void onFailure() {
        progressFragment.dismissAllowingStateLoss();
        // Connection failure uses 0, the same first argument as SchoolSelection.showError.
        NetworkErrorDFragment.newInstance(0, RegisterActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void onError() {
        progressFragment.dismissAllowingStateLoss();
        // Uses 1, as SchoolSelection.showEmpty does.
        NetworkErrorDFragment.newInstance(1, RegisterActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }
}
