package com.peldavel.shikshyashikshyak.model.noticeModels;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

/**
 * The keys given to c_2 are mostly upper case, but created_at and updated_at use snake case. The
 * Java field names are camel case and do not have to match those keys.
 */
public class SectionDetails {

    @a_2
    @c_2("CLASSNAME")
    private String classname;
    /**
     * createdAt, parent and updatedAt are typed Object, so callers must check the runtime type
     * before casting.
     */
    @a_2
    @c_2("created_at")
    private Object createdAt;
    /**
     * cuse and id are Integer, so they can be null. Unboxing them to int throws
     * NullPointerException.
     */
    @a_2
    @c_2("CUSE")
    private Integer cuse;
    @a_2
    @c_2("ID")
    private Integer id;
    @a_2
    @c_2("PARENT")
    private Object parent;
    @a_2
    @c_2("SCHOOLID")
    private String schoolid;
    @a_2
    @c_2("SGROUP")
    private String sgroup;
    @a_2
    @c_2("SID")
    private String sid;
    @a_2
    @c_2("TYPE")
    private String type;
    @a_2
    @c_2("updated_at")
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
