/*
 * Holds one class's id and name as a local ORMLite row and as a Gson-parsed server object. The
 * JSON key "class" fills _class, and getClass_ stands in for a getter named getClass, which would
 * clash with Object.getClass. The with-methods change this same instance and return it, so they
 * can be chained.
 */
package com.peldavel.shikshyashikshyak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/*
 * Used both as a database table and as the server model
 * for a class and its class id.
 */
@DatabaseTable
public class ClassList {

    @DatabaseField
    @Expose
    @SerializedName("classID")
    private String classID;

    @DatabaseField
    @Expose
    @SerializedName("class")
    private String _class;

    public ClassList() {

    }
    public String getClassID() {
        return classID;
    }

    public String getClass_() {
        return _class;
    }

    public void setClassID(String s){
        this.classID=s;
    }
    public void setClass_(String s){
        this._class=s;
    }
    public ClassList withClass(String _class) {
        this._class =_class;
        return this;
    }

    public ClassList withClassID(String string) {
        this.classID = string;
        return this;
    }

}
