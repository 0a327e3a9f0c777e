/*
 * Fetches one month's holidays from SchoolRepository and hands them directly to a HolidayView on
 * the calling thread.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.holidaysFragment;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;

import java.util.List;

public class HolidayPresenter {
    private HolidayView view;
    private SchoolRepository repository;

    public HolidayPresenter(HolidayView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * There is no filtering or null check: the repository's result goes to showHolidays as it is.
     */
    public void loadHolidays(int year, int month) {
        List<Holiday> holiday = repository.getHolidays(year, month);
        view.showHolidays(holiday);
    }
}
