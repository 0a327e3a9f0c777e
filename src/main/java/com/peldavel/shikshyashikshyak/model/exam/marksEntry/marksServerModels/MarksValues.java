/*
 * Carries the six marks values th, pr, ut, ia, ot and cas as strings mapped by Gson.
 * MarksFormatData uses one instance for fullMarks and another for passMarks.
 */
package com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarksValues {

    /**
     * Parameters follow the order th, pr, ut, ia, ot, cas and are all String, so a swapped pair is
     * not caught at compile time. Gson does not run this constructor when parsing, so an absent
     * key leaves its field null.
     */
    public MarksValues(String th, String pr, String ut, String ia, String ot, String cas) {
        this.th = th;
        this.pr = pr;
        this.ut = ut;
        this.ia = ia;
        this.ot = ot;
        this.cas = cas;
    }

    @SerializedName("th")
    @Expose
    private String th;
    @SerializedName("pr")
    @Expose
    private String pr;
    @SerializedName("ut")
    @Expose
    private String ut;
    @SerializedName("ia")
    @Expose
    private String ia;
    @SerializedName("ot")
    @Expose
    private String ot;
    @SerializedName("cas")
    @Expose
    private String cas;

    public String getCas() {
        return cas;
    }

    public String getIa() {
        return ia;
    }

    public String getOt() {
        return ot;
    }

    public String getPr() {
        return pr;
    }

    public String getTh() {
        return th;
    }

    public String getUt() {
        return ut;
    }

    public void setCas(String cas) {
        this.cas = cas;
    }

    public void setIa(String ia) {
        this.ia = ia;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

}
