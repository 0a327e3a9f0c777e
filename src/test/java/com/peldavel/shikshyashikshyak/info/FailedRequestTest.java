/*
 * Checks how several screens react when requests fail. Swapping the saved token for "lapsed" makes
 * requests fail, and restoring the kept token lets Retry succeed. The notice list and calendar
 * show a "NetworkError" dialog whose Retry repeats the load. The student list shows a
 * LoadingDialog for a lapsed session and the error dialog once the server is stopped. The last
 * step reuses the notice screen opened at the start, with the server still stopped, to check a
 * failed file download.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeDetailActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class FailedRequestTest extends StandInTest {

    /** Presses Retry on the network error dialog the screen shows, and returns that dialog. */
    private static DialogFragment retry(FragmentActivity screen) {
        DialogFragment dialog = (DialogFragment) shown(screen, "NetworkError");
        dialog.getDialog().findViewById(R.id.btRetry).performClick();
        // Idling the main looper lets the retried request finish before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private StudentInfoListActivity openFirstClass(HomeActivity home) {
        click(home, R.id.cvStudentInfo);
        // Opens the first of five subjects through its cvSubjectItem card.
        rows(next(SubjectListActivity.class), R.id.rvList, 5).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cvSubjectItem).performClick();
        return next(StudentInfoListActivity.class);
    }

    @Test
    public void aRefusedLoadShowsTheErrorDialogAndItsRetryRepeatsTheLoad() {
        HomeActivity home = logIn();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The working token is kept so it can be restored between steps.
        String token = prefs.getString("token", "");
        prefs.putString("token", "lapsed");

        click(home, R.id.tvNotices);
        NoticeActivity notices = next(NoticeActivity.class);
        DialogFragment first = retry(notices);
        // A retry that is still refused shows a fresh dialog, so the two dialogs differ.
        assertNotSame(first, retry(notices));
        prefs.putString("token", token);
        retry(notices);
        rows(notices, R.id.rvNotices, 3);

        prefs.putString("token", "lapsed");
        click(home, R.id.cvCalendar);
        CalendarActivity calendar = next(CalendarActivity.class);
        shown(calendar, "NetworkError");
        // A failed download leaves the calendar flag false.
        assertFalse(prefs.getBoolean("calendar_upto_date", false));
        prefs.putString("token", token);
        retry(calendar);
        waitFor("the calendar download", () -> prefs.getBoolean("calendar_upto_date", false));

        // The student list tells a lapsed session apart: it asks to log in again.
        prefs.putString("token", "lapsed");
        openFirstClass(home);
        // The dialog must be showing, not just be the latest one created.
        waitFor("the session expired dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ShadowDialog.getLatestDialog().isShowing());
        prefs.putString("token", token);

        // With the server away, the list shows the error dialog, and Retry asks again.
        server.stop();
        StudentInfoListActivity students = openFirstClass(home);
        assertNotSame(retry(students), retry(students));
        // A failed load is not shown as an empty list.
        assertEquals(View.GONE, students.findViewById(R.id.tvEmpty).getVisibility());

        // A notice's file that can't be fetched closes the progress dialog and says why.
        RecyclerView list = rows(notices, R.id.rvNotices, 3);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cvNotice).performClick();
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        // With the storage permission already granted, the tap goes straight to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rows(detail, R.id.rvImageAndPDf, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog created by the tap is the progress dialog that the failure must close.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the failed download", () -> !progress.isShowing());
        waitFor("the message", () -> detail.findViewById(R.id.snackbar_text) != null);
        // The Snackbar's text must be the app's no-connection string.
        assertEquals(detail.getString(R.string.not_connected_to_internate_sneekbar),
                ((TextView) detail.findViewById(R.id.snackbar_text)).getText().toString());
    }
}
