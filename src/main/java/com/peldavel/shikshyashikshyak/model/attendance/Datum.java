/*
 * Describes one element of an attendance summary response. It pairs a nested Attendance with an
 * Integer total and the STCLASSID, STSECTION and STCLASS strings. Any of these is null when its
 * key is missing.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("attendance")
    private Attendance attendance;
    /**
     * Boxed Integer: unboxing it when the key was missing throws a NullPointerException.
     */
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("STCLASSID")
    private String sTCLASSID;
    @Expose
    @SerializedName("STSECTION")
    private String sTSECTION;
    @Expose
    @SerializedName("STCLASS")
    private String sTCLASS;

    public Attendance getAttendance() {
        return attendance;
    }

    public Integer getTotal() {
        return total;
    }
    /**
     * Gson reads and writes the fields directly, so these accessor names have no effect on
     * parsing.
     */
    public String getsTCLASS() {
        return sTCLASS;
    }

    public String getsTCLASSID() {
        return sTCLASSID;
    }

    public String getsTSECTION() {
        return sTSECTION;
    }

    public void setAttendance(Attendance attendance) {
        this.attendance = attendance;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
    public void setsTCLASS(String sTCLASS) {
        this.sTCLASS = sTCLASS;
    }

    public void setsTCLASSID(String sTCLASSID) {
        this.sTCLASSID = sTCLASSID;
    }

    public void setsTSECTION(String sTSECTION) {
        this.sTSECTION = sTSECTION;
    }

}
