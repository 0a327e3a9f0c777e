/*
 * Maps one event to an ORMLite table: a text detail and venue, a date held both as three int parts
 * and as one string, and a database-generated id. ORMLite builds rows through the empty
 * constructor, while calling code can fill every field through the seven-argument one.
 */
package com.peldavel.shikshyashikshyak.model.eventHolidays;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Event {

    @DatabaseField
    private String detail;

    /**
     * The three int date parts and engDate are set independently, and nothing here checks that
     * they agree or fall within any range.
     */
    @DatabaseField
    private int nepDay;

    @DatabaseField
    private int nepMonth;

    @DatabaseField
    private int nepYear;

    @DatabaseField
    private String engDate;

    /**
     * The database assigns this id when a row is created and ORMLite writes it back, so an id
     * given to the constructor is not what an insert stores.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String venue;

    public  Event(){

    }
    public Event(int id,String detail, int nepDay, int nepMonth, int nepYear, String engDate, String venue) {
        this.id=id;
        this.detail = detail;
        this.nepDay = nepDay;
        this.nepMonth = nepMonth;
        this.nepYear = nepYear;
        this.engDate = engDate;
        this.venue = venue;
    }

    public String getDetail() {
        return detail;
    }

    public String getEngDate() {
        return engDate;
    }

    public int getId() {
        return id;
    }

    public int getNepDay() {
        return nepDay;
    }

    public int getNepMonth() {
        return nepMonth;
    }

    public int getNepYear() {
        return nepYear;
    }

    public String getVenue() {
        return venue;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEngDate(String engDate) {
        this.engDate = engDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNepDay(int nepDay) {
        this.nepDay = nepDay;
    }

    public void setNepMonth(int nepMonth) {
        this.nepMonth = nepMonth;
    }

    public void setNepYear(int nepYear) {
        this.nepYear = nepYear;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
