/*
 * Shows one student's submitted online-exam answer and lets the teacher open, annotate, download
 * or pick files for it. onCreate fills the header views from intent extras and hides the grading
 * controls. It splits the comma-separated answer-file extras into a horizontal materials list,
 * whose taps come back through the FileActionListener methods. A second horizontal list, backed by
 * selectedFiles, starts with an "add" placeholder and grows with files returned by the picker or
 * the drawing screen. Opening and downloading both check storage permission first; when a request
 * is needed, the tapped file is kept in fields so onRequestPermissionsResult can finish the
 * action. Downloads run on DownloadTask, which writes into the public Downloads folder and
 * registers the result with DownloadManager.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeWorkFilesListAdapter;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeworkMaterialsAdapter;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkAdd;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkFiles;
import com.peldavel.shikshyashikshyak.model.homework.ListObject;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.DrawViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;
import com.peldavel.shikshyashikshyak.utility.FilePathResolver;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives the file actions (pick, remove, draw, open PDF, download, report error) and completes
 * any action that had to wait for a permission answer.
 */
public class ExamReplyDetailsActivity extends AppCompatActivity implements FileActionListener,
        ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvSubmissionDate)
    TextView tvSubmissionDate;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.rvMaterials)
    RecyclerView rvMaterials;
    @BindView(R.id.etHomeworkAnswers)
    EditText etHomeworkAnswers;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMaterials)
    TextView tvMaterials;
    @BindView(R.id.btSubmitHomework)
    Button btSubmitHomework;
    @BindView(R.id.rvCheckedImages)
    RecyclerView rvCheckedImages;
    @BindView(R.id.tvHomeworkAnswers)
    TextView tvHomeworkAnswers;
    @BindView(R.id.tvCheckedImages)
    TextView tvCheckedImages;
    @BindView(R.id.tvStatusUpdate)
    TextView tvStatusUpdate;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvStudentRoll)
    TextView tvStudentRoll;
    AppPreferences sessionManager;
    FragmentManager fragmentManager;
    /**
     * Filled from the intent extras in onCreate. fileNames, fileUrls and fileUniqueNames first
     * hold the comma-separated material lists, then are overwritten with the single file waiting
     * for a permission result.
     */
    String className, submissionDate, submitDate, fileNames, fileUniqueNames, fileUrls, teacherComment,
            studentComment, status, studentName, rollNo, studentRegNo;
    int homeworkId;
    HomeWorkFilesListAdapter filesAdapter;
    /**
     * The three request codes differ so the result callbacks can tell picking, downloading
     * (storagePermissionRequestCode) and viewing (viewPermissionRequestCode) apart.
     */
    final int pickFileRequestCode = 567;
    private final int storagePermissionRequestCode = 125;
    private final int viewPermissionRequestCode = 345;
    String checkedValue = "checked";
    /**
     * Reset in onPreExecute, set by showDownloadError or by the folder check in doInBackground;
     * onPostExecute registers the file only while it is still false.
     */
    Boolean downloadFailed = false;
    /**
     * Backing list of the checked-files adapter; onCreate puts the "add" placeholder at index 0,
     * so picked and drawn files follow it.
     */
    List<ListObject> selectedFiles = new ArrayList<>();

    // Tracks what the user wanted to do before permission was asked:
    // 0 = nothing pending, 1 = open in draw view, 2 = open in PDF viewer
    private int pendingAction = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Answer Details");
        sessionManager = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();

        // With no extras every field stays null and the views keep their layout defaults.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            className = extras.getString("className");
            submissionDate = extras.getString("submissionDate");
            submitDate = extras.getString("submit_date");
            fileNames = extras.getString("fileName");
            fileUniqueNames = extras.getString("fileUniqueName");
            fileUrls = extras.getString("fileUrl");
            teacherComment = extras.getString("teacherComment");
            studentComment = extras.getString("studentComment");
            status = extras.getString("status");
            studentName = extras.getString("student_name");
            rollNo = extras.getString("rollNo");
            studentRegNo = extras.getString("student_regno");
            homeworkId = extras.getInt("homework_id");

            etHomeworkAnswers.setText(teacherComment);
            tvDetail.setText(Html.fromHtml(studentComment));
            tvSubmissionDate.setText(submitDate);
            tvClassName.setText(className);
            tvStudentName.setText(studentName);
            tvStudentRoll.setText(rollNo);

            // Only the submitted answer is shown here, so the answer editor, checked-image list,
            // status controls and submit button are hidden.
            etHomeworkAnswers.setVisibility(View.GONE);
            tvHomeworkAnswers.setVisibility(View.GONE);
            tvCheckedImages.setVisibility(View.GONE);
            rvCheckedImages.setVisibility(View.GONE);
            tvStatusUpdate.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            btSubmitHomework.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }

        // A value of four characters or fewer, such as an empty string, counts as no materials and
        // hides the list and its title. Otherwise fileUrls and fileUniqueNames must also be
        // present.
        if (fileNames != null && fileNames.length() > 4) {
            // The three lists are split on commas into parallel arrays, so index i of each
            // describes the same file; for example, "a.pdf,b.jpg" gives two entries.
            String[] fileNames1 = fileNames.split(",");
            String[] fileUrls1 = fileUrls.split(",");
            String[] uniqueFileNames = fileUniqueNames.split(",");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView.Adapter adapter;
            adapter = new HomeworkMaterialsAdapter(fileNames1, fileUrls1, this, ExamReplyDetailsActivity.this, uniqueFileNames);
            rvMaterials.setAdapter(adapter);
            rvMaterials.setLayoutManager(layoutManager);
            adapter.notifyDataSetChanged();
        } else {
            rvMaterials.setVisibility(View.GONE);
            tvMaterials.setVisibility(View.GONE);
        }

        // The placeholder item is added before any real file, so it always sits first in the
        // checked-files list.
        HomeworkAdd homeworkAdd = new HomeworkAdd();
        homeworkAdd.setName("add");
        selectedFiles.add(homeworkAdd);

        filesAdapter = new HomeWorkFilesListAdapter(selectedFiles, this, ExamReplyDetailsActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCheckedImages.setAdapter(filesAdapter);
        rvCheckedImages.setLayoutManager(layoutManager);
    }

    /**
     * Returns null for a null uri. For a file uri it reads the name and length from disk; for a
     * content uri it reads DISPLAY_NAME and SIZE from the first row of the provider's query. Other
     * schemes, or an empty cursor, leave the fields as FileInfo initialises them.
     */
    public static PostHomeworkActivity.FileInfo getFileInfo(Context context, Uri uri) {
        PostHomeworkActivity.FileInfo fileInfo = null;
        if (uri != null) {
            fileInfo = new PostHomeworkActivity.FileInfo();
            String scheme = uri.getScheme();
            if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                File file = new File(uri.getPath());
                fileInfo.fileName = file.getName();
                fileInfo.fileSize = file.length();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        fileInfo.fileName = cursor.getString(nameIndex);
                        fileInfo.fileSize = cursor.getLong(sizeIndex);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return fileInfo;
    }

    /**
     * Looks up the MediaStore image row whose DATA column equals the path and returns
     * EXTERNAL_CONTENT_URI with that row's id appended; id 42 gives ".../images/media/42". If no
     * row matches, it inserts one for a non-empty path and returns the insert result; an empty
     * path returns null.
     */
    public static Uri getImageContentUri(Context context, String imagePath) {
        Log.v("TAGESTO", "getImageContentUri: " + imagePath);
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{imagePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
            } else {
                if (!imagePath.isEmpty()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, imagePath);
                    return context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    return null;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true when both storage permissions are held or the SDK is below 23, where they are
     * granted at install time. Otherwise it starts an asynchronous request under
     * viewPermissionRequestCode and returns false, leaving the caller's action to
     * onRequestPermissionsResult.
     */
    private boolean requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TGESTO", "Permission is granted");
                return true;
            } else {
                Log.v("TGESTO", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, viewPermissionRequestCode);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Marks results coming back from DrawViewActivity in onActivityResult.
     */
    private static final int DRAW_EDIT_REQUEST_CODE = 678;

    @Override
    public void openDrawView(String fileName, String fileUrl, String fileUniqueName) {
        // Set before the permission check, even when permission is already held. The value stays
        // until the next open call, and the view-permission callback reads it.
        pendingAction = 1;
        // The tapped file, which the permission callback opens once access is granted.
        fileNames = fileName;
        fileUrls = fileUrl;
        fileUniqueNames = fileUniqueName;
        if (requestStoragePermission()) {
            Intent intent = new Intent(this, DrawViewActivity.class);
            intent.putExtra("fileName", fileName);
            intent.putExtra("fileUrl", fileUrl);
            // The checked file name joins the file name, the student's registration number and the
            // current time as Date text, for example "a.jpg_R12_" followed by that text.
            intent.putExtra("checkedFileName", fileName + "_" + studentRegNo + "_" +
                    Calendar.getInstance().getTime());
            intent.putExtra("date", submissionDate);
            intent.putExtra("subject", studentName);
            intent.putExtra("exam", "exam");
            intent.putExtra("fileUniqueName", fileUniqueName);
            // Started for a result so the annotated file comes back through onActivityResult under
            // DRAW_EDIT_REQUEST_CODE.
            startActivityForResult(intent, DRAW_EDIT_REQUEST_CODE);
        }
    }

    @Override
    public void openPdf(String fileName, String fileUrl, String fileUniqueName) {
        // Set before the permission check so the permission callback opens the PDF viewer once
        // access is granted.
        pendingAction = 2;
        fileNames = fileName;
        fileUrls = fileUrl;
        fileUniqueNames = fileUniqueName;
        if (requestStoragePermission()) {
            Intent intent = new Intent(this, PdfViewActivity.class);
            intent.putExtra("fileName", fileName);
            intent.putExtra("fileUrl", fileUrl);
            intent.putExtra("date", submissionDate);
            intent.putExtra("subject", studentName);
            intent.putExtra("fileUniqueName", fileUniqueName);
            startActivity(intent);
        }
    }

    /**
     * The saved name puts the student name and unique name before the file name; student "S",
     * unique "U7" and file "a.pdf" give "S_U7_a.pdf".
     */
    @Override
    public void downloadFile(String fileName, String checkedFileUrl, String fileUniqueName) {
        Date currentTime = new Date();
        startDownload(studentName + "_" + fileUniqueName + "_" + fileName, checkedFileUrl);
    }

    @Override
    public void removeFile(int pos) {
        selectedFiles.remove(pos);
        filesAdapter.notifyItemRemoved(pos);
        filesAdapter.notifyDataSetChanged();
    }

    @Override
    public void pickFiles() {
        // Asks for openable PDFs or images, several at once if the picker allows it; the choice
        // returns to onActivityResult under pickFileRequestCode.
        Intent intent = new Intent();
        String[] mimetypes = {"application/pdf", "image/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.setType("application/pdf|image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, pickFileRequestCode);
    }

    @Override
    public void showDownloadError(String message) {
        // Setting the flag stops onPostExecute from registering the file as a completed download.
        downloadFailed = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Download Failed");
        builder.setMessage(message);
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle result from DrawViewActivity (open/edit file)
        if (requestCode == DRAW_EDIT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String fileName = data.getStringExtra("fileName");
                String fileUrl = data.getStringExtra("fileUrl");
                Toast.makeText(this, fileName, Toast.LENGTH_SHORT).show();
                // The drawing screen returns a filesystem path, which is mapped to a MediaStore
                // image uri for the list entry.
                Uri fileUri = getImageContentUri(this, fileUrl);
                Log.v("REturnf ", fileUri.toString());
                HomeworkFiles file = new HomeworkFiles();
                file.setFileName(fileName);
                file.setFileURI(fileUri);
                file.setFileURL(fileUrl);
                selectedFiles.add(file);
            } else {
                // Closed or cancelled: nothing to add
                return;
            }
        } else if (requestCode == pickFileRequestCode) {
            if (data != null) {
                // ClipData is filled when several files are chosen; a single choice arrives
                // through getData instead.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri fileUri = data.getClipData().getItemAt(i).getUri();
                        PostHomeworkActivity.FileInfo info = getFileInfo(ExamReplyDetailsActivity.this, fileUri);
                        String hello = info.fileName;
                        Log.d("filesUri [" + fileUri + "] : ", hello);
                        // The extension test checks whether the lowercased name contains one of
                        // the accepted suffixes: "Scan.JPG" becomes "scan.jpg" and is accepted,
                        // while "notes.docx" gets the unsupported-type toast.
                        if (hello.toLowerCase().contains(".pdf") || hello.toLowerCase().contains(".png") ||
                                hello.toLowerCase().contains(".jpeg") || hello.toLowerCase().contains(".jpg") ||
                                hello.toLowerCase().contains(".gif")) {
                            HomeworkFiles file = new HomeworkFiles();
                            file.setFileName(hello);
                            file.setFileURI(fileUri);
                            // Keeps the path FilePathResolver gives for the uri next to the uri
                            // itself.
                            file.setFileURL(new FilePathResolver(ExamReplyDetailsActivity.this).resolve(fileUri));
                            selectedFiles.add(file);
                        } else {
                            Toast.makeText(this, hello + getString(R.string.not_suppored_filetype),
                                    Toast.LENGTH_SHORT).show();
                        }
                        // The list is refreshed after every item, and the return below skips the
                        // final refresh.
                        filesAdapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    Uri fileUri = data.getData();
                    PostHomeworkActivity.FileInfo info = getFileInfo(ExamReplyDetailsActivity.this, fileUri);
                    String hello = info.fileName;
                    Log.d("fileUri: ", hello);
                    if (hello.toLowerCase().contains(".pdf") || hello.toLowerCase().contains(".png") ||
                            hello.toLowerCase().contains(".jpeg") || hello.toLowerCase().contains(".jpg") ||
                            hello.toLowerCase().contains(".gif")) {
                        HomeworkFiles file = new HomeworkFiles();
                        file.setFileName(hello);
                        file.setFileURI(fileUri);
                        file.setFileURL(new FilePathResolver(ExamReplyDetailsActivity.this).resolve(fileUri));
                        selectedFiles.add(file);
                    } else {
                        Toast.makeText(this, hello + getString(R.string.not_suppored_filetype),
                                Toast.LENGTH_SHORT).show();
                        // A rejected single file leaves the list unchanged, so no refresh is
                        // needed.
                        return;
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
        filesAdapter.notifyDataSetChanged();
    }

    /**
     * progressDialog must already exist; each download path creates a new one before executing
     * DownloadTask, whose onPreExecute calls this.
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
     * Replaced with a fresh dialog for each download.
     */
    private ProgressDialog progressDialog;

    public void noOp() {
    }

    /**
     * Retry does nothing on this screen.
     */
    public void onNetworkErrorRetry() {
        noOp();
    }

    /**
     * Canonical paths resolve ".." and links. The trailing separator stops "/Download2/x" from
     * matching the folder "/Download". A name such as "../x.pdf" resolves outside and gives false,
     * and an IOException is also treated as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true once the task is started. Without both permissions it keeps the url and name in
     * fileUrls and fileNames, requests access under storagePermissionRequestCode and returns
     * false; the download then starts from onRequestPermissionsResult.
     */
    private boolean startDownload(String fileName, String checkedFileUrl) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TGESTO", "Permission is granted");
                progressDialog = new ProgressDialog(ExamReplyDetailsActivity.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                new DownloadTask().execute(checkedFileUrl, fileName);
                return true;
            } else {
                Log.v("TGESTO", "Permission is revoked");
                // The tapped file, which the permission callback downloads once access is granted.
                fileUrls = checkedFileUrl;
                fileNames = fileName;
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                return false;
            }
        } else {
            Log.v("TGESTO", "Permission is granted");
            progressDialog = new ProgressDialog(ExamReplyDetailsActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            new DownloadTask().execute(checkedFileUrl, fileName);
            return true;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                boolean permissionGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    permissionGranted = permissionGranted && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
                if (permissionGranted) {
                    progressDialog = new ProgressDialog(ExamReplyDetailsActivity.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);
                    // Uses the url and name that startDownload kept before asking.
                    new DownloadTask().execute(fileUrls, fileNames);
                } else {
                    Toast.makeText(this, "Permission required for reply", Toast.LENGTH_SHORT).show();
                    Log.v("TAGESTO", "permission failed");
                }
            } else {
                Toast.makeText(this, "Permission required for reply", Toast.LENGTH_SHORT).show();
                Log.v("TAGESTO", "permission failed");
            }

        } else if (requestCode == viewPermissionRequestCode) {
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                boolean permissionGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    permissionGranted = permissionGranted && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }

                // pendingAction picks the screen to open with the kept file: 1 rebuilds the
                // drawing intent as openDrawView does, and 2 rebuilds the PDF viewer intent as
                // openPdf does.
                if (pendingAction == 1) {
                    Intent intent = new Intent(this, DrawViewActivity.class);
                    intent.putExtra("fileName", fileNames);
                    intent.putExtra("fileUrl", fileUrls);
                    // The time in the checked name is taken when the permission answer arrives,
                    // not when the file was tapped.
                    intent.putExtra("checkedFileName", fileNames + "_" + studentRegNo + "_" +
                            Calendar.getInstance().getTime());
                    intent.putExtra("date", submissionDate);
                    intent.putExtra("subject", studentName);
                    intent.putExtra("exam", "exam");
                    intent.putExtra("fileUniqueName", fileUniqueNames);
                    startActivityForResult(intent, DRAW_EDIT_REQUEST_CODE);

                } else if (pendingAction == 2) {
                    Intent intent = new Intent(this, PdfViewActivity.class);
                    intent.putExtra("fileName", fileNames);
                    intent.putExtra("fileUrl", fileUrls);
                    intent.putExtra("date", submissionDate);
                    intent.putExtra("subject", studentName);
                    intent.putExtra("fileUniqueName", fileUniqueNames);
                    startActivity(intent);

                }
            } else {
                // Reached when the result arrays are empty or of unequal length.
                Toast.makeText(this, "Permission required for reply", Toast.LENGTH_SHORT).show();
                Log.v("TAGESTO", "permission failed");
            }
        } else {
            // Other request codes are only logged.
            Log.v("tagesto", "Tag");
        }
    }

    /**
     * Takes two parameters, the download url and then the target file name. onPreExecute and
     * onPostExecute run on the main thread around the background write.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {

        /**
         * Target file set in doInBackground and read in onPostExecute.
         */
        File apkStorage;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            downloadFailed = false;
            showProgress();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            String downloadUrl = arg0[0];
            String fileName = arg0[1];
            // Files go straight into the public Downloads directory; mkdir only creates the last
            // level and leaves an existing folder alone.
            String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/";
            File folder = new File(extStorageDirectory);
            folder.mkdir();
            apkStorage = new File(folder, fileName);
            // A name resolving outside Downloads marks the download as failed, so onPostExecute
            // skips registration.
            if (!isInsideFolder(folder, apkStorage)) {
                downloadFailed = true;
                return null;
            }
            // A failure to create the file is only printed, and the download call still runs.
            try {
                apkStorage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on the background thread and is handed this activity along with the url and
            // target file.
            FileDownloader.downloadOnlineExamReply(downloadUrl, apkStorage, ExamReplyDetailsActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            dismissProgress();
            if (!downloadFailed) {
                // Registers the finished file with the system's downloads list, using the file
                // name as title and description and FileDownloader's MIME type. It is marked
                // scannable by the media scanner and shows a notification.
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.addCompletedDownload(apkStorage.getName(), apkStorage.getName(),
                        true, FileDownloader.mimeTypeOf(apkStorage.getName()), apkStorage.getAbsolutePath(),
                        apkStorage.length(), true);
            }
        }

    }
}
