/*
 * A list entry of type ListObject.TYPE_FILE that holds an attached file through four independent
 * fields: a file string, a URL string, an Android Uri and a file name.
 */
package com.peldavel.shikshyashikshyak.model.homework;

import android.net.Uri;

public class HomeworkFiles extends ListObject{

    private String file;
    private String fileURL;

    /**
     * The only field typed as android.net.Uri, and nothing in this class keeps it in step with
     * fileURL.
     */
    private Uri fileURI;
    private String fileName;

    @Override
    public int getType() {
        return TYPE_FILE;
    }

    public String getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public Uri getFileURI() {
        return fileURI;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileURI(Uri fileURI) {
        this.fileURI = fileURI;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }
}
