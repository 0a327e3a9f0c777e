/*
 * Callbacks that HomeworkDetailsFragment implements and passes to its materials adapter and to
 * FileDownloader, covering downloads, opening files and errors.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

public interface MaterialActionListener {
    void downloadMaterial(String fileName,String fileUrl,String date);
    void openImage(String fileName,String fileUrl,String date);
    void openPdf(String fileName, String fileUrl, String fileUniqueNames);
    void showDownloadError(String errorMessage);
}
