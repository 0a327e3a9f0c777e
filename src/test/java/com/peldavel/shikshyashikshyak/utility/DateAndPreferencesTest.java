package com.peldavel.shikshyashikshyak.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateAndPreferencesTest {

    private final NepaliDateConverter converter = new NepaliDateConverter();

    private static String bs(NepaliDate date) {
        return date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
    }

    private static String ad(Calendar date) {
        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void adToBsAcrossMonthAndYearBoundaries() {
        assertEquals("2080-1-31", bs(converter.getNepaliDate(2023, 5, 14)));
        assertEquals("2080-2-1", bs(converter.getNepaliDate(2023, 5, 15)));
        assertEquals("2080-12-30", bs(converter.getNepaliDate(2024, 4, 12)));
        assertEquals("2081-1-1", bs(converter.getNepaliDate(2024, 4, 13)));
        assertEquals("2081-9-16", bs(converter.getNepaliDate(2024, 12, 31)));
        assertEquals("2081-9-17", bs(converter.getNepaliDate(2025, 1, 1)));
        assertEquals("Chaitra", NepaliDateConverter.getNepaliMonthName(converter.getNepaliDate(2024, 4, 12).getMonth()));
    }

    @Test
    public void bsToAdAcrossMonthAndYearBoundaries() {
        assertEquals("2023-5-14", ad(converter.getEnglishDate(2080, 1, 31)));
        assertEquals("2023-5-15", ad(converter.getEnglishDate(2080, 2, 1)));
        assertEquals("2024-4-12", ad(converter.getEnglishDate(2080, 12, 30)));
        assertEquals("2024-4-13", ad(converter.getEnglishDate(2081, 1, 1)));
        assertEquals("2025-1-1", ad(converter.getEnglishDate(2081, 9, 17)));
    }

    @Test
    public void everyWriterFillsTheOneStoreAndClearEmptiesIt() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putInt("noticeCount", 2);
        prefs.setInt("current_version", 4);
        prefs.putBoolean("logged_in", true);
        prefs.put("first_run", false);
        prefs.setBoolean("verify_waiting", true);

        AppPreferences again = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("t1", again.getString("token", ""));
        assertEquals(2, again.getInt("noticeCount", 0));
        assertEquals(4, again.getInt("current_version", 0));
        assertTrue(again.getBoolean("logged_in", false));
        assertFalse(again.getBoolean("first_run", true));
        assertTrue(again.getBoolean("verify_waiting", false));

        again.clear();
        assertEquals("", prefs.getString("token", ""));
        assertTrue(prefs.getBoolean("first_run", true));
    }
}
