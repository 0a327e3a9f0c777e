package com.peldavel.shikshyashikshyak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.schoolSelection.SchoolSelection;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/**
 * Runs the app in Robolectric against the school server stand-in, started in-process for each test and
 * reached through the "api.base" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /** A teacher of school 101 in stubs/server/seed.json. */
    protected static final String PHONE = "9841000001";
    protected static final String PASSWORD = "sita@123";

    protected SchoolServer server;

    @Before
    public void startStandIn() throws Exception {
        server = SchoolServer.start(0);
        System.setProperty("api.base", server.baseUrl());
        // Robolectric does not create the manifest's content providers; Firebase starts from its own.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.peldavel.shikshyashikshyak.firebaseinitprovider");
        // FileProvider keeps the folders of the first test's app; each test has its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void stopStandIn() throws Exception {
        // Runs what the last clicks posted (ButterKnife re-enables its clicks from the main looper).
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Activities are not destroyed between tests, so the shared ORMLite helper is let go here.
        for (String name : new String[]{"helper", "instanceCount"}) {
            Field field = OpenHelperManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("helper") ? null : 0);
        }
    }

    /** Runs the main looper until the condition holds; the stand-in answers on other threads meanwhile. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The next activity the app starts, launched as the system would launch it. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to hold the given number of rows and lays them out. */
    protected static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected static Fragment shown(FragmentActivity activity, String tag) {
        Fragment[] found = new Fragment[1];
        waitFor("dialog " + tag, () -> (found[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null);
        return found[0];
    }

    /** The start as a new teacher goes through it: launcher, school list, login; returns the home screen. */
    protected HomeActivity logIn() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SchoolSelection schools = next(SchoolSelection.class);
        rows(schools, R.id.rvSchools, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.etPhoneNumber, PHONE);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btLogin);
        return next(HomeActivity.class);
    }
}
