/*
 * Shows one notice passed in through intent extras and lists its image and PDF attachments in a
 * horizontal RecyclerView. bindNoticeData splits the comma-separated image names and links,
 * appends the single PDF name and link after them, and hands both lists to a NoticeFileAdapter
 * with this activity as its NoticeFileCallback. Through that callback an attachment can be opened
 * in ImageViewActivity or PdfViewActivity, a message shown in a Snackbar, or a download requested.
 * A download runs in FileDownloadTask, which writes into the public Downloads folder behind a
 * progress dialog. When storage permission is missing, the requested file waits in pendingFileName
 * and pendingFileUrl until the permission request is answered.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.NoticeFileAdapter;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ImageViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoticeDetailActivity extends AppCompatActivity implements NoticeFileCallback {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.tvImageAndPDF)
    TextView tvImageAndPDF;
    @BindView(R.id.rvImageAndPDf)
    RecyclerView rvImageAndPDf;

    /**
     * Read from the extras and defaults to 0 when absent.
     */
    int noticeId;
    AppPreferences preferenceManager;
    List<String> fileNames;
    List<String> fileUrls;
    private ProgressDialog progressDialog;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's storage
     * request.
     */
    private final int permissionRequestCode = 125;
    Boolean isEnabled = true;
    /**
     * Set to true by showMessage.
     */
    Boolean hasError = false;
    /**
     * Hold one waiting download between the permission request and its answer; a second request
     * before the answer overwrites them.
     */
    private String pendingFileName;
    private String pendingFileUrl;

    /**
     * Both branches start the same download. A write-storage permission request is added only when
     * neither read nor write storage permission is granted. In that case the task starts once the
     * request is answered.
     */
    private void startDownload(String fileName, String fileUrl) {

        if ((ContextCompat.checkSelfPermission(NoticeDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(NoticeDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            // Created before the answer arrives so that the later task's onPreExecute has a dialog
            // to show.
            progressDialog = new ProgressDialog(NoticeDetailActivity.this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            pendingFileName = fileName;
            pendingFileUrl = fileUrl;
        } else {
            progressDialog = new ProgressDialog(NoticeDetailActivity.this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            FileDownloadTask fileDownloadTask = new FileDownloadTask();
            fileDownloadTask.execute(fileUrl, fileName);
        }
    }

    /**
     * Requires the four attachment extras to be non-null, since equals is called on each;
     * NoticeActivity sends "" in place of null. fileNames and fileUrls must already exist.
     */
    private void bindNoticeData() {

        String url = getIntent().getStringExtra("image_url");
        String imageName = getIntent().getStringExtra("image_name");
        String pdfUrl = getIntent().getStringExtra("pdf_url");
        String pdfName = getIntent().getStringExtra("pdf_name");

        tvTitle.setText(getIntent().getStringExtra("notice_title"));
        // Notice content is rendered as HTML rather than as plain text.
        tvDetail.setText(Html.fromHtml(getIntent().getStringExtra("notice_detail")));
        tvDate.setText(getIntent().getStringExtra("notice_date"));
        noticeId = getIntent().getIntExtra("notice_id", 0);

        if (!imageName.equals("")) {
            if (imageName.contains(",")) {
                // The pattern also drops spaces around commas, so "a.jpg , b.jpg" gives "a.jpg"
                // and "b.jpg".
                List<String> imageNamesList = Arrays.asList(imageName.split("\\s*,\\s*"));
                fileNames.addAll(imageNamesList);
            } else {
                fileNames.add(imageName);
            }

        }

        if (!url.equals("")) {
            if (url.contains(",")) {
                List<String> imageUrl = Arrays.asList(url.split("\\s*,\\s*"));
                fileUrls.addAll(imageUrl);
            } else {
                fileUrls.add(url);
            }

        } else {
            // With no image links the label reads PDF; if the PDF link is also empty, it is
            // overwritten below.
            tvImageAndPDF.setText(R.string.p_d_f);
        }

        if (!pdfName.equals("")) {
            // The PDF goes after all images, so both lists hold images first and the PDF last.
            fileNames.add(pdfName);
        }

        if (!pdfUrl.equals("")) {
            fileUrls.add(pdfUrl);
        } else {
            // Label outcomes: images only gives the image label, PDF only gives the PDF label,
            // both keep the layout's text, and neither clears it.
            tvImageAndPDF.setText(R.string.image);
        }

        if (pdfUrl.equals("") && url.equals("")) {
            tvImageAndPDF.setText("");
        }

        if (fileNames != null && fileUrls != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvImageAndPDf.setLayoutManager(layoutManager);
            // Both lists are passed even when empty, in which case the row shows no items.
            RecyclerView.Adapter<NoticeFileAdapter.NoticeDetailsViewHolder> adapter = new NoticeFileAdapter(fileNames, fileUrls, this, this);
            rvImageAndPDf.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void showProgress() {
        // Prevents a second show when a download starts while the dialog is already up.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the waiting download for this request code whatever grantResults hold, then
        // clears the pending pair so a repeated answer starts nothing.
        if (requestCode == permissionRequestCode && pendingFileUrl != null) {
            FileDownloadTask fileDownloadTask = new FileDownloadTask();
            fileDownloadTask.execute(pendingFileUrl, pendingFileName);
            pendingFileName = null;
            pendingFileUrl = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // Records that an error message was shown before displaying it on the root layout.
        hasError = true;
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void downloadFile(String type, String fileLink, String fileName) {
        // Forwards type as the download's file name and fileLink as its URL; the fileName argument
        // is not passed on.
        startDownload(type, fileLink);
    }

    @Override
    public void openImage(String type, String url, String uniqueId) {
        // Extras flag the image as coming from a notice and carry its name, link and unique id.
        Intent viewImage = new Intent(getApplicationContext(), ImageViewActivity.class);
        viewImage.putExtra("isNotice", "yes");
        viewImage.putExtra("fileName", type);
        viewImage.putExtra("fileUrl", url);
        viewImage.putExtra("fileUniqueName", uniqueId);
        startActivity(viewImage);
    }

    @Override
    public void openPdf(String type, String url, String uniqueId) {
        // Carries the same extras as openImage but opens the PDF viewer.
        Intent viewImage = new Intent(getApplicationContext(), PdfViewActivity.class);
        viewImage.putExtra("isNotice", "yes");
        viewImage.putExtra("fileName", type);
        viewImage.putExtra("fileUrl", url);
        viewImage.putExtra("fileUniqueName", uniqueId);
        startActivity(viewImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        preferenceManager = AppPreferences.getInstance(this);
        /*Back button...*/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Notice Detail");

        // The lists must exist before bindNoticeData, which adds to them.
        fileNames = new ArrayList<>();
        fileUrls = new ArrayList<>();
        bindNoticeData();

        // Toolbar navigation behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Downloads one attachment off the main thread; execute takes the URL first and the file name
     * second.
     */
    private class FileDownloadTask extends AsyncTask<String, Void, Void> {

        File downloadedFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the dialog that startDownload created before starting this task.
            showProgress();
        }

        @Override
        protected Void doInBackground(String... params) {

            String fileName = params[1];
            // The target is the public Downloads folder; mkdir creates only that last folder when
            // it is missing.
            String pathToWrite = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
            File direct = new File(pathToWrite);
            direct.mkdir();
            // getName keeps only the last path segment, so "uploads/notices/a.pdf" is saved as
            // "a.pdf".
            downloadedFile = new File(direct, new File(fileName).getName());

            try {
                downloadedFile.createNewFile();
            } catch (IOException e) {
                // A failure to create the file is only printed, and the download call below still
                // runs.
                e.printStackTrace();
            }

            // Runs on the background thread and passes this activity in both of the last two
            // arguments.
            FileDownloader.downloadNoticeAttachment(params[0], downloadedFile, NoticeDetailActivity.this, NoticeDetailActivity.this);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after the download call returns and dismisses the dialog.
            progressDialog.dismiss();
        }
    }
}
