/*
 * Persists one student record as a row through ORMLite, with each @DatabaseField becoming a column
 * named after its field and regno as the primary key. When reading rows, ORMLite builds each item
 * through the no-argument constructor and fills the fields directly. Application code can instead
 * fill every column at once with the long constructor, or one at a time with the setters. The
 * getters and setters only pass values through, with no validation.
 */
package com.peldavel.shikshyashikshyak.model.studentInfo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class StudentInfoItem {
    /**
     * id=true makes regno the primary key, so it must be set before the item is stored. Two items
     * with the same regno map to the same row: a plain create of the second is rejected by the
     * database, while createOrUpdate replaces the first.
     */
    @DatabaseField(
            id=true)
    private String regno;
    /**
     * Integer rather than int, so a row whose rollno column is NULL reads back as null instead of
     * 0.
     */
    @DatabaseField
    private Integer rollno;
    @DatabaseField
    private String name;
    @DatabaseField
    private String className;
    @DatabaseField
    private String classId;
    /**
     * Both dobn and dobe are kept as free text, and nothing here checks their format.
     */
    @DatabaseField
    private String dobn;
    @DatabaseField
    private String dobe;
    @DatabaseField
    private String gender;
    @DatabaseField
    private String contact;
    @DatabaseField
    private String address;
    @DatabaseField
    private String district;
    @DatabaseField
    private String fathername;
    @DatabaseField
    private String mothername;
    @DatabaseField
    private String gurdainname;
    @DatabaseField
    private String status;
    @DatabaseField
    private String photo;
    @DatabaseField
    private String sectionName;
    @DatabaseField
    private String sectionId;

    /**
     * Needed by ORMLite, which creates an empty instance for each row it reads and then sets the
     * fields; without it, queries on this table fail.
     */
    public StudentInfoItem(){

    }

    /**
     * Arguments are positional and most share the String type, so swapping two of them, such as
     * className and classId, still compiles but stores the values in the wrong columns. The order
     * ends with sectionName before sectionId.
     */
    public StudentInfoItem(String regno, Integer rollno, String name, String className, String classId, String dobn, String dobe, String gender, String contact, String address, String district, String fathername, String mothername, String gurdainname, String status, String photo, String sectionName,String sectionId) {
        this.regno = regno;
        this.rollno = rollno;
        this.name = name;
        this.className = className;
        this.classId = classId;
        this.dobn = dobn;
        this.dobe = dobe;
        this.gender = gender;
        this.contact = contact;
        this.address = address;
        this.district = district;
        this.fathername = fathername;
        this.mothername = mothername;
        this.gurdainname = gurdainname;
        this.status = status;
        this.photo = photo;
        this.sectionName = sectionName;
        this.sectionId = sectionId;
    }

    /**
     * These accessors touch only the in-memory object; a change reaches the database only when the
     * item is passed to a DAO create or update.
     */
    public String getAddress() {
        return address;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getContact() {
        return contact;
    }

    public String getDistrict() {
        return district;
    }

    public String getDobe() {
        return dobe;
    }

    public String getDobn() {
        return dobn;
    }

    public String getFathername() {
        return fathername;
    }

    public String getGender() {
        return gender;
    }

    public String getGurdainname() {
        return gurdainname;
    }

    public String getMothername() {
        return mothername;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegno() {
        return regno;
    }

    public Integer getRollno() {
        return rollno;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDobe(String dobe) {
        this.dobe = dobe;
    }

    public void setDobn(String dobn) {
        this.dobn = dobn;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGurdainname(String gurdainname) {
        this.gurdainname = gurdainname;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Changing regno on an item already stored changes its primary key, so a later update targets
     * the row with the new regno rather than the one it was read from.
     */
    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setRollno(Integer rollno) {
        this.rollno = rollno;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
