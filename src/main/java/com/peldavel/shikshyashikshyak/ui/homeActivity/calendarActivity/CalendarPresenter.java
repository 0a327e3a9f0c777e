package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity;

/**
 * Holds the log tag other presenters write under.
 */
public class CalendarPresenter {

    public static final String TAG = "CalendarPresenter";

}
