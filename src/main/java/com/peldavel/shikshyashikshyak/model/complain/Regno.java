/*
 * Holds one student entry keyed REGNO, ROLLNO and STNAME, the same keys StudentItem reads, but
 * with the roll number as Integer.
 */
package com.peldavel.shikshyashikshyak.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Regno {
    @SerializedName("REGNO")
    @Expose
    private String rEGNO;
    /**
     * A non-numeric ROLLNO such as "A1" makes Gson fail with JsonSyntaxException, and a missing
     * one gives null.
     */
    @SerializedName("ROLLNO")
    @Expose
    private Integer rOLLNO;
    @SerializedName("STNAME")
    @Expose
    private String sTNAME;

    public String getREGNO() {
        return rEGNO;
    }

    public Integer getROLLNO() {
        return rOLLNO;
    }

    public String getSTNAME() {
        return sTNAME;
    }

    public void setREGNO(String rEGNO) {
        this.rEGNO = rEGNO;
    }

    public void setROLLNO(Integer rOLLNO) {
        this.rOLLNO = rOLLNO;
    }

    public void setSTNAME(String sTNAME) {
        this.sTNAME = sTNAME;
    }

}
