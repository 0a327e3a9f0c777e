/*
 * Shows one image kept in app storage and downloads it from a URL the first time it is needed.
 * onCreate builds the local file name and the encoded URL from the Intent extras, then loadImage
 * either decodes the stored file into the PhotoView, shows the reload panel, or starts a
 * DownloadTask. That task downloads on a background thread through FileDownloader, which is given
 * this activity as its StatusCallback. When the task ends without loadFailed set, it calls
 * loadImage again so the new file is shown. loadFailed is shared by onStatus, the task and the
 * reload and refresh handlers, and each handler clears it before a new try. The overflow menu can
 * also copy the stored file into the public Downloads folder.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;
import com.peldavel.shikshyashikshyak.utility.StorageHelper;
import com.peldavel.shikshyashikshyak.utility.photoview.PhotoView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageViewActivity extends AppCompatActivity implements StatusCallback, PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.pvImageView)
    PhotoView pvImageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clTitle)
    ConstraintLayout clTitle;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.clReload)
    ConstraintLayout clReload;
    /**
     * progressDialog is replaced on every download start and must be set before a DownloadTask
     * runs, because showProgress and dismissProgress use it without a null check.
     */
    private ProgressDialog progressDialog, saveProgressDialog;
    /**
     * fileName is joined straight onto the storage path string, and the same name is used for the
     * Downloads copy.
     */
    String fileName = "", fileUrl = "", TAG = "ImageViewActivity";
    /**
     * Set to true by onStatus or by a rejected output path during a download; when true,
     * onPostExecute leaves the screen alone instead of reloading the image.
     */
    Boolean loadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The Intent must carry extras. With "isNotice" present the "fileName" extra is used as
        // is; otherwise subject "Math" and fileUniqueName "a1.jpg" give "Math_a1.jpg".
        fileName = bundle.getString("isNotice") != null ? bundle.getString("fileName") : bundle.getString("subject") + "_" + bundle.getString("fileUniqueName");
        fileUrl = bundle.getString("fileUrl");
        // Only spaces are encoded, so a URL ending in "my file.jpg" becomes "my%20file.jpg"; a
        // missing fileUrl extra fails here with a null dereference.
        fileUrl = fileUrl.replaceAll(" ", "%20");

        loadImage();

        // The popup is built anew on every tap; its item ids are handled by onMenuItemClick below.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu menu = new PopupMenu(ImageViewActivity.this, view);
                menu.setOnMenuItemClickListener(ImageViewActivity.this);
                menu.inflate(R.menu.image_view_menu);
                menu.show();
            }
        });
    }

    /**
     * Returns true for the two ids it handles and false for any other item. The download item
     * copies only an existing stored file, and only when both paths resolve inside their folders;
     * if either check fails, the method does nothing.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_item:
                saveProgressDialog = new ProgressDialog(this);
                saveProgressDialog.setMessage("Downloading image...");
                saveProgressDialog.setCancelable(false);
                File file = new File(StorageHelper.getStoragePath(this) + fileName);
                File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File newFile = new File(downloadsFolder + "/" + fileName);
                // The folder checks compare canonical paths, so a fileName such as "../x.jpg"
                // resolves outside the folder and is refused.
                if (file.exists() && isInsideFolder(new File(StorageHelper.getStoragePath(this)), file)
                        && isInsideFolder(downloadsFolder, newFile)) {
                    try {
                        // Only a completed copy is registered with DownloadManager; a failed copy
                        // is reported to the user.
                        copyFile(file, newFile);
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        // The first true asks the media scanner to index the copy, and the last
                        // true shows a completed-download notification with the file's name and
                        // size.
                        downloadManager.addCompletedDownload(newFile.getName(), newFile.getName(), true, "image/*", newFile.getAbsolutePath(), newFile.length(), true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar.make(rootLayout, "Could not save image", Snackbar.LENGTH_LONG).show();
                    }
                }
                if (saveProgressDialog.isShowing()) {
                    saveProgressDialog.dismiss();
                }
                return true;
            // Refresh downloads the image again over the stored file, and loadImage then shows the
            // new copy.
            case R.id.refresh_item:
                startDownload();
                loadFailed = false;
                return true;
        }
        return false;
    }

    /**
     * Returns true only if file's canonical path lies below folder's. The separator is added
     * before the prefix test, so for folder "/a/img" the file "/a/img2/x.jpg" is rejected while
     * "/a/img/x.jpg" passes. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates missing parent folders and the target file, then copies source.size() bytes from
     * position 0. Opening a FileOutputStream truncates an existing target, so an older longer copy
     * does not leave trailing bytes. Both channels are closed in the finally block.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * The dialog must exist before execute, because execute runs onPreExecute, and with it
     * showProgress, on this thread right away.
     */
    private void startDownload() {
        // Create progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading file...");
        progressDialog.setCancelable(false);

        // Start download task in background thread
        new DownloadTask().execute(fileUrl, fileName);
    }

    /**
     * The isShowing guards let show and dismiss be called in any order without error, as long as
     * progressDialog is not null.
     */
    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Bound to ivBack by the binding class; the switch on the id only reacts to that button.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    // Shows the cached image, or downloads it first when it is not cached yet
    private void loadImage() {
        File file;
        // The permission request is made only when both write and read are denied. It is
        // asynchronous, so the checks below run without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ImageViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
            file = new File(StorageHelper.getStoragePath(this) + fileName);
            // A name that resolves outside the storage folder is not read or downloaded; only the
            // reload panel is shown.
            if (!isInsideFolder(new File(StorageHelper.getStoragePath(this)), file)) {
                clReload.setVisibility(View.VISIBLE);
                return;
            }
            // A missing file starts a download, and DownloadTask calls this method again when the
            // download succeeds.
            if (!file.exists()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                new DownloadTask().execute(fileUrl, fileName);
                return;
            } else if (file.length() < 1) {
                clReload.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            file = new File(StorageHelper.getStoragePath(this) + fileName);
            if (!isInsideFolder(new File(StorageHelper.getStoragePath(this)), file)) {
                clReload.setVisibility(View.VISIBLE);
                return;
            }
            if (!file.exists()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                new DownloadTask().execute(fileUrl, fileName);
                return;
            } else if (file.length() < 1) {
                clReload.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached only by an existing, non-empty file inside the storage folder. decodeFile
        // returns null for bytes it cannot decode, which leaves the view without an image.
        clReload.setVisibility(View.GONE);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        pvImageView.setImageBitmap(bitmap);
    }

    /**
     * Request code passed with the storage permission request in loadImage.
     */
    private final int permissionRequestCode = 123;

    /**
     * Bound to btReload: it clears the failure flag, then downloads again from the stored URL.
     */
    @OnClick(R.id.btReload)
    public void onViewClicked() {
        loadFailed = false;
        startDownload();
    }

    @Override
    public void onStatus(String message) {
        // The flag is set on the calling thread before anything is posted, so when this runs
        // during doInBackground, onPostExecute, which runs after it returns, skips the reload.
        loadFailed = true;
        // FileDownloader reports from the download thread; the views are changed on the main one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clReload.setVisibility(View.VISIBLE);
                Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Takes the URL and the file name as its two String parameters, in that order, matching every
     * execute call in this class; it reports no progress and returns nothing.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {
            String fileUrl = params[0];
            String fileName = params[1];
            String folderPath = StorageHelper.getStoragePath(ImageViewActivity.this);
            File folder = new File(folderPath);
            // mkdir creates only the last folder level, and its result is not checked; the
            // createNewFile below fails if the folder still does not exist.
            folder.mkdir();
            File outputFile = new File(folder, fileName);
            // A rejected name sets loadFailed, so onPostExecute only dismisses the dialog.
            if (!isInsideFolder(folder, outputFile)) {
                loadFailed = true;
                return null;
            }
            try {
                // createNewFile leaves an existing file untouched and creates an empty one
                // otherwise; the download below writes into that path.
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The download runs on this background thread; failures reach onStatus, which sets
            // loadFailed before this method returns.
            FileDownloader.downloadWebViewFile(fileUrl, outputFile, ImageViewActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            dismissProgress();
            if (!loadFailed) {
                clReload.setVisibility(View.GONE);
                loadImage();
            }
        }
    }
}
