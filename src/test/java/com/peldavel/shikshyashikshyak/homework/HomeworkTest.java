/*
 * Covers the homework screens end to end: choosing a subject and posting with an attachment and a
 * Nepali deadline, saving and reopening drafts, paging the posted list day by day, viewing one
 * posted homework with its materials and replies, marking a reply with a drawn image, and deleting
 * within a time limit. Tests reach each screen from the home screen through hub(), act on views,
 * then check either the next started activity or what the server returns through get() and
 * postedHomework(). The default time zone is moved before the server starts and restored after
 * each test, because several results depend on the time of day. Swapping the stored token for
 * "expired" and back forces one refused call before a successful one.
 */
package com.peldavel.shikshyashikshyak.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.HomeworkHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.PostedHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails.ReplyDetailsActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity.HomeworkSHActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.DrawViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ImageViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Homework: subject list, post with a file and a Nepali deadline, drafts, the day list, a posted one, replies, delete. */
public class HomeworkTest extends StandInTest {

    /**
     * The zone in effect before the test, put back by restoreZone.
     */
    private TimeZone zone;

    /**
     * The posted list asks up to 23:00 today and a homework can be deleted for 30 minutes, so both
     * the stand-in and the app run in a zone where it is now about noon.
     */
    @Before
    @Override
    public void startStandIn() throws Exception {
        zone = TimeZone.getDefault();
        // Picks an offset so local time is noon plus the current minutes: at 15:00 UTC the offset
        // is 12 - 15 = -3, giving GMT-03:00, where it is 12:xx. For hours 0 to 23 the offset runs
        // from +12 to -11, inside the -12 to +14 clamp.
        int hourUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The %+03d pattern writes the sign and two digits, e.g. -3 becomes "GMT-03:00" and 5
        // becomes "GMT+05:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", Math.max(-12, Math.min(14, 12 - hourUtc)))));
        // The zone is set before the server starts so the server and the app read the same local
        // clock.
        super.startStandIn();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Logs in and opens the homework hub from the home screen's homework tile.
     */
    private HomeworkHomeActivity hub() {
        HomeActivity home = logIn();
        click(home, R.id.cvHomeWork);
        return next(HomeworkHomeActivity.class);
    }

    private PostHomeworkActivity newHomework(HomeworkHomeActivity hub, int subjectRow) {
        // Posting starts from the subject list; subjectRow picks which of its five rows to post
        // for.
        click(hub, R.id.cvPostHomework);
        SubjectListActivity subjects = next(SubjectListActivity.class);
        assertEquals("Select a subject to post homework", text(subjects, R.id.tvDetail));
        row(rows(subjects, R.id.rvList, 5), subjectRow).findViewById(R.id.cvSubjectItem).performClick();
        return next(PostHomeworkActivity.class);
    }

    /** Picks the BS date in the screen's Nepali date picker and presses OK. */
    private static void pickNepaliDate(PostHomeworkActivity post, NepaliDate date) {
        click(post, R.id.etSubmissionDate);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) shown(post, "Datepickerdialog")).getDialog();
        // The first three pickers found are taken as year, month and day, in that order.
        List<NumberPicker> pickers = all(dialog.getWindow().getDecorView(), NumberPicker.class);
        pickers.get(0).setValue(date.getYear());
        // The month goes in as NepaliDate stores it, which is zero-based, since the field later
        // shows it plus one.
        pickers.get(1).setValue(date.getMonth());
        pickers.get(2).setValue(date.getDay());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the looper so the picked date has reached the submission field before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree, children in index order; once a view matches, its own
     * children are not searched.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Long-presses a row of the list and chooses the popup menu's first item. */
    private static void longPressAndChooseFirst(View row) {
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup menu sits in the newest window, so the last entry of the window list is
        // searched.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = all(windows.get(windows.size() - 1), ListView.class).get(0);
        // Clicking position 0 with a null view and id 0 selects the menu's first item.
        menu.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows once the screen has shown a new set (a later load replaces the adapter). */
    private static RecyclerView newRows(Activity activity, int id, RecyclerView.Adapter<?> before, int count) {
        RecyclerView list = activity.findViewById(id);
        // A later load replaces the adapter, so waiting only for a visible list could read rows
        // from the set shown before the reload.
        waitFor("a new list", () -> list.getAdapter() != before && list.getVisibility() == View.VISIBLE);
        return rows(activity, id, count);
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, so callers wait through rows() first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The hub's posted-homework card: the list of the homework posted today. */
    private HomeworkSHActivity postedList(HomeworkHomeActivity hub) {
        click(hub, R.id.cvPostedHomework);
        HomeworkSHActivity list = next(HomeworkSHActivity.class);
        // The same activity serves the drafts and the posted list; the toolbar title tells them
        // apart.
        assertEquals("Posted Homework", text(list, R.id.tvToolbarTitle));
        return list;
    }

    private static String monthDay(int daysFromToday) {
        // Uses the default zone set before each test, so "today" is the app's local day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        NepaliDate bs = new NepaliDateConverter().getNepaliDate(day);
        // Gives month name and day, e.g. stored month 0 and day 5 give "Baisakh-5"; the zero-based
        // month indexes BS_MONTHS directly.
        return BS_MONTHS[bs.getMonth()] + "-" + bs.getDay();
    }

    /**
     * Twelve names indexed by NepaliDate's zero-based month.
     */
    private static final String[] BS_MONTHS = {"Baisakh", "Jestha", "Ashar", "Shrawan", "Bhadra", "Ashoj", "Kartik",
            "Mangsir", "Poush", "Magh", "Falgun", "Chaitra"};

    /** Taps the list's add tile and answers the file picker with a file the test wrote in the cache. */
    private static void attach(Activity screen, int listId, String name, byte[] content) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Waits for every current row, using the adapter's own count, then taps position 0, the
        // add tile.
        row(rows(screen, listId, ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount()), 0).performClick();
        // The tap must have requested a result with a content picker intent.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The file is written into the activity's cache directory and returned as a file URI,
        // standing as the picker's answer.
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), content);
        // Delivers RESULT_OK to the very request that started the picker, so the screen handles it
        // as a chosen file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * A Gregorian date as yyyy-MM-dd in the default zone, the form submission_date is compared in.
     */
    private static String ad(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** What the stand-in answers the signed-in teacher for a SchoolApi path. */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/core/api/" + path).openConnection();
        // Sends the token stored right now, so a read made after a test restores its token is
        // authorised.
        c.setRequestProperty("Authorization", "bearer " + prefs().getString("token", ""));
        // The stream is closed when the body has been read.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JsonArray postedHomework() throws Exception {
        // A very wide date range makes the result independent of when a homework was posted; only
        // its data array is returned.
        return JsonParser.parseString(get("v2/ForTeacherHomework?start_date=2000-01-01%2000:00:00&end_date=2999-01-01%2000:00:00"))
                .getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void postsAHomeworkWithAFileAndANepaliDeadlineSentAsAd() throws Exception {
        // Subject row 0 is class Five, section A, Mathematics, as the checks below show.
        PostHomeworkActivity post = newHomework(hub(), 0);
        assertEquals("Class : Five", text(post, R.id.tvClassName));
        assertEquals("Section : A", text(post, R.id.tvSectionName));
        assertEquals("Mathematics", text(post, R.id.tvSubjectName));

        type(post, R.id.etTitle, "Long division");
        type(post, R.id.etDetail, "Do exercise 4.1");
        type(post, R.id.etLink, "https://example.org/division");
        // The deadline is three days from today in the local zone, converted to BS for the picker.
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.DATE, 3);
        NepaliDate bs = new NepaliDateConverter().getNepaliDate(deadline);
        pickNepaliDate(post, bs);
        // The field shows the BS date as year-month-day with a one-based, zero-padded month and
        // day, e.g. stored month 0 and day 5 show as "-01-05".
        assertEquals(String.format(Locale.US, "%d-%02d-%02d", bs.getYear(), bs.getMonth() + 1, bs.getDay()), text(post, R.id.etSubmissionDate));
        byte[] pdf = "%PDF-1.4 exercise".getBytes(StandardCharsets.US_ASCII);
        attach(post, R.id.recyclerView, "exercise.pdf", pdf);
        // Two rows after attaching: the add tile plus the new file.
        rows(post, R.id.recyclerView, 2);

        click(post, R.id.btSubmit);
        // The screen finishes once the post has gone through.
        waitFor("the screen to close after posting", post::isFinishing);

        // Index 0 is taken as the homework just posted.
        JsonObject posted = postedHomework().get(0).getAsJsonObject();
        assertEquals("Long division", posted.get("title").getAsString());
        // The link is appended to the detail after a blank line as an HTML anchor whose text is
        // the link itself.
        assertEquals("Do exercise 4.1\n\n<a href=\"https://example.org/division\">https://example.org/division</a>", posted.get("CONTENT").getAsString());
        // The deadline picked in BS must be sent as the matching Gregorian date.
        assertEquals(ad(deadline), posted.get("submission_date").getAsString());
        assertEquals("5", posted.get("CLASSID").getAsString());
        // Class and section are sent as their ids, not the names shown on screen.
        assertEquals("51", posted.get("SECTIONID").getAsString());
        assertEquals("exercise.pdf", posted.get("filenames").getAsString());
        // Downloads the uploaded file from its link and compares its bytes with what was attached.
        try (InputStream in = new URL(posted.get("filelinks").getAsString()).openStream()) {
            assertEquals(new String(pdf, StandardCharsets.US_ASCII), new String(in.readAllBytes(), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void refusesAShortFormAndAnUnsupportedFileBeforeAnyCall() throws Exception {
        PostHomeworkActivity post = newHomework(hub(), 0);
        type(post, R.id.etTitle, "Map");
        type(post, R.id.etDetail, "Draw a map of the school");
        // With no deadline picked, submit is refused with a toast.
        click(post, R.id.btSubmit);
        assertEquals("Sufficient information is not provided", ShadowToast.getTextOfLatestToast());
        // Save on the same incomplete form keeps the screen open, and no fragment tagged
        // "Attendance" is shown.
        click(post, R.id.btSave);
        assertFalse(post.isFinishing());
        assertNull(post.getSupportFragmentManager().findFragmentByTag("Attendance"));

        // A .txt file is turned away: the toast starts with its name and the list still holds only
        // the add tile.
        attach(post, R.id.recyclerView, "notes.txt", "plain".getBytes(StandardCharsets.US_ASCII));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("notes.txt"));
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The server still lists two homework, so the refused actions posted nothing.
        assertEquals(2, postedHomework().size());
    }

    @Test
    public void savesDraftsReopensOneEditsAndPostsItAndDeletesAnother() throws Exception {
        HomeworkHomeActivity hub = hub();
        // Subject row 3 is a class Six subject, as the reopened draft shows below.
        PostHomeworkActivity post = newHomework(hub, 3);
        type(post, R.id.etTitle, "Shapes draft");
        type(post, R.id.etDetail, "Name five shapes");
        type(post, R.id.etLink, "https://example.org/shapes");
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.DATE, 2);
        pickNepaliDate(post, new NepaliDateConverter().getNepaliDate(deadline));
        attach(post, R.id.recyclerView, "shapes.pdf", "%PDF-1.4 shapes".getBytes(StandardCharsets.US_ASCII));
        click(post, R.id.btSave);
        // Saving finishes the screen straight away, without waiting on any load.
        assertTrue(post.isFinishing());
        post = newHomework(hub, 1);
        type(post, R.id.etTitle, "Plants draft");
        type(post, R.id.etDetail, "List three plants");
        // The second draft has no link and no attachment.
        pickNepaliDate(post, new NepaliDateConverter().getNepaliDate(deadline));
        click(post, R.id.btSave);

        click(hub, R.id.cvSavedHomework);
        HomeworkSHActivity drafts = next(HomeworkSHActivity.class);
        assertEquals("Saved Homework", text(drafts, R.id.tvToolbarTitle));
        // Two drafts, listed in the order saved, so the plants draft is at position 1.
        RecyclerView list = rows(drafts, R.id.rvList, 2);
        assertEquals("Plants draft", text(row(list, 1), R.id.tvTitle));
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The first popup item on the plants draft removes it; the list then reloads with a new
        // adapter holding only the shapes draft.
        longPressAndChooseFirst(row(list, 1).findViewById(R.id.cvSubjectItem));
        list = newRows(drafts, R.id.rvList, before, 1);

        row(list, 0).findViewById(R.id.cvSubjectItem).performClick();
        PostHomeworkActivity edit = next(PostHomeworkActivity.class);
        assertEquals("Shapes draft", text(edit, R.id.etTitle));
        assertEquals("Name five shapes", text(edit, R.id.etDetail));
        assertEquals("https://example.org/shapes", text(edit, R.id.etLink));
        assertEquals("Class : Six", text(edit, R.id.tvClassName));
        // The saved attachment comes back with the draft: the add tile plus its file.
        rows(edit, R.id.recyclerView, 2);
        type(edit, R.id.etTitle, "Shapes around us");
        click(edit, R.id.btSubmit);
        waitFor("the draft to be posted", edit::isFinishing);

        JsonObject posted = postedHomework().get(0).getAsJsonObject();
        assertEquals("Shapes around us", posted.get("title").getAsString());
        assertEquals("6", posted.get("CLASSID").getAsString());
        // The deadline kept in the draft survives reopening and is sent as the Gregorian date.
        assertEquals(ad(deadline), posted.get("submission_date").getAsString());
        assertEquals("shapes.pdf", posted.get("filenames").getAsString());
        // Feeds the drafts screen a cancelled result from the edit screen, which makes it reload;
        // with the posted draft gone, the empty view shows.
        shadowOf(drafts).receiveResult(new Intent(drafts, PostHomeworkActivity.class), Activity.RESULT_CANCELED, null);
        waitFor("no drafts left", () -> drafts.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsPostedHomeworkDayByDay() {
        HomeworkSHActivity list = postedList(hub());
        // Starts on today's list with one homework; the right arrow is hidden on today.
        RecyclerView rows = rows(list, R.id.rvList, 1);
        assertEquals("Fractions worksheet", text(row(rows, 0), R.id.tvTitle));
        assertEquals("Class : Five(A)", text(row(rows, 0), R.id.tvClassName));
        // The deadline shows as BS month name and day, two days from today.
        assertEquals("Deadline : " + monthDay(2), text(row(rows, 0), R.id.tvSubmissionDate));
        assertEquals(View.GONE, list.findViewById(R.id.btRight).getVisibility());

        RecyclerView.Adapter<?> before = rows.getAdapter();
        // Left moves one day back, and a new adapter marks the reload.
        click(list, R.id.btLeft);
        rows = newRows(list, R.id.rvList, before, 1);
        assertEquals("Algebra practice", text(row(rows, 0), R.id.tvTitle));
        assertEquals("Class : Six(A)", text(row(rows, 0), R.id.tvClassName));
        click(list, R.id.btLeft);
        // Two days back holds nothing, so the empty view shows instead of rows.
        waitFor("an empty day", () -> list.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
        before = rows.getAdapter();
        // Right from the empty day comes forward to the day before today.
        click(list, R.id.btRight);
        rows = newRows(list, R.id.rvList, before, 1);
        assertEquals("Algebra practice", text(row(rows, 0), R.id.tvTitle));
    }

    private PostedHomeworkActivity openFirstPosted(HomeworkSHActivity list) {
        row(rows(list, R.id.rvList, 1), 0).findViewById(R.id.cvSubjectItem).performClick();
        return next(PostedHomeworkActivity.class);
    }

    @Test
    public void showsAPostedHomeworkWithItsCountsAndOpensItsMaterials() {
        PostedHomeworkActivity posted = openFirstPosted(postedList(hub()));
        assertEquals("Mathematics", text(posted, R.id.tvSubject));
        assertEquals("Class : Five (A)", text(posted, R.id.tvClassName));
        // The counts load separately, so tvTotal is polled until the view exists.
        waitFor("the counts", () -> posted.findViewById(R.id.tvTotal) != null);
        // This homework has 4 students in all, 1 submitted and 1 checked.
        assertEquals("4", text(posted, R.id.tvTotal));
        assertEquals("1", text(posted, R.id.tvSubmitted));
        assertEquals("1", text(posted, R.id.tvChecked));

        RecyclerView materials = rows(posted, R.id.rvMaterials, 2);
        assertEquals("worksheet-fractions.pdf", text(row(materials, 0), R.id.tvFileName));
        // A .pdf material opens PdfViewActivity and a .png one ImageViewActivity, each given the
        // full file URL and the file name.
        row(materials, 0).findViewById(R.id.cvFile).performClick();
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/worksheet-fractions.pdf", pdf.getStringExtra("fileUrl"));
        assertEquals("worksheet-fractions.pdf", pdf.getStringExtra("fileUniqueName"));
        row(materials, 1).findViewById(R.id.cvFile).performClick();
        Intent image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/answer-page.png", image.getStringExtra("fileUrl"));
        assertEquals("answer-page.png", image.getStringExtra("fileUniqueName"));
    }

    private ReplyDetailsActivity openReplies(PostedHomeworkActivity posted, String... namesAndStatuses) {
        click(posted, R.id.btReply);
        // Waits for the four reply rows.
        RecyclerView replies = rows(posted, R.id.rvReplyList, 4);
        // Arguments are name-status pairs: pair k is checked against row k, e.g. the third and
        // fourth arguments against row 1.
        for (int i = 0; i < namesAndStatuses.length; i += 2) {
            assertEquals(namesAndStatuses[i], text(row(replies, i / 2), R.id.tvStudentName));
            assertEquals(namesAndStatuses[i + 1], text(row(replies, i / 2), R.id.tvStatus));
        }
        // Always opens the first reply.
        row(replies, 0).findViewById(R.id.cvRoot).performClick();
        return next(ReplyDetailsActivity.class);
    }

    @Test
    public void listsTheRepliesByNameAndOpensOne() {
        PostedHomeworkActivity posted = openFirstPosted(postedList(hub()));
        ReplyDetailsActivity reply = openReplies(posted, "Aarav Adhikari", "submitted", "Bina Karki", "pending",
                "Chandra Maharjan", "resubmit", "Deepa Shrestha", "pending");
        // A reply sent at noon reads 12, not 0, on the twelve-hour clock.
        assertTrue(text(row(rows(posted, R.id.rvReplyList, 4), 0), R.id.tvSubmissionDate).endsWith(" 12:00 PM"));
        assertEquals("Aarav Adhikari", text(reply, R.id.tvStudentName));
        assertEquals("1", text(reply, R.id.tvStudentRoll));
        assertEquals("Done, miss.", text(reply, R.id.tvDetail));
        assertEquals("submitted", text(reply, R.id.tvStatus));
        // This reply carries one material file.
        assertEquals("answer-page.png", text(row(rows(reply, R.id.rvMaterials, 1), 0), R.id.tvFileName));
    }

    @Test
    public void marksAReplyToRedoWithADrawnImageAndA401ShowsTheSessionDialog() throws Exception {
        PostedHomeworkActivity posted = openFirstPosted(postedList(hub()));
        ReplyDetailsActivity reply = openReplies(posted, "Aarav Adhikari", "submitted");
        click(reply, R.id.btSubmitHomework);
        // Submitting with no remark and no status shows no fragment tagged "Homework".
        assertNull(reply.getSupportFragmentManager().findFragmentByTag("Homework"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the student's material must open the drawing screen for a result.
        row(rows(reply, R.id.rvMaterials, 1), 0).findViewById(R.id.cvFile).performClick();
        ShadowActivity.IntentForResult toDraw = shadowOf(reply).getNextStartedActivityForResult();
        assertEquals(DrawViewActivity.class.getName(), toDraw.intent.getComponent().getClassName());
        // Robolectric only records the launch, so the drawing activity is built from the captured
        // intent.
        DrawViewActivity draw = Robolectric.buildActivity(DrawViewActivity.class, toDraw.intent).setup().get();
        // Waits until the student's image has loaded into the editor.
        waitFor("the student's image", () -> ((ImageView) draw.findViewById(R.id.photoEditImageView)).getDrawable() != null);
        click(draw, R.id.draw);
        View canvas = draw.findViewById(R.id.brushDrawingView);
        // MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE are 0, 1 and 2, so the stroke's
        // points land at 10, 50 and 30 on both axes.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + action * 20, 10 + action * 20, 0));
        }
        // tvNew ends the drawing screen with a result that carries the drawn image's fileUrl.
        click(draw, R.id.tvNew);
        assertTrue(draw.isFinishing());
        // Hands the drawing's result to the reply screen as if returning from it.
        shadowOf(reply).receiveResult(toDraw.intent, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        // The checked-images list must now show two rows.
        rows(reply, R.id.rvCheckedImages, 2);

        type(reply, R.id.etHomeworkAnswers, "Redo question 7 as marked.");
        click(reply, R.id.rdRedo);
        String token = prefs().getString("token", "");
        // With the expired token the review call is refused, and a showing LoadingDialog is
        // expected for the expired session.
        prefs().putString("token", "expired");
        click(reply, R.id.btSubmitHomework);
        waitFor("the session-expired dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        // The session dialog is dismissed before retrying with the real token.
        ShadowDialog.getLatestDialog().dismiss();

        prefs().putString("token", token);
        click(reply, R.id.btSubmitHomework);
        waitFor("the reviewed dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // After the review is accepted, the local drawn file no longer exists.
        assertFalse(new File(shadowOf(draw).getResultIntent().getStringExtra("fileUrl")).exists());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog must lead to the posted homework screen.
        next(PostedHomeworkActivity.class);

        // Reads the server's record for homework 501 and takes its first student.
        JsonObject aarav = JsonParser.parseString(get("v3/teacherShowhomeworkWithstd/501")).getAsJsonObject()
                .getAsJsonArray("students").get(0).getAsJsonObject();
        JsonArray replies = aarav.getAsJsonArray("replies");
        // The last reply in the list is the mark just sent.
        JsonObject mark = replies.get(replies.size() - 1).getAsJsonObject();
        assertEquals("R5001", aarav.get("REGNO").getAsString());
        assertEquals("teacher", mark.get("reply_from").getAsString());
        // The redo choice is sent as the status "resubmit".
        assertEquals("resubmit", mark.get("homework_status").getAsString());
        assertEquals("Redo question 7 as marked.", mark.get("comments").getAsString());
        assertTrue(mark.get("filenames").getAsString().endsWith(".jpg"));
        try (InputStream in = new URL(mark.get("filelinks").getAsString()).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // The uploaded mark must be a JPEG: longer than 100 bytes and starting with the JPEG
            // start-of-image bytes 0xFF 0xD8.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }

    @Test
    public void deletesAHomeworkOnlyWithinThirtyMinutesOfPosting() throws Exception {
        HomeworkHomeActivity hub = hub();
        // Posts a homework straight to the server, so it is created now, inside the thirty-minute
        // window, with today as its submission date.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/core/api/v3/homework?classid=5&subjectid=503"
                + "&section_id=51&title=Quick%20quiz&content=Ten%20questions&submission_date=" + ad(Calendar.getInstance())).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "bearer " + prefs().getString("token", ""));
        assertEquals(200, c.getResponseCode());

        HomeworkSHActivity list = postedList(hub);
        // Two rows now, the new homework first.
        RecyclerView rows = rows(list, R.id.rvList, 2);
        assertEquals("Quick quiz", text(row(rows, 0), R.id.tvTitle));
        row(rows, 0).findViewById(R.id.cvSubjectItem).performClick();
        PostedHomeworkActivity posted = next(PostedHomeworkActivity.class);
        // The delete card shows for a homework this recent.
        assertEquals(View.VISIBLE, posted.findViewById(R.id.cvDelete).getVisibility());

        String token = prefs().getString("token", "");
        prefs().putString("token", "expired");
        // With the expired token the delete is refused, a showing session dialog is awaited, and
        // the server still holds three homework.
        click(posted, R.id.btDelete);
        waitFor("the session-expired dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        prefs().putString("token", token);
        assertEquals(3, postedHomework().size());
        click(posted, R.id.btDelete);
        waitFor("the screen to close", posted::isFinishing);
        // The toast text carries a leading and a trailing space.
        assertEquals(" Homework Successfully Deleted. ", ShadowToast.getTextOfLatestToast());
        assertEquals(2, postedHomework().size());

        // The homework posted this morning can no longer be deleted.
        PostedHomeworkActivity older = openFirstPosted(next(HomeworkSHActivity.class));
        // Opens the first row of the list shown again after the delete, which is the homework
        // posted earlier today.
        assertEquals("Mathematics", text(older, R.id.tvSubject));
        // Past the window the delete card is hidden and the timer reads "Finish".
        assertEquals(View.GONE, older.findViewById(R.id.cvDelete).getVisibility());
        assertEquals("Finish", text(older, R.id.tvDeleteTimer));
    }
}
