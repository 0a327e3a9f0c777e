/*
 * Picks the app's first screen from stored preference flags, starts it and finishes itself so that
 * Back does not return here. onCreate first resets the preference store when its stored version
 * number is not 4, and only then reads the flags. The flags are checked in a fixed order:
 * logged_in, verify_waiting, set_password_waiting, then first_run, and login is the fallback. Each
 * open helper pairs startActivity with finish. The network-error callbacks either reopen school
 * selection or close the screen.
 */
package com.peldavel.shikshyashikshyak.ui.splashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.schoolSelection.SchoolSelection;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword.SetupPasswordActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber.VerifyNumberActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * Entry screen that routes by stored flags to home, number verification, password setup, school
 * selection or login, and finishes itself after starting the next screen.
 */
public class SplashScreenActivity extends AppCompatActivity {


    DatabaseHelper databaseHelper;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.pbProgress)
    ProgressBar progressBar;

    /**
     * Set in onCreate before any flag is read, and used only there.
     */
    AppPreferences prefs;

    /**
     * Calls finish after startActivity so the splash screen leaves the back stack; the other open
     * helpers follow the same pattern.
     */
    private void openVerifyNumber() {
        Intent intent = new Intent(SplashScreenActivity.this, VerifyNumberActivity.class);
        startActivity(intent);
        finish();
    }

    public void finishScreen() {
        this.finish();
    }

    public void onIdle() {
    }

    public void openSchoolSelection() {
        Intent i = new Intent(SplashScreenActivity.this, SchoolSelection.class);
        startActivity(i);
        finish();
    }

    private void openSetupPassword() {
        Intent i = new Intent(SplashScreenActivity.this, SetupPasswordActivity.class);
        startActivity(i);
        finish();
    }

    private void openLogin() {
        Intent i = new Intent(SplashScreenActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Does not rerun the flag checks in onCreate; it always goes to school selection.
     */
    public void onNetworkErrorRetry() {
        openSchoolSelection();
    }

    public void onNetworkErrorAbort() {
        finishScreen();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        prefs = AppPreferences.getInstance(SplashScreenActivity.this);
        // Stored preferences from an older layout version are wiped
        if (prefs.getInt("current_version", 0) != 4) {
            // Clearing happens before the flag reads, so a mismatch wipes logged_in and the
            // waiting flags. For example, a stored value of 3, or a missing key read as 0, clears
            // everything, and first_run then defaults to true, which sends the user to school
            // selection.
            prefs.clear();
            prefs.setInt("current_version", 4);
        }
        // Order matters here: logged_in wins even if a waiting flag is also still set.
        if (prefs.getBoolean("logged_in", false)) {
            Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
            // Only the "Section" extra is forwarded to HomeActivity; any other extras on the
            // launching intent are dropped.
            if (getIntent() != null) {
                if (getIntent().getStringExtra("Section") != null) {
                    intent.putExtra("Section", getIntent().getStringExtra("Section"));
                } else {
                    Log.v(SplashScreenActivity.class.getSimpleName(), " I have no intent data");
                }
            }
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            startActivity(intent);
            finish();
        } else if (prefs.getBoolean("verify_waiting", false)) {

            openVerifyNumber();

        } else if (prefs.getBoolean("set_password_waiting", false)) {

            openSetupPassword();

        } else if (prefs.getBoolean("first_run", true)) {

            // first_run defaults to true, so a freshly cleared store ends up on this branch.
            openSchoolSelection();
        } else {
            // A school was chosen earlier, so a start that is neither logged in nor waiting for
            // verification goes to the login screen.
            openLogin();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the helper only when one was obtained, and nulls the field so a second destroy
        // cannot release it twice.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
