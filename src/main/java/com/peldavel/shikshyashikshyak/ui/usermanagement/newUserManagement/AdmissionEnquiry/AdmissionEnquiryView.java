/*
 * Callbacks through which AdmissionEnquiryPresenter shows progress and reports the enquiry
 * outcome.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry;

public interface AdmissionEnquiryView {
    void onEnquirySuccess();

    void onConnectionError();

    void onServerError();

    void showProgress();
}
