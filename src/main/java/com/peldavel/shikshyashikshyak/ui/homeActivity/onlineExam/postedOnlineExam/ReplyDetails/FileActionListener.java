/*
 * Callbacks the file lists use to ask the screen to pick, remove, open, annotate or download
 * files, or report download errors.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails;

public interface FileActionListener {
    void removeFile(int pos);

    void pickFiles();

    void openDrawView(String fileName, String fileUrl, String fileUniqueName);

    void openPdf(String fileName, String fileUrl, String fileUniqueName);

    void downloadFile(String fileName, String checkedFileUrl, String fileUniqueName);

    void showDownloadError(String s);
}
