/*
 * Callbacks for the password presenter: a progress start, then one of four outcomes.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword;

public interface SetupPasswordView {
    void onPasswordSet();

    void onError();

    void onUnexpectedResponse();

    void onNetworkError();

    void showProgress();
}
