package com.peldavel.shikshyashikshyak.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored student row of a class and section. DatabaseHelper creates the table; no code reads or
 * writes it yet.
 */
@DatabaseTable
public class TStudentInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String regNo;

    @DatabaseField
    private String stName;

    @DatabaseField
    private String classId;

    @DatabaseField
    private String sectionId;

    /**
     * No-arg constructor that ORMLite needs to build rows when reading them back.
     */
    public TStudentInfo() {

    }
}
