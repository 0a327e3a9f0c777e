package com.peldavel.shikshyashikshyak.model.responseModel;

import com.peldavel.shikshyashikshyak.model.eventHolidays.Event;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the holiday and event download: the rows for the Holiday and Event tables.
 */
public class HolidayEventResponse {

    @Expose
    @SerializedName("holidays")
    private List<Holiday> holidays = null;

    @Expose
    @SerializedName("events")
    private List<Event> events = null;

    public List<Holiday> getHolidays() {
        return holidays;
    }

    public List<Event> getEvents() {
        return events;
    }
}
