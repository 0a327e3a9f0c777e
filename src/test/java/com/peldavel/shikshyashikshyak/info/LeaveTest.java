/*
 * Checks the teacher's leave screens, reached from the home drawer. It covers the list with each
 * leave's status, text and date, the detail screen, and the create screen keeping unsent text. It
 * also covers the empty and refused cases. The server picks the leaves by the "EMPID" preference,
 * so the second test rewrites that value between loads: one value gives an empty list and another
 * gives an unknown teacher.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.LeaveActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveCreate.LeaveCreateActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveDetail.LeaveDetailActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LeaveTest extends StandInTest {

    /**
     * Fires the drawer's leave item through its menu, as a tap would, and returns the screen it
     * starts. The drawer does not have to be open for performIdentifierAction.
     */
    private LeaveActivity openLeave(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.nav_leave, 0);
        return next(LeaveActivity.class);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerLeaveListsTheTeachersLeavesWithStatusAndOpensOne() {
        LeaveActivity leave = openLeave(logIn());
        RecyclerView list = rows(leave, R.id.rvLeave, 3);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pending", text(first, R.id.tvStatus));
        assertEquals("Family function on Friday.", text(first, R.id.tvDetail));
        // The third row's status is read straight from the list, so each of the three statuses is
        // checked on its own row.
        assertEquals("Refused", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tvStatus));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Approved", text(second, R.id.tvStatus));
        // created_at is read: rows of different days show different dates (an unread date shows "now").
        assertNotEquals(text(first, R.id.tvDate), text(second, R.id.tvDate));

        // The click handler is on the card inside the row, not on the row view itself.
        second.findViewById(R.id.cvNotice).performClick();
        LeaveDetailActivity detail = next(LeaveDetailActivity.class);
        assertEquals("Approved", text(detail.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("Sick leave for two days (fever).", text(detail.getWindow().getDecorView(), R.id.tvDetail));

        // The create screen is left by back without sending. Reopening it from the same button
        // must show the typed message again.
        click(leave, R.id.fab);
        LeaveCreateActivity create = next(LeaveCreateActivity.class);
        type(create, R.id.etMessage, "Leave on Monday for a wedding.");
        create.onBackPressed();
        click(leave, R.id.fab);
        assertEquals("Leave on Monday for a wedding.",
                text(next(LeaveCreateActivity.class).getWindow().getDecorView(), R.id.etMessage));
    }

    @Test
    public void noLeavesShowsTheEmptyViewAndAnUnknownTeacherIsRefused() {
        HomeActivity home = logIn();
        // The EMPID written here decides which teacher the next leave request asks for. E103 gets
        // no leaves and E999 is unknown to the server.
        AppPreferences prefs = AppPreferences.getInstance(home);
        prefs.putString("EMPID", "E103");
        LeaveActivity leave = openLeave(home);
        // With no leaves the empty view shows and the list becomes INVISIBLE, not GONE.
        waitFor("the empty view", () -> leave.findViewById(R.id.clNoLeave).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, leave.findViewById(R.id.rvLeave).getVisibility());

        prefs.putString("EMPID", "E999");
        // onRefresh reloads with the new EMPID without reopening the screen. The refusal appears
        // as a LoadingDialog, so the wait checks the latest dialog's type before checking that it
        // is showing.
        leave.onRefresh();
        waitFor("the session-expired dialog", () -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
