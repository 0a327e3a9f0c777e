package com.peldavel.shikshyashikshyak.model.noticeModels;

import c.b.c.v.a_2;
import c.b.c.v.c_2;

/**
 * Every field is a reference type, so a value that is never set stays null. getId and getType can
 * return null, and unboxing them to int throws NullPointerException.
 */
public class Notice {

    @a_2
    @c_2("backlink")
    private String backlink;
    /**
     * ClassDetails is not imported, so it resolves to the class in this noticeModels package, not
     * the onlineClass one.
     */
    @a_2
    @c_2("classdetails")
    private ClassDetails classdetails;
    @a_2
    @c_2("content")
    private String content;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("id")
    private Integer id;
    /**
     * imageLinks and pdfLinks are each held as a single String rather than a list.
     */
    @a_2
    @c_2("imageLinks")
    private String imageLinks;
    @a_2
    @c_2("imageName")
    private String imageName;
    @a_2
    @c_2("pdfLinks")
    private String pdfLinks;
    @a_2
    @c_2("pdfName")
    private String pdfName;

    /**
     * SectionDetails here is the noticeModels class, with upper-case keys, not the onlineClass
     * class of the same name.
     */
    @a_2
    @c_2("sectiondetails")
    private SectionDetails sectiondetails;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("type")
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
