/*
 * Wraps a fee ledger response so that Gson turns its "data" array into a list of
 * FeeLedgerItemFServer entries.
 */
package com.peldavel.shikshyashikshyak.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeLedgerFServer {
    @Expose
    @SerializedName("data")
    private List<FeeLedgerItemFServer> data = null;

    public FeeLedgerFServer() {
    }

    public FeeLedgerFServer(List<FeeLedgerItemFServer> data) {
        this.data = data;
    }

    public List<FeeLedgerItemFServer> getData() {
        return data;
    }

    public void setData(List<FeeLedgerItemFServer> data) {
        this.data = data;
    }


}
