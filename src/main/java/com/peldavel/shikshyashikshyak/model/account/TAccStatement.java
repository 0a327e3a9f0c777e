/*
 * Represents one account statement entry that comes from the server as JSON and is kept in a local
 * ORMLite table. Each entry carries credit and debit amounts, voucher type and number, transaction
 * dates, time and user, a particular text, and year and school ids. Gson fills each field from its
 * upper-case key, and ORMLite stores every field marked @DatabaseField. The getters and setters
 * only read and write the fields, with no conversion or checks.
 */
package com.peldavel.shikshyashikshyak.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class TAccStatement {
    public TAccStatement(){

    }
    /**
     * The server's id is the table's primary key (id = true, not generated), so the id the server
     * sent decides which row an entry is.
     */
    @DatabaseField(id = true)
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("ACID")
    private String acid;

    /**
     * Both transaction dates and the time are kept as the raw strings the server sent, with no
     * parsing.
     */
    @DatabaseField
    @Expose
    @SerializedName("TRANEDATE")
    private String tranEDate;

    @DatabaseField
    @Expose
    @SerializedName("TRANNDATE")
    private String tranNDate;

    @DatabaseField
    @Expose
    @SerializedName("TRANTIME")
    private String tranTime;

    @DatabaseField
    @Expose
    @SerializedName("TRANUSER")
    private String tranUser;

    @DatabaseField
    @Expose
    @SerializedName("VOID")
    private String vOid;
    @DatabaseField
    @Expose
    @SerializedName("VCHRTYPE")
    private String vchrType;
//    CrAmt
    @DatabaseField
    @Expose
    @SerializedName("CRAMT")
    private Float crAmt;
    //DrAmt
    @DatabaseField
    @Expose
    @SerializedName("DRAMT")
    private Float drAmt;


    public String getAcid() {
        return acid;
    }

    public Float getCrAmt() {
        return crAmt;
    }

    public Float getDrAmt() {
        return drAmt;
    }

    public Integer getId() {
        return id;
    }

    public String getParticular() {
        return particular;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTranEDate() {
        return tranEDate;
    }

    public String getTranNDate() {
        return tranNDate;
    }

    public String getTranTime() {
        return tranTime;
    }

    public String getTranUser() {
        return tranUser;
    }

    public String getVchrNo() {
        return vchrNo;
    }

    public String getVchrType() {
        return vchrType;
    }

    public String getYearId() {
        return yearId;
    }

    public String getvOid() {
        return vOid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public void setCrAmt(Float crAmt) {
        this.crAmt = crAmt;
    }

    public void setDrAmt(Float drAmt) {
        this.drAmt = drAmt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTranEDate(String tranEDate) {
        this.tranEDate = tranEDate;
    }

    public void setTranNDate(String tranNDate) {
        this.tranNDate = tranNDate;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    public void setTranUser(String tranUser) {
        this.tranUser = tranUser;
    }

    public void setVchrNo(String vchrNo) {
        this.vchrNo = vchrNo;
    }

    public void setVchrType(String vchrType) {
        this.vchrType = vchrType;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setvOid(String vOid) {
        this.vOid = vOid;
    }

    /**
     * These four fields are declared after the accessors but are stored and serialized just like
     * the fields above.
     */
    @DatabaseField
    @Expose
    @SerializedName("VCHRNO")
    private String vchrNo;

    //    YearID
    @DatabaseField
    @Expose
    @SerializedName("YEARID")
    private String yearId;

    //    Particular
    @DatabaseField
    @Expose
    @SerializedName("PARTICULAR")
    private String particular;


//    SchoolID
    @DatabaseField
    @Expose
    @SerializedName("SCHOOLID")
    private String schoolId;

}
