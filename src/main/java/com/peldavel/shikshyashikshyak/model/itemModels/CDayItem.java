/*
 * A plain value holder for one grid cell, filled through the four-argument constructor or the
 * setters. CalendarDateAdapter reads it and, when nepDay is 0, ignores engDay and both flags.
 */
package com.peldavel.shikshyashikshyak.model.itemModels;

/**
 * One cell of the month grid. A cell before the first day of the month has nepDay 0.
 */
public class CDayItem {

    private int nepDay;
    /**
     * Shown only when nepDay is non-zero; nothing here checks it against nepDay.
     */
    private int engDay;
    private boolean holiday;
    private boolean today;

    public CDayItem() {

    }

    public CDayItem(int nepDay, int engDay, boolean holiday, boolean today) {
        this.nepDay = nepDay;
        this.engDay = engDay;
        this.holiday = holiday;
        this.today = today;
    }

    public int getNepDay() {
        return nepDay;
    }

    public int getEngDay() {
        return engDay;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public boolean isToday() {
        return today;
    }

    public void setNepDay(int nepDay) {
        this.nepDay = nepDay;
    }

    public void setEngDay(int engDay) {
        this.engDay = engDay;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
