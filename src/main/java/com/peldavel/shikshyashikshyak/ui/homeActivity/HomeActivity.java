/*
 * Runs the main screen: a toolbar, a navigation drawer, and a content area that starts with
 * HomeFragment. onCreate binds the views, wires the drawer toggle and shows the home fragment. It
 * also builds a SyncPresenter over a ReferenceDataRepository backed by an ORMLite DatabaseHelper,
 * fills the drawer header from AppPreferences, and opens the screen named by an optional 'Section'
 * intent extra. Drawer items launch other activities, start a sync, or ask to confirm logout. A
 * successful subject sync starts the student sync and subscribes to messaging topics; a failure
 * records syncType and shows NetworkErrorDFragment, and retrySync later repeats the step that
 * syncType names.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.StudentInfo;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.itemModels.ContactsItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NumberConfirmDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.UpdateDF;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.AccountActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.AttendanceHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity.ContactActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeFragment.HomeFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.HomeworkHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryHomeActivity.MarksEntryHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.LeaveActivity;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry.AdmissionEnquiryForm;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements HomeView {

    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Drawer header views. onCreate looks them up from the NavigationView's first header view
     * because ButterKnife does not bind them.
     */
    TextView tvName, tvSchool;

    SyncPresenter syncPresenter;
    /**
     * Replaced by each showProgress call. The sync success and failure callbacks dismiss whichever
     * dialog it holds last.
     */
    ProgressDFragment progressDialog;
    FragmentManager fragmentManager;
    /**
     * Set from the errorId of the last failed sync, and starts at 0. retrySync repeats the subject
     * sync when it is 0 and the student sync for any other value.
     */
    int syncType;

    @BindDrawable(R.drawable.ic_arrow_drop_down_black_24dp)
    Drawable ibDown;
    @BindDrawable(R.drawable.ic_arrow_drop_up_black_24dp)
    Drawable ibUp;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nvView)
    NavigationView nvDrawer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    AppPreferences prefs;
    private ActionBarDrawerToggle drawerToggle;
    int menuPosition;
    /**
     * Fetched on first use by getDatabaseHelper and released in onDestroy.
     */
    private DatabaseHelper databaseHelper = null;
    List<StudentInfo> students = new ArrayList<>();

    private void showUpdateDialog() {
        // The flag defaults to true, so the dialog appears only after false has been stored, as
        // handleSection does for 'SHIKSHYA'. rateApp sets the flag back to true.
        if (!prefs.getBoolean("application_upto_date", true)) {
            FragmentManager fm = getSupportFragmentManager();
            UpdateDF videob = UpdateDF.newInstance(1, HomeActivity.class.getSimpleName());
            videob.show(fm, "NetworkError");
        }
    }

    /**
     * Shows the progress dialog before asking the presenter, so progressDialog is already set when
     * onStudentListSynced or onStudentSyncFailed dismisses it. A missing token is sent as an empty
     * string.
     */
    private void syncStudents() {
        showProgress("Checking for Student List Updates...");
        syncPresenter.fetchStudentList(prefs.getString("token", ""));
    }

    /**
     * Same order as syncStudents, but for subjects. On success, onSubjectSynced goes on to the
     * student sync.
     */
    private void syncSubjects() {
        showProgress("Checking for Subject Updates...");
        syncPresenter.fetchSubjects(prefs.getString("token", ""));
    }

    private DatabaseHelper getDatabaseHelper() {
        // OpenHelperManager counts its users. This field holds a single reference, so onDestroy
        // needs to release only once.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(HomeActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Re-reads the name and school from preferences and rebuilds the drawer menu.
     * onNavigationItemSelected calls it when the picked item matches none of the known ids.
     */
    private void updateNavHeader() {
        tvName.setText(prefs.getString("EMPNAME", ""));
        tvSchool.setText(prefs.getString("school_name", ""));

        resetNavMenu();
    }

    public static void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        boolean marketFound = false;

        // find all applications able to handle the intent
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        // Stops at the first matching activity. marketFound tells the fallback below whether a
        // store activity was started.
        for (ResolveInfo otherApp : otherApps) {
            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the Google Play was already open in a search result
                //  this make sure it still go to the app page you requested
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                intent.setComponent(componentName);

                context.startActivity(intent);
                marketFound = true;
                break;

            }
        }

        // if GP not present on device, open web browser
        if (!marketFound) {
            // Runs when no activity from the Play package matched, including when the query
            // returned nothing.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(webIntent);
        }
    }

    /**
     * Maps the 'Section' extra to a screen. Notice, Calendar and Account first store false in
     * their '_upto_date' preference. Event opens the calendar without changing any flag. SHIKSHYA
     * opens no screen and shows the update dialog instead. Any other value does nothing, because i
     * stays null. A null section would throw in the switch, so both callers check for null first.
     */
    private void handleSection(String section) {
        Intent i = null;
        switch (section) {
            case "Notice":
                prefs.setBoolean("notice_upto_date", false);
                i = new Intent(HomeActivity.this, NoticeActivity.class);

                break;

            case "Calendar":
                prefs.setBoolean("calendar_upto_date", false);
                i = new Intent(HomeActivity.this, CalendarActivity.class);

                break;

            case "Event":
                i = new Intent(HomeActivity.this, CalendarActivity.class);

                break;

            case "Account":
                prefs.setBoolean("account_upto_date", false);
                i = new Intent(HomeActivity.this, AccountActivity.class);

                break;

            case "SHIKSHYA":
                // Must be stored before checkUpdate, because showUpdateDialog reads this flag to
                // decide whether to show the dialog.
                prefs.setBoolean("application_upto_date", false);
                checkUpdate();


                break;
        }

        if (i != null) {
            startActivity(i);
        }
    }


    /**
     * clear() has to come before inflateMenu; without it, inflating would add every item a second
     * time.
     */
    private void resetNavMenu() {
        menuPosition = 0;
        nvDrawer.getMenu().clear();
        nvDrawer.inflateMenu(R.menu.nav_menu);

    }

    private void setupNavigation(NavigationView navigationView) {

        // HomeFragment is created by reflection and placed in flContent under the tag 'HOME',
        // replacing any fragment already there.
        Fragment fragment = null;
        try {
            fragment = (HomeFragment.class.newInstance());
            String he = fragment == null ? "I ma null" : "I am not null";
            Log.v("TAGGGE", he);
        } catch (Exception e) {
            Log.v("TAGGGE", e.getMessage());
            e.printStackTrace();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment, "HOME")
                .commit();

        // Every item is routed to the activity's onNavigationItemSelected. Returning true tells
        // the NavigationView that the selection was handled.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        HomeActivity.this.onNavigationItemSelected(item);
                        return true;
                    }
                });
    }


    private ActionBarDrawerToggle createDrawerToggle() {
        // Links the toolbar's navigation button to the drawer so the button opens and closes it.
        // The two string resources are the accessibility descriptions for opening and closing.
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        };
    }

    private void checkUpdate() {
        showUpdateDialog();
    }

    private void subscribeToTopics() {
        // Subscribes to one topic per subject from the presenter. The topic joins school id, class
        // id and section id with '_': school '12', class 5, section 2 gives '12_5_2'. Without a
        // stored school id the same subject gives 'UNKNOWN_5_2'. Subjects that share a class and
        // section subscribe to the same topic again.
        for (ClassSubject subject : syncPresenter.getSubjects()) {
            FirebaseMessaging.getInstance().subscribeToTopic(prefs.getString("school_id", "UNKNOWN") + "_" + subject.getClassId() + "_" + subject.getSectionId());
        }
    }

    @Override
    public void onSyncStart() {
        // Each call creates a new LoadingDialog, which is not kept in a field.
        LoadingDialog loadingDialog = new LoadingDialog(this, true);
        loadingDialog.show();
    }

    @Override
    public void onSubjectSyncFailed(int errorId) {
        // Records errorId so retrySync knows which sync to repeat, then replaces the progress
        // dialog with the network error dialog, built with 1.
        syncType = errorId;
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment videob = NetworkErrorDFragment.newInstance(1, HomeActivity.class.getSimpleName());
        videob.show(fm, "NetworkError");
    }


    /**
     * Opens the store page, then marks the app as up to date so showUpdateDialog no longer shows
     * the dialog.
     */
    public void rateApp() {
        openPlayStore(this);
        prefs.setBoolean("application_upto_date", true);
    }


    /**
     * Example: an errorId of 0 repeats syncSubjects, while 1 or any other value repeats
     * syncStudents.
     */
    public void retrySync() {
        if (syncType == 0) {
            syncSubjects();
        } else {
            syncStudents();
        }
    }

    /**
     * Public entry point that only delegates to retrySync.
     */
    public void onNetworkErrorRetry() {
        retrySync();
    }

    /**
     * Called from the logout confirmation. Clears the stored preferences and the tables login
     * fills, then returns to the start screen.
     */
    public void logout() {
        // Preferences are cleared first, so they are gone even if clearing a table fails. A
        // SQLException is only printed, and the logout continues.
        prefs.clear();
        try {
            TableUtils.clearTable(getDatabaseHelper().getConnectionSource(), ContactsItem.class);
            TableUtils.clearTable(getDatabaseHelper().getConnectionSource(), ClassSubject.class);
            TableUtils.clearTable(getDatabaseHelper().getConnectionSource(), ClassList.class);
            TableUtils.clearTable(getDatabaseHelper().getConnectionSource(), ExamName.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(HomeActivity.this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the start
        // screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Each recognised id unchecks the item and then either prepares an Intent or runs its action
     * and returns early. The two sync items start a sync. Logout opens a confirmation dialog
     * tagged 'logout_fragment'. Any unrecognised id rebuilds the header and menu and puts a new
     * HomeFragment in flContent. Only the Intent branches reach startActivity at the end, so
     * intent always holds a value there.
     */
    public void onNavigationItemSelected(MenuItem menuItem) {

        Intent intent = null;
        if (menuItem.getItemId() == R.id.nav_account) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, AccountActivity.class);

        }

        else if (menuItem.getItemId() == R.id.nav_notice) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, NoticeActivity.class);

        }


        else if (menuItem.getItemId() == R.id.nav_attendance) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, AttendanceHomeActivity.class);

        }

        else if (menuItem.getItemId() == R.id.nav_calendar) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, CalendarActivity.class);

        }
        else if (menuItem.getItemId() == R.id.nav_leave) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, LeaveActivity.class);

        }
        else if (menuItem.getItemId() == R.id.nav_homework) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, HomeworkHomeActivity.class);

        }
        else if (menuItem.getItemId() == R.id.nav_contact) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, ContactActivity.class);

        }
        else if (menuItem.getItemId() == R.id.nav_marks_entry) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, MarksEntryHomeActivity.class);

        }

        else if (menuItem.getItemId() == R.id.nav_sync_subject) {
            // The sync runs in place; the drawer closes and no activity is started.
            menuItem.setChecked(false);
            syncSubjects();
            mDrawer.closeDrawers();
            return;
        }

        else if (menuItem.getItemId() == R.id.nav_sync_students) {
            menuItem.setChecked(false);
            syncStudents();
            mDrawer.closeDrawers();
            return;
        }

        else if (menuItem.getItemId() == R.id.nav_reg_form) {
            menuItem.setChecked(false);
            intent = new Intent(HomeActivity.this, AdmissionEnquiryForm.class);

        }


        else if (menuItem.getItemId() == R.id.nav_logout) {
            menuItem.setChecked(false);
            FragmentManager fm = getSupportFragmentManager();
            // This branch only asks for confirmation and clears no data.
            NumberConfirmDFragment d = NumberConfirmDFragment.newInstance("logout");
            d.show(fm, "logout_fragment");
            mDrawer.closeDrawers();

            return;
        }

        else {
            // updateNavHeader also resets the menu, so this branch puts the drawer back in its
            // starting state along with the home content.
            updateNavHeader();
            Fragment fragment = null;
            try {
                fragment = (HomeFragment.class.newInstance());
                String he = fragment == null ? "I ma null" : "I am not null";
                Log.v("TAGGGE", he);
            } catch (Exception e) {
                Log.v("TAGGGE", e.getMessage());
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment, "HOME")
                    .commit();

            mDrawer.closeDrawers();

            return;

        }

        startActivity(intent);
        mDrawer.closeDrawers();
    }


    @Override
    public void onStudentSyncFailed(int errorId) {

        // Same steps as onSubjectSyncFailed, but the error dialog is built with 0 instead of 1.
        syncType = errorId;
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment videob = NetworkErrorDFragment.newInstance(0, HomeActivity.class.getSimpleName());
        videob.show(fm, "NetworkError");
    }

    /**
     * Passes configuration changes to the drawer toggle so its indicator updates for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters here. prefs must be set before handleSection and showUpdateDialog read it.
     * drawerToggle must exist before onPostCreate calls syncState on it. fragmentManager must be
     * set before any showProgress call. The presenter gets this activity as its HomeView and is
     * started once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        prefs = AppPreferences.getInstance(this);
        tvToolbarTitle.setText("Shikshya Shikshak");
        drawerToggle = createDrawerToggle();
        mDrawer.addDrawerListener(drawerToggle);

        setupNavigation(nvDrawer);

        // This getDatabaseHelper call takes the helper reference that onDestroy releases.
        syncPresenter = new SyncPresenter(new ReferenceDataRepository(getDatabaseHelper()), this);
        syncPresenter.start();

        fragmentManager = getSupportFragmentManager();

        View headerView = nvDrawer.getHeaderView(0);
        tvName = (TextView) headerView.findViewById(R.id.tvName);
        tvSchool = (TextView) headerView.findViewById(R.id.tvSchool);

        tvName.setText(prefs.getString("EMPNAME", ""));
        tvSchool.setText(prefs.getString("school_name", ""));


        // When a 'Section' extra is present, its value is logged and its screen opens right after
        // setup.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("Section") != null) {
                Log.v(TAG, getIntent().getStringExtra("Section"));

                handleSection(getIntent().getStringExtra("Section"));
            } else {
                Log.v(TAG, "I have no intent");

            }
        } else {
            Log.v(TAG, "I have noting");

        }
        // Runs on every creation, but the dialog shows only while the 'application_upto_date' flag
        // is false.
        showUpdateDialog();
    }

    /**
     * Releases the helper only if this activity obtained one, then clears the field so a later
     * getDatabaseHelper would fetch a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;

    }

    /**
     * Handles a 'Section' extra delivered to an instance that is already running, in the same way
     * as onCreate. The activity's stored intent is not replaced.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("Section") != null) {
            Log.v(TAG, intent.getStringExtra("Section"));
            handleSection(intent.getStringExtra("Section"));

        } else {
            Log.v(TAG, "I have no intent");

        }
    }

    /**
     * syncState runs after the activity has restored its state, so the toolbar indicator matches
     * whether the drawer is open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Each call creates a new dialog and overwrites progressDialog. It uses fragmentManager, which
     * onCreate sets.
     */
    public void showProgress(String msg) {
        progressDialog = ProgressDFragment.newInstance(msg);
        progressDialog.show(fragmentManager, "Checking..");


    }

    /**
     * Ends the student sync that syncStudents started.
     */
    @Override
    public void onStudentListSynced() {
        progressDialog.dismiss();
        Toast.makeText(this, "Student list synced.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Continues the sync in sequence: dismisses the subject progress dialog, starts the student
     * sync with its own dialog, then subscribes to the topics for the presenter's subjects.
     */
    @Override
    public void onSubjectSynced() {
        progressDialog.dismiss();
        Toast.makeText(this, "Subject synced.", Toast.LENGTH_SHORT).show();
        syncStudents();
        subscribeToTopics();
    }

}
