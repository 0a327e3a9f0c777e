/*
 * Checks the app's BS/AD date converter at month and year edges in both directions. Each result is
 * rendered as year-month-day text, so a whole date is compared in one assertion and a mismatch
 * shows both dates.
 */
package com.peldavel.shikshyashikshyak.utility;

import static org.junit.Assert.assertEquals;

import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateAndPreferencesTest {

    private final NepaliDateConverter converter = new NepaliDateConverter();

    private static String bs(NepaliDate date) {
        // NepaliDate months are 0-based here, so 1 is added and Baisakh prints as 1.
        return date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
    }

    private static String ad(Calendar date) {
        // Calendar.MONTH is also 0-based, so May prints as 5.
        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void adToBsAcrossMonthAndYearBoundaries() {
        // The AD month is passed 1-based: 2023, 5, 14 is 14 May, the 31st and last day of Baisakh
        // 2080.
        assertEquals("2080-1-31", bs(converter.getNepaliDate(2023, 5, 14)));
        assertEquals("2080-2-1", bs(converter.getNepaliDate(2023, 5, 15)));
        assertEquals("2080-12-30", bs(converter.getNepaliDate(2024, 4, 12)));
        // 13 April 2024 is the BS new year, the day after Chaitra 30.
        assertEquals("2081-1-1", bs(converter.getNepaliDate(2024, 4, 13)));
        assertEquals("2081-9-16", bs(converter.getNepaliDate(2024, 12, 31)));
        assertEquals("2081-9-17", bs(converter.getNepaliDate(2025, 1, 1)));
        // getMonth gives 11 for that date, which getNepaliMonthName maps to Chaitra.
        assertEquals("Chaitra", NepaliDateConverter.getNepaliMonthName(converter.getNepaliDate(2024, 4, 12).getMonth()));
    }

    @Test
    public void bsToAdAcrossMonthAndYearBoundaries() {
        // The same pairs reversed; getEnglishDate takes a 1-based BS month.
        assertEquals("2023-5-14", ad(converter.getEnglishDate(2080, 1, 31)));
        assertEquals("2023-5-15", ad(converter.getEnglishDate(2080, 2, 1)));
        assertEquals("2024-4-12", ad(converter.getEnglishDate(2080, 12, 30)));
        assertEquals("2024-4-13", ad(converter.getEnglishDate(2081, 1, 1)));
        assertEquals("2025-1-1", ad(converter.getEnglishDate(2081, 9, 17)));
    }
}
