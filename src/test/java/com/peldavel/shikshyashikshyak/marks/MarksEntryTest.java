/*
 * Exercises marks entry from start to finish. A student sync from the drawer first fills the
 * stored student list that the marks screens build on. Then a subject and an exam are picked, each
 * student's marks go through a dialog whose Next moves on to the following student, and the entry
 * is either saved locally or submitted. Submissions are read back from the server object by
 * reflection, through its store's first school's marks list. The assertions therefore see exactly
 * what reached the server. The tap, pick, layout and read helpers come from the attendance tests.
 */
package com.peldavel.shikshyashikshyak.marks;

import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.back;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.chooseFromMenu;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.layOut;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.offered;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.page;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.pick;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.tap;
import static com.peldavel.shikshyashikshyak.attendance.AttendanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.SortBottomSheetF;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.GradeSettingActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryHomeActivity.MarksEntryHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.savedMEActivity.SavedMEActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.submittedMEActivity.SubmittedMEActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import schoolserver.SchoolServer;

/** Marks entry: a new entry through the dialog, save and reopen, submit, submitted list, sort, grade settings. */
public class MarksEntryTest extends StandInTest {

    /** Home after the drawer's student sync (the marks list is built from the stored students). */
    private MarksEntryHomeActivity marksHome() {
        HomeActivity home = logIn();
        NavigationView drawer = home.findViewById(R.id.nvView);
        // The sync has to finish before marks entry opens, because the marks list is built from
        // the stored students. The toast text is the sign of its end that the test waits for.
        drawer.getMenu().performIdentifierAction(R.id.nav_sync_students, 0);
        waitFor("the student sync", () -> "Student list synced.".equals(ShadowToast.getTextOfLatestToast()));
        drawer.getMenu().performIdentifierAction(R.id.nav_marks_entry, 0);
        return next(MarksEntryHomeActivity.class);
    }

    /** A new entry for the subject list's row and the exam picked by name; returns the screen with its rows. */
    private MarksEntryActivity newEntry(MarksEntryHomeActivity home, int subjectRow, String exam, int students) {
        click(home, R.id.cvPostHomework);
        SubjectListActivity subjects = next(SubjectListActivity.class);
        // subjectRow indexes the five subject rows in the server's order. In the tests below,
        // index 2 is Science, index 0 is a number subject and index 4 takes grades.
        tap(rows(subjects, R.id.rvList, 5), subjectRow, R.id.cvSubjectItem);
        MarksEntryActivity entry = next(MarksEntryActivity.class);
        // The exam picker opens as a dialog fragment when the entry screen starts, and shown()
        // returns it by its tag.
        Fragment exams = shown(entry, "ExamSelectionDFragment");
        RecyclerView list = exams.getView().findViewById(R.id.rvList);
        // The exam list fills asynchronously, so the test waits for all three exams. layOut then
        // gives the rows view holders so they can be read and tapped.
        waitFor("exams", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        for (int i = 0; i < 3; i++) {
            // Every row whose name matches is tapped, so with unique names there is one tap. An
            // unknown name taps nothing, and no student rows appear.
            if (exam.equals(text(list, i, R.id.tvName))) {
                tap(list, i, R.id.cvExamName);
            }
        }
        // The student rows appear only after an exam has been picked.
        rows(entry, R.id.rvMarksList, students);
        return entry;
    }

    /** Opens the row's dialog, types the marks given for the shown fields (id, text pairs) and presses its Next/Close. */
    private static View enter(MarksEntryActivity entry, Object... idAndText) {
        // Arguments are read in id, text pairs. An odd count throws ArrayIndexOutOfBoundsException
        // at idAndText[i + 1], and a wrong type throws ClassCastException.
        View dialog = shown(entry, "MARKS_ENTRY").getView();
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
        }
        dialog.findViewById(R.id.btNext).performClick();
        // Idling the main looper runs the work posted by the Next press. The dialog has then moved
        // on, or shown its toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog view is reused, so after a successful Next it shows the following
        // student, as the first test checks.
        return dialog;
    }

    /** The submissions the stand-in keeps for the school. */
    private List<?> submissions() throws Exception {
        // Reflection walks server.store.schools.get(0).marks. Renaming any of those fields in the
        // server class breaks this with NoSuchFieldException.
        return (List<?>) field(((List<?>) field(field(server, "store"), "schools")).get(0), "marks");
    }

    private Object lastSubmission() throws Exception {
        // The last element is taken as the latest submission. An empty list throws
        // IndexOutOfBoundsException here.
        return submissions().get(submissions().size() - 1);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> lastSubmitted() throws Exception {
        // The cast is unchecked, so a wrong element type surfaces only when a map is read.
        return (List<Map<String, String>>) field(lastSubmission(), "marks");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not on its
        // superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void newEntryTakesEachStudentsMarksAsTheDialogChecksThemAndSubmitsThem() throws Exception {
        MarksEntryActivity entry = newEntry(marksHome(), 2, "First Terminal Examination", 4);
        assertEquals("Class : Five", text(entry, R.id.tvClassName));
        assertEquals("Subject : Science", text(entry, R.id.tvSubjectName));
        assertEquals("First Terminal Examination", text(entry, R.id.tvTermName));
        RecyclerView list = rows(entry, R.id.rvMarksList, 4);
        tap(list, 0, R.id.clMarks);
        // These marks are refused with Invalid Marks and the dialog stays on the first student.
        // The next call changes only theory to 55 and keeps the other three values, which gives
        // the submitted th=55, pr=18, ia=9, cas=8.
        enter(entry, R.id.itTheory, "61", R.id.itPractical, "18", R.id.itAssignment, "9", R.id.itXyz, "8");
        assertEquals("Invalid Marks", ShadowToast.getTextOfLatestToast());
        View dialog = enter(entry, R.id.itTheory, "55");
        assertEquals("Bina Karki", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        // Three more calls fill the other three of the four students. The 33.5 shows that a
        // decimal theory mark is accepted.
        enter(entry, R.id.itTheory, "40", R.id.itPractical, "15", R.id.itAssignment, "7", R.id.itXyz, "6");
        enter(entry, R.id.itTheory, "33.5", R.id.itPractical, "12", R.id.itAssignment, "5", R.id.itXyz, "5");
        enter(entry, R.id.itTheory, "59", R.id.itPractical, "20", R.id.itAssignment, "10", R.id.itXyz, "10");
        // Row 0 shows the corrected theory value, not the refused 61.
        assertEquals("55", text(list, 0, R.id.tvTheoryNum));
        click(entry, R.id.btSubmit);
        waitFor("the entry to close", entry::isFinishing);
        // The four fields are sent under the keys th, pr, ia and cas, in the order theory,
        // practical, assignment and itXyz.
        assertEquals("{regno=R5001, th=55, pr=18, ia=9, cas=8}", lastSubmitted().get(0).toString());
    }

    @Test
    public void gradeSubjectTakesGradesFromTheGradeSettingsAndIsSentAsGrades() throws Exception {
        MarksEntryHomeActivity home = marksHome();
        MarksEntryActivity entry = newEntry(home, 4, "Class Test (Grades)", 3);
        entry.findViewById(R.id.ivMenu).performClick();
        // The first item of the entry screen's menu opens the grade settings.
        chooseFromMenu(0);
        GradeSettingActivity grades = next(GradeSettingActivity.class);
        // Ticking only A makes A the only grade offered, as the offered() check below confirms.
        click(grades, R.id.cbA);
        click(grades, R.id.btDone);
        assertTrue(grades.isFinishing());

        RecyclerView list = rows(entry, R.id.rvMarksList, 3);
        tap(list, 0, R.id.clMarks);
        View dialog = shown(entry, "MARKS_ENTRY").getView();
        // For a grade subject the theory number field is hidden and a grade picker takes its
        // place.
        assertEquals(View.GONE, dialog.findViewById(R.id.etTheory).getVisibility());
        AutoCompleteTextView grade = dialog.findViewById(R.id.itGraade);
        assertEquals(Arrays.asList("A"), offered(grade));
        for (int i = 0; i < 3; i++) {
            pick(grade, "A");
            assertEquals("A", grade.getText().toString());
            // The three students get practical marks 40, 41 and 42 and itAbc values 8, 9 and 10.
            // The third student's 42 and 10 appear in the submission below.
            enter(entry, R.id.itPractical, "4" + i, R.id.itAbc, "" + (8 + i));
        }
        assertEquals("A", text(list, 2, R.id.tvTheoryNum));
        click(entry, R.id.btSubmit);
        waitFor("the entry to close", entry::isFinishing);
        // The grade A is sent lowercased as th=a, and the itAbc value is sent under ot.
        assertEquals("{regno=R1003, th=a, pr=42, ot=10}", lastSubmitted().get(2).toString());
        // A gradeNumber of "grade" marks the submission as graded.
        assertEquals("grade", field(lastSubmission(), "gradeNumber"));

        // The single stored grade is ticked again when the settings reopen.
        assertTrue(((CheckBox) Robolectric.buildActivity(GradeSettingActivity.class).setup().get().findViewById(R.id.cbA)).isChecked());
    }

    @Test
    public void savedEntryReopensAsItsOwnSubjectTypeIsEditedAndDeleted() throws Exception {
        MarksEntryHomeActivity home = marksHome();
        MarksEntryActivity entry = newEntry(home, 4, "First Terminal Examination", 3);
        tap(rows(entry, R.id.rvMarksList, 3), 0, R.id.clMarks);
        // Only the first of three students is filled before saving. Saving accepts a partial
        // entry, unlike submit in the test below.
        pick(shown(entry, "MARKS_ENTRY").getView().findViewById(R.id.itGraade), "B+");
        enter(entry, R.id.itPractical, "30", R.id.itAbc, "8");
        click(entry, R.id.btSave);
        assertEquals("Marks Saved", ShadowToast.getTextOfLatestToast());
        // A successful save closes the entry screen.
        assertTrue(entry.isFinishing());
        // A number subject picked afterwards, and left.
        newEntry(home, 0, "First Terminal Examination", 4).onBackPressed();

        click(home, R.id.cvSavedHomework);
        SavedMEActivity saved = next(SavedMEActivity.class);
        // Only one saved entry is listed, so the number subject opened and left with back was not
        // saved.
        RecyclerView list = rows(saved, R.id.rvList, 1);
        assertEquals("Computer Science", text(list, 0, R.id.tvSubjectName));
        tap(list, 0, R.id.clMarksEntry);
        MarksEntryActivity again = next(MarksEntryActivity.class);
        RecyclerView marks = rows(again, R.id.rvMarksList, 3);
        // The reopened entry keeps its grade subject type: the grade shows in the theory column
        // and the grade field is visible in the dialog.
        assertEquals("B+", text(marks, 0, R.id.tvTheoryNum));
        tap(marks, 0, R.id.clMarks);
        View dialog = shown(again, "MARKS_ENTRY").getView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.etGrade).getVisibility());
        assertEquals("B+", ((TextView) dialog.findViewById(R.id.itGraade)).getText().toString());
        // Only the practical mark changes, and the grade typed earlier is kept.
        enter(again, R.id.itPractical, "35");
        click(again, R.id.btSave);
        assertEquals("Marks Updated", ShadowToast.getTextOfLatestToast());

        tap(list, 0, R.id.clMarksEntry);
        // Reopening shows the edited practical mark of 35, so the update was stored and not only
        // reported by the toast.
        assertEquals("35", text(rows(next(MarksEntryActivity.class), R.id.rvMarksList, 3), 0, R.id.tvPrNum));
        // A long press opens a menu whose first item deletes the saved entry, after which the list
        // shows its empty view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clMarksEntry).performLongClick();
        chooseFromMenu(0);
        waitFor("the saved list to empty", () -> saved.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void incompleteOrAlreadySubmittedMarksAreRefused() throws Exception {
        MarksEntryHomeActivity home = marksHome();
        MarksEntryActivity entry = newEntry(home, 3, "First Terminal Examination", 3);
        RecyclerView list = rows(entry, R.id.rvMarksList, 3);
        tap(list, 0, R.id.clMarks);
        // Only one of three students has marks when submit is pressed, so the screen refuses
        // before sending anything.
        enter(entry, R.id.itTheory, "90");
        click(entry, R.id.btSubmit);
        assertEquals("Marks missing for some students", ShadowToast.getTextOfLatestToast());
        enter(entry, R.id.itTheory, "80");
        enter(entry, R.id.itTheory, "70");
        // The count taken before submitting is compared afterwards, showing that the refused
        // submission added nothing on the server.
        int kept = submissions().size();
        click(entry, R.id.btSubmit);
        // The server's refusal arrives as a toast, and the entry screen stays open.
        waitFor("the refusal", () -> "Marks for the subject is already submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());
        assertEquals(kept, submissions().size());
    }

    @Test
    public void submittedEntryOpensReadOnlyAndTheListSortsByNameOrRoll() throws Exception {
        MarksEntryHomeActivity home = marksHome();
        MarksEntryActivity entry = newEntry(home, 0, "Second Terminal Examination", 4);
        RecyclerView list = rows(entry, R.id.rvMarksList, 4);
        // Each sort option pressed twice reverses the order. clName gives name ascending and then
        // descending, and clDate gives roll ascending and then descending, as the assertions show.
        entry.findViewById(R.id.clSort).performClick();
        sort(entry, R.id.clName);
        assertEquals("Aarav Adhikari", text(list, 0, R.id.tvName));
        entry.findViewById(R.id.clSort).performClick();
        sort(entry, R.id.clName);
        assertEquals("Deepa Shrestha", text(list, 0, R.id.tvName));
        entry.findViewById(R.id.clSort).performClick();
        sort(entry, R.id.clDate);
        assertEquals("1", text(list, 0, R.id.tvROllNoList));
        entry.findViewById(R.id.clSort).performClick();
        sort(entry, R.id.clDate);
        assertEquals("4", text(list, 0, R.id.tvROllNoList));
        tap(list, 0, R.id.clMarks);
        // After the last sort the rows run from roll 4 down to roll 1. The four theory marks 70,
        // 60, 50 and 40 therefore go to rolls 4, 3, 2 and 1.
        for (String th : new String[]{"70", "60", "50", "40"}) {
            enter(entry, R.id.itTheory, th, R.id.itPractical, "20");
        }
        // The school out of reach: the error dialog's Retry submits again.
        SchoolServer old = server;
        // The port is kept so the server can return on the address the app already calls.
        int port = old.port();
        old.stop();
        // With the server stopped, submit shows the NetworkError dialog fragment instead of
        // closing.
        click(entry, R.id.btSubmit);
        DialogFragment error = (DialogFragment) shown(entry, "NetworkError");
        // The server field is reassigned so that later reads, such as lastSubmitted, reach the
        // running server.
        server = back(old, port);
        error.getDialog().findViewById(R.id.btRetry).performClick();
        waitFor("the entry to close", entry::isFinishing);
        // The first submitted row is R5004 with the 70 typed first, so the submission follows the
        // list's order as it was entered.
        assertEquals("{regno=R5004, th=70, pr=20}", lastSubmitted().get(0).toString());

        click(home, R.id.cvPostedHomework);
        SubmittedMEActivity submitted = next(SubmittedMEActivity.class);
        tap(rows(submitted, R.id.rvList, 1), 0, R.id.clMarksEntry);
        MarksEntryActivity view = next(MarksEntryActivity.class);
        RecyclerView marks = rows(view, R.id.rvMarksList, 4);
        assertEquals("Aarav Adhikari", text(marks, 0, R.id.tvName));
        assertEquals("40", text(marks, 0, R.id.tvTheoryNum));
        // A submitted entry opens read-only: both Submit and Save are hidden, and tapping a row
        // opens no marks dialog.
        assertEquals(View.GONE, view.findViewById(R.id.btSubmit).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btSave).getVisibility());
        tap(marks, 0, R.id.clMarks);
        assertNull(view.getSupportFragmentManager().findFragmentByTag("MARKS_ENTRY"));
    }

    private static void sort(MarksEntryActivity entry, int option) {
        // page() returns the sort bottom sheet on the entry screen. Idling then runs the re-sort
        // before the caller reads the rows.
        page(entry, SortBottomSheetF.class).getView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
