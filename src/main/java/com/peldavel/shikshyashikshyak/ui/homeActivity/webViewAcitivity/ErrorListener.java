/*
 * Callback through which a failure is reported as one message string.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

public interface ErrorListener {
    void onError(String errorMessage);
}
