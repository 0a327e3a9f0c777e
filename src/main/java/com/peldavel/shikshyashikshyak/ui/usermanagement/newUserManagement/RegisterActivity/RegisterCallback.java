/*
 * Reports a registration request as a true/false result, a request failure, or an error.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity;

public interface RegisterCallback     {
    public void onResult(boolean status);

    public void onFailure();

    public void onError();
}
