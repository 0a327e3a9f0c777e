/*
 * Shows a PDF cached under the app's storage directory, downloading it first when the cached copy
 * is missing. onCreate builds the file name and URL from the intent extras and calls
 * checkFileAndLoad. That method either loads the file into the PDF view, shows the reload panel
 * for an empty file, or starts DownloadFileTask. The task shows a progress dialog and writes the
 * file through FileDownloader, with this activity as its error listener, then calls
 * checkFileAndLoad again unless onError set hasError. The popup menu either re-downloads the file
 * or copies it into the public Downloads folder.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.peldavel.shikshyashikshyak.utility.MinMaxInputFilter;
import com.peldavel.shikshyashikshyak.utility.StorageHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class PdfViewActivity extends AppCompatActivity
        implements ErrorListener, PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.pages)
    TextView pages;
    @BindView(R.id.etJumpToPage)
    EditText etJumpToPage;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    /**
     * Kept current by the page-change and load callbacks set up in loadPdf.
     */
    int pageCount;
    int currentPage;
    /**
     * Set by onError and read in onPostExecute; only startDownload clears it, so a download
     * started from checkFileAndLoad keeps any earlier error and will not load the result.
     */
    Boolean hasError = false;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    private final int requestCode = 123;
    @BindView(R.id.clReload)
    ConstraintLayout clReload;
    String logTag = "PdfViewActivity";
    /**
     * Created just before each DownloadFileTask runs; showProgress and hideProgress assume it is
     * not null.
     */
    private ProgressDialog progressDialog;
    /**
     * Both are set once in onCreate and then used by every file lookup, download and copy.
     */
    String fileName = "";
    String fileUrl = "";

    /**
     * Creates dest's parent folders and dest itself when absent, then transfers the source's full
     * size starting at position 0; both channels are closed in the finally block even when opening
     * or transferring throws.
     */
    public static void copyFile(File src, File dest) throws IOException {
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        if (!dest.exists()) {
            dest.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dest).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Forces a fresh download for the reload button and the refresh menu item, clearing any
     * earlier error first so that onPostExecute goes on to load the file.
     */
    private void startDownload() {
        hasError = false;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading file...");
        progressDialog.setCancelable(false);
        new DownloadFileTask().execute(fileUrl, fileName);
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Annotations are rendered, and pageCount is written both when loading completes and on every
     * page change.
     */
    private void loadPdf(File file) {
        pdfView.fromFile(file).onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                // The page index is shown one-based, so page 0 of 12 reads 1/12.
                pages.setText("पृष्ठ: " + (page + 1) + "/" + pageCount);
                PdfViewActivity.this.pageCount = pageCount;
                currentPage = page;
            }
        })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        pageCount = nbPages;
                        // The jump-to-page field gets a MinMaxInputFilter with the range 0 to
                        // nbPages, which can only be set once the page count is known.
                        etJumpToPage.setFilters(new InputFilter[]{new MinMaxInputFilter(0, nbPages)});
                    }
                })
                .load();
    }

    /**
     * Chooses between downloading, showing the reload panel and displaying the cached file.
     */
    private void checkFileAndLoad() {
        File file;
        // The first branch runs unless both storage permissions are denied. The second asks for
        // write permission but does not wait for the answer: it goes through the same file checks
        // at once.
        if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            file = new File(StorageHelper.getStorageDirectory(PdfViewActivity.this) + fileName);
            // A missing file starts a download whose onPostExecute calls this method again.
            if (!file.exists()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                new DownloadFileTask().execute(fileUrl, fileName);
                return;
            } else if (file.length() < 1) {
                Log.d(logTag, "file size: " + file.length());
                clReload.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            file = new File(StorageHelper.getStorageDirectory(PdfViewActivity.this) + fileName);
            if (!file.exists()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                new DownloadFileTask().execute(fileUrl, fileName);
                return;
            } else if (file.length() < 1) {
                Log.d(logTag, "file size: " + file.length());
                clReload.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached only for an existing file with at least one byte.
        clReload.setVisibility(View.GONE);
        loadPdf(file);
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Called on the download thread; the views are touched on the main thread. hasError makes the
     * pending onPostExecute skip loading.
     */
    @Override
    public void onError(String errorMessage) {
        hasError = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clReload.setVisibility(View.VISIBLE);
                Snackbar.make(rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

        // The intent must carry extras with fileUrl set; a null bundle or a null URL throws here
        // or at the replaceAll below.
        Bundle bundle = getIntent().getExtras();
        // Only the presence of isNotice matters, not its value. Notices use their own fileName.
        // Others are named subject_fileUniqueName, e.g. "Math" and "a1.pdf" give "Math_a1.pdf".
        fileName = bundle.getString("isNotice") != null
                ? bundle.getString("fileName")
                : bundle.getString("subject") + "_" + bundle.getString("fileUniqueName");
        fileUrl = bundle.getString("fileUrl");
        // Only spaces are encoded, e.g. "my notes.pdf" becomes "my%20notes.pdf"; other characters
        // pass unchanged.
        fileUrl = fileUrl.replaceAll(" ", "%20");
        checkFileAndLoad();
        // The popup is rebuilt on each click and reports the chosen item to onMenuItemClick.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(PdfViewActivity.this, v);
                popupMenu.setOnMenuItemClickListener(PdfViewActivity.this);
                popupMenu.inflate(R.menu.image_view_menu);
                popupMenu.show();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for both handled items, even when nothing was saved, and false for any
        // other item.
        switch (item.getItemId()) {
            case R.id.refresh_item:
                startDownload();
                return true;
            case R.id.download_item:
                File file = new File(StorageHelper.getStorageDirectory(PdfViewActivity.this) + fileName);
                // Without a cached file this item does nothing.
                if (file.exists()) {
                    // The copy goes to the public Downloads folder under the same name; opening it
                    // for output truncates any existing file of that name.
                    File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                    try {
                        copyFile(file, destFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar.make(rootLayout, "Could not save file", Snackbar.LENGTH_LONG).show();
                        return true;
                    }
                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    // Registers the copy as a completed PDF download, with a notification shown
                    // and media scanning allowed.
                    downloadManager.addCompletedDownload(destFile.getName(), destFile.getName(), true, "application/pdf", destFile.getAbsolutePath(), destFile.length(), true);
                }
                return true;
            default:
                return false;
        }
    }

    @OnClick(R.id.btReload)
    public void onReloadClicked() {
        startDownload();
    }

    /**
     * Takes the URL and the file name as its two parameters; onPreExecute and onPostExecute run on
     * the main thread, doInBackground on a worker thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadFileTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];

            String appDirectoryName = StorageHelper.getStorageDirectory(PdfViewActivity.this);
            File dir = new File(appDirectoryName);
            // mkdir creates only the last folder level and leaves an existing folder as it is.
            dir.mkdir();
            File file = new File(dir, fileName);
            try {
                // An empty file exists before the download starts; if nothing is written to it,
                // checkFileAndLoad later sees length 0 and shows the reload panel.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The activity is passed in as the ErrorListener, so failures reach onError.
            FileDownloader.downloadWebViewAttachment(fileUrl, file, PdfViewActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed in both outcomes; only on success is the file checked again
            // and loaded.
            hideProgress();
            if (!hasError) {
                clReload.setVisibility(View.GONE);
                checkFileAndLoad();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
