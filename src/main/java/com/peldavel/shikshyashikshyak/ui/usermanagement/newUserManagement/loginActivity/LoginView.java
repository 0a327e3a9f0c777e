/*
 * Callbacks through which LoginPresenter drives the login screen: showing notices and sliders,
 * toggling progress, handing over teacher details and the auth token, and reporting login or
 * network outcomes.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.NoticeItem;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;

import java.util.List;

public interface LoginView {

    void showNotices(List<NoticeItem> notices);
    void showSliders(List<EventSlider> noticeSliders);
    void showSlider(EventSlider noticeSlider);
    /**
     * Receives the token from a successful login; how it is stored is up to the implementation.
     */
    void saveTeacherInfo(String teacherId, String teacherName, String mobNumber, String authToken);
    void showProgress();
    void hideProgress();
    void showLoginResult(boolean result, String message);
    void showNetworkError();

}
