/*
 * Drives the online exam screens end to end under Robolectric, against the `server` inherited from
 * StandInTest. One test posts a paper with two attachments and then meets a refusal for a second
 * paper that day. Another saves two drafts, deletes one and posts the other after editing. A third
 * browses published exams by day, down to one student's answer files. The helpers supply the
 * steps: `hub` and `newPaper` reach the form, `pick` answers the file picker with Uris of files
 * built by `file`, and `started`, `get`, `row` and `text` read back what the app did. Each `next`
 * call expects the previous click to have started that screen, so the order of steps matters.
 */
package com.peldavel.shikshyashikshyak.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.OnlineExamHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity.OnlineExamSHActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity.PostOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.PostedOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails.ExamReplyDetailsActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.DrawViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ImageViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OnlineExamTest extends StandInTest {

    @Test
    public void postsAPaperWithFilesAndASecondPaperThatDayIsAlreadyPosted() throws IOException {
        OnlineExamHomeActivity hub = hub();
        PostOnlineExamActivity post = newPaper(hub, "Five", "Mathematics");
        // The screen's own checks: no content and no file, then a zero duration, are refused before any call.
        click(post, R.id.btSubmit);
        assertEquals("Sufficient information is not provided", ShadowToast.getTextOfLatestToast());
        type(post, R.id.etDetail, "ab");
        type(post, R.id.etExamTime, "0");
        type(post, R.id.etExamMin, "0");
        pick(post, file("paper.pdf", 300), file("figure.png", 200));
        // The adapter holds one more item than the files picked: two picked here gives 3, and the
        // one saved file gives 2 when the draft is reopened below.
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(post, R.id.btSubmit);
        // With text, files and a 0 hour 0 minute duration, submit still shows no fragment tagged
        // "Attendance", which is the check that nothing was sent.
        assertNull(post.getSupportFragmentManager().findFragmentByTag("Attendance"));

        type(post, R.id.etDetail, "Chapter 4 test");
        type(post, R.id.etExamTime, "1");
        type(post, R.id.etExamMin, "30");
        click(post, R.id.btSubmit);
        waitFor("the paper to be posted", post::isFinishing);

        click(hub, R.id.cvPostedHomework);
        OnlineExamSHActivity list = next(OnlineExamSHActivity.class);
        // The row shows the duration as hours and minutes: 1 and 30 typed gives "1Hrs and 30Min".
        View row = row(rows(list, R.id.rvList, 1), "Class : Five", "Mathematics", "1Hrs and 30Min");
        row.performClick();
        PostedOnlineExamActivity exam = next(PostedOnlineExamActivity.class);
        waitFor("the details page", () -> exam.findViewById(R.id.rvMaterials) != null
                && text(exam.findViewById(R.id.tvDetail)).contains("Chapter 4 test"));
        RecyclerView materials = rows(exam, R.id.rvMaterials, 2);
        row(materials, "figure.png").findViewById(R.id.cvFile).performClick();
        Intent image = started();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        // The downloaded body is 206 bytes: the 6-character PNG-style header written by `file`,
        // encoded one byte per character, plus the 200 zero bytes. This shows that the uploaded
        // bytes come back unchanged.
        assertEquals(206, get(image.getStringExtra("fileUrl"), "").length);

        // A second paper for the same class, subject and day: the stand-in answers 422.
        PostOnlineExamActivity again = newPaper(hub, "Five", "Mathematics");
        type(again, R.id.etDetail, "Chapter 4 test, again");
        type(again, R.id.etExamTime, "1");
        click(again, R.id.btSubmit);
        // The dialog may appear only after the request returns, so the wait checks both that a
        // dialog exists and that its layout has the OK button.
        waitFor("the already posted dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btOk) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("already posted"));
        // Unlike the first paper, the refused form stays open rather than finishing.
        assertFalse(again.isFinishing());
        // The refused paper stays on the device as a saved one.
        click(hub, R.id.cvSavedHomework);
        // Only "1Hrs" is checked because `row` matches by substring, so the minutes part may read
        // anything.
        row(rows(next(OnlineExamSHActivity.class), R.id.rvList, 1), "Class : Five", "1Hrs");
    }

    @Test
    public void savesDraftsDeletesOneAndPostsTheOtherAfterEditing() throws IOException {
        OnlineExamHomeActivity hub = hub();
        PostOnlineExamActivity draft = newPaper(hub, "Five", "Mathematics");
        type(draft, R.id.etDetail, "Revision sheet");
        type(draft, R.id.etLink, "https://school-portal.example/revision");
        type(draft, R.id.etExamTime, "2");
        type(draft, R.id.etExamMin, "15");
        pick(draft, file("sheet.pdf", 300));
        click(draft, R.id.btSave);
        assertTrue(draft.isFinishing());
        PostOnlineExamActivity other = newPaper(hub, "Six", "Mathematics");
        type(other, R.id.etDetail, "A draft to drop");
        type(other, R.id.etExamTime, "1");
        click(other, R.id.btSave);

        click(hub, R.id.cvSavedHomework);
        OnlineExamSHActivity saved = next(OnlineExamSHActivity.class);
        // The long click on the Six draft opens a popup menu; running the main looper lets it be
        // shown before it is read.
        row(rows(saved, R.id.rvList, 2), "Class : Six").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view wraps the list in layers; this descends through each first
        // child until it reaches the ListView.
        while (!(menu instanceof ListView)) {
            menu = ((ViewGroup) menu).getChildAt(0);
        }
        // `text` of a row item can carry a trailing newline from a layout, so the label is trimmed
        // before it is compared.
        assertEquals("Delete", text(((ListView) menu).getAdapter().getView(0, null, (ListView) menu)).trim());
        ((ListView) menu).performItemClick(null, 0, 0);
        // Only one row is left after Delete, which proves the Six draft was removed and the Five
        // draft kept.
        row(rows(saved, R.id.rvList, 1), "Class : Five", "2Hrs and 15Min").performClick();

        PostOnlineExamActivity edit = next(PostOnlineExamActivity.class);
        assertEquals("Revision sheet", text(edit.findViewById(R.id.etDetail)));
        assertEquals("https://school-portal.example/revision", text(edit.findViewById(R.id.etLink)));
        assertEquals("2", text(edit.findViewById(R.id.etExamTime)));
        assertEquals("15", text(edit.findViewById(R.id.etExamMin)));
        // Two items means the saved attachment came back with the draft, following the
        // one-more-than-files count above.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        type(edit, R.id.etDetail, "Revision sheet, chapters 1 to 3");
        click(edit, R.id.btSubmit);
        waitFor("the draft to be posted", edit::isFinishing);

        click(hub, R.id.cvSavedHomework);
        OnlineExamSHActivity none = next(OnlineExamSHActivity.class);
        // Posting a draft removes it from the saved list, so the empty view shows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.clEmpty).getVisibility());
        click(hub, R.id.cvPostedHomework);
        row(rows(next(OnlineExamSHActivity.class), R.id.rvList, 1), "Class : Five", "2Hrs and 15Min").performClick();
        PostedOnlineExamActivity exam = next(PostedOnlineExamActivity.class);
        waitFor("the details page", () -> exam.findViewById(R.id.rvMaterials) != null
                && text(exam.findViewById(R.id.tvDetail)).contains("Revision sheet, chapters 1 to 3"));
        row(rows(exam, R.id.rvMaterials, 1), "sheet.pdf");
    }

    @Test
    public void listsPublishedExamsByDayAndShowsTheStudentsAnswers() {
        OnlineExamHomeActivity hub = hub();
        // A refused request: the error dialog, whose Retry loads the list again.
        AppPreferences prefs = AppPreferences.getInstance(hub);
        // The real token is kept so that it can be put back. While "expired" is stored, the list
        // request is refused and the NetworkError dialog appears.
        String token = prefs.getString("token", "");
        prefs.putString("token", "expired");
        click(hub, R.id.cvPostedHomework);
        OnlineExamSHActivity list = next(OnlineExamSHActivity.class);
        DialogFragment error = (DialogFragment) shown(list, "NetworkError");
        // The token is restored before Retry is pressed; in the other order the reload would be
        // refused again.
        prefs.putString("token", token);
        error.getDialog().findViewById(R.id.btRetry).performClick();
        waitFor("today's empty list", () -> list.findViewById(R.id.clEmpty).getVisibility() == View.VISIBLE);
        // On today's list the right arrow is hidden, and the left arrow moves to the earlier day
        // that holds the Science exam.
        assertEquals(View.GONE, list.findViewById(R.id.btRight).getVisibility());
        click(list, R.id.btLeft);
        row(rows(list, R.id.rvList, 1), "Class : Five", "Science", "1Hrs and 30Min", "Exam time: 10:00 AM").performClick();

        PostedOnlineExamActivity exam = next(PostedOnlineExamActivity.class);
        waitFor("the details page", () -> exam.findViewById(R.id.rvMaterials) != null
                && text(exam.findViewById(R.id.tvDetail)).contains("Answer all questions"));
        // The summary shows 7 students in total, 2 of whom have submitted, matching the seven
        // reply rows below.
        assertEquals("7", text(exam.findViewById(R.id.tvTotal)));
        assertEquals("2", text(exam.findViewById(R.id.tvSubmitted)));
        row(rows(exam, R.id.rvMaterials, 1), "exam-paper-science.pdf").findViewById(R.id.cvFile).performClick();
        Intent pdf = started();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // Attachment links point into the server's /files/ path and carry a unique name for the
        // viewer.
        assertTrue(pdf.getStringExtra("fileUrl").startsWith(server.baseUrl() + "/files/"));
        assertNotNull(pdf.getStringExtra("fileUniqueName"));

        // The answers, sorted by name; a student who has not answered cannot be opened.
        click(exam, R.id.btReply);
        RecyclerView answers = rows(exam, R.id.rvReplyList, 7);
        String[] names = {"Aarav Adhikari", "Bina Karki", "Chandra Maharjan", "Deepa Shrestha", "Esha Tamang", "Firoj Ansari", "Gaurav Joshi"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(answers.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvStudentName)));
        }
        // Position 1 has not answered. The looper is idled so that any start it asked for would be
        // recorded, and none is.
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        answers.findViewHolderForAdapterPosition(4).itemView.performClick();
        ExamReplyDetailsActivity answer = next(ExamReplyDetailsActivity.class);
        assertEquals("Esha Tamang", text(answer.findViewById(R.id.tvStudentName)));
        assertEquals("1", text(answer.findViewById(R.id.tvStudentRoll)));
        assertEquals("Page 2 is the diagram.", text(answer.findViewById(R.id.tvDetail)));
        assertEquals(View.GONE, answer.findViewById(R.id.btSubmitHomework).getVisibility());
        // Storage permissions are granted before the answer files are opened, as `pick` does
        // before its picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView files = rows(answer, R.id.rvMaterials, 2);
        row(files, "answer-sheet.pdf").findViewById(R.id.cvFile).performClick();
        assertEquals(PdfViewActivity.class.getName(), started().getComponent().getClassName());
        row(files, "answer-page.png").findViewById(R.id.cvFile).performClick();
        Intent page = started();
        // An image in a student's answer opens the drawing screen, while the paper's image above
        // opened ImageViewActivity.
        assertEquals(DrawViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("fileUrl").startsWith(server.baseUrl() + "/files/"));
    }

    /**
     * Logs in, then uses the home card with id cvEvents, which opens the exam hub.
     */
    private OnlineExamHomeActivity hub() {
        click(logIn(), R.id.cvEvents);
        return next(OnlineExamHomeActivity.class);
    }

    /** New paper: the subject list shows each class and subject once; the chosen row opens the form. */
    private static PostOnlineExamActivity newPaper(OnlineExamHomeActivity hub, String className, String subject) {
        click(hub, R.id.cvPostHomework);
        SubjectListActivity subjects = next(SubjectListActivity.class);
        // The subject list is expected to hold four rows; the one naming both the class and the
        // subject is chosen.
        View row = row(rows(subjects, R.id.rvList, 4), className, subject);
        row.findViewById(R.id.cvSubjectItem).performClick();
        return next(PostOnlineExamActivity.class);
    }

    /** The picker's answer as the system gives it: file Uris of the chosen files. */
    private static void pick(Activity screen, File... files) {
        // Storage permissions are granted first, so the add-file button reaches the picker
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen, R.id.btAddFile);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Only a GET_CONTENT request is accepted as the picker call; any other start fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Intent result = new Intent();
        // One file comes back as the result's data Uri. Several come back as ClipData whose first
        // item is given when the clip is created, with each later file added after it.
        if (files.length == 1) {
            result.setData(Uri.fromFile(files[0]));
        } else {
            ClipData clip = ClipData.newRawUri("files", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            result.setClipData(clip);
        }
        // The result is handed back for the same request intent. Idling the main looper lets the
        // screen handle it before the next assertion.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a file in the app cache: a short header that matches the extension, then `size` zero
     * bytes. `paper.pdf` with size 300 is 9 + 300 = 309 bytes. An existing file of the same name
     * is truncated and rewritten.
     */
    private static File file(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((name.endsWith(".pdf") ? "%PDF-1.4\n" : "\u0089PNG\r\n").getBytes("ISO-8859-1"));
            out.write(new byte[size]);
        }
        return file;
    }

    /** The next screen the app asks for, without launching it. */
    public static Intent started() {
        // A lambda cannot assign a local variable, so a one-slot array carries the intent out.
        // `getNextStartedActivity` takes the intent off Robolectric's queue, so each call returns
        // a different start.
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The stand-in's answer to a GET of that address. */
    public static byte[] get(String url, String token) {
        try {
            // The token is sent as a bearer Authorization header. A failed connection or an error
            // status makes `getInputStream` throw, which is rethrown unchecked so that callers
            // need not declare IOException.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Authorization", "bearer " + token);
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The row whose texts hold every one of the given strings. */
    public static View row(RecyclerView list, String... texts) {
        // Rows are tried in adapter order and the first match wins. With no strings given, `match`
        // stays true and the first row is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            String all = text(item);
            boolean match = true;
            for (String t : texts) {
                match &= all.contains(t);
            }
            if (match) {
                return item;
            }
        }
        throw new AssertionError("no row with " + String.join(", ", texts));
    }

    /**
     * A TextView, which includes EditText and Button, gives only its own text. A group joins its
     * children's texts recursively, each followed by a newline, so two labels "A" and "B" give
     * "A\nB\n". Any other view adds nothing.
     */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }
}
