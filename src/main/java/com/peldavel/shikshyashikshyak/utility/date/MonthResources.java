package com.peldavel.shikshyashikshyak.utility.date;

import com.peldavel.shikshyashikshyak.R;

/**
 * String resources of the Bikram Sambat month names.
 */
public class MonthResources {

    private static final int[] MONTH_NAME_RES = {R.string.Baisakh, R.string.Jestha, R.string.Ashar, R.string.Shrawan,
            R.string.Bhadra, R.string.Ashoj, R.string.Kartik, R.string.Mangsir, R.string.Poush, R.string.Magh,
            R.string.Falgun, R.string.Chaitra};

    /**
     * month is 0-based: 0 gives Baisakh.
     */
    public static int getMonthNameRes(int month) {
        return MONTH_NAME_RES[month];
    }
}
