package com.peldavel.shikshyashikshyak.utility.date;

import java.util.Calendar;

/**
 * Titles of a Bikram Sambat month for the calendar screen. Months here are 1 to 12.
 */
public class MonthTitles {

    private static final String[] ENGLISH_MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static String getNepaliTitle(int month) {
        return NepaliDateConverter.getNepaliMonthName(month - 1);
    }

    /**
     * The English months that BS month/year spans, e.g. "Apr/May 2021", or "Dec 2021/Jan 2022"
     * across a year end.
     */
    public static String getEnglishTitle(int month, int year) {
        NepaliDateConverter converter = new NepaliDateConverter();
        Calendar first = converter.getEnglishDate(year, month, 1);
        // The month's last day is the day before the next month's first.
        Calendar last = month == 12 ? converter.getEnglishDate(year + 1, 1, 1) : converter.getEnglishDate(year, month + 1, 1);
        last.add(Calendar.DAY_OF_MONTH, -1);

        String firstMonth = ENGLISH_MONTHS[first.get(Calendar.MONTH)];
        String lastMonth = ENGLISH_MONTHS[last.get(Calendar.MONTH)];
        if (first.get(Calendar.YEAR) != last.get(Calendar.YEAR)) {
            return firstMonth + " " + first.get(Calendar.YEAR) + "/" + lastMonth + " " + last.get(Calendar.YEAR);
        }
        return firstMonth + "/" + lastMonth + " " + first.get(Calendar.YEAR);
    }
}
