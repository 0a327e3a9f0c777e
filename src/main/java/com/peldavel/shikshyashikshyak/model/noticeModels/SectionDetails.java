/*
 * Maps a section JSON object onto fields and serves as the nested sectiondetails of a Notice. Gson
 * reads each key given to SerializedName into the field below it, and the getters and setters pass
 * values through unchanged.
 */
package com.peldavel.shikshyashikshyak.model.noticeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The keys given to SerializedName are mostly upper case, but created_at and updated_at use snake case. The
 * Java field names are camel case and do not have to match those keys.
 */
public class SectionDetails {

    @Expose
    @SerializedName("CLASSNAME")
    private String classname;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a string stays a String, a
     * number such as 5 becomes the Double 5.0, an object becomes a map, and JSON null stays null.
     * Callers must check the type before casting.
     */
    @Expose
    @SerializedName("created_at")
    private Object createdAt;
    /**
     * cuse and id are boxed Integers, so an absent key yields null rather than 0.
     */
    @Expose
    @SerializedName("CUSE")
    private Integer cuse;
    @Expose
    @SerializedName("ID")
    private Integer id;
    /**
     * parent and updated_at follow the same Object rule as created_at.
     */
    @Expose
    @SerializedName("PARENT")
    private Object parent;
    @Expose
    @SerializedName("SCHOOLID")
    private String schoolid;
    @Expose
    @SerializedName("SGROUP")
    private String sgroup;
    @Expose
    @SerializedName("SID")
    private String sid;
    @Expose
    @SerializedName("TYPE")
    private String type;
    @Expose
    @SerializedName("updated_at")
    private Object updatedAt;

    public String getClassname() {
        return classname;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public Integer getCuse() {
        return cuse;
    }

    public Integer getId() {
        return id;
    }

    public Object getParent() {
        return parent;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public String getSgroup() {
        return sgroup;
    }

    public String getSid() {
        return sid;
    }

    public String getType() {
        return type;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setCuse(Integer cuse) {
        this.cuse = cuse;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setSgroup(String sgroup) {
        this.sgroup = sgroup;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }
}
