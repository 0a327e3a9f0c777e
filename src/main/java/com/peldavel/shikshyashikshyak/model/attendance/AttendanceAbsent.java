package com.peldavel.shikshyashikshyak.model.attendance;

import c.b.c.v.JsonExpose;
import c.b.c.v.JsonName;

/**
 * One absence entry from the server, carrying a regno and the attendance_id it belongs to.
 */
public class AttendanceAbsent {

    @JsonExpose
    @JsonName("id")
    private Long id;
    @JsonExpose
    @JsonName("nepalidate")
    private String nepalidate;
    /**
     * A Long, like Attendance.id; it is null until set.
     */
    @JsonExpose
    @JsonName("attendance_id")
    private Long attendanceId;
    @JsonExpose
    @JsonName("schoolid")
    private String schoolid;
    /**
     * Kept as a String; no format is checked here.
     */
    @JsonExpose
    @JsonName("regno")
    private String regno;
    @JsonExpose
    @JsonName("created_at")
    private String createdAt;
    /**
     * Timestamps stay as the server's strings and are not parsed.
     */
    @JsonExpose
    @JsonName("updated_at")
    private String updatedAt;

    public Long getAttendanceId() {
        return attendanceId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public String getNepalidate() {
        return nepalidate;
    }

    public String getRegno() {
        return regno;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAttendanceId(Long attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNepalidate(String nepalidate) {
        this.nepalidate = nepalidate;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
