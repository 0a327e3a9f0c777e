package com.peldavel.shikshyashikshyak.model.eventHolidays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table of holidays, kept like Event: the Nepali date as three numbers and engDate as
 * text. SchoolRepository queries it by the columns nepYear and nepMonth.
 */
@DatabaseTable
public class Holiday {

    @DatabaseField
    @Expose
    @SerializedName("detail")
    private String detail;

    @DatabaseField
    @Expose
    @SerializedName("nepDay")
    private int nepDay;

    @DatabaseField
    @Expose
    @SerializedName("nepMonth")
    private int nepMonth;

    @DatabaseField
    @Expose
    @SerializedName("nepYear")
    private int nepYear;

    @DatabaseField
    @Expose
    @SerializedName("engDate")
    private String engDate;

    /**
     * The database assigns this on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public Holiday() {

    }

    public String getDetail() {
        return detail;
    }

    public int getNepDay() {
        return nepDay;
    }
}
