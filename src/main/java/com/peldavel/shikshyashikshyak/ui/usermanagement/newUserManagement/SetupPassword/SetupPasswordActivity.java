/*
 * Lets the user choose a password for the phone number stored in preferences. The password goes to
 * SetupPasswordPresenter together with the stored school_id. onViewClicked checks the two fields
 * first, and only valid input reaches the presenter. The presenter reports back through
 * showProgress and then onPasswordSet, onError, onUnexpectedResponse or onNetworkError; each of
 * the last four dismisses the dialog that showProgress opened. On success the login screen
 * replaces the whole task.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Sets the password of the verified number. The two entries must match and be at least 6
 * characters long, as login asks. Once set, the login screen opens.
 */
public class SetupPasswordActivity extends AppCompatActivity implements SetupPasswordView {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.productOf)
    TextView productOf;
    @BindView(R.id.btConfirm)
    Button btConfirm;

    SetupPasswordPresenter presenter;
    AppPreferences prefs;
    ProgressDFragment progressFragment;
    FragmentManager fragmentManager;

    /**
     * The placeholder shows while the image loads and the error image replaces it on failure; both
     * the source and the resized image are cached on disk.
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
     * Both checks always run, so both fields can show errors at once: "abc" and "abd" fail the
     * length rule and the match together.
     */
    private boolean validateInputs() {
        boolean valid = true;
        // Six characters of any kind is the minimum: "12345" fails and "123456" passes.
        if (etNewPassword.getText().toString().length() < 6) {
            valid = false;
            etNewPassword.setBackgroundResource(R.drawable.custom_edittext_background_error);
            etNewPassword.setError("Password should be at list 6 digits long");
        }
        // Compared exactly, case included, so "Secret1" and "secret1" do not match.
        if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
            valid = false;
            etConfirmPassword.setBackgroundResource(R.drawable.custom_edittext_background_error);
            etConfirmPassword.setError("Passwords do not match");
        }
        return valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_password);
        ButterKnife.bind(this);
        presenter = new SetupPasswordPresenter(this);
        prefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();

        productOf.setText(Html.fromHtml(getString(R.string.product_of)));
        tvName.setText(prefs.getString("school_name", ""));
        tvAddress.setText(prefs.getString("school_address", ""));
        loadLogo(prefs.getString("school_logo", ""));
    }

    @OnClick(R.id.btConfirm)
    public void onViewClicked() {
        if (validateInputs()) {
            // The phone number was stored by RegisterActivity when the verification code was sent.
            presenter.setPassword(etNewPassword.getText().toString(), prefs.getString("phone_number", ""), prefs.getString("school_id", ""));
        }
    }

    public void onNetworkErrorRetry() {
        // A retry checks the fields again, since they may have been edited since the last attempt.
        onViewClicked();
    }

    @Override
    public void showProgress() {
        // Kept in a field so that every result callback can dismiss it.
        progressFragment = ProgressDFragment.newInstance("Setting password");
        progressFragment.show(fragmentManager, "SetupPassword");
    }

    @Override
    public void onPasswordSet() {
        progressFragment.dismissAllowingStateLoss();
        prefs.putBoolean("set_password_waiting", false);
        Toast.makeText(this, "Password set. Please login.", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task's back stack, so going back from
        // login cannot reach the earlier screens of this flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError() {
        progressFragment.dismissAllowingStateLoss();
        NetworkErrorDFragment.newInstance(1, SetupPasswordActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void onUnexpectedResponse() {
        progressFragment.dismissAllowingStateLoss();
        // Handled like onError, with the same dialog and argument.
        NetworkErrorDFragment.newInstance(1, SetupPasswordActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }

    @Override
    public void onNetworkError() {
        progressFragment.dismissAllowingStateLoss();
        // Connection failure uses 0, like RegisterActivity.onFailure.
        NetworkErrorDFragment.newInstance(0, SetupPasswordActivity.class.getSimpleName()).show(fragmentManager, "NetworkError");
    }
}
