/*
 * Holds one name and its contacts text as plain strings, mapped to a table row by ORMLite's
 * DatabaseField and marked for Gson by Expose.
 */
package com.peldavel.shikshyashikshyak.model.itemModels;

import com.google.gson.annotations.Expose;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ContactsItem {

    @Expose
    @DatabaseField
    private String name;
    @Expose
    @DatabaseField
    private String contacts;

    /**
     * ORMLite builds each row it reads through this no-argument constructor, then fills name and
     * contacts.
     */
    public ContactsItem() {

    }

    public ContactsItem(String name, String contacts) {
        this.name = name;
        this.contacts = contacts;
    }

    public String getContacts() {
        return contacts;
    }

    public String getName() {
        return name;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setName(String name) {
        this.name = name;
    }
}
