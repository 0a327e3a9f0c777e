package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber;

/**
 * Callbacks for the result of a number verification request, one per kind of outcome.
 */
public interface VerifyNumberCallback {

    void onUserVerified(String empId, String empName,String mobileNo);

    void onNumberChecked(boolean b);

    void onServerError();

    void onConnectionError();
}
