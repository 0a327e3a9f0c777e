/*
 * Drives the home screen end to end under Robolectric. Each test logs in through logIn(), acts on
 * tiles, drawer items or dialogs, then checks which activity the app asked to start or what the
 * test server now holds. Several tests swap the stored token for "expired" to force a refused
 * call, check the error dialog, then restore the real token and retry. Because the token lives in
 * the shared AppPreferences singleton, any test that changes it must put it back. The helpers
 * started, drawer and text wrap the checks on queued launches, drawer selections and view text.
 */
package com.peldavel.shikshyashikshyak.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.AccountActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.accountDetailActivity.AccountDetailActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.AttendanceHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity.ComplainHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity.ContactActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity.ExamSchedule;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.HomeworkHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryHomeActivity.MarksEntryHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeDetailActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.OnlineExamHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.WebViewActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.LeaveActivity;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry.AdmissionEnquiryForm;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** The home screen's jobs: notices, slides, tiles and drawer, sync, account statement, admission enquiry, "Section" launches. */
public class HomeTest extends StandInTest {

    /**
     * The same preferences singleton the app reads, so token changes made here are seen by the
     * app's next call.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    /** The activity the app asked to start next (checked, not started). */
    private static Intent started(Class<?> type) {
        // A one-element array lets the lambda below store the intent it polled.
        Intent[] started = new Intent[1];
        // Polls until a launch is queued; getNextStartedActivity takes it off the queue, so each
        // call consumes one launch in the order the app made them.
        waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Compares fully qualified class names, so a screen that merely shares the simple name
        // still fails.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        // Idles the main looper so the drawer's selection handler has run before the caller looks
        // for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsNoticesAndSlidesAndEveryTileAndDrawerItemOpensItsScreen() {
        HomeActivity home = logIn();
        // The loading indicator is hidden once notices arrive, so the titles are read only after
        // that.
        waitFor("notices", () -> home.findViewById(R.id.ivLoadingNotices).getVisibility() == View.GONE);
        assertEquals("Winter vacation", text(home, R.id.tvTitle1));
        assertEquals("Annual sports week", text(home, R.id.tvTitle2));
        click(home, R.id.cvNotice1);
        Intent notice = started(NoticeDetailActivity.class);
        assertEquals("Winter vacation", notice.getStringExtra("notice_title"));
        assertTrue(notice.getStringExtra("pdf_url").endsWith("notice-circular.pdf"));
        click(home, R.id.cvNotice2);
        assertTrue(started(NoticeDetailActivity.class).getStringExtra("image_url").endsWith("notice-sports.png"));

        ViewPager2 slides = home.findViewById(R.id.pv2Slider);
        waitFor("2 slides", () -> slides.getAdapter() != null && slides.getAdapter().getItemCount() == 2);
        // Measures and lays out the pager at a fixed 1080 by 432 so its inner RecyclerView creates
        // the holder for position 0; without a layout pass findViewHolderForAdapterPosition would
        // return null.
        slides.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY));
        slides.layout(0, 0, 1080, 432);
        ((RecyclerView) slides.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSlidigImage).performClick();
        assertEquals("https://school-portal.example/admission", started(WebViewActivity.class).getStringExtra("url"));

        // Tiles and tileScreens are parallel arrays: each tap is checked against the screen at the
        // same index, so both must keep the same length and order. The btMore and tvNotices
        // entries both lead to NoticeActivity.
        int[] tiles = {R.id.cvAccount, R.id.cvComplain, R.id.cvHomeWork, R.id.cvEvents, R.id.cvCalendar, R.id.cvAttendance,
                R.id.cvContacts, R.id.cvOnlineClass, R.id.cvStudentInfo, R.id.cvExamSchedule, R.id.btMore, R.id.tvNotices};
        Class<?>[] tileScreens = {AccountActivity.class, ComplainHomeActivity.class, HomeworkHomeActivity.class, OnlineExamHomeActivity.class,
                CalendarActivity.class, AttendanceHomeActivity.class, ContactActivity.class, OnlineClassHomeActivity.class,
                SubjectListActivity.class, ExamSchedule.class, NoticeActivity.class, NoticeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            started(tileScreens[i]);
        }
        // Drawer items and itemScreens are parallel in the same way; each item must queue exactly
        // the screen at its index.
        int[] items = {R.id.nav_account, R.id.nav_notice, R.id.nav_attendance, R.id.nav_calendar, R.id.nav_leave, R.id.nav_homework,
                R.id.nav_contact, R.id.nav_marks_entry, R.id.nav_reg_form};
        Class<?>[] itemScreens = {AccountActivity.class, NoticeActivity.class, AttendanceHomeActivity.class, CalendarActivity.class,
                LeaveActivity.class, HomeworkHomeActivity.class, ContactActivity.class, MarksEntryHomeActivity.class, AdmissionEnquiryForm.class};
        for (int i = 0; i < items.length; i++) {
            drawer(home, items[i]);
            started(itemScreens[i]);
        }
        // The fragment currently under the HOME tag is kept so its identity can be compared after
        // the home item is chosen.
        Object before = home.getSupportFragmentManager().findFragmentByTag("HOME");
        drawer(home, R.id.nav_home);
        // Choosing the home item must put a new fragment instance under the HOME tag, not keep the
        // old one.
        assertNotSame(before, home.getSupportFragmentManager().findFragmentByTag("HOME"));
    }

    @Test
    public void syncReplacesStoredSubjectsAndStudentsAndARefusedSyncIsRetried() {
        HomeActivity home = logIn();
        // Takes the app's own helper so the rows written here land in the same database the sync
        // writes to.
        DatabaseHelper helper = OpenHelperManager.getHelper(home, DatabaseHelper.class);
        ReferenceDataRepository data = new ReferenceDataRepository(helper);
        // A class-9 subject that the synced data does not contain, used to show that sync replaces
        // stored subjects rather than merging.
        ClassSubject dropped = new ClassSubject();
        dropped.setClassId("9");
        dropped.setSectionId("91");
        data.saveClassSubjects(Collections.singletonList(dropped));
        // A class-5 student whose registration number is not in the synced list, so it must be
        // gone after the sync.
        StudentListItem left = new StudentListItem();
        left.setClassId("5");
        left.setSectionId("51");
        left.setRegNO("R-left");
        helper.getStudentListItemDao().create(left);

        String token = prefs.getString("token", "");
        // With the expired token the sync call is refused: the NetworkError dialog shows and no
        // fragment tagged "Checking.." remains.
        prefs.putString("token", "expired");
        drawer(home, R.id.nav_sync_subject);
        DialogFragment error = (DialogFragment) shown(home, "NetworkError");
        assertNull(home.getSupportFragmentManager().findFragmentByTag("Checking.."));
        // The real token goes back before retry is pressed, so the retried sync succeeds.
        prefs.putString("token", token);
        error.getView().findViewById(R.id.btRetry).performClick();
        // Waits for the toast shown once student lists are stored before reading the database.
        waitFor("student lists", () -> "Student list synced.".equals(ShadowToast.getTextOfLatestToast()));

        // Five subjects came from the server and the class-9 row is gone.
        assertEquals(5, data.getClassSubjects().size());
        assertFalse(data.getClassSubjects().stream().anyMatch(s -> s.getClassId().equals("9")));
        // Registration numbers are sorted so the comparison does not depend on storage order; the
        // locally added student is not among them.
        assertEquals("[R5001, R5002, R5003, R5004]", new SchoolRepository(helper).getStudentListByIds("5", "51").stream()
                .map(StudentListItem::getRegNO).sorted().collect(java.util.stream.Collectors.toList()).toString());
        // Balances the getHelper call above, which took a reference to the shared helper.
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void accountStatementListsTheTeachersRowsAndARowOpensItsDetail() {
        HomeActivity home = logIn();
        String token = prefs.getString("token", "");
        // With the expired token the statement call is refused: NetworkError shows and the Account
        // fragment is never added.
        prefs.putString("token", "expired");
        click(home, R.id.cvAccount);
        AccountActivity refused = next(AccountActivity.class);
        shown(refused, "NetworkError");
        assertNull(refused.getSupportFragmentManager().findFragmentByTag("Account"));

        prefs.putString("token", token);
        // Opens the statement again through the drawer, this time with the real token.
        drawer(home, R.id.nav_account);
        AccountActivity account = next(AccountActivity.class);
        // Waits for four statement rows and taps the one at position 1; the detail fields checked
        // below belong to that row.
        rows(account, R.id.rvStatement, 4).findViewHolderForAdapterPosition(1).itemView.performClick();
        AccountDetailActivity detail = next(AccountDetailActivity.class);
        assertEquals("2", text(detail, R.id.tvSn));
        assertEquals("2083-07-09", text(detail, R.id.tvDate));
        assertEquals("Festival advance", text(detail, R.id.tvParticulars));
        // The amount keeps its Dr prefix and is printed in the decimal form of a double.
        assertEquals("Dr 10000.0", text(detail, R.id.tvAmount));
        assertEquals("2312", text(detail, R.id.tvVoucher));
    }

    @Test
    public void admissionEnquiryIsCheckedThenPostedAndKept() throws Exception {
        HomeActivity home = logIn();
        drawer(home, R.id.nav_reg_form);
        AdmissionEnquiryForm form = next(AdmissionEnquiryForm.class);
        // Fields and values are parallel arrays typed in order.
        int[] fields = {R.id.etName, R.id.etContact, R.id.etAddress, R.id.etRegistrationClass, R.id.etDOB, R.id.etParentName, R.id.etPreviousSchool};
        String[] values = {"Sujan Thapa", "98412", "Baneshwor", "5", "2015-04-07", "Hari Thapa", "Little Angels"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        // The first submit uses a five-digit contact number and must be refused, which shows as
        // the contact field's background tint turning to the error color.
        click(form, R.id.btSubmit);
        assertEquals(form.getColor(R.color.error), ((androidx.appcompat.widget.AppCompatEditText) form.findViewById(R.id.etContact))
                .getSupportBackgroundTintList().getDefaultColor());
        // A ten-digit contact number and a gender choice complete the form.
        type(form, R.id.etContact, "9841222333");
        click(form, R.id.rbFemale);
        // The refused submit posted nothing to the server.
        assertFalse(enquiries().contains("Sujan Thapa"));
        click(form, R.id.btSubmit);
        // The form clears its fields after a successful post, so an empty name field means the
        // request has finished.
        waitFor("the form to clear", () -> text(form, R.id.etName).isEmpty());
        String kept = enquiries();
        // The stored JSON must hold these keys in this order, with the gender written as the
        // lower-case word taken from the chosen radio button.
        assertTrue(kept, kept.contains("\"name\":\"Sujan Thapa\",\"class\":\"5\",\"gender\":\"female\",\"dob\":\"2015-04-07\",\"contact_no\":\"9841222333\""));
    }

    /**
     * Reads the enquiries the server holds as raw UTF-8 text, authorised with the token currently
     * stored.
     */
    private String enquiries() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/core/api/studentRegistration").openConnection();
        c.setRequestProperty("Authorization", "bearer " + prefs.getString("token", ""));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void launchWithASectionOpensThatScreenThroughHome() {
        logIn();
        // Sections and screens are parallel arrays; both "Calendar" and "Event" lead to
        // CalendarActivity.
        String[] sections = {"Notice", "Calendar", "Event", "Account"};
        Class<?>[] screens = {NoticeActivity.class, CalendarActivity.class, CalendarActivity.class, AccountActivity.class};
        for (int i = 0; i < sections.length; i++) {
            // Each launch goes through the splash screen, which must start HomeActivity, which in
            // turn must start the screen for that section.
            Robolectric.buildActivity(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                    .putExtra("Section", sections[i])).setup();
            next(HomeActivity.class);
            started(screens[i]);
        }
        // Opening the Account section must have written false for account_upto_date; the default
        // true would fail this check if the key were never written.
        assertFalse(prefs.getBoolean("account_upto_date", true));

        // The section value "SHIKSHYA" instead brings up a dialog under the NetworkError tag that
        // has an update button.
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("Section", "SHIKSHYA")).setup();
        HomeActivity home = next(HomeActivity.class);
        DialogFragment update = (DialogFragment) shown(home, "NetworkError");
        update.getView().findViewById(R.id.btUpdate).performClick();
        // Idles the looper so the update button's handler has queued its launch before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing update must start an ACTION_VIEW intent for the app's store page and store true
        // for application_upto_date.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.peldavel.shikshyashikshyak", store.getDataString());
        assertTrue(prefs.getBoolean("application_upto_date", false));
    }
}
