package com.peldavel.shikshyashikshyak.model.account;

/**
 * One entry of the fee ledger list in FeeLedgerFServer. No code reads its fields yet.
 */
public class FeeLedgerItemFServer {

    public FeeLedgerItemFServer() {
    }
}
