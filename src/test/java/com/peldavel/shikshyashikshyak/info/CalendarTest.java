/*
 * Drives the calendar screen through a first download and a later re-download prompted by a push.
 * The "calendar_upto_date" preference is the shared state. It is false before the first visit, the
 * test waits for it to turn true after each download, and a SplashScreenActivity launched with a
 * "Section" extra of "Calendar" clears it. That launch leads through HomeActivity back to
 * CalendarActivity. The helpers page the calendar to 2083 Poush, then read the Holidays and Events
 * lists month by month.
 */
package com.peldavel.shikshyashikshyak.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.StandInTest;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivity;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarTest extends StandInTest {

    /** The details the month's Holidays or Events tab lists, waiting for that many rows. */
    private static List<String> details(CalendarActivity calendar, int listId, int count) {
        // Reads the tvSubject text of the first count rows, in adapter order, so the expected
        // lists must match the order the rows are shown in.
        RecyclerView list = rows(calendar, listId, count);
        List<String> details = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            details.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvSubject)).getText().toString());
        }
        return details;
    }

    /** Pages from the current Nepali month to 2083 Poush (month 9), where the seed's dates lie. */
    private static void goToPoush2083(CalendarActivity calendar) {
        NepaliDate today = new NepaliDateConverter().getCurrentNepaliDate();
        // Counts how many months lie between now and Poush 2083. For example, year 2082 with
        // getMonth() 3 gives -12 + 4 - 9 = -17, so btRight is clicked 17 times. A positive count
        // pages back with btLeft instead.
        int months = (today.getYear() - 2083) * 12 + today.getMonth() + 1 - 9;
        for (int i = 0; i < Math.abs(months); i++) {
            click(calendar, months > 0 ? R.id.btLeft : R.id.btRight);
        }
        // Only the year in the Nepali title is checked, not the month name.
        assertTrue(((TextView) calendar.findViewById(R.id.titleNepali)).getText().toString().endsWith(" 2083"));
    }

    @Test
    public void firstVisitDownloadsHolidaysAndEventsShownByMonthAndAPushDownloadsThemAfresh() {
        HomeActivity home = logIn();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The flag must start false, otherwise the first visit would not download anything.
        assertTrue(!prefs.getBoolean("calendar_upto_date", false));
        click(home, R.id.cvCalendar);
        CalendarActivity calendar = next(CalendarActivity.class);
        waitFor("the calendar download", () -> prefs.getBoolean("calendar_upto_date", false));
        goToPoush2083(calendar);
        assertEquals(Arrays.asList("Christmas Day", "Prithvi Jayanti"), details(calendar, R.id.rvHolidays, 2));
        assertEquals(Arrays.asList("Parent-teacher meeting", "Sports week opening"), details(calendar, R.id.rvEvents, 2));
        // One month forward from Poush.
        click(calendar, R.id.btRight);
        assertEquals(Arrays.asList("Maghe Sankranti", "Martyrs' Day"), details(calendar, R.id.rvHolidays, 2));
        assertEquals(Arrays.asList("Inter-house quiz"), details(calendar, R.id.rvEvents, 1));
        // Two clicks back from that month land one month before Poush.
        click(calendar, R.id.btLeft);
        click(calendar, R.id.btLeft);
        assertEquals(Arrays.asList("Science exhibition"), details(calendar, R.id.rvEvents, 1));

        // A push about the calendar marks it stale: the next visit downloads it again, replacing the rows.
        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("Section", "Calendar")).setup();
        // The push's Home step is followed by the calendar opening by itself, with no click. By
        // then the flag is already cleared.
        next(HomeActivity.class);
        assertTrue(!prefs.getBoolean("calendar_upto_date", true));
        CalendarActivity again = next(CalendarActivity.class);
        waitFor("the calendar download", () -> prefs.getBoolean("calendar_upto_date", false));
        goToPoush2083(again);
        // The same two holidays are back after the second download.
        assertEquals(Arrays.asList("Christmas Day", "Prithvi Jayanti"), details(again, R.id.rvHolidays, 2));
    }
}
