/*
 * Callback through which EventPresenter delivers the events it loaded, for display.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.eventsFragment;

import com.peldavel.shikshyashikshyak.model.eventHolidays.Event;

import java.util.List;

public interface EventView {
    void showEvents(List<Event> events);
}
