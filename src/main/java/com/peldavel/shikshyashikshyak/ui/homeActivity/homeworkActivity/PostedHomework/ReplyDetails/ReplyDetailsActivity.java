/*
 * Shows one student's homework reply, lets the teacher write a comment, mark the reply checked or
 * resubmit and attach files, then sends everything through ReplyDetailsPresenter as a multipart
 * request. onCreate reads the reply from the intent extras, fills the views and puts an add item
 * at index 0 of the attachment list. Picked files and files drawn in DrawViewActivity are appended
 * after that item in onActivityResult. The view callbacks showReplyText, showStatus and
 * showStudentInfo open the tapped file in DrawViewActivity or PdfViewActivity, or download it to
 * the Downloads folder. When storage access must be requested first, each keeps the tapped file in
 * fields so that onRequestPermissionsResult can finish the action. The download runs on a
 * DownloadFileTask, which shares the progressDialog and downloadFailed fields with the activity.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeWorkFilesListAdapter;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeworkMaterialsAdapter;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkAdd;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkFiles;
import com.peldavel.shikshyashikshyak.model.homework.ListObject;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.PostedHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.DrawViewActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.PdfViewActivity;
import com.peldavel.shikshyashikshyak.utility.FileDownloader;
import com.peldavel.shikshyashikshyak.utility.FilePathResolver;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReplyDetailsActivity extends AppCompatActivity implements ReplyDetailsView, ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvSubmissionDate)
    TextView tvSubmissionDate;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.etHomeworkAnswers)
    EditText etHomeworkAnswers;
    @BindView(R.id.tvMaterials)
    TextView tvMaterials;
    @BindView(R.id.rvMaterials)
    RecyclerView rvMaterials;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btSubmitHomework)
    Button btSubmitHomework;

    /**
     * Values read from the intent extras in onCreate. fileName, fileUrl and fileUniqueName first
     * hold the comma-separated material lists. showReplyText, showStatus and startDownloadTask
     * later overwrite them with the single tapped file, so the permission callback can use it.
     */
    String className, submissionDate, submitDate, fileName, fileUniqueName,
            fileUrl, teacherComment, studentComment, status, studentName, rollNo, studentRegNo;
    /**
     * Read from the "homework_id" extra and sent with every submitReply call.
     */
    int homeworkId;
    @BindView(R.id.rvCheckedImages)
    RecyclerView rvCheckedImages;
    @BindView(R.id.rdChecked)
    AppCompatRadioButton rdChecked;
    @BindView(R.id.rdRedo)
    AppCompatRadioButton rdRedo;

    AppPreferences session;
    /**
     * Presenter that performs the submit; it receives this activity as its view.
     */
    ReplyDetailsPresenter uploader;
    HomeWorkFilesListAdapter filesAdapter;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Review status sent with the reply. The radio group listener switches it between "checked"
     * and "resubmit", and it starts as "checked" before any choice is made.
     */
    String selectedStatus = "checked";
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvStudentRoll)
    TextView tvStudentRoll;
    FragmentManager fragmentManager;
    ProgressDFragment progressFragment;
    /**
     * Created fresh by startDownloadTask or by the 125 permission branch right before a
     * DownloadFileTask runs. showProgress2 and dismissProgress use it, so they depend on that
     * order.
     */
    private ProgressDialog progressDialog;
    /**
     * Cleared in DownloadFileTask.onPreExecute and set by showMessage. onPostExecute registers the
     * file with DownloadManager only while it is still false.
     */
    Boolean downloadFailed = false;
    /**
     * Request code for the permission asked by startDownloadTask; onRequestPermissionsResult
     * matches it as the literal 125.
     */
    private final int replyPermissionCode = 125;
    /**
     * Request code for the permission asked by checkStoragePermission; onRequestPermissionsResult
     * matches it as the literal 345.
     */
    private final int storagePermissionCode = 345;
    /**
     * Request code of the picker started in hideProgress; onActivityResult adds the chosen files
     * under it.
     */
    final int filePickCode = 567;
    /**
     * Selects the action the 345 permission result resumes: 1 opens DrawViewActivity (set by
     * showReplyText), 2 opens PdfViewActivity (set by showStatus), and 0 does nothing.
     */
    private int pendingActionCode = 0;

    @OnClick(R.id.btSubmitHomework)
    public void onViewClicked() {
        // An empty comment only gives the field an error background, and nothing is sent.
        if (etHomeworkAnswers.getText().length() == 0) {
            etHomeworkAnswers.setBackgroundResource(R.drawable.custom_edittext_background_error);
        } else {
            // Index 0 is the add item from onCreate, so a size of 1 means there is no real file.
            // In that case a single part named file[] is sent, with an empty file name and an
            // empty text body.
            if (attachments.size() == 1) {
                MultipartBody.Part[] surveyImagePart = new MultipartBody.Part[1];
                surveyImagePart[0] = MultipartBody.Part.createFormData("file[]", "", RequestBody.create(MediaType.parse("text"), ""));
                uploader.submitReply(session.getString("token", ""), etHomeworkAnswers.getText().toString(), selectedStatus, homeworkId, studentRegNo, surveyImagePart);

            } else {
                // One part per real attachment. For example, with the add item and two files (size
                // 3), the array has 2 slots, filled from indices 1 and 2.
                MultipartBody.Part[] surveyImagePart = new MultipartBody.Part[attachments.size() - 1];
                String allFileUrl = "";

                if (attachments.size() > 1) {
                    for (int i = 1; i <= attachments.size() - 1; i++) {
                        HomeworkFiles rowListItem = (HomeworkFiles) attachments.get(i);
                        // buildFilePart needs the URI for the MIME type and the stored path for
                        // the file bytes.
                        surveyImagePart[i - 1] = buildFilePart("file[]", rowListItem.getFileURI(), rowListItem.getFileURL());
                        allFileUrl += rowListItem.getFileURI() + ",,";
                    }
                }
                if (allFileUrl != null && allFileUrl.length() > 0) {
                    allFileUrl = allFileUrl.substring(0, allFileUrl.length() - 2);
                }

                uploader.submitReply(session.getString("token", ""), etHomeworkAnswers.getText().toString(), selectedStatus, homeworkId, studentRegNo, surveyImagePart);

            }
        }
    }

    @Override
    public void onNetworkFailure() {
        // Dismisses the fragment added by showProgress, so showProgress must have run first. The
        // error dialog gets kind 0 here and kind 1 in onServerError, plus this class's simple
        // name.
        progressFragment.dismiss();
        FragmentManager dFManager = getSupportFragmentManager();
        NetworkErrorDFragment eFragment = NetworkErrorDFragment.newInstance(0, ReplyDetailsActivity.class.getSimpleName());
        eFragment.show(dFManager, "NetworkError");

    }

    @Override
    public void onServerError() {
        progressFragment.dismiss();

        FragmentManager dFManager = getSupportFragmentManager();
        NetworkErrorDFragment eFragment = NetworkErrorDFragment.newInstance(1, ReplyDetailsActivity.class.getSimpleName());
        eFragment.show(dFManager, "NetworkError");
    }

    @Override
    public void onUnauthorized() {
        new LoadingDialog(this, true).show();
    }

    @Override
    public void showProgress() {
        // Adds the progress fragment through a transaction placed on the back stack.
        // onSubmitSuccess and the error callbacks dismiss the instance kept in progressFragment.
        progressFragment = ProgressDFragment.newInstance("Submitting homework response");
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.add(progressFragment, "Homework").addToBackStack(null);
        fTransaction.commit();

    }

    @Override
    public void showStudentInfo(String subject, String subUrl, String subUniqueName) {
        Date currentTime = new Date();
        // Name for the saved copy, built from the student name, the unique name and the subject.
        // For example, student S, unique name u1 and subject notes.pdf give S_u1_notes.pdf. It is
        // passed as the file name, and subUrl is the download source.
        String checkedFileName = studentName + "_" + subUniqueName + "_" + subject;
        startDownloadTask(checkedFileName, subUrl);

    }

    @Override
    public void showReplyText(String subject, String subUrl, String subUniqueName) {
        // Set before the permission check so that, if access has to be requested, case 345 of
        // onRequestPermissionsResult knows to open DrawViewActivity.
        pendingActionCode = 1;
        // The tapped file, which the permission callback opens once access is granted.
        fileName = subject;
        fileUrl = subUrl;
        fileUniqueName = subUniqueName;

        if (checkStoragePermission()) {
            Intent completeTask = new Intent(ReplyDetailsActivity.this, DrawViewActivity.class);
            completeTask.putExtra("fileName", subject);
            completeTask.putExtra("fileUrl", subUrl);

            // The checked file name appends the student's registration number and the current
            // time, as Date.toString text, to the subject.
            completeTask.putExtra("checkedFileName", subject + "_" + studentRegNo + "_" + Calendar.getInstance().getTime());

            completeTask.putExtra("date", submissionDate);
            // The "subject" extra carries the student name, in this branch and in the permission
            // branch alike.
            completeTask.putExtra("subject", studentName);
            completeTask.putExtra("fileUniqueName", subUniqueName);
            // Request code 678 brings the drawn file back in onActivityResult.
            startActivityForResult(completeTask, 678);
        }
    }


    @Override
    public void setSubmissionStatus(int position) {
        // Removes the attachment row at the given position and updates the adapter. List indices
        // match adapter positions because the adapter was built on this same list.
        attachments.remove(position);
        filesAdapter.notifyItemRemoved(position);
        filesAdapter.notifyDataSetChanged();
    }

    public void submitAnswer(){
        // Retry path: repeats the whole submit with the current comment, status and attachments.
        onViewClicked();
    }

    public void onNetworkErrorRetry() {
        submitAnswer();
    }

    @Override
    public void onSubmitSuccess() {
        // Locks the form so the same reply cannot be sent again from this screen.
        etHomeworkAnswers.setEnabled(false);
        btSubmitHomework.setVisibility(View.GONE);
        progressFragment.dismissAllowingStateLoss();
        // From index 1 on, deletes the local files whose names contain ShikshyaTeacherReply, using
        // their stored path. Other picked files are left in place.
        if (attachments.size() > 1) {
            for (int i = 1; i <= attachments.size() - 1; i++) {
                HomeworkFiles rowListItem = (HomeworkFiles) attachments.get(i);
                if (rowListItem.getFileName().contains("ShikshyaTeacherReply")) {
                    File file = new File(rowListItem.getFileURL());
                    file.delete();
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String contentMessage = "Homework reply reviewed successfully.";
        builder.setTitle("Reviewed");
        builder.setMessage(contentMessage);
        // OK opens PostedHomeworkActivity; this activity is not finished here.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent homeworkSuccess = new Intent(ReplyDetailsActivity.this, PostedHomeworkActivity.class);
                startActivity(homeworkSuccess);
            }
        });
        AlertDialog successAlert = builder.create();
        successAlert.show();
    }

    @Override
    public void hideProgress() {

        // Opens the system content picker for PDFs and images with multiple selection allowed. The
        // chosen items arrive in onActivityResult under filePickCode.
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        intent.setType("application/pdf|image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, filePickCode);

    }

    @Override
    public void showMessage(String message) {
         // Marks the running download as failed, so DownloadFileTask.onPostExecute skips
         // registering the file.
         downloadFailed = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Download Failed");
        builder.setMessage(message);

        builder.setPositiveButton("OK", null);

        AlertDialog failedAlert = builder.create();
        failedAlert.show();
    }

    // params: download url, then the file name inside the Downloads folder
    private class DownloadFileTask extends AsyncTask<String, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute on the main thread.
         */
        File downloadedFile;
        @Override
        protected Void doInBackground(String... params) {
            String uniqueName = params[0];
            String fileName = params[1];
            // The target folder is the public Downloads directory; mkdir leaves an existing folder
            // as it is.
            String root = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/";

            File myDir = new File(root);

            myDir.mkdir();

            downloadedFile = new File(myDir, toDownloadFileName(fileName));
            try {
                // A failed create is only logged, and the download is still attempted.
                downloadedFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // The download runs here on the worker thread, so onPostExecute starts only after this
            // call returns.
            FileDownloader.downloadHomeworkReply(uniqueName, downloadedFile, ReplyDetailsActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissProgress();
            if(!downloadFailed){
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // Registers the finished file with the system DownloadManager. The file name is
                // used as both title and description, the file is marked media-scannable and a
                // notification is shown. The MIME type comes from FileDownloader.mimeTypeOf on the
                // name.
                manager.addCompletedDownload(downloadedFile.getName(), downloadedFile.getName(), true, FileDownloader.mimeTypeOf(downloadedFile.getName()), downloadedFile.getAbsolutePath(), downloadedFile.length(), true);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset before each run so a failure from an earlier download does not hide this
            // download's result.
            downloadFailed = false;
            showProgress2();
        }
    }

    /**
     * Turns a name into a single path component. Both slash kinds become underscores, so
     * "a/b\c.pdf" becomes "a_b_c.pdf", and a bare "." or ".." becomes "_" or "__". A null name
     * becomes the text "null" through String.valueOf.
     */
    private static String toDownloadFileName(String name) {
        String base = String.valueOf(name).replace('/', '_').replace('\\', '_');
        if (base.equals(".") || base.equals("..")) {
            base = base.replace('.', '_');
        }
        return base;
    }

    private void showProgress2() {
        // Guard against showing the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 678: checked file returned from DrawViewActivity
        if (requestCode == 678) {
            // A cancelled drawing returns before data is read, since data may then be null.
            if (resultCode != RESULT_OK) {
                return;
            }
            String checkedFileName, checkedFileUrl;
            checkedFileName = data.getStringExtra("fileName");
            checkedFileUrl = data.getStringExtra("fileUrl");

            Toast.makeText(this, checkedFileName, Toast.LENGTH_SHORT).show();
            // The drawn file comes back as a local path in the app's own storage. A FileProvider
            // content URI is made for it because buildFilePart reads its MIME type through the
            // content resolver.
            Uri checkedFileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(checkedFileUrl));
            Log.v("REturnf ", checkedFileUri.toString());

            HomeworkFiles feedbackImageList = new HomeworkFiles();
            feedbackImageList.setFileName(checkedFileName);
            feedbackImageList.setFileURI(checkedFileUri);
            feedbackImageList.setFileURL(checkedFileUrl);
            // Appended after the add item and any earlier files.
            attachments.add(feedbackImageList);
            filesAdapter.notifyDataSetChanged();
        } else if (requestCode == filePickCode && data != null) {
            // A multiple selection arrives in ClipData; a single selection arrives only in
            // getData.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri filesUri = data.getClipData().getItemAt(i).getUri();
                    String mediaName = ReplyDetailsActivity.this.getFileInfo(ReplyDetailsActivity.this, filesUri).fileName;
                    Log.d("filesUri [" + filesUri + "] : ", mediaName);


                    // The check uses contains on the lower-cased display name, so the extension
                    // can appear anywhere in it. For example, "Scan.JPG" becomes "scan.jpg" and is
                    // accepted, while "notes.docx" gets the unsupported-type toast.
                    if (mediaName.toLowerCase().contains(".pdf")
                            || mediaName.toLowerCase().contains(".png")
                            || mediaName.toLowerCase().contains(".jpeg")
                            || mediaName.toLowerCase().contains(".jpg")
                            || mediaName.toLowerCase().contains(".gif")) {

                        HomeworkFiles feedbackImageList = new HomeworkFiles();
                        feedbackImageList.setFileName(mediaName);
                        feedbackImageList.setFileURI(filesUri);
                            // buildFilePart reads the bytes from the path that FilePathResolver
                            // returns; the URI is kept for the MIME type.
                            String mediaPath = new FilePathResolver(this).getPath(filesUri);
                        feedbackImageList.setFileURL(mediaPath);
                        attachments.add(feedbackImageList);
                    } else {
                        Toast.makeText(ReplyDetailsActivity.this, mediaName + getString(R.string.not_suppored_filetype), Toast.LENGTH_SHORT).show();
                    }
                    filesAdapter.notifyDataSetChanged();
                }
            } else {
                String mediaName;
                Uri uri = data.getData();
                mediaName = ReplyDetailsActivity.this.getFileInfo(ReplyDetailsActivity.this, uri).fileName;
                Log.d("fileUri: ", mediaName);
                if (
                        mediaName.toLowerCase().contains(".pdf")
                                || mediaName.toLowerCase().contains(".png")
                                || mediaName.toLowerCase().contains(".jpeg")
                                || mediaName.toLowerCase().contains(".jpg")
                                || mediaName.toLowerCase().contains(".gif")) {

                    HomeworkFiles feedbackImageList = new HomeworkFiles();
                    feedbackImageList.setFileName(mediaName);
                    String mediaPath = new FilePathResolver(this).getPath(uri);
                    feedbackImageList.setFileURI(uri);
                    feedbackImageList.setFileURL(mediaPath);
                    attachments.add(feedbackImageList);
                    filesAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(ReplyDetailsActivity.this, mediaName + getString(R.string.not_suppored_filetype), Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Returns null for a null URI. A file URI gets its name and size from the file itself. A
     * content URI gets DISPLAY_NAME and SIZE from the first row of a resolver query, and the
     * cursor is then closed. Any other scheme leaves the fields at their defaults.
     */
    public static PostHomeworkActivity.FileInfo getFileInfo(Context context, Uri uri) {
        PostHomeworkActivity.FileInfo result = null;
        if (uri != null) {
            result = new PostHomeworkActivity.FileInfo();
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());

                result.fileName = file.getName();
                result.fileSize = file.length();
            } else if ("content".equals(uri.getScheme())) {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                    result.fileName = cursor.getString(displayNameIndex);
                    result.fileSize = cursor.getLong(sizeIndex);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Finds the MediaStore image row whose DATA column equals the path and returns its content URI
     * with the row id appended. With no match, a non-empty path is inserted as a new row and that
     * row's URI is returned; an empty path gives null.
     */
    public static Uri getImageContentUri(Context context, String imagePath) {
        Log.v("TAGESTO", "getImageContentUri: " + imagePath);
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { imagePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id) );
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (!imagePath.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imagePath);

                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Shared with HomeWorkFilesListAdapter. Index 0 holds the add item from onCreate, and every
     * real file is a HomeworkFiles placed after it.
     */
    List<ListObject> attachments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tvToolbarTitle.setText("Answer Details");

        uploader = new ReplyDetailsPresenter(this);
        session = AppPreferences.getInstance(this);

        fragmentManager = getSupportFragmentManager();

        // All screen data comes from the launching intent. Without extras, the fields stay null
        // and the views keep their layout text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            className = extras.getString("className");
            submissionDate = extras.getString("submissionDate");
            submitDate = extras.getString("submit_date");
            fileName = extras.getString("fileName");
            fileUniqueName = extras.getString("fileUniqueName");
            fileUrl = extras.getString("fileUrl");
            teacherComment = extras.getString("teacherComment");
            studentComment = extras.getString("studentComment");
            status = extras.getString("status");
            studentName = extras.getString("student_name");
            rollNo = extras.getString("rollNo");
            studentRegNo = extras.getString("student_regno");
            homeworkId = extras.getInt("homework_id");

            // The teacher's earlier comment is preloaded into the editable answer field, and the
            // student's comment goes into the detail view.
            etHomeworkAnswers.setText(teacherComment);
            tvDetail.setText(studentComment);
            tvSubmissionDate.setText(submitDate);
            tvClassName.setText(className);
            tvStudentName.setText(studentName);
            tvStudentRoll.setText(rollNo);

            // Maps the server status to a label and colours: "completed" shows as "submitted",
            // "checked" and "resubmit" keep their own text, and anything else shows as "pending".
            if (status.equalsIgnoreCase("completed")) {
                tvStatus.setText("submitted");
                this.tvStatus.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.status_submitted, null));
                this.tvStatus.setBackgroundResource(R.drawable.custom_submitted_status_background);
            } else if (status.equalsIgnoreCase("checked")) {
                tvStatus.setText(status);
                this.tvStatus.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.status_checked, null));
                this.tvStatus.setBackgroundResource(R.drawable.custom_checked_status_background);
            } else if (status.equalsIgnoreCase("resubmit")) {
                tvStatus.setText(status);
                this.tvStatus.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.status_redo, null));
                this.tvStatus.setBackgroundResource(R.drawable.custom_redo_status_background);
            } else {
                tvStatus.setText("pending");
                this.tvStatus.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.status_pending, null));
                this.tvStatus.setBackgroundResource(R.drawable.custom_pending_status_background);
            }

        }

        // Materials are three parallel comma-separated lists, and a name string of 4 characters or
        // less hides the section. For "a.pdf,b.png" the adapter gets two names and expects two
        // URLs and two unique names in the same order.
        if (fileName != null && fileName.length() > 4) {
            String[] materialsName = fileName.split(",");
            String[] materialsUrl = fileUrl.split(",");
            String[] materialsUniqueName = fileUniqueName.split(",");

            RecyclerView.LayoutManager ratchetLayoutManager = new LinearLayoutManager(ReplyDetailsActivity.this);
            ((LinearLayoutManager) ratchetLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);

            RecyclerView.Adapter ratchetMaterialsAdapter = new HomeworkMaterialsAdapter(materialsName, materialsUrl, ReplyDetailsActivity.this, ReplyDetailsActivity.this, materialsUniqueName);
            rvMaterials.setAdapter(ratchetMaterialsAdapter);
            rvMaterials.setLayoutManager(ratchetLayoutManager);
            ratchetMaterialsAdapter.notifyDataSetChanged();
        } else {
            rvMaterials.setVisibility(View.GONE);
            tvMaterials.setVisibility(View.GONE);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rdRedo counts as "checked", and each choice swaps the
                // two buttons' text colours.
                if (checkedId == R.id.rdRedo) {
                    rdChecked.setTextColor(Color.parseColor("#F44336"));
                    rdRedo.setTextColor(Color.WHITE);
                    selectedStatus = "resubmit";
                } else {

                    rdChecked.setTextColor(Color.WHITE);
                    rdRedo.setTextColor(Color.parseColor("#4CAF50"));

                    selectedStatus = "checked";
                }
            }
        });

        // The add item goes in before the adapter is built, so it is the first row. onViewClicked
        // and onSubmitSuccess skip index 0 for this reason.
        HomeworkAdd addItem = new HomeworkAdd();
        addItem.setName("add");
        attachments.add(addItem);
        filesAdapter = new HomeWorkFilesListAdapter(attachments, this, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCheckedImages.setAdapter(filesAdapter);
        rvCheckedImages.setLayoutManager(layoutManager);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean allPermissionsGranted;
        switch (requestCode) {
            case 125:
                // Case 125 is replyPermissionCode from startDownloadTask. Every requested
                // permission must be granted, and an empty result, as from a cancelled request,
                // counts as a denial.
                allPermissionsGranted = true;

                if (grantResults.length > 0 && permissions.length == grantResults.length)
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = true;
                        } else {
                            allPermissionsGranted = false;
                            break;
                        }
                    }
                else
                    allPermissionsGranted = false;
                if (allPermissionsGranted) {
                    // The dialog is created here because the task's onPreExecute shows it. fileUrl
                    // and fileName are the values startDownloadTask saved before asking.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);

                        /* Start the download! */
                    new ReplyDetailsActivity.DownloadFileTask().execute(fileUrl, fileName);
                    return;
                } else {
                    Toast.makeText(ReplyDetailsActivity.this, "Permission required for reply", Toast.LENGTH_SHORT).show();
                    Log.v("TAGESTO", "permission failed");
                }

                break;

            case 345:
                // Case 345 is storagePermissionCode from checkStoragePermission. It resumes the
                // action pendingActionCode names, using the saved file fields.
                allPermissionsGranted = true;
                if (grantResults.length > 0 && permissions.length == grantResults.length)
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = true;
                        } else {
                            allPermissionsGranted = false;
                            break;
                        }
                    }
                else
                    allPermissionsGranted = false;
                if (allPermissionsGranted) {
                    if (pendingActionCode == 1) {
                        Intent completeTask = new Intent(ReplyDetailsActivity.this, DrawViewActivity.class);
                        completeTask.putExtra("fileName", fileName);
                        completeTask.putExtra("fileUrl", fileUrl);
                        completeTask.putExtra("checkedFileName", fileName + "_" + studentRegNo + "_" + Calendar.getInstance().getTime());
                        completeTask.putExtra("date", submissionDate);
                        completeTask.putExtra("subject",studentName);
                        completeTask.putExtra("fileUniqueName", fileUniqueName);
                        startActivityForResult(completeTask, 678);
                    }else if (pendingActionCode == 2) {
                        Intent showFile = new Intent(ReplyDetailsActivity.this, PdfViewActivity.class);
                        showFile.putExtra("fileName", fileName);
                        showFile.putExtra("fileUrl", fileUrl);
                        showFile.putExtra("date", submissionDate);
                        showFile.putExtra("subject", studentName);
                        showFile.putExtra("fileUniqueName", fileUniqueName);
                        startActivity(showFile);
                    }
                    return;
                } else {
                    Toast.makeText(ReplyDetailsActivity.this, "Permission required for reply", Toast.LENGTH_SHORT).show();
                    Log.v("TAGESTO", "permission failed");
                }
                        break;
            default:
                Log.v("tagesto", "Tag");
        }
    }

    @Override
    public void showStatus(String subject, String subUrl, String subUniqueName) {
        // Opens the file in PdfViewActivity. If storage access must be asked first, it leaves
        // pendingActionCode 2 and the file fields for case 345 to finish.
        pendingActionCode = 2;
        fileName = subject;
        fileUrl = subUrl;
        fileUniqueName = subUniqueName;

        if (checkStoragePermission()) {
            Intent showFile = new Intent(ReplyDetailsActivity.this, PdfViewActivity.class);
            showFile.putExtra("fileName", subject);
            showFile.putExtra("fileUrl", subUrl);
            showFile.putExtra("date", submissionDate);
            showFile.putExtra("subject",studentName);
            showFile.putExtra("fileUniqueName", subUniqueName);
            startActivity(showFile);
        }
    }


    /**
     * The MIME type comes from the content resolver on filePath, and the bytes come from the file
     * at fileURL. The part's file name is that file's last path segment.
     */
    private MultipartBody.Part buildFilePart(String partName, Uri filePath, String fileURL) {
        File file = new File(fileURL);
        RequestBody requestBody = RequestBody.create(MediaType.parse(getContentResolver().getType(filePath)), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);

    }
    /**
     * On API 23 and up, both read and write storage access must be held. Otherwise it asks for
     * both under storagePermissionCode and returns false, and the caller's action is left to
     * onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TGESTO", "Permission is granted");

                return true;
            } else {


                Log.v("TGESTO", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionCode);
                return false;
            }
        } else { //permission is granted at install time below API 23
            return true;
        }
    }
    /**
     * Starts DownloadFileTask with the URL and the name the file gets in Downloads, which is the
     * first parameter despite its name. If access is missing, it saves both values in fileUrl and
     * fileName and asks under replyPermissionCode; case 125 then runs the same download. Returns
     * whether the download started right away.
     */
    private boolean startDownloadTask(String subUniqueName, String subUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TGESTO", "Permission is granted");
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);

                /* Start the download! */
                new ReplyDetailsActivity.DownloadFileTask().execute(subUrl, subUniqueName);
                return true;
            } else {
                Log.v("TGESTO", "Permission is revoked");
                // The tapped file, which the permission callback downloads once access is granted.
                fileUrl = subUrl;
                fileName = subUniqueName;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, replyPermissionCode);
                return false;
            }
        } else { //permission is granted at install time below API 23
            Log.v("TGESTO", "Permission is granted");
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);

                /* Start the download! */
            new ReplyDetailsActivity.DownloadFileTask().execute(subUrl, subUniqueName);
            return true;
        }
    }

    private void dismissProgress() {
        // Guard so that dismiss is called only on a dialog that is showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
