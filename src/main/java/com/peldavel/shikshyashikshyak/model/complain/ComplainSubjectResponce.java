/*
 * Carries one subject record from a JSON reply: class, section, school and subject identifiers and
 * names, a set of FM and PM values, and Integer ALLOW values. Gson fills each field by matching
 * its exact upper-case key. Getters and setters only read and write the fields, with no checks or
 * conversion. Any key missing from the JSON leaves its field null.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplainSubjectResponce {
    /**
     * Boxed Integer, so a missing CASALLOW key yields null; code that unboxes it to int must test
     * for null first.
     */
    @SerializedName("CASALLOW")
    @Expose
    private Integer cASALLOW;
    @SerializedName("CLASSID")
    @Expose
    private String cLASSID;
    @SerializedName("CLASSNAME")
    @Expose
    private String cLASSNAME;
    /**
     * The FM fields come as strings with the suffixes CAS, IA, OT, PR, TH and UT; arithmetic on
     * them needs parsing, and a null or non-numeric value makes Integer.parseInt throw.
     */
    @SerializedName("FMCAS")
    @Expose
    private String fMCAS;
    @SerializedName("FMIA")
    @Expose
    private String fMIA;
    @SerializedName("FMOT")
    @Expose
    private String fMOT;
    @SerializedName("FMPR")
    @Expose
    private String fMPR;
    @SerializedName("FMTH")
    @Expose
    private String fMTH;
    @SerializedName("FMUT")
    @Expose
    private String fMUT;
    @SerializedName("IALLOW")
    @Expose
    private Integer iALLOW;
    @SerializedName("OTALLOW")
    @Expose
    private Integer oTALLOW;
    /**
     * The key is matched case-sensitively, so it must stay "PAllOW" with lower-case ll; a JSON key
     * spelled "PALLOW" would leave this field null.
     */
    @SerializedName("PAllOW")
    @Expose
    private Integer pAllOW;
    /**
     * The PM group uses the same six suffixes as the FM group and is likewise held as text.
     */
    @SerializedName("PMCAS")
    @Expose
    private String pMCAS;
    @SerializedName("PMIA")
    @Expose
    private String pMIA;
    @SerializedName("PMOT")
    @Expose
    private String pMOT;
    @SerializedName("PMPR")
    @Expose
    private String pMPR;
    @SerializedName("PMTH")
    @Expose
    private String pMTH;
    @SerializedName("PMUT")
    @Expose
    private String pMUT;
    /**
     * Identifiers are kept as strings, so compare them with equals rather than ==.
     */
    @SerializedName("SCHOOLID")
    @Expose
    private String sCHOOLID;
    @SerializedName("SECTIONID")
    @Expose
    private String sECTIONID;
    @SerializedName("SECTIONNAME")
    @Expose
    private String sECTIONNAME;
    /**
     * Credit hours arrive as text; convert before summing, e.g. "3" parses to 3.
     */
    @SerializedName("SUBJECTCRHOUR")
    @Expose
    private String sUBJECTCRHOUR;
    @SerializedName("SUBJECTID")
    @Expose
    private String sUBJECTID;
    @SerializedName("SUBJECTNAME")
    @Expose
    private String sUBJECTNAME;
    /**
     * Integer like the ALLOW fields, so absence gives null rather than 0.
     */
    @SerializedName("SUBJECTSTATUS")
    @Expose
    private Integer sUBJECTSTATUS;
    /**
     * Also case-sensitive with lower-case ll, like pAllOW.
     */
    @SerializedName("UAllOW")
    @Expose
    private Integer uAllOW;

    /**
     * Getters return the stored value as is; none substitutes a default for null.
     */
    public Integer getCASALLOW() {
        return cASALLOW;
    }

    public String getCLASSID() {
        return cLASSID;
    }

    public String getCLASSNAME() {
        return cLASSNAME;
    }

    public String getFMCAS() {
        return fMCAS;
    }

    public String getFMIA() {
        return fMIA;
    }

    public String getFMOT() {
        return fMOT;
    }

    public String getFMPR() {
        return fMPR;
    }

    public String getFMTH() {
        return fMTH;
    }

    public String getFMUT() {
        return fMUT;
    }

    /**
     * May return null, so unbox only after a null check.
     */
    public Integer getIALLOW() {
        return iALLOW;
    }

    public Integer getOTALLOW() {
        return oTALLOW;
    }

    public Integer getPAllOW() {
        return pAllOW;
    }

    public String getPMCAS() {
        return pMCAS;
    }

    public String getPMIA() {
        return pMIA;
    }

    public String getPMOT() {
        return pMOT;
    }

    public String getPMPR() {
        return pMPR;
    }

    public String getPMTH() {
        return pMTH;
    }

    public String getPMUT() {
        return pMUT;
    }

    public String getSCHOOLID() {
        return sCHOOLID;
    }

    public String getSECTIONID() {
        return sECTIONID;
    }

    public String getSECTIONNAME() {
        return sECTIONNAME;
    }

    /**
     * Returns the credit-hour text unparsed; an absent key gives null.
     */
    public String getSUBJECTCRHOUR() {
        return sUBJECTCRHOUR;
    }

    public String getSUBJECTID() {
        return sUBJECTID;
    }

    public String getSUBJECTNAME() {
        return sUBJECTNAME;
    }

    public Integer getSUBJECTSTATUS() {
        return sUBJECTSTATUS;
    }

    public Integer getUAllOW() {
        return uAllOW;
    }

    /**
     * Setters assign without validation and accept null, which Gson writes as a JSON null only
     * when serializeNulls is enabled and otherwise drops from the output.
     */
    public void setCASALLOW(Integer cASALLOW) {
        this.cASALLOW = cASALLOW;
    }

    public void setCLASSID(String cLASSID) {
        this.cLASSID = cLASSID;
    }

    public void setCLASSNAME(String cLASSNAME) {
        this.cLASSNAME = cLASSNAME;
    }

    public void setFMCAS(String fMCAS) {
        this.fMCAS = fMCAS;
    }

    public void setFMIA(String fMIA) {
        this.fMIA = fMIA;
    }

    public void setFMOT(String fMOT) {
        this.fMOT = fMOT;
    }

    public void setFMPR(String fMPR) {
        this.fMPR = fMPR;
    }

    public void setFMTH(String fMTH) {
        this.fMTH = fMTH;
    }

    public void setFMUT(String fMUT) {
        this.fMUT = fMUT;
    }

    public void setIALLOW(Integer iALLOW) {
        this.iALLOW = iALLOW;
    }

    public void setOTALLOW(Integer oTALLOW) {
        this.oTALLOW = oTALLOW;
    }

    /**
     * Sets the field bound to the "PAllOW" key; serializing writes it back under that exact
     * spelling.
     */
    public void setPAllOW(Integer pAllOW) {
        this.pAllOW = pAllOW;
    }

    public void setPMCAS(String pMCAS) {
        this.pMCAS = pMCAS;
    }

    public void setPMIA(String pMIA) {
        this.pMIA = pMIA;
    }

    public void setPMOT(String pMOT) {
        this.pMOT = pMOT;
    }

    public void setPMPR(String pMPR) {
        this.pMPR = pMPR;
    }

    public void setPMTH(String pMTH) {
        this.pMTH = pMTH;
    }

    public void setPMUT(String pMUT) {
        this.pMUT = pMUT;
    }

    public void setSCHOOLID(String sCHOOLID) {
        this.sCHOOLID = sCHOOLID;
    }

    public void setSECTIONID(String sECTIONID) {
        this.sECTIONID = sECTIONID;
    }

    public void setSECTIONNAME(String sECTIONNAME) {
        this.sECTIONNAME = sECTIONNAME;
    }

    /**
     * Takes credit hours as text; pass e.g. "3", not a number.
     */
    public void setSUBJECTCRHOUR(String sUBJECTCRHOUR) {
        this.sUBJECTCRHOUR = sUBJECTCRHOUR;
    }

    public void setSUBJECTID(String sUBJECTID) {
        this.sUBJECTID = sUBJECTID;
    }

    public void setSUBJECTNAME(String sUBJECTNAME) {
        this.sUBJECTNAME = sUBJECTNAME;
    }

    public void setSUBJECTSTATUS(Integer sUBJECTSTATUS) {
        this.sUBJECTSTATUS = sUBJECTSTATUS;
    }

    public void setUAllOW(Integer uAllOW) {
        this.uAllOW = uAllOW;
    }

}
