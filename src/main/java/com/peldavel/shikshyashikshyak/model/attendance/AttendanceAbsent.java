/*
 * Holds one element of an attendance record's "attendance_absent" list as the server sends it: its
 * own id, the nepalidate string, the owning attendance_id, the school id and a student regno. Gson
 * fills it when it parses Attendance, and it is not stored locally.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceAbsent {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("nepalidate")
    private String nepalidate;
    /**
     * A boxed Long that can be null and has the same type as Attendance.getId, so matching an
     * entry to its parent needs equals, not ==.
     */
    @Expose
    @SerializedName("attendance_id")
    private Long attendanceId;
    @Expose
    @SerializedName("schoolid")
    private String schoolid;
    /**
     * regno is kept as a string, exactly as it appears in the JSON.
     */
    @Expose
    @SerializedName("regno")
    private String regno;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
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
