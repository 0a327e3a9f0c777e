package com.peldavel.shikshyashikshyak.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.AttendanceHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AllAttendanceFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AttendanceHistoryActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.MyAttendanceFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity.AttendanceActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.viewAttendanceActivity.ViewAttendanceActivity;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import schoolserver.SchoolServer;

/** Attendance: pick a class, take and submit a sheet, save and edit it, the two history tabs, retry. */
public class AttendanceTest extends StandInTest {

    /**
     * Logs in afresh and opens the attendance home from its card on the home screen.
     */
    private AttendanceHomeActivity openAttendance() {
        click(logIn(), R.id.cvAttendance);
        return next(AttendanceHomeActivity.class);
    }

    /** Picks class and section (null: none) as a user does and opens the sheet. */
    private AttendanceActivity sheet(AttendanceHomeActivity home, String className, String section) {
        // The section is picked only when one is given; sheet(home, "Ten", null) opens a class
        // without sections.
        pick(home.findViewById(R.id.mbsClass), className);
        if (section != null) {
            pick(home.findViewById(R.id.mbsSection), section);
        }
        click(home, R.id.btAttendance);
        return next(AttendanceActivity.class);
    }

    /**
     * Lists the adapter's items in order; pick clicks the drop-down row at the index found here.
     */
    public static List<String> offered(AutoCompleteTextView spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add((String) spinner.getAdapter().getItem(i));
        }
        return items;
    }

    /** Taps the spinner (it takes the focus and drops down) and then the item. */
    public static void pick(AutoCompleteTextView spinner, String item) {
        // Focus and showDropDown make the spinner's popup the latest list popup that Robolectric
        // tracks, and its ListView is clicked below.
        spinner.requestFocus();
        spinner.showDropDown();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        int i = offered(spinner).indexOf(item);
        assertTrue(item + " offered", i >= 0);
        // The row view passed to the click is built from the adapter at index i. Idling then runs
        // what the selection posted, such as filling the section picker.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(RecyclerView list, int row, int id) {
        // Laying out first makes a view holder exist for the row even if it is below the part the
        // screen shows.
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    public static void tap(RecyclerView list, int row, int id) {
        layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Absent for the given rows, present for the rest. */
    private static RecyclerView mark(AttendanceActivity sheet, int count, Integer... absent) {
        // Waits for count rows first. The absent indices are boxed Integers, so contains matches
        // row numbers: mark(sheet, 4, 1) taps absent on row 1 and present on rows 0, 2 and 3,
        // giving totals 4/4/1/3.
        RecyclerView list = rows(sheet, R.id.rvAttend, count);
        for (int i = 0; i < count; i++) {
            tap(list, i, Arrays.asList(absent).contains(i) ? R.id.cvAbsent : R.id.cvPresent);
        }
        return list;
    }

    private static String totals(Activity sheet) {
        // Read as count/checked/absent/present; for example, 4/4/2/2 means four students, all
        // marked, two absent.
        return text(sheet, R.id.tvTotalCount) + "/" + text(sheet, R.id.tvTotalChecked) + "/"
                + text(sheet, R.id.tvTotalAbsent) + "/" + text(sheet, R.id.tvTotalPresent);
    }

    private static RecyclerView rowsIn(Fragment fragment, int count) {
        RecyclerView list = fragment.getView().findViewById(R.id.rvList);
        // The list must be visible as well as filled before its rows are counted.
        waitFor(count + " rows", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Lays the whole list out (the screen may show only part of it). */
    public static void layOut(RecyclerView list) {
        // Exactly 1080 wide and up to 4000 tall, enough to lay out every row of the lists used
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            // Keeps the last matching fragment that has a view, so a fragment whose view does not
            // exist yet is waited for.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private List<MetaAttendRecord> savedSheets() {
        // getHelper and releaseHelper are paired so OpenHelperManager's count ends where it
        // started.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        List<MetaAttendRecord> records = new SchoolRepository(helper).getAllAttendanceRecords();
        OpenHelperManager.releaseHelper();
        return records;
    }

    /** The stand-in's report of a day (yyyy-MM-dd) for the signed-in teacher. */
    private JsonArray report(Calendar day) throws Exception {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/core/api/getAttendanceReport4Teacher?date=" + date).openConnection();
        // Sends the session token the app stored under the key token, with the bearer prefix.
        c.setRequestProperty("Authorization", "bearer " + AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("token", ""));
        try (InputStream in = c.getInputStream()) {
            // Only the data array of the reply is returned; each of its elements is one submitted
            // sheet.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        }
    }

    private static String absentees(JsonObject record) {
        List<String> regnos = new ArrayList<>();
        record.getAsJsonObject("attendance").getAsJsonArray("attendance_absent")
                .forEach(e -> regnos.add(e.getAsJsonObject().get("regno").getAsString()));
        // Formats a record as class id/section id followed by the absent regnos. For example, 5/51
        // [R5002] is what the Five - A sheet with one absentee yields in the first test.
        return record.get("STCLASSID").getAsString() + "/" + record.get("STSECTION").getAsString() + " " + regnos;
    }

    /** Brings a stopped stand-in back on its port with the data it held (the signed-in session too). */
    public static SchoolServer back(SchoolServer stopped, int port) throws Exception {
        // The store field and the two-argument constructor are reached by reflection, so the new
        // instance shares the stopped one's data, including the session token.
        Field store = SchoolServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Constructor<SchoolServer> make = SchoolServer.class.getDeclaredConstructor(HttpServer.class, store.getType());
        make.setAccessible(true);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SchoolServer server = make.newInstance(http, store.get(stopped));
        http.start();
        return server;
    }

    @Test
    public void takesTodaysAttendanceAndSubmitsTheAbsentees() throws Exception {
        AttendanceHomeActivity home = openAttendance();
        // The class picker offers the teacher's classes, and picking Five fills the section picker
        // with its sections.
        assertEquals(Arrays.asList("Five", "Six", "Ten"), offered(home.findViewById(R.id.mbsClass)));
        pick(home.findViewById(R.id.mbsClass), "Five");
        assertEquals(Arrays.asList("A", "B"), offered(home.findViewById(R.id.mbsSection)));
        AttendanceActivity sheet = sheet(home, "Five", "A");
        assertEquals("Class : Five - A", text(sheet, R.id.tvClassName));
        // Row 1 is marked absent and the rest present: four rows, all checked, one absent, three
        // present.
        RecyclerView list = mark(sheet, 4, 1);
        assertEquals("Bina Karki", text(list, 1, R.id.tvName));
        assertEquals("4/4/1/3", totals(sheet));

        click(sheet, R.id.btSubmit);
        waitFor("the sheet to close", sheet::isFinishing);
        JsonArray today = report(Calendar.getInstance());
        // Today holds one record containing only row 1's regno. The local copy gets upload status
        // 1, and the class is remembered under recent_attend_class.
        assertEquals(1, today.size());
        assertEquals("5/51 [R5002]", absentees(today.get(0).getAsJsonObject()));
        assertEquals(1, savedSheets().get(0).getUploadStatus());
        assertEquals("Five", AppPreferences.getInstance(home).getString("recent_attend_class", ""));
    }

    @Test
    public void classWithoutSectionsAndIncompleteSheetsAreHandledAsTheCodeSays() throws Exception {
        AttendanceHomeActivity home = openAttendance();
        // A class with sections needs one picked first.
        pick(home.findViewById(R.id.mbsClass), "Six");
        // With Six picked but no section chosen, the button starts no activity.
        click(home, R.id.btAttendance);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AttendanceActivity sheet = sheet(home, "Ten", null);
        // Ten has no sections, so the section area is invisible and the title has no section part.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.clSection).getVisibility());
        assertEquals("Class : Ten", text(sheet, R.id.tvClassName));
        RecyclerView list = rows(sheet, R.id.rvAttend, 3);
        tap(list, 0, R.id.cvAbsent);
        // Only one of three rows is marked, so submit shows the incomplete toast, and save neither
        // closes the sheet nor stores it.
        click(sheet, R.id.btSubmit);
        assertEquals("Attendance is not complete", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.btSave);
        assertFalse(sheet.isFinishing());
        assertTrue(savedSheets().isEmpty());

        // This is the activity's first cvPresent view. The totals after it show all three rows
        // present, including the row marked absent earlier.
        click(sheet, R.id.cvPresent);
        assertEquals("3/3/0/3", totals(sheet));
        click(sheet, R.id.btSubmit);
        waitFor("the sheet to close", sheet::isFinishing);
        // The submitted record has an empty section and no absentees.
        assertEquals("10/ []", absentees(report(Calendar.getInstance()).get(0).getAsJsonObject()));
    }

    @Test
    public void savedSheetReopensWithItsOwnClassAndIsSubmittedOnceAfterARetry() throws Exception {
        AttendanceHomeActivity home = openAttendance();
        AttendanceActivity sheet = sheet(home, "Five", "A");
        // Rows 0 and 2 are marked absent; saving stores the sheet locally and closes it.
        mark(sheet, 4, 0, 2);
        click(sheet, R.id.btSave);
        assertTrue(sheet.isFinishing());
        // Another class picked on the home screen afterwards.
        sheet(home, "Six", "A");

        // The My tab lists the one saved sheet with the class, section and absentee count it was
        // saved with, not the class picked last.
        click(home, R.id.cvAttendanceHistory);
        AttendanceHistoryActivity history = next(AttendanceHistoryActivity.class);
        RecyclerView saved = rowsIn(page(history, MyAttendanceFragment.class), 1);
        assertEquals("Class : Five", text(saved, 0, R.id.tvClassName));
        assertEquals("Section : A", text(saved, 0, R.id.tvSection));
        assertEquals("Absent Students : 2", text(saved, 0, R.id.tvAbsentCount));
        tap(saved, 0, R.id.cvAttendance);
        // Reopening restores the saved marks (4/4/2/2) and the sheet's own class. The all-present
        // tap then gives 4/4/0/4.
        AttendanceActivity again = next(AttendanceActivity.class);
        assertEquals("Class : Five - A", text(again, R.id.tvClassName));
        assertEquals("4/4/2/2", totals(again));
        click(again, R.id.cvPresent);
        assertEquals("4/4/0/4", totals(again));

        SchoolServer old = server;
        int port = old.port();
        old.stop();
        click(again, R.id.btSubmit);
        DialogFragment error = (DialogFragment) shown(again, "NetworkError");
        // The server is restarted on the same port with its data, so Retry reaches it with the
        // same session.
        server = back(old, port);
        error.getDialog().findViewById(R.id.btRetry).performClick();
        waitFor("the sheet to close", again::isFinishing);
        // Retry updates the stored sheet rather than adding one: there is still one sheet, now
        // with upload status 1, and the report shows no absentees.
        assertEquals(1, savedSheets().size());
        assertEquals(1, savedSheets().get(0).getUploadStatus());
        assertEquals("5/51 []", absentees(report(Calendar.getInstance()).get(0).getAsJsonObject()));
    }

    @Test
    public void myAttendanceListsTheStoredSheetsAndDeletesOnlyAPendingOne() {
        AttendanceHomeActivity home = openAttendance();
        AttendanceActivity sheet = sheet(home, "Ten", null);
        // Ten is marked all present and submitted, then Five - B is saved with row 2 absent,
        // leaving one submitted and one pending sheet.
        mark(sheet, 3);
        click(sheet, R.id.btSubmit);
        waitFor("the sheet to close", sheet::isFinishing);
        sheet = sheet(home, "Five", "B");
        mark(sheet, 3, 2);
        click(sheet, R.id.btSave);

        click(home, R.id.cvAttendanceHistory);
        AttendanceHistoryActivity history = next(AttendanceHistoryActivity.class);
        RecyclerView saved = rowsIn(page(history, MyAttendanceFragment.class), 2);
        // The order of the two rows is not fixed, so the submitted sheet is found by its class
        // text, and the other is at 1 - submitted.
        int submitted = text(saved, 0, R.id.tvClassName).equals("Class : Ten") ? 0 : 1;
        // The Ten sheet has no section, so its section line is invisible.
        assertEquals(View.INVISIBLE, saved.findViewHolderForAdapterPosition(submitted).itemView.findViewById(R.id.tvSection).getVisibility());
        // A submitted sheet has no menu; a pending one is deleted from its menu.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        saved.findViewHolderForAdapterPosition(submitted).itemView.findViewById(R.id.cvAttendance).performLongClick();
        // The latest popup is still the same one, so the long click on the submitted sheet opened
        // none.
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        saved.findViewHolderForAdapterPosition(1 - submitted).itemView.findViewById(R.id.cvAttendance).performLongClick();
        // Item 0 of the pending sheet's menu deletes it. The list reloads to the submitted sheet
        // alone, and the database keeps one record.
        chooseFromMenu(0);
        saved = rowsIn(page(history, MyAttendanceFragment.class), 1);
        assertEquals("Class : Ten", text(saved, 0, R.id.tvClassName));
        assertEquals(1, savedSheets().size());
    }

    /** Taps the item of the popup menu shown last. */
    public static void chooseFromMenu(int item) {
        // Idling first lets the popup menu posted by the long click be shown and tracked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first ListView met, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void allAttendanceShowsADaysRecordsFromTheSchoolAndOpensOneReadOnly() {
        AttendanceHomeActivity home = openAttendance();
        // The day view fills the roster from the students stored for the class.
        sheet(home, "Five", "A");
        click(home, R.id.cvAttendanceHistory);
        AttendanceHistoryActivity history = next(AttendanceHistoryActivity.class);
        // btReply leads to the All tab. On the current day it shows the empty state, and the right
        // arrow is gone.
        click(history, R.id.btReply);
        AllAttendanceFragment all = page(history, AllAttendanceFragment.class);
        View root = all.getView();
        waitFor("an empty day", () -> root.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
        assertEquals("No Attendance !!!", ((TextView) root.findViewById(R.id.tvEmpty)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.btRight).getVisibility());

        root.findViewById(R.id.btLeft).performClick();
        RecyclerView day = rowsIn(all, 2);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        NepaliDate bs = new NepaliDateConverter().getNepaliDate(yesterday);
        assertTrue(((TextView) root.findViewById(R.id.tvNpDate)).getText().toString().startsWith(bs.getDay() + " "));
        assertEquals("Class : Five", text(day, 0, R.id.tvClassName));
        assertEquals("Section : A", text(day, 0, R.id.tvSection));
        assertEquals("Absent Students : 1", text(day, 0, R.id.tvAbsentCount));
        // Another class picked on the home screen meanwhile does not change the record's class.
        pick(home.findViewById(R.id.mbsClass), "Ten");
        click(home, R.id.btAttendance);
        next(AttendanceActivity.class);
        // The record opens with its own class, Five - A, even though Ten was picked and opened
        // last.
        tap(day, 0, R.id.cvAttendance);
        ViewAttendanceActivity view = next(ViewAttendanceActivity.class);
        assertEquals("Class : Five - A", text(view, R.id.tvClassName));
        assertEquals("4/4/1/3", totals(view));
        assertEquals("" + bs.getDay(), text(view, R.id.tvDay));
        RecyclerView students = rows(view, R.id.rvAttend, 4);
        // Tapping absent on row 0 leaves the totals at 4/4/1/3, so the view takes no edits.
        tap(students, 0, R.id.cvAbsent);
        assertEquals("4/4/1/3", totals(view));
    }

    @Test
    public void failedRosterDownloadShowsTheErrorDialogAndRetryOpensTheSheet() throws Exception {
        AttendanceHomeActivity home = openAttendance();
        SchoolServer old = server;
        int port = old.port();
        // The server is stopped before the pickers are used, so the roster download behind
        // btAttendance fails.
        old.stop();
        pick(home.findViewById(R.id.mbsClass), "Five");
        pick(home.findViewById(R.id.mbsSection), "B");
        click(home, R.id.btAttendance);
        DialogFragment error = (DialogFragment) shown(home, "NetworkError");
        // No sheet starts while the download fails. After the restart, Retry opens the Five - B
        // sheet with its three students.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server = back(old, port);
        error.getDialog().findViewById(R.id.btRetry).performClick();
        AttendanceActivity sheet = next(AttendanceActivity.class);
        assertEquals("Class : Five - B", text(sheet, R.id.tvClassName));
        rows(sheet, R.id.rvAttend, 3);
    }
}
