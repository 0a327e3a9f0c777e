/*
 * Tests the complaint screens. ComplainHomeActivity shows subjects and recent chats, and picking a
 * subject swaps the shared rvMessages list to that class's students. Tapping a student or a chat
 * opens ComplainActivity, where a sent message appears at once, survives a reload and then leads
 * the recent chats. A third test swaps the token so the home screen reports an expired session.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.attendance.AttendanceTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity.ComplainHomeActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ComplainTest extends StandInTest {

    /**
     * Reads one TextView's text from the laid-out row at a given adapter position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Logs in and taps the complaint card on the home screen.
     */
    private ComplainHomeActivity openComplaints() {
        logIn().findViewById(R.id.cvComplain).performClick();
        return next(ComplainHomeActivity.class);
    }

    @Test
    public void complaintsHomeShowsSubjectsRecentChatsAndAClassesStudents() throws Exception {
        ComplainHomeActivity home = openComplaints();
        // Position 1 of the five subjects is Mathematics for section B.
        RecyclerView subjects = rows(home, R.id.rvSubjects, 5);
        assertEquals("Mathematics", text(subjects, 1, R.id.tvSubject));
        assertEquals("(B)", text(subjects, 1, R.id.tvSection));
        RecyclerView recent = rows(home, R.id.rvMessages, 2);
        assertEquals("Bina Karki", text(recent, 0, R.id.tvSubjectMessageDefault));
        assertEquals("Please check her maths homework.", text(recent, 0, R.id.tvMessageDefault));
        // The expected class text keeps its trailing space, because the comparison is exact.
        assertEquals("Five (A) ", text(recent, 0, R.id.tvClass));

        // With the school out of reach the class's students fail to load, and Retry asks again.
        int port = server.port();
        server.stop();
        subjects.findViewHolderForAdapterPosition(1).itemView.performClick();
        DialogFragment error = (DialogFragment) shown(home, "NetworkError");
        // The returned server replaces the stopped one for the rest of the test.
        server = AttendanceTest.back(server, port);
        error.getDialog().findViewById(R.id.btRetry).performClick();
        RecyclerView students = rows(home, R.id.rvMessages, 3);
        // After Retry, the header names the chosen class, and the list holds its three students.
        assertEquals("Five (B)", ((TextView) home.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("Esha Tamang", text(students, 0, R.id.tvSubjectMessageDefault));
        assertEquals("Start New Converstation", text(students, 0, R.id.tvMessageDefault));

        // Tapping tvRecent swaps back to the two recent chats and hides itself.
        click(home, R.id.tvRecent);
        rows(home, R.id.rvMessages, 2);
        assertEquals(View.GONE, home.findViewById(R.id.tvRecent).getVisibility());
    }

    @Test
    public void aMessageSentToAParentIsKeptAndLeadsTheRecentChats() {
        ComplainHomeActivity home = openComplaints();
        // Both lists share rvMessages. Waiting for the two recent rows first means the four rows
        // awaited next come from the student list.
        rows(home, R.id.rvMessages, 2);
        rows(home, R.id.rvSubjects, 5).findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView students = rows(home, R.id.rvMessages, 4);
        assertEquals("Sure, he will bring it tomorrow.", text(students, 0, R.id.tvMessageDefault));

        // A student with no conversation yet.
        students.findViewHolderForAdapterPosition(2).itemView.performClick();
        ComplainActivity chat = next(ComplainActivity.class);
        waitFor("the empty conversation", () -> chat.findViewById(R.id.clNoComplain).getVisibility() == View.VISIBLE);
        // Sending with an empty message shows no "Complain" fragment and adds no row.
        click(chat, R.id.btSend);
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("Complain"));
        type(chat, R.id.etMessage, "Chandra did well in the test today.");
        click(chat, R.id.btSend);
        RecyclerView sent = rows(chat, R.id.reyclerview_message_list, 1);
        assertEquals("Chandra did well in the test today.", text(sent, 0, R.id.text_message_body));
        assertEquals(View.GONE, chat.findViewById(R.id.clNoComplain).getVisibility());

        // The stand-in kept it: the conversation reloads it, and the recent chats lead with it, with today's time.
        RecyclerView.Adapter<?> appended = sent.getAdapter();
        chat.onRefresh();
        waitFor("the reloaded conversation", () -> sent.getAdapter() != appended);
        assertEquals("Chandra did well in the test today.", text(rows(chat, R.id.reyclerview_message_list, 1), 0, R.id.text_message_body));
        click(home, R.id.tvRecent);
        // The new chat adds a third row, at the top.
        RecyclerView recent = rows(home, R.id.rvMessages, 3);
        assertEquals("Chandra Maharjan", text(recent, 0, R.id.tvSubjectMessageDefault));
        assertEquals("Chandra did well in the test today.", text(recent, 0, R.id.tvMessageDefault));
        // The time is in 12-hour form, such as "09:05 PM".
        assertTrue(text(recent, 0, R.id.tvDate).matches("\\d\\d:\\d\\d [AP]M"));

        // An existing conversation from the recent chats: parent's and teacher's messages in order.
        recent.findViewHolderForAdapterPosition(2).itemView.performClick();
        ComplainActivity thread = next(ComplainActivity.class);
        RecyclerView messages = rows(thread, R.id.reyclerview_message_list, 3);
        // The parent's row shows "Aa" in its profile view, and the teacher's reply follows at
        // position 1.
        assertEquals("Aa", text(messages, 0, R.id.image_message_profile));
        assertEquals("Thank you for letting me know. Please send a note.", text(messages, 1, R.id.text_message_body));
    }

    @Test
    public void anExpiredSessionIsToldWhenComplaintsOpen() {
        HomeActivity home = logIn();
        // Replacing the saved token makes the server refuse the next request.
        AppPreferences.getInstance(home).putString("token", "expired");
        home.findViewById(R.id.cvComplain).performClick();
        next(ComplainHomeActivity.class);
        // The expired-session dialog is the LoadingDialog type that Robolectric records as the
        // latest dialog.
        waitFor("the session-expired dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }
}
