/*
 * Callbacks through which the OTP presenter reports sending, login and error outcomes, and passes
 * the teacher record and notices for storage.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;

import java.util.List;

public interface VerifyOtpView {
    void showError();
    void onLoginResult(boolean status);
    void saveTeacher(String teacherId, String teacherName, String mobileNo, String bearerToken);
    void saveNotices(List<NoticeItem> items);
    void onOtpSent();
    void showNetworkError();
}
