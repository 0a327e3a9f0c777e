/*
 * Covers the online class screens against the server. It checks the day's list, split into ongoing
 * and scheduled classes with paging between days. It also covers creating a class for later,
 * starting one now, joining and ending a class, deleting a scheduled class, and starting a
 * scheduled class with an edited link. backFromDetail hands the list the result a finished detail
 * screen would give, and the list's reload is then awaited. Joins are checked twice: by the
 * meeting intent the app starts, and by the join count the server reports for the last meeting.
 */
package com.peldavel.shikshyashikshyak.onlineclass;

import static com.peldavel.shikshyashikshyak.onlineexam.OnlineExamTest.get;
import static com.peldavel.shikshyashikshyak.onlineexam.OnlineExamTest.row;
import static com.peldavel.shikshyashikshyak.onlineexam.OnlineExamTest.started;
import static com.peldavel.shikshyashikshyak.onlineexam.OnlineExamTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity.OnlineClassCreateActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity.OnlineClassDetailActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class OnlineClassTest extends StandInTest {

    @Test
    public void listsTheDaysOngoingAndScheduledClassesApart() {
        OnlineClassHomeActivity home = classes();
        // The ongoing row shows its meeting code as well, and its status button reads JOIN.
        View live = row(rows(home, R.id.rvOngoingClass, 1), "Mathematics", "Algebra basics", "Six (A)", "9:00 AM", "alg123");
        assertEquals("JOIN", text(live.findViewById(R.id.btStatus)));
        row(rows(home, R.id.rvScheduledClass, 1), "Mathematics", "Fractions revision", "Five (A)", "2:00 PM");
        // On today's page there is no button back to an earlier day.
        assertEquals(View.GONE, home.findViewById(R.id.btLeft).getVisibility());

        // btRight moves to the next day, which has no classes, so the empty view replaces the
        // ongoing list. btLeft returns to today and hides itself again.
        click(home, R.id.btRight);
        assertEquals(View.VISIBLE, home.findViewById(R.id.clEmpty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rvOngoingClass).getVisibility());
        click(home, R.id.btLeft);
        rows(home, R.id.rvOngoingClass, 1);
        assertEquals(View.GONE, home.findViewById(R.id.btLeft).getVisibility());

        // A refused token: the session-expired dialog, no list.
        AppPreferences.getInstance(home).putString("token", "expired");
        ((SwipeRefreshLayout.OnRefreshListener) home).onRefresh();
        // The refused token is shown as a LoadingDialog, which the wait checks by type.
        waitFor("the session-expired dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }

    @Test
    public void createsAClassForLaterAndStartsAnotherNowWithTheLastLink() throws Exception {
        OnlineClassHomeActivity home = classes();
        OnlineClassCreateActivity create = newClass(home, "Five (B)");
        assertEquals("Class : Five (B)", text(create.findViewById(R.id.tvClassName)));
        // No earlier class here: "load last meeting info" fills nothing.
        click(create, R.id.btLoadLastMeetingInfo);
        // The fragment tagged OnlineClass goes away once the answer arrives, and that is when the
        // wait ends. The link field then stays empty.
        waitFor("the last meeting answer", () -> create.getSupportFragmentManager().findFragmentByTag("OnlineClass") == null);
        assertEquals("", text(create.findViewById(R.id.etGMLink)));

        // The screen's own checks come before any call.
        click(create, R.id.btSchedule);
        // The topic is checked first and the date and time second. Each press stops at the first
        // failing check.
        assertEquals("Topic is required", ShadowToast.getTextOfLatestToast());
        type(create, R.id.etTitle, "Decimals");
        type(create, R.id.etRequirement, "Graph paper");
        click(create, R.id.btSchedule);
        assertEquals("Select the date and time of the class", ShadowToast.getTextOfLatestToast());
        // Tomorrow's date keeps the class in the future, so it is listed under scheduled classes
        // on the next day's page.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        click(create, R.id.etStartDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Pressing the dialog's positive button hands the chosen date to the screen, as a user's
        // confirmation would.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(create, R.id.etMeetingTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // This 10:30 shows up as "10:30 AM" in the list and as "10:30:00" on the detail screen.
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(create, R.id.etGMLink, "meet.google.com/dec-imal-abc");
        type(create, R.id.etZoomLink, "https://zoom.example/j/42");
        click(create, R.id.btSchedule);
        // Having both a Meet and a Zoom link is refused, and the screen stays open.
        assertEquals("Use any one application for meeting", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        type(create, R.id.etZoomLink, "");
        // With only the Meet link left, scheduling succeeds and the list screen opens.
        click(create, R.id.btSchedule);

        OnlineClassHomeActivity list = next(OnlineClassHomeActivity.class);
        // The test waits for today's scheduled row before paging, so the list has finished
        // loading.
        rows(list, R.id.rvScheduledClass, 1);
        click(list, R.id.btRight);
        View later = row(rows(list, R.id.rvScheduledClass, 1), "Mathematics", "Decimals", "Five (B)", "10:30 AM");
        later.performClick();
        OnlineClassDetailActivity detail = next(OnlineClassDetailActivity.class);
        assertEquals("Graph paper", text(detail.findViewById(R.id.tvRequirements)));
        assertEquals("10:30:00", text(detail.findViewById(R.id.tvTimeText)));
        assertEquals("https://meet.google.com/dec-imal-abc", text(detail.findViewById(R.id.etGMLink)));

        // Start one now for the same class, with the link of the last one.
        OnlineClassCreateActivity now = newClass(list, "Five (B)");
        type(now, R.id.etTitle, "Decimals, part 2");
        click(now, R.id.btLoadLastMeetingInfo);
        // The last link for this class and subject is fetched and filled into the Meet field.
        waitFor("the last link", () -> text(now.findViewById(R.id.etGMLink)).equals("https://meet.google.com/dec-imal-abc"));
        click(now, R.id.btStart);
        // Starting now puts the new class among the ongoing classes, so there are now two.
        row(rows(next(OnlineClassHomeActivity.class), R.id.rvOngoingClass, 2), "Decimals, part 2", "Five (B)");
    }

    @Test
    public void joinsAndEndsTheOngoingClassAndDeletesTheScheduledOne() throws Exception {
        OnlineClassHomeActivity home = classes();
        View live = row(rows(home, R.id.rvOngoingClass, 1), "Algebra basics");
        live.findViewById(R.id.btStatus).performClick();
        // The link opens in the meeting app, and the server counts one join.
        assertMeetingOpened("https://zoom.example/j/123456789", 1);

        live.performClick();
        OnlineClassDetailActivity detail = next(OnlineClassDetailActivity.class);
        // For an ongoing class the detail's main button ends the meeting and Start is hidden.
        assertEquals("END MEETING", text(detail.findViewById(R.id.btSchedule)));
        assertEquals(View.GONE, detail.findViewById(R.id.btStart).getVisibility());
        click(detail, R.id.btJoin);
        // Joining from the detail screen counts as a second join.
        assertMeetingOpened("https://zoom.example/j/123456789", 2);
        click(detail, R.id.btSchedule);
        waitFor("the class to end", detail::isFinishing);
        assertEquals("Online Class Ended", ShadowToast.getTextOfLatestToast());
        backFromDetail(home);
        // After the reload the ended class is gone, and the ongoing list becomes GONE.
        waitFor("the ended class to leave the list", () -> home.findViewById(R.id.rvOngoingClass).getVisibility() == View.GONE);

        row(rows(home, R.id.rvScheduledClass, 1), "Fractions revision").performClick();
        OnlineClassDetailActivity planned = next(OnlineClassDetailActivity.class);
        // For a scheduled class the main button starts the meeting, Join is hidden, and btStart
        // deletes the class.
        assertEquals("START MEETING", text(planned.findViewById(R.id.btSchedule)));
        assertEquals(View.GONE, planned.findViewById(R.id.btJoin).getVisibility());
        click(planned, R.id.btStart);
        waitFor("the class to be deleted", planned::isFinishing);
        assertEquals("Online Class Deleted", ShadowToast.getTextOfLatestToast());
        backFromDetail(home);
        waitFor("the empty day", () -> home.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editsTheLinkOfAScheduledClassWhenStartingIt() {
        OnlineClassHomeActivity home = classes();
        row(rows(home, R.id.rvScheduledClass, 1), "Fractions revision").performClick();
        OnlineClassDetailActivity detail = next(OnlineClassDetailActivity.class);
        // The scheduled class's stored link fills the Meet field, and starting with it is refused
        // as invalid.
        assertEquals("https://meet.example/abc-defg-hij", text(detail.findViewById(R.id.etGMLink)));
        // The screen's own checks: not a Meet/Teams link; a Zoom link with a short password.
        click(detail, R.id.btSchedule);
        assertEquals("Invitation link is invalid", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etGMLink, "");
        type(detail, R.id.etZoomLink, "https://zoom.example/j/77");
        // A Zoom link with a three-character password is refused, and the screen stays open.
        type(detail, R.id.etZoomPassword, "abc");
        click(detail, R.id.btSchedule);
        assertEquals("Zoom password is invalid", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        type(detail, R.id.etZoomLink, "");
        type(detail, R.id.etZoomPassword, "");
        type(detail, R.id.etGMLink, "meet.google.com/frac-tion-rev");
        // With the Zoom fields cleared and a Meet link typed, the class starts and the detail
        // screen closes.
        click(detail, R.id.btSchedule);
        waitFor("the class to start", detail::isFinishing);
        assertEquals("Online Class Started", ShadowToast.getTextOfLatestToast());
        backFromDetail(home);
        View started = row(rows(home, R.id.rvOngoingClass, 2), "Fractions revision", "Five (A)");
        started.findViewById(R.id.btStatus).performClick();
        // Joining opens the newly typed link, so the edit was saved together with the start.
        assertEquals("https://meet.google.com/frac-tion-rev", started().getDataString());
    }

    private OnlineClassHomeActivity classes() {
        // Logs in and opens the online class home from its card.
        click(logIn(), R.id.cvOnlineClass);
        return next(OnlineClassHomeActivity.class);
    }

    private static OnlineClassCreateActivity newClass(OnlineClassHomeActivity home, String className) {
        click(home, R.id.tvNew);
        SubjectListActivity subjects = next(SubjectListActivity.class);
        // Picks, among the five subject rows, the one showing both the given class and
        // Mathematics.
        row(rows(subjects, R.id.rvList, 5), className, "Mathematics").findViewById(R.id.cvSubjectItem).performClick();
        return next(OnlineClassCreateActivity.class);
    }

    /** The detail screen has finished: the list gets its result as the system would hand it over. */
    private static void backFromDetail(Activity home) {
        // Delivers an empty result under request code 502, as though the detail screen had just
        // finished. Idling then runs the list's reaction to it.
        shadowOf(home).receiveResult(new Intent(home, OnlineClassDetailActivity.class), 502, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The meeting link opened in the meeting app, after the join was posted (the stand-in counts joins). */
    private void assertMeetingOpened(String link, int joins) throws Exception {
        // Takes the intent of the next started activity, which is the meeting link to open.
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        String token = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("token", "");
        // The join is posted apart from opening the link, so the server's last meeting answer is
        // polled until its join_count reaches the expected number.
        waitFor(joins + " joins", () -> lastMeeting(token).contains("\"join_count\":" + joins));
    }

    private String lastMeeting(String token) {
        // Asks the server directly for the last meeting of these fixed class, section and subject
        // ids, using the user's token. The reply is read as UTF-8 text and searched as a plain
        // string.
        return new String(get(server.baseUrl() + "/core/api/v2/getLastOnlinemeetingLink?classid=6&sectionid=61&subjectid=601", token),
                StandardCharsets.UTF_8);
    }
}
