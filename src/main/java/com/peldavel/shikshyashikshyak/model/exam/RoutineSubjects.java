/*
 * Stores one subject and its date string as an ORMLite row tagged with an int routineId, and no
 * field is an id. The three-argument constructor takes routineId, then subject, then date.
 */
package com.peldavel.shikshyashikshyak.model.exam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RoutineSubjects {

    @DatabaseField
    private String subject;
    @DatabaseField
    private String date;
    /**
     * This is an ordinary int column with no foreign mapping, so nothing here ties it to an
     * existing row.
     */
    @DatabaseField
    private int routineId;

    public RoutineSubjects(){

    }
    public RoutineSubjects(int routineId,String subject,  String date) {
        this.routineId = routineId;
        this.subject = subject;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int getRoutineId() {
        return routineId;
    }

    public String getSubject() {
        return subject;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRoutineId(int routineId) {
        this.routineId = routineId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
