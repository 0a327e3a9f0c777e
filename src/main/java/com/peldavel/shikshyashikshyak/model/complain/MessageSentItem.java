/*
 * A message the teacher sent, which Gson fills from the keys message and created_at and ORMLite
 * stores as a table row. getType answers TYPE_SENT from MessageListItem to mark it as sent.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A message the teacher sent in a complaint chat. Also a database table.
 */
@DatabaseTable
public class MessageSentItem extends MessageListItem {

    /**
     * Assigned by the database on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Holds created_at as text, unparsed.
     */
    @DatabaseField
    @Expose
    @SerializedName("created_at")
    private String time;

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public MessageSentItem() {

    }

    @Override
    public int getType() {
        return TYPE_SENT;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
