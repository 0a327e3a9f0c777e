/*
 * Models one attendance record returned by the server. It holds ids for the record, school, class,
 * teacher and section, the nepalidate string, creation and update timestamps as strings, the
 * nested "attendance_absent" list and a nested Section. It has no ORMLite annotations, so it is
 * only parsed by Gson and never stored as a table.
 */
package com.peldavel.shikshyashikshyak.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attendance {

    /**
     * The id is a boxed Long that is null when the key is missing; comparing two ids needs equals
     * rather than ==.
     */
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("nepalidate")
    private String nepalidate;
    @Expose
    @SerializedName("schoolid")
    private String schoolid;
    @Expose
    @SerializedName("classid")
    private String classid;
    @Expose
    @SerializedName("teacherid")
    private String teacherid;
    /**
     * sectionId and the nested section are filled separately from the JSON, and nothing here keeps
     * them in agreement.
     */
    @Expose
    @SerializedName("section_id")
    private String sectionId;
    /**
     * Timestamps stay as the server's strings; nothing here parses them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Starts null and stays null if the key is absent, while an empty JSON array gives an empty
     * list, so readers must handle both cases.
     */
    @Expose
    @SerializedName("attendance_absent")
    private List<AttendanceAbsent> attendanceAbsent = null;
    @Expose
    @SerializedName("section")
    private Section section;

    public List<AttendanceAbsent> getAttendanceAbsent() {
        return attendanceAbsent;
    }

    public String getClassid() {
        return classid;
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

    public String getSchoolid() {
        return schoolid;
    }

    public Section getSection() {
        return section;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAttendanceAbsent(List<AttendanceAbsent> attendanceAbsent) {
        this.attendanceAbsent = attendanceAbsent;
    }

    public void setClassid(String classid) {
        this.classid = classid;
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

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
