/*
 * Fetches one month's events from SchoolRepository and hands them straight to an EventView, all on
 * the calling thread.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.eventsFragment;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Event;

import java.util.List;

public class EventPresenter {
    private EventView view;
    private SchoolRepository repository;


    public EventPresenter(EventView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Whatever list the repository returns, empty or not, goes to showEvents unchanged.
     */
    public void loadEvents(int year, int month) {
        List<Event> events = repository.getEvents(year, month);
        view.showEvents(events);
    }

}
