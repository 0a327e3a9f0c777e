package com.peldavel.shikshyashikshyak.model.attendance;

import c.b.c.v.JsonExpose;
import c.b.c.v.JsonName;

/**
 * Wraps an Attendance together with a total and upper-case class and section keys.
 */
public class Datum {

    @JsonExpose
    @JsonName("attendance")
    private Attendance attendance;
    /**
     * Boxed Integer, null until set, so unboxing it needs a check.
     */
    @JsonExpose
    @JsonName("total")
    private Integer total;
    @JsonExpose
    @JsonName("STCLASSID")
    private String sTCLASSID;
    @JsonExpose
    @JsonName("STSECTION")
    private String sTSECTION;
    @JsonExpose
    @JsonName("STCLASS")
    private String sTCLASS;

    public Attendance getAttendance() {
        return attendance;
    }

    public Integer getTotal() {
        return total;
    }
    /**
     * Getter names keep the field's lowercase first letter, as in getsTCLASS.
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
