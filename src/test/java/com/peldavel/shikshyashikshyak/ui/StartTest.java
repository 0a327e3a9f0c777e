/*
 * Covers the app's first start: school selection, search, login and the data stored on success,
 * plus login refusals. The tests begin at SplashScreenActivity and follow each screen it opens
 * through `next`. Assertions read AppPreferences and the ORMLite reference tables to confirm what
 * the app saved.
 */
package com.peldavel.shikshyashikshyak.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.schoolSelection.SchoolSelection;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends StandInTest {

    @Test
    public void firstStartChoosesASchoolLogsInAndOpensHome() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SchoolSelection schools = next(SchoolSelection.class);
        rows(schools, R.id.rvSchools, 2);
        // Searching "everest" narrows the two schools to one; clearing the field restores both.
        type(schools, R.id.etSearch, "everest");
        rows(schools, R.id.rvSchools, 1);
        click(schools, R.id.ivClear);
        assertEquals("", ((EditText) schools.findViewById(R.id.etSearch)).getText().toString());
        // Choosing the first school stores its id, name, address and a logo URL on the test server
        // before the login screen opens.
        rows(schools, R.id.rvSchools, 2).findViewHolderForAdapterPosition(0).itemView.performClick();

        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("101", prefs.getString("school_id", ""));
        assertEquals("Shree Janapriya Secondary School", prefs.getString("school_name", ""));
        assertFalse(prefs.getString("school_address", "").isEmpty());
        assertTrue(prefs.getString("school_logo", "").startsWith(server.baseUrl()));

        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.etPhoneNumber, PHONE);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btLogin);
        HomeActivity home = next(HomeActivity.class);

        assertTrue(prefs.getBoolean("logged_in", false));
        assertEquals("E101", prefs.getString("EMPID", ""));
        assertFalse(prefs.getString("token", "").isEmpty());
        // Successful login also fills the local tables with class subjects and contacts.
        DatabaseHelper helper = OpenHelperManager.getHelper(home, DatabaseHelper.class);
        assertFalse(new ReferenceDataRepository(helper).getClassSubjects().isEmpty());
        assertFalse(new ReferenceDataRepository(helper).getContacts().isEmpty());

        // A later start goes straight home.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        next(HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheInvalidNumberDialogAndShortNumberIsRefused() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // These three preferences stand for an earlier start that has already chosen a school, so
        // the splash screen opens login directly.
        prefs.setInt("current_version", 4);
        prefs.putString("school_id", "101");
        prefs.putBoolean("first_run", false);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);

        // An eight-digit number is refused on the field itself, and no fragment tagged "Verify" is
        // shown, so no request is made.
        type(login, R.id.etPhoneNumber, "98410000");
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btLogin);
        assertTrue(((EditText) login.findViewById(R.id.etPhoneNumber)).getError() != null);
        assertNull(login.getSupportFragmentManager().findFragmentByTag("Verify"));

        type(login, R.id.etPhoneNumber, PHONE);
        type(login, R.id.etPassword, "wrong-password");
        click(login, R.id.btLogin);
        // A valid number with the wrong password gets the NumberInvalidFragment dialog, leaves
        // logged_in false and starts no screen.
        shown(login, "NumberInvalidFragment");
        assertFalse(prefs.getBoolean("logged_in", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
