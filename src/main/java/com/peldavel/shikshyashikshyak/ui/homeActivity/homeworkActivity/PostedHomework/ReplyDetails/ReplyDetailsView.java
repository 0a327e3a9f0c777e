/*
 * Screen callbacks for the reply-details flow: progress display, the four outcomes of a reply
 * submit (success, expired session, server error, network failure), and setters for student,
 * status, reply text and submission status.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails;

public interface ReplyDetailsView {
    void showProgress();

    void hideProgress();

    void showMessage(String messsage);

    void onUnauthorized();

    void onServerError();

    void onNetworkFailure();

    void onSubmitSuccess();

    void showStudentInfo(String studentId, String rollNumber, String className);

    void showStatus(String status, String uploadedDate, String detail);

    void showReplyText(String extra, String replyText, String url);

    void setSubmissionStatus(int status);
}
