/*
 * Shows one posted homework: its title, HTML details, submission counts and a horizontal list of
 * attached materials. It also handles the download and open actions that come from that list.
 * newInstance packs everything into arguments, onCreate reads them back, and onCreateView fills
 * the bound views. A download goes through startDownload, which asks for storage permissions when
 * needed, then DownloadTask, which writes into the public Downloads folder through FileDownloader
 * and registers the result with DownloadManager. The task and showDownloadError share the
 * downloadFailed flag, and startDownload must create the progress dialog before any task runs.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeworkMaterialsAdapter;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.ImageViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;

import java.io.File;
import java.io.IOException;

public class HomeworkDetailsFragment extends Fragment implements MaterialActionListener {
    /**
     * All are held as strings taken from the arguments; files, fileNames and fileUniqueNames are
     * comma-separated lists that onCreateView splits.
     */
    private String title, details, files, fileNames, subject, total, submitted, checked,fileUniqueNames;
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
    /**
     * Created anew by each startDownload call; showProgress and hideProgress rely on it already
     * being set.
     */
    private ProgressDialog progressDialog;

    public HomeworkDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Counts are stored as strings so they can go straight onto the TextViews, e.g. total 30
     * becomes "30". The keys must match the ones read back in onCreate.
     */
    public static HomeworkDetailsFragment newInstance(String title, String details, String files, String fileNames, String subject, int total, int submitted, int checked, String fileUniqueNames) {
        HomeworkDetailsFragment fragment = new HomeworkDetailsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("details", details);
        args.putString("files", files);
        args.putString("file_names", fileNames);
        args.putString("subject", subject);
        args.putString("total", total + "");
        args.putString("submitted", submitted + "");
        args.putString("checked", checked + "");
        args.putString("file_unique_names", fileUniqueNames);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            details = getArguments().getString("details");
            files = getArguments().getString("files");
            fileNames = getArguments().getString("file_names");
            fileUniqueNames = getArguments().getString("file_unique_names");
            subject = getArguments().getString("subject");
            total = getArguments().getString("total");
            submitted = getArguments().getString("submitted");
            checked = getArguments().getString("checked");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_homework_details, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        // details is rendered as HTML markup, so tags in it format the text instead of appearing
        // literally.
        tvDetail.setText(Html.fromHtml(details));
        tvTotal.setText(total);
        tvSubmitted.setText(submitted);
        tvChecked.setText(checked);

        // A null names string, or one of four or fewer characters, hides both the materials
        // heading and the list; for example a names value of "a.pdf" (five characters) shows them.
        if (fileNames != null && fileNames.length() > 4) {
            // The three lists are split on commas separately and handed to the adapter as separate
            // arrays, together with this fragment as its MaterialActionListener.
            String[] mFileNames = fileNames.split(",");
            String[] mFileUniqueNames = fileUniqueNames.split(",");
            String[] mFiles = files.split(",");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            HomeworkMaterialsAdapter materialsAdapter = new HomeworkMaterialsAdapter(mFileNames, mFiles, this, getContext(),mFileUniqueNames);
            rvMaterials.setAdapter(materialsAdapter);
            rvMaterials.setLayoutManager(linearLayoutManager);
            materialsAdapter.notifyDataSetChanged();
        } else {
            rvMaterials.setVisibility(View.GONE);
            tvMaterials.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Reset to false when a task starts, and set to true by a failed path check or by
     * showDownloadError; onPostExecute reads it to decide whether to register the file.
     */
    Boolean downloadFailed = false;

    /**
     * Takes the file URL and then the file name, in that order, and runs the download in
     * doInBackground off the main thread, between showing and hiding the progress dialog.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute to register the finished file.
         */
        File outputFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downloadFailed = false;
            //show a progress bar
            showProgress();
        }


        @Override
        protected Void doInBackground(String... strings) {
            String s = strings[0];

            // Files land directly in the shared public Downloads folder rather than in app
            // storage; mkdir creates that folder when it is absent.
            String directory_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";

            File file = new File(directory_path);
            //If file is not present then create Directory
            file.mkdir();

            //Create path with the directory
            outputFile = new File(file, strings[1]);
            // The name comes from the caller, so the resolved path must stay under Downloads; a
            // name like "../x" resolves above it, so the task is marked failed and no file is
            // created.
            if (!isInsideDirectory(file, outputFile)) {
                downloadFailed = true;
                return null;
            }


            // An IOException here is only printed; the download still proceeds with the same
            // outputFile.
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadPostedHomework(s, outputFile, HomeworkDetailsFragment.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            hideProgress();
            // Registering with DownloadManager makes the already written file appear in the system
            // Downloads list with a completion notification; the MIME type comes from
            // FileDownloader.mimeTypeOf on the file name.
            if (!downloadFailed) {

                DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.addCompletedDownload(outputFile.getName(), outputFile.getName(), true, FileDownloader.mimeTypeOf(outputFile.getName()), outputFile.getAbsolutePath(), outputFile.length(), true);
            }


        }
    }


    /**
     * Compares canonical paths, which resolve "." and ".." segments and symbolic links. The
     * separator is appended so that a sibling such as "Downloads2" does not pass as a prefix of
     * "Downloads". Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File target) {
        try {
            String base = directory.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Both helpers check isShowing first, so calling either one twice in a row changes nothing.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's storage
     * request.
     */
    private final int permissionRequestCode = 125;
    /**
     * Hold the file for a download deferred until the permission result arrives; cleared once that
     * download starts.
     */
    private String pendingFileName, pendingFileUrl;

    /**
     * A permission request is sent when either storage permission is missing, and the download
     * starts once the user answers it. Otherwise the download starts at once.
     */
    private void startDownload(String postImageName, String postImageUrl) {

        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            // request the permission

            pendingFileName = postImageName;
            pendingFileUrl = postImageUrl;
            requestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    permissionRequestCode);
            // The dialog is built here, before the permission callback runs, so the deferred task
            // finds it ready.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);


        } else {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            // Arguments go URL first and name second, matching strings[0] and strings[1] in
            // doInBackground.
            new HomeworkDetailsFragment.DownloadTask().execute(postImageUrl, postImageName);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not examined, so any answer to this request starts the pending
        // download; the null check ignores callbacks with nothing pending.
        if (requestCode == permissionRequestCode && pendingFileUrl != null) {
            new HomeworkDetailsFragment.DownloadTask().execute(pendingFileUrl, pendingFileName);
            // Cleared after starting, so a repeated callback does not download the same file
            // twice.
            pendingFileName = null;
            pendingFileUrl = null;
        }
    }

    @Override
    public void downloadMaterial(String fileName, String fileLink, String date) {
        // The saved name joins subject, date and original name with underscores; for example
        // subject "Math", date "D" and "sheet.pdf" give "Math_D_sheet.pdf".
        startDownload(subject + "_" + date + "_" + fileName, fileLink);
    }

    @Override
    public void openImage(String fileName, String fileLink, String date) {
        // The third argument is forwarded under the "fileUniqueName" extra, the same key that
        // openPdf uses for its third argument.
        Intent intent = new Intent(getActivity(), ImageViewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileLink);
        intent.putExtra("fileUniqueName", date);
        intent.putExtra("subject", subject);
        startActivity(intent);
    }

    @Override
    public void showDownloadError(String errorMessage) {
        // Setting the flag makes onPostExecute skip DownloadManager registration if it runs after
        // this call.
        downloadFailed=true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Download Failed");
        builder.setMessage(errorMessage);
        builder.setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void openPdf(String fileName, String fileUrl, String fileUniqueNames) {
        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileUniqueName", fileUniqueNames);
        intent.putExtra("subject", subject);
        startActivity(intent);
    }
}
