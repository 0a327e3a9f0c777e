/*
 * Callbacks for the phone-number verification step: a verified user, stored teacher details, the
 * result of a number check, and server or connection failures.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber;

public interface VerifyNumberCallback {

    void onUserVerified(String schoolId, String phoneNumber, String schoolName);

    void saveTeacherInfo(String teacherId, String teacherName, String mobNumber, String authToken);

    void onNumberChecked(boolean b);

    void onServerError();

    void onConnectionError();
}
