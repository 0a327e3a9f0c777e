/*
 * Actions an attachment list can ask of NoticeDetailActivity, which implements these to show, open
 * and download notice files.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity;

public interface NoticeFileCallback {
    void showMessage(String message);

    void downloadFile(String type, String fileLink, String fileName);

    void openImage(String type, String url, String uniqueId);

    void openPdf(String type, String url, String uniqueId);

}
