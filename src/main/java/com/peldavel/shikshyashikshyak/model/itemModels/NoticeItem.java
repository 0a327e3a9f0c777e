/*
 * One notice that Gson parses and ORMLite stores with the same fields. The content key lands in
 * detail and posteddate lands in pDate. Only title, detail and pDate have setters, so the four
 * attachment fields come from the reply or from the table.
 */
package com.peldavel.shikshyashikshyak.model.itemModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A notice as sent with the login reply, also a database table. The attachment fields hold
 * comma-separated names and links, as in Notice.
 */
@DatabaseTable
public class NoticeItem {

    /**
     * Not exposed to Gson, so only the database sets it, on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    @Expose
    @SerializedName("title")
    private String title;

    @DatabaseField
    @Expose
    @SerializedName("content")
    private String detail;

    @DatabaseField
    @Expose
    @SerializedName("posteddate")
    private String pDate;

    @DatabaseField
    @Expose
    @SerializedName("imageName")
    private String imageName;

    @DatabaseField
    @Expose
    @SerializedName("imageLinks")
    private String imageLinks;

    /**
     * pdfName and pdfLinks are each one text column holding the whole comma-separated list.
     */
    @DatabaseField
    @Expose
    @SerializedName("pdfName")
    private String pdfName;

    @DatabaseField
    @Expose
    @SerializedName("pdfLinks")
    private String pdfLinks;

    /**
     * No-arg constructor that ORMLite needs to build rows when reading them back.
     */
    public NoticeItem() {

    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * The getter and setter keep the lower-case p from the field name pDate. The posteddate text
     * is returned unparsed.
     */
    public String getpDate() {
        return pDate;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageLinks() {
        return imageLinks;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getPdfLinks() {
        return pdfLinks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setpDate(String pDate) {
        this.pDate = pDate;
    }
}
