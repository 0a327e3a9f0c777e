/*
 * Stores a result summary as an ORMLite row: a generated int id plus string columns for the sId,
 * grade, division, percentage, remarks, result, type, terminal, roll number and year. No
 * constructor is declared, so Java supplies the public no-argument one that ORMLite needs to build
 * rows.
 */
package com.peldavel.shikshyashikshyak.model.exam;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class MetaResult {
    /**
     * The database fills this value on insert and ORMLite writes it back, so it is only meaningful
     * after the row has been created.
     */
    @DatabaseField(generatedId = true)
    int id;
    /**
     * The fields are package-private, so classes in this package can change them without going
     * through the setters.
     */
    @DatabaseField
    String sId;
    @DatabaseField
    String averageGrade;
    @DatabaseField
    String division;
    /**
     * Percentage and year are text columns, so ordering or comparing them in SQL is lexical: "9"
     * sorts after "10" because '9' is greater than '1'.
     */
    @DatabaseField
    String percentage;
    @DatabaseField
    String remarks;
    @DatabaseField
    String result;
    @DatabaseField
    String type;
    @DatabaseField
    String terminal;
    @DatabaseField
    String rollNO;
    @DatabaseField
    String year;

    public String getAverageGrade() {
        return averageGrade;
    }

    public String getDivision() {
        return division;
    }

    public int getId() {
        return id;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResult() {
        return result;
    }

    public String getRollNO() {
        return rollNO;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getsId() {
        return sId;
    }

    public void setAverageGrade(String averageGrade) {
        this.averageGrade = averageGrade;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRollNO(String rollNO) {
        this.rollNO = rollNO;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }
}
