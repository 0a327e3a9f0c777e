package com.peldavel.shikshyashikshyak.model.account;

import c.b.c.v.JsonExpose;
import c.b.c.v.JsonName;

import java.util.List;

public class FeeLedgerFServer {
    @JsonExpose
    @JsonName("data")
    private List<FeeLedgerItemFServer> data = null;

    public FeeLedgerFServer() {
    }

    /**
     * Keeps the given list itself; no copy is made.
     */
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
