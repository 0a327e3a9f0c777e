/*
 * Callback through which HolidayPresenter delivers the holidays it loaded, for display.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.holidaysFragment;

import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;

import java.util.List;

public interface HolidayView {
    void showHolidays(List<Holiday> holiday);
}
