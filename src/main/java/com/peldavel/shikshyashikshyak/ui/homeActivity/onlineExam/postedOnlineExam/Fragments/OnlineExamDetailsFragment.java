/*
 * Shows an online exam's details, its total and submitted counts, and a horizontal list of
 * attached materials, and handles the material actions reported through MaterialActionListener.
 * Images and PDFs open in ImageViewActivity and PdfViewActivity. A download goes through
 * downloadMaterial and downloadFile, an optional storage-permission round trip, and then
 * DownloadTask. The task shows the progress dialog and writes the file into the public Downloads
 * directory via FileDownloader.downloadPostedHomework. On completion it registers the file with
 * DownloadManager, unless showDownloadError has set downloadFailed in the meantime. downloadFile
 * must create progressDialog before any task starts, because showProgress and dismissProgress use
 * it without a null check.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeworkMaterialsAdapter;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments.MaterialActionListener;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ImageViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;

import java.io.File;
import java.io.IOException;

public class OnlineExamDetailsFragment extends Fragment implements MaterialActionListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.rvMaterials)
    RecyclerView rvMaterials;

    @BindView(R.id.tvMaterials)
    TextView tvMaterials;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvSubmitted)
    TextView tvSubmitted;

    @BindView(R.id.tvChecked)
    TextView tvChecked;

    @BindView(R.id.tvCheckedCount)
    TextView tvCheckedCount;

    @BindView(R.id.tvStats)
    TextView tvStats;

    /**
     * Comma-separated lists read from the arguments; onCreateView splits them into the arrays
     * given to the materials adapter.
     */
    private String details, files, fileNames, fileUniqueNames;
    private String subject;
    /**
     * Held as strings so that setText shows them as text; the int overload of setText would read
     * them as resource ids.
     */
    private String total, submitted;

    /**
     * Tags this fragment's storage permission request so that onRequestPermissionsResult can
     * recognise its answer.
     */
    private final int requestCode = 125;
    /**
     * A download waiting on the permission answer; pendingFileUrl is reset to null once that
     * download has been started.
     */
    private String pendingFileName, pendingFileUrl;
    private ProgressDialog progressDialog;
    /**
     * Set by showDownloadError and reset in onPreExecute; onPostExecute skips registering the file
     * while it is true.
     */
    Boolean downloadFailed = false;
    public OnlineExamDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Dismisses the dialog only while it is showing, so calling this after the dialog has closed
     * does nothing.
     */
    private void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static OnlineExamDetailsFragment newInstance(String details, String files, String fileNames, String subject, int total, int submitted, String fileUniqueNames) {
        OnlineExamDetailsFragment fragment = new OnlineExamDetailsFragment();
        Bundle args = new Bundle();
        args.putString("details", details);
        args.putString("files", files);
        args.putString("file_names", fileNames);
        args.putString("subject", subject);
        // The counts are turned into strings here, e.g. total 30 becomes "30", and onCreate reads
        // them back as strings.
        args.putString("total", total + "");
        args.putString("submitted", submitted + "");
        args.putString("file_unique_names", fileUniqueNames);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The permission request is made only when both storage permissions are missing. In that case
     * the file name and URL are parked and the download waits for onRequestPermissionsResult;
     * otherwise it starts at once. A fresh dialog is created in both branches before any
     * DownloadTask can show it.
     */
    private void downloadFile(String fileName, String fileUrl) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            pendingFileName = fileName;
            pendingFileUrl = fileUrl;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        } else {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            new DownloadTask().execute(fileUrl, fileName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer to this request code starts the parked download, and clearing pendingFileUrl
        // stops a later callback from starting it again.
        if (requestCode == this.requestCode && pendingFileUrl != null) {
            new DownloadTask().execute(pendingFileUrl, pendingFileName);
            pendingFileUrl = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            details = getArguments().getString("details");
            files = getArguments().getString("files");
            fileNames = getArguments().getString("file_names");
            fileUniqueNames = getArguments().getString("file_unique_names");
            subject = getArguments().getString("subject");
            total = getArguments().getString("total");
            submitted = getArguments().getString("submitted");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_homework_details, container, false);

        ButterKnife.bind(this, view);

        // The checked count, its label and the title are hidden for exams.
        tvCheckedCount.setVisibility(View.GONE);
        tvChecked.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);

        if (details != null) {
            tvDetail.setText(Html.fromHtml(details));
        }

        tvStats.setText("ONLINE EXAM SUBMISSION STATS");

        tvTotal.setText(total);
        tvSubmitted.setText(submitted);
        // Materials show only when fileNames is longer than four characters: "a.pdf" (5) shows the
        // list, while "x.pd" (4) or null hides both the list and its heading. The three strings
        // are split on commas into arrays passed side by side to the adapter.
        if (fileNames != null && fileNames.length() > 4) {
            String[] fileNamesArray = fileNames.split(",");
            String[] fileUniqueNamesArray = fileUniqueNames.split(",");
            String[] files_array = files.split(",");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            HomeworkMaterialsAdapter adapter = new HomeworkMaterialsAdapter(fileNamesArray, files_array, this, getContext(), fileUniqueNamesArray);
            rvMaterials.setAdapter(adapter);

            rvMaterials.setLayoutManager(linearLayoutManager);

            adapter.notifyDataSetChanged();
        } else {
            rvMaterials.setVisibility(View.GONE);
            tvMaterials.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void downloadMaterial(String fileName, String fileUrl, String uniqueName) {
        // The saved name joins subject, unique name and file name with underscores, e.g. "Math",
        // "u1", "q.pdf" gives "Math_u1_q.pdf".
        String uniqueFileName = subject + "_" + uniqueName + "_" + fileName;
        downloadFile(uniqueFileName, fileUrl);
    }

    @Override
    public void openImage(String fileName, String fileUrl, String uniqueFileName) {
        Intent intent = new Intent(getContext(), ImageViewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        // The same uniqueFileName value is sent under both "date" and "fileUniqueName".
        intent.putExtra("date", uniqueFileName);
        intent.putExtra("subject", subject);
        intent.putExtra("fileUniqueName", uniqueFileName);
        startActivity(intent);
    }

    @Override
    public void showDownloadError(String message) {
        // Raising the flag makes onPostExecute of the current task skip the DownloadManager
        // registration.
        downloadFailed = true;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Download Failed");
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", null);

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    @Override
    public void openPdf(String fileName, String fileUrl, String uniqueFileName) {
        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileUniqueName", uniqueFileName);
        intent.putExtra("subject", subject);
        startActivity(intent);
    }

    /**
     * Runs one download with arguments (url, fileName); the file field keeps the created target so
     * that onPostExecute can register it.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {
        File file;

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];

            // The target directory is the public Downloads folder; mkdir has no effect when it
            // already exists.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";

            File file = new File(path);
            file.mkdir();

            this.file = new File(file, fileName);

            // A failure to create the file is only printed, and the download is still attempted on
            // the same path.
            try {
                this.file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadPostedHomework(fileUrl, this.file, OnlineExamDetailsFragment.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            dismissProgress();

            // getActivity is null once the fragment is detached, so registration is skipped then.
            // Otherwise the finished file is added to the system downloads list with its MIME type
            // from FileDownloader.mimeTypeOf, with media scanning and a notification enabled.
            if (!downloadFailed && getActivity() != null) {
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.addCompletedDownload(file.getName(), file.getName(), true, FileDownloader.mimeTypeOf(file.getName()), file.getAbsolutePath(), file.length(), true);
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so each download starts with a cleared
            // failure flag and a visible dialog.
            downloadFailed = false;
            showProgress();
        }
    }

    /**
     * Shows the dialog only if it is not already up, so starting a second download while one runs
     * does not show it twice.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }
}
