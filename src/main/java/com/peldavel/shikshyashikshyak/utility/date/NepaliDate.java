/*
 * A mutable holder for a Bikram Sambat year, 0-based month and day, with no range checks on any of
 * them. The no-argument constructor leaves all three at 0 until the setters are called.
 */
package com.peldavel.shikshyashikshyak.utility.date;

/**
 * A Bikram Sambat date. The month is 0-based: 0 is Baisakh and 11 is Chaitra.
 */
public class NepaliDate {

    private int year;
    private int month;
    private int day;

    public NepaliDate() {
    }

    public NepaliDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
