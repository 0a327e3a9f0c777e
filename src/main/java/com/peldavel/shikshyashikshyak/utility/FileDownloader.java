package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments.MaterialActionListener;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails.ReplyDetailsView;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeFileCallback;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails.FileActionListener;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ErrorListener;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.StatusCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * Blocking downloads that write a URL's body to a local file. Each method runs on the calling
 * thread, so it must not be called on the Android main thread. There the platform throws
 * NetworkOnMainThreadException, which is not caught here.
 */
public class FileDownloader {

    /**
     * Holds the application context from the latest downloadNoticeAttachment call; it is null until one runs.
     */
    public static Context appContext;

    /**
     * The type registered with DownloadManager for a saved file: the platform's type for the
     * name's extension, e.g. "application/pdf" for "notes.pdf", else "text/plain".
     */
    public static String mimeTypeOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "text/plain";
    }

    /**
     * A successful download returns without any callback; only failures reach the listener.
     */
    public static void downloadPostedHomework(String fileLink, File localFile, MaterialActionListener callback){
        try {
            URL url = new URL(fileLink);

            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting and reading each give up after 60 seconds. A timeout surfaces as an
            // IOException and gets the "Could not connect" message.
            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();

            //this will be used in reading the data from the internet
            try (InputStream inputStream = urlConnection.getInputStream();
                 //this will be used to write the downloaded data into the file we created
                 FileOutputStream fileOutput = new FileOutputStream(localFile)) {

            // the content length is requested but not used
            urlConnection.getContentLength();

            //create a buffer...
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;

            // read returns -1 at end of stream, which ends the loop. The 1 MiB buffer is allocated
            // on every call.
            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return;
            } finally {
                urlConnection.disconnect();
            }

        } catch (final MalformedURLException e) {
            // A malformed link falls through to the "Could not connect to Server" message below.
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            // This can come from getInputStream on an error response or from FileOutputStream when
            // localFile cannot be opened. Both are reported as missing on the server.
            e.printStackTrace();
            callback.showDownloadError("File not found in server");
            return;
        } catch (final IOException e) {
            // A failure during the copy leaves localFile holding the bytes written so far.
            e.printStackTrace();
        }
        callback.showDownloadError("Could not connect to Server");

    }

    /**
     * Same steps and outcomes as downloadPostedHomework; errors go to showMessage.
     */
    public static void downloadHomeworkReply(String fileLink, File localFile, ReplyDetailsView callback){
        try {
            URL url = new URL(fileLink);

            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();

            //this will be used in reading the data from the internet
            try (InputStream inputStream = urlConnection.getInputStream();
                 //this will be used to write the downloaded data into the file we created
                 FileOutputStream fileOutput = new FileOutputStream(localFile)) {

            // the content length is requested but not used
            urlConnection.getContentLength();

            //create a buffer...
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return;
            } finally {
                urlConnection.disconnect();
            }

        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            callback.showMessage("File not found in server");
            return;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        callback.showMessage("Could not connect to Server");

    }

    /**
     * Same steps and outcomes as downloadPostedHomework; errors go to showMessage.
     */
    public static void downloadOnlineExamReply(String fileLink, File localFile, FileActionListener callback){
        try {
            URL url = new URL(fileLink);

            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();

            //this will be used in reading the data from the internet
            try (InputStream inputStream = urlConnection.getInputStream();
                 //this will be used to write the downloaded data into the file we created
                 FileOutputStream fileOutput = new FileOutputStream(localFile)) {

            // the content length is requested but not used
            urlConnection.getContentLength();

            //create a buffer...
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return;
            } finally {
                urlConnection.disconnect();
            }

        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            callback.showDownloadError("File not found in server");
            return;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        callback.showDownloadError("Could not connect to Server");

    }

    /**
     * Same steps and outcomes as downloadPostedHomework; errors go to onError.
     */
    public static void downloadWebViewAttachment(String fileLink, File localFile, ErrorListener callback){
        try {
            URL url = new URL(fileLink);

            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();

            //this will be used in reading the data from the internet
            try (InputStream inputStream = urlConnection.getInputStream();
                 //this will be used to write the downloaded data into the file we created
                 FileOutputStream fileOutput = new FileOutputStream(localFile)) {

            // the content length is requested but not used
            urlConnection.getContentLength();

            //create a buffer...
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return;
            } finally {
                urlConnection.disconnect();
            }

        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            callback.onError("File not found in server");
            return;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        callback.onError("Could not connect to Server");

    }

    /**
     * Same steps and outcomes as downloadPostedHomework; errors go to onStatus.
     */
    public static void downloadWebViewFile(String fileLink, File localFile, StatusCallback callback){
        try {
            URL url = new URL(fileLink);

            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();

            //this will be used in reading the data from the internet
            try (InputStream inputStream = urlConnection.getInputStream();
                 //this will be used to write the downloaded data into the file we created
                 FileOutputStream fileOutput = new FileOutputStream(localFile)) {

            // the content length is requested but not used
            urlConnection.getContentLength();

            //create a buffer...
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return;
            } finally {
                urlConnection.disconnect();
            }

        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            callback.onStatus("File not found in server");
            return;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        callback.onStatus("Could not connect to Server");

    }

    /**
     * Same as downloadPostedHomework, but both messages come from string resources, so context
     * must not be null on the error paths.
     */
    public static void downloadNoticeAttachment(String fileLink, File localFile, NoticeFileCallback callback, Context context){
        appContext = context != null ? context.getApplicationContext() : null;
        try {
            URL url = new URL(fileLink);

            //create the new connection
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();

            //this will be used in reading the data from the internet
            try (InputStream inputStream = urlConnection.getInputStream();
                 //this will be used to write the downloaded data into the file we created
                 FileOutputStream fileOutput = new FileOutputStream(localFile)) {

            // the content length is requested but not used
            urlConnection.getContentLength();

            //create a buffer...
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;

            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return;
            } finally {
                urlConnection.disconnect();
            }

        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            callback.showMessage(context.getString(R.string.file_not_found_in_server));
            return;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        callback.showMessage(context.getString(R.string.not_connected_to_internate_sneekbar));
    }
}
