/*
 * Stores one student's marks as a row in a local ORMLite table whose name is taken from the class.
 * Each row points to a shared meta record through marksEntryMetaId by plain value, since no
 * foreign-key link is declared. Marks for each component are held as strings, so blank or
 * non-numeric input is saved as entered, and any sum or comparison must parse them first.
 */
package com.peldavel.shikshyashikshyak.model.exam.marksEntry;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MarksEntry {

    /**
     * The database assigns this key on insert and ORMLite writes it back into the object. Rows
     * built with the full constructor keep 0 here until they are created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Groups the marks rows that belong to one meta record. Nothing here checks that the
     * referenced record exists.
     */
    @DatabaseField
    private int marksEntryMetaId;
    @DatabaseField
    private String stRegNo;
    @DatabaseField
    private String stRollNo;
    @DatabaseField
    private String stName;
    @DatabaseField
    private String marksTH;
    @DatabaseField
    private String marksPR;
    @DatabaseField
    private String marksUT;
    @DatabaseField
    private String marksIA;
    @DatabaseField
    private String marksOT;
    @DatabaseField
    private String marksCAS;

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows back from a
     * query.
     */
    public MarksEntry() {
    }

    /**
     * Sets every column except id, so the object is ready to insert and receive a generated key.
     */
    public MarksEntry(int marksEntryMetaId, String stRegNo, String stRollNo, String stName, String marksTH, String marksPR, String marksUT, String marksIA, String marksOT, String marksCAS) {
        this.marksEntryMetaId = marksEntryMetaId;
        this.stRegNo = stRegNo;
        this.stRollNo = stRollNo;
        this.stName = stName;
        this.marksTH = marksTH;
        this.marksPR = marksPR;
        this.marksUT = marksUT;
        this.marksIA = marksIA;
        this.marksOT = marksOT;
        this.marksCAS = marksCAS;
    }

    public int getId() {
        return id;
    }

    public String getMarksCAS() {
        return marksCAS;
    }

    public int getMarksEntryMetaId() {
        return marksEntryMetaId;
    }

    public String getMarksIA() {
        return marksIA;
    }

    public String getMarksOT() {
        return marksOT;
    }

    public String getMarksPR() {
        return marksPR;
    }

    public String getMarksTH() {
        return marksTH;
    }

    public String getMarksUT() {
        return marksUT;
    }

    public String getStName() {
        return stName;
    }

    public String getStRegNo() {
        return stRegNo;
    }

    public String getStRollNo() {
        return stRollNo;
    }

    /**
     * ORMLite matches the row to update by this id, so changing it on a stored object redirects
     * later updates to another row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMarksCAS(String marksCAS) {
        this.marksCAS = marksCAS;
    }

    public void setMarksEntryMetaId(int marksEntryMetaId) {
        this.marksEntryMetaId = marksEntryMetaId;
    }

    public void setMarksIA(String marksIA) {
        this.marksIA = marksIA;
    }

    public void setMarksOT(String marksOT) {
        this.marksOT = marksOT;
    }

    public void setMarksPR(String marksPR) {
        this.marksPR = marksPR;
    }

    public void setMarksTH(String marksTH) {
        this.marksTH = marksTH;
    }

    public void setMarksUT(String marksUT) {
        this.marksUT = marksUT;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public void setStRegNo(String stRegNo) {
        this.stRegNo = stRegNo;
    }

    public void setStRollNo(String stRollNo) {
        this.stRollNo = stRollNo;
    }
}
