/*
 * A read-only reply model: Gson fills every field from the lower-case keys, and the class offers
 * only getters. The nested class_ and section values are parsed into their own response types.
 */
package com.peldavel.shikshyashikshyak.model.studentInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student of the student list reply. section is null for a class without sections.
 */
public class StudentInfoItemResponse {

    @Expose
    @SerializedName("regno")
    private String regno;
    /**
     * Integer rather than int, so a missing or null rollno stays null. Unboxing it to int in a
     * caller would then throw NullPointerException.
     */
    @Expose
    @SerializedName("rollno")
    private Integer rollno;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Named class_ because class is a Java keyword; the server key is still "class".
     */
    @Expose
    @SerializedName("class")
    private StudentInfoClassResponse class_;
    @Expose
    @SerializedName("section")
    private StudentInfoSectionResponse section;
    /**
     * dobn and dobe are both kept as the text sent; nothing here parses them or checks that they
     * agree.
     */
    @Expose
    @SerializedName("dobn")
    private String dobn;
    @Expose
    @SerializedName("dobe")
    private String dobe;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("district")
    private String district;
    @Expose
    @SerializedName("fathername")
    private String fathername;
    @Expose
    @SerializedName("mothername")
    private String mothername;
    /**
     * The key is spelt gurdainname in the reply, so the SerializedName must keep that spelling for
     * Gson to fill this field.
     */
    @Expose
    @SerializedName("gurdainname")
    private String gurdainname;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Kept as text exactly as sent; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("photo")
    private String photo;

    public String getRegno() {
        return regno;
    }

    public Integer getRollno() {
        return rollno;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter keeps the trailing underscore because getClass is already a final method of
     * Object.
     */
    public StudentInfoClassResponse getClass_() {
        return class_;
    }

    public StudentInfoSectionResponse getSection() {
        return section;
    }

    public String getDobn() {
        return dobn;
    }

    public String getDobe() {
        return dobe;
    }

    public String getGender() {
        return gender;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getFathername() {
        return fathername;
    }

    public String getMothername() {
        return mothername;
    }

    public String getGurdainname() {
        return gurdainname;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }
}
