/*
 * Maps one notice JSON object onto fields through Gson. Each SerializedName key names the JSON
 * property, and Expose marks the field for Gson instances that exclude unannotated fields. The
 * nested classdetails and sectiondetails objects become ClassDetails and SectionDetails from this
 * package, while links, names, date and status stay as raw strings.
 */
package com.peldavel.shikshyashikshyak.model.noticeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice {

    /**
     * Each key here matches its field name, so SerializedName keeps the JSON name fixed even if
     * the Java field is renamed.
     */
    @Expose
    @SerializedName("backlink")
    private String backlink;
    @Expose
    @SerializedName("classdetails")
    private ClassDetails classdetails;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Integer rather than int, so an absent or null id stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * imageLinks and pdfLinks are single strings, and no parsing or splitting of them happens
     * here.
     */
    @Expose
    @SerializedName("imageLinks")
    private String imageLinks;
    @Expose
    @SerializedName("imageName")
    private String imageName;
    @Expose
    @SerializedName("pdfLinks")
    private String pdfLinks;
    @Expose
    @SerializedName("pdfName")
    private String pdfName;

    /**
     * With no import, SectionDetails resolves to the class in this package, whose JSON keys are
     * mostly upper case.
     */
    @Expose
    @SerializedName("sectiondetails")
    private SectionDetails sectiondetails;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Like id, type is boxed, so callers comparing it to an int must check for null first.
     */
    @Expose
    @SerializedName("type")
    private Integer type;

    public String getBacklink() {
        return backlink;
    }

    public ClassDetails getClassdetails() {
        return classdetails;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public String getImageLinks() {
        return imageLinks;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPdfLinks() {
        return pdfLinks;
    }

    public String getPdfName() {
        return pdfName;
    }

    public SectionDetails getSectiondetails() {
        return sectiondetails;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setBacklink(String backlink) {
        this.backlink = backlink;
    }

    public void setClassdetails(ClassDetails classdetails) {
        this.classdetails = classdetails;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageLinks(String imageLinks) {
        this.imageLinks = imageLinks;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setPdfLinks(String pdfLinks) {
        this.pdfLinks = pdfLinks;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setSectiondetails(SectionDetails sectiondetails) {
        this.sectiondetails = sectiondetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
