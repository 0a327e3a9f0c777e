/*
 * Carries one statement line as a plain holder with no mapping annotations, where each value is
 * set through the constructor or a setter and read back unchanged.
 */
package com.peldavel.shikshyashikshyak.model.itemModels;

public class StatementItem {

    public int id;
    public String date;
    private String particular;
    /**
     * Float keeps about seven significant digits, so 123456.78f is stored as 123456.78125.
     * amountStr is set separately, and nothing here keeps it in step with this value.
     */
    private float amount;
    private float balance;
    private String vchNo;
    private String amountStr;

    public StatementItem() {
    }

    /**
     * Parameter order differs from field order, since amountStr comes between amount and balance.
     * Because date, particular, amountStr and vchNo are all strings, swapped arguments compile
     * without error.
     */
    public StatementItem(int id, String date, String particular, float amount, String amountStr, float balance, String vchNo) {
        this.id = id;
        this.date = date;
        this.particular = particular;
        this.amount = amount;
        this.amountStr = amountStr;
        this.balance = balance;
        this.vchNo = vchNo;
    }


    public float getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public float getBalance() {
        return balance;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getParticular() {
        return particular;
    }

    public String getVchNo() {
        return vchNo;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }


}
