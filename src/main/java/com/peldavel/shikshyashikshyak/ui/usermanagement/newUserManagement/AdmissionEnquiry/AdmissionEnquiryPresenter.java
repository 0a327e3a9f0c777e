/*
 * Sends an admission enquiry to the server and reports the outcome to the view. The API client is
 * created on the first submit and reused for later ones. showProgress is called before the request
 * is enqueued, so every result callback can assume a progress dialog exists. A transport failure
 * goes to onConnectionError, an HTTP error to onServerError, and success to onEnquirySuccess.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry;

import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.ResponseBody;

public class AdmissionEnquiryPresenter {

  AdmissionEnquiryView view;
  private SchoolApi apiService;

  public AdmissionEnquiryPresenter(AdmissionEnquiryView view) {
    this.view = view;
  }

  public void submitEnquiry(String token,
                            String name,
                            String registrationClass,
                            String gender,
                            String dob,
                            String contact,
                            String parentName,
                            String address,
                            String prevSchool,
                            String schoolId) {
    // Created lazily on the first submission and reused after that.
    if (apiService == null) {
      apiService = ApiServices.coreApi();
    }
    view.showProgress();
    // The token is sent with a "bearer " prefix; the body of a successful response is not read.
    RequestHelper.enqueue(apiService.registerStudent(
        "bearer " + token,
        name,
        registrationClass,
        gender,
        dob,
        contact,
        parentName,
        address,
        prevSchool,
        schoolId
    ), new RequestHelper.ResultCallback<ResponseBody>() {
      @Override
      public void onError(Exception ex) {
        ex.printStackTrace();
        view.onConnectionError();
      }

      @Override
      public void onHttpError(Exception ex, int code) {
        ex.printStackTrace();
        view.onServerError();
      }

      @Override
      public void onSuccess(ResponseBody response) {
        view.onEnquirySuccess();
      }
    });
  }
}
