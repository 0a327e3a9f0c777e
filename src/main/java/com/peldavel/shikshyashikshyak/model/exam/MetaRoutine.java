/*
 * Stores one routine header (an sId, a terminal and a year) as an ORMLite row with a generated int
 * id. The empty constructor is for ORMLite; the four-argument one takes sId before terminal, which
 * differs from the field order.
 */
package com.peldavel.shikshyashikshyak.model.exam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MetaRoutine {

    /**
     * The database assigns this id on create and ORMLite writes it back, so an id passed to the
     * constructor is not inserted.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String terminal;
    @DatabaseField
    private String sId;
    @DatabaseField
    private String year;

    public  MetaRoutine(){

    }
    public MetaRoutine(int id, String sId, String terminal, String year) {
        this.id = id;
        this.sId = sId;
        this.terminal = terminal;
        this.year = year;
    }

    public int getId() {
        return id;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getYear() {
        return year;
    }

    public String getsId() {
        return sId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
