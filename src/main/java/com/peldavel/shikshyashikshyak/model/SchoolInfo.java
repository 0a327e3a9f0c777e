package com.peldavel.shikshyashikshyak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One school of the school list, read from the server and also a database table.
 */
@DatabaseTable
public class SchoolInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    @Expose
    @SerializedName("schoolid")
    private String schoolId;

    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;

    @DatabaseField
    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Address of the school's logo image.
     */
    @DatabaseField
    @Expose
    @SerializedName("logo")
    private String logo;

    /**
     * No-arg constructor that ORMLite needs to build rows when reading them back.
     */
    public SchoolInfo() {

    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
