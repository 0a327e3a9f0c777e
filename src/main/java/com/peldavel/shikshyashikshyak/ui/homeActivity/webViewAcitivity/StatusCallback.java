/*
 * Callback that receives a status as a single string.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

public interface StatusCallback {
    void onStatus(String status);
}
