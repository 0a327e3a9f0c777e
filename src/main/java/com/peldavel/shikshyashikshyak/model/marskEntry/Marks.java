/*
 * Holds the marks for one regno as strings under th, pr, ut, ia, ot and cas. The fields are
 * public, so callers may read or write them directly as well as through the accessors.
 */
package com.peldavel.shikshyashikshyak.model.marskEntry;

public class Marks {
    public String regno;
    public String th;
    public String pr;
    public String ut;
    public String ia;
    public String ot;
    public String cas;

    /**
     * The three constructors fill regno, then th, pr and ut in that order. Marks("7", "40") leaves
     * pr and ut null, and ia, ot and cas are set only through setters or direct field access.
     */
    public Marks(String regno, String th) {
        this.regno = regno;
        this.th = th;
    }

    public Marks(String regno, String th, String pr) {
        this.regno = regno;
        this.th = th;
        this.pr = pr;
    }

    public Marks(String regno, String th, String pr, String ut) {
        this.regno = regno;
        this.th = th;
        this.pr = pr;
        this.ut = ut;
    }

    public String getPr() {
        return pr;
    }

    public String getRegno() {
        return regno;
    }

    public String getTh() {
        return th;
    }

    public String getUt() {
        return ut;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public void setIa(String ia) {
        this.ia = ia;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setCas(String cas) {
        this.cas = cas;
    }
}
