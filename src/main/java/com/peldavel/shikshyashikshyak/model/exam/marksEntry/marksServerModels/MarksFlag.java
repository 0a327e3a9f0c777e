/*
 * Carries one int for each of the six marks keys th, pr, ut, ia, ot and cas, read from or written
 * to JSON by Gson. MarksFormatData holds it beside two MarksValues objects that use the same keys
 * as strings.
 */
package com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarksFlag {

    /**
     * Arguments go in the order th, pr, ut, ia, ot, cas, and all six are int, so swapping two
     * still compiles. Gson does not run this constructor when parsing, so a key missing from the
     * JSON leaves its field at 0.
     */
    public MarksFlag(int th, int pr, int ut, int ia, int ot, int cas) {
        this.th = th;
        this.pr = pr;
        this.ut = ut;
        this.ia = ia;
        this.ot = ot;
        this.cas = cas;
    }

    @SerializedName("th")
    @Expose
    private int th;
    @SerializedName("pr")
    @Expose
    private int pr;
    @SerializedName("ut")
    @Expose
    private int ut;
    @SerializedName("ia")
    @Expose
    private int ia;
    @SerializedName("ot")
    @Expose
    private int ot;
    @SerializedName("cas")
    @Expose
    private int cas;

    public int getCas() {
        return cas;
    }

    public int getIa() {
        return ia;
    }

    public int getOt() {
        return ot;
    }

    public int getPr() {
        return pr;
    }

    public int getTh() {
        return th;
    }

    public int getUt() {
        return ut;
    }

    public void setCas(int cas) {
        this.cas = cas;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public void setTh(int th) {
        this.th = th;
    }

    public void setUt(int ut) {
        this.ut = ut;
    }

}
