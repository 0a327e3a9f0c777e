/*
 * Tests the login screen's register and forgotten-password paths, the older sign-in pair, and
 * logout followed by re-verification from the same device. Shared helpers do the repeated steps:
 * `loginScreen` and `chooseSchool` reach login, `askCode` asks for a code, `setPassword` goes
 * through the password rules, and `logInWith` submits credentials. Codes come from
 * `server.otpFor`, so a phone number must have been submitted before its code is read. Results are
 * checked through the shared `prefs` and the count of stored class subjects.
 */
package com.peldavel.shikshyashikshyak.usermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.schoolSelection.SchoolSelection;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.VisitorFormActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity.RegistrationActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity.VerifyOtpActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity.RegisterActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword.SetupPasswordActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber.VerifyNumberActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Sign-up and password reset: Login's links, generateOTP, verifyOTP (the OTP is typed), makeTeacherUser. */
public class SignUpTest extends StandInTest {

    /**
     * One preferences instance for the app, read and written across the steps of each test.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    private LoginActivity loginScreen() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        return chooseSchool();
    }

    /**
     * Picks the first of the two listed schools, then expects login to open.
     */
    private LoginActivity chooseSchool() {
        rows(next(SchoolSelection.class), R.id.rvSchools, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(LoginActivity.class);
    }

    private int storedSubjects() {
        // `getHelper` is balanced by `releaseHelper` so that the helper's reference count returns
        // to where it was.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        int count = new ReferenceDataRepository(helper).getClassSubjects().size();
        OpenHelperManager.releaseHelper();
        return count;
    }

    private VerifyNumberActivity askCode(LoginActivity login, int link, String phone) {
        click(login, link);
        RegisterActivity register = next(RegisterActivity.class);
        // Both the forgotten-password link and, after logout, the register link are expected to
        // carry Action "reset".
        assertEquals("reset", register.getIntent().getStringExtra("Action"));
        type(register, R.id.etPhoneNumber, phone);
        click(register, R.id.btRegister);
        return next(VerifyNumberActivity.class);
    }

    private void setPassword(String password) {
        SetupPasswordActivity setup = next(SetupPasswordActivity.class);
        // "abc" is refused on the new-password field. Then a mismatch, such as "gita@123" against
        // "gita@123x", is refused on the confirm field and starts no screen. Only a matching pair
        // goes through.
        type(setup, R.id.etNewPassword, "abc");
        type(setup, R.id.etConfirmPassword, "abc");
        click(setup, R.id.btConfirm);
        assertNotNull(((EditText) setup.findViewById(R.id.etNewPassword)).getError());
        type(setup, R.id.etNewPassword, password);
        type(setup, R.id.etConfirmPassword, password + "x");
        click(setup, R.id.btConfirm);
        assertNotNull(((EditText) setup.findViewById(R.id.etConfirmPassword)).getError());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(setup, R.id.etConfirmPassword, password);
        click(setup, R.id.btConfirm);
    }

    private LoginActivity logInWith(LoginActivity login, String phone, String password) {
        type(login, R.id.etPhoneNumber, phone);
        type(login, R.id.etPassword, password);
        click(login, R.id.btLogin);
        return login;
    }

    @Test
    public void newNumberRegistersVerifiesSetsItsPasswordAndLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvRegister);
        RegisterActivity register = next(RegisterActivity.class);
        // Five digits are refused on the field. A well-formed but unknown number (9800000000)
        // reaches the server and gets the NumberInvalidFragment dialog instead.
        type(register, R.id.etPhoneNumber, "98410");
        click(register, R.id.btRegister);
        assertNotNull(((EditText) register.findViewById(R.id.etPhoneNumber)).getError());
        type(register, R.id.etPhoneNumber, "9800000000");
        click(register, R.id.btRegister);
        shown(register, "NumberInvalidFragment");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The contact-us control opens the visitor form, which only checks its fields.
        click(register, R.id.tvContactUs);
        VisitorFormActivity visitor = next(VisitorFormActivity.class);
        type(visitor, R.id.etName, "Hari");
        click(visitor, R.id.btSubmit);
        // With only a name filled in, the message field is tinted with the error colour; the form
        // makes no request.
        assertEquals(visitor.getColor(R.color.error), ((androidx.appcompat.widget.AppCompatEditText) visitor.findViewById(R.id.etMessage)).getSupportBackgroundTintList().getDefaultColor());

        // The register screen is still open under the visitor form, so the next number is typed
        // into it.
        type(register, R.id.etPhoneNumber, "9841000003");
        click(register, R.id.btRegister);
        VerifyNumberActivity verify = next(VerifyNumberActivity.class);
        // Asking for a code stores the number and raises verify_waiting until the code is
        // accepted.
        assertEquals("9841000003", prefs.getString("phone_number", ""));
        assertTrue(prefs.getBoolean("verify_waiting", false));
        type(verify, R.id.etOtpCode, server.otpFor("9841000003"));
        setPassword("gita@123");
        LoginActivity again = next(LoginActivity.class);
        // Setting the password clears set_password_waiting before login opens.
        assertFalse(prefs.getBoolean("set_password_waiting", true));
        logInWith(again, "9841000003", "gita@123");
        next(HomeActivity.class);
    }
    @Test
    public void forgottenPasswordIsResetByTheSamePathAfterAWrongCodeAResendAndALostConnection() {
        LoginActivity login = loginScreen();
        VerifyNumberActivity verify = askCode(login, R.id.tvForgetPassword, "9841000002");
        String code = server.otpFor("9841000002");
        // Keeps the first five characters and changes the sixth, so the code is surely wrong:
        // "482910" becomes "482911", and "482911" becomes "482910".
        type(verify, R.id.etOtpCode, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        shown(verify, "NumberInvalidFragment");

        // Resend opens when the wait is over and asks for a new code.
        assertFalse(verify.findViewById(R.id.btResend).isEnabled());
        // Moving the main looper's clock one second past RESEND_WAIT_SECONDS ends the wait and
        // enables Resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(VerifyNumberActivity.RESEND_WAIT_SECONDS + 1));
        assertTrue(verify.findViewById(R.id.btResend).isEnabled());
        // time_resend is stored as a string holding a number, and a new request raises it. Waiting
        // for a larger value shows that the new code was asked for, after which Resend is disabled
        // again.
        long waitBefore = Long.parseLong(prefs.getString("time_resend", "0"));
        click(verify, R.id.btResend);
        waitFor("a new code", () -> Long.parseLong(prefs.getString("time_resend", "0")) > waitBefore);
        assertFalse(verify.findViewById(R.id.btResend).isEnabled());

        // A lost connection takes the progress dialog down and offers a retry.
        String base = System.getProperty("api.base");
        // api.base is pointed at a local port the test expects to refuse connections, so verifying
        // the correct code fails. The progress fragment tagged "Verify" is removed and
        // NetworkError is shown instead.
        System.setProperty("api.base", "http://127.0.0.1:9");
        type(verify, R.id.etOtpCode, server.otpFor("9841000002"));
        DialogFragment error = (DialogFragment) shown(verify, "NetworkError");
        assertNull(verify.getSupportFragmentManager().findFragmentByTag("Verify"));
        // The address is put back before Retry is pressed, so the retry reaches the server and
        // leads on to setting the password.
        System.setProperty("api.base", base);
        error.getView().findViewById(R.id.btRetry).performClick();

        setPassword("ram@5678");
        // The old password is refused after the reset, and only the new one logs in.
        login = logInWith(next(LoginActivity.class), "9841000002", "ram@1234");
        shown(login, "NumberInvalidFragment");
        logInWith(login, "9841000002", "ram@5678");
        next(HomeActivity.class);
    }

    @Test
    public void numberLastSignedInFromThisDeviceGoesHomeAfterLogout() {
        LoginActivity login = loginScreen();
        // FirebaseInstanceId gives no token on the JVM; this is the one it would have stored.
        prefs.putString("fcmid", "fcm-token-of-this-device");
        logInWith(login, PHONE, PASSWORD);
        HomeActivity home = next(HomeActivity.class);

        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        DialogFragment confirm = (DialogFragment) shown(home, "logout_fragment");
        confirm.getView().findViewById(R.id.btOk).performClick();
        next(SplashScreenActivity.class);
        assertFalse(prefs.getBoolean("logged_in", false));
        assertEquals("", prefs.getString("token", ""));
        assertEquals(0, storedSubjects());

        VerifyNumberActivity verify = askCode(chooseSchool(), R.id.tvRegister, PHONE);
        // fcmid is set again to the value used at login before the code is typed; the test then
        // expects home to open with no password step.
        prefs.putString("fcmid", "fcm-token-of-this-device");
        type(verify, R.id.etOtpCode, server.otpFor(PHONE));
        next(HomeActivity.class);
        assertTrue(prefs.getBoolean("logged_in", false));
        assertEquals("E101", prefs.getString("EMPID", ""));
        assertFalse(prefs.getString("token", "").isEmpty());
        // Signing in this way refills the reference data, giving five class subjects.
        assertEquals(5, storedSubjects());
    }

    /** Nothing in the app opens RegistrationActivity (only NetworkErrorDFragment names it), so it is launched here. */
    @Test
    public void olderSignInPairLogsInByCode() {
        // Runs only for its side effect of choosing a school, so the older screen has one to work
        // with.
        loginScreen();
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The visitor button opens the visitor form, and the test then carries on typing into the
        // registration screen beneath it.
        click(registration, R.id.btVisitor);
        next(VisitorFormActivity.class);
        type(registration, R.id.tvPhone, PHONE);
        click(registration, R.id.btSignin);
        VerifyOtpActivity otp = next(VerifyOtpActivity.class);
        // The code is requested asynchronously, so the test waits until the server has one for
        // this number before typing it.
        waitFor("a code", () -> server.otpFor(PHONE) != null);
        type(otp, R.id.tvOtp, server.otpFor(PHONE));
        next(HomeActivity.class);
        assertEquals("E101", prefs.getString("EMPID", ""));
        assertTrue(prefs.getBoolean("logged_in", false));
    }
}
