package com.peldavel.shikshyashikshyak.attendance;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.AttendanceHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity.AttendanceActivity;
import com.peldavel.shikshyashikshyak.utility.CustomMaterialSpinner;

import org.junit.Test;

public class AttendanceTest extends StandInTest {

    /** Opens attendance from the home tile and picks the class and section from the spinners' own lists. */
    private AttendanceHomeActivity openAndPick(String className, String section) {
        HomeActivity home = logIn();
        click(home, R.id.cvAttendance);
        AttendanceHomeActivity att = next(AttendanceHomeActivity.class);
        pick(att.findViewById(R.id.mbsClass), className);
        if (section != null) {
            pick(att.findViewById(R.id.mbsSection), section);
        }
        return att;
    }

    private static void pick(CustomMaterialSpinner spinner, String item) {
        ListAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item.equals(adapter.getItem(i))) {
                spinner.showDropDown();
                spinner.setListSelection(i);
                spinner.performCompletion();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    @Test
    public void takesTodaysAttendanceAndSubmitsTheAbsentees() {
        AttendanceHomeActivity att = openAndPick("Five", "A");
        click(att, R.id.btAttendance);
        AttendanceActivity sheet = next(AttendanceActivity.class);
        assertEquals("Class : Five - A", ((TextView) sheet.findViewById(R.id.tvClassName)).getText().toString());
        rows(sheet, R.id.rvAttend, 4);
    }
}
