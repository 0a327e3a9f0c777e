/*
 * Screen for composing and sending an online exam paper: a teacher enters content, an optional
 * link and an hours-and-minutes duration, and attaches PDF or image files. The exam is then either
 * stored locally through the presenter or uploaded as a multipart request. onCreate reads
 * preference keys to choose between loading a class subject for a new exam and asking the
 * presenter to start editing or viewing a stored one; the presenter answers through the
 * PostOnlineExamView callbacks implemented here. Attachments live in fileList, whose slot 0 holds
 * an "add" placeholder, so every loop over real files starts at index 1. Picking files runs
 * through a storage-permission check, the system content picker and onActivityResult, and uploads
 * may pass through FileCompressor before the presenter posts.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeWorkFilesListAdapter;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkAdd;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkFiles;
import com.peldavel.shikshyashikshyak.model.homework.ListObject;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.FilePathResolver;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.MinMaxInputFilter;
import com.peldavel.shikshyashikshyak.utility.compression.CompressionListener;
import com.peldavel.shikshyashikshyak.utility.compression.FileCompressor;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view interface and receives runtime-permission results; the annotated
 * view fields are injected by ButterKnife in onCreate and are null until bind runs.
 */
public class PostOnlineExamActivity extends AppCompatActivity implements PostOnlineExamView, ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.tvTitleTitle)
    TextView tvTitleTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.tvSubmissionDate)
    TextView tvSubmissionDate;
    @BindView(R.id.etSubmissionDate)
    TextView etSubmissionDate;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btSave)
    Button btSave;
    @BindView(R.id.tvAttachFiles)
    TextView tvAttachFiles;

    AppPreferences preferences;
    PostOnlineExamPresenter presenter;
    private static final String TAG = PostOnlineExamActivity.class.getSimpleName();
    private DatabaseHelper databaseHelper;
    FragmentManager fragmentManager;
    /**
     * Created in showLoading; the error, validation and posted callbacks dismiss it, so they rely
     * on showLoading having run first.
     */
    ProgressDFragment progressDialog;
    HomeWorkFilesListAdapter filesAdapter;
    /**
     * Request code that ties the picker started in onViewClicked to its branch in
     * onActivityResult.
     */
    final int REQUEST_CODE_PICK_FILES = 567;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Request code matched in onRequestPermissionsResult for the storage permission request.
     */
    private final int PERMISSION_REQUEST_CODE = 123;
    @BindView(R.id.etExamTime)
    EditText etExamTime;
    @BindView(R.id.tvExamTime)
    TextView tvExamTime;
    @BindView(R.id.etExamMin)
    EditText etExamMin;
    @BindView(R.id.tv__)
    TextView tv;


    /**
     * Result of the latest validateInput call, which resets it to true before checking.
     */
    boolean isValid = false;
    /**
     * Read from the "new_online_exam" preference; a non-zero value makes onCreate load a class
     * subject and is passed to postExam.
     */
    int examId = 0;
    /**
     * Read from "online_exam_type" only when examId is 0; 1 starts editing and disables the date
     * picker, and any other value starts viewing.
     */
    int examType = -1;
    /**
     * Index 0 is the HomeworkAdd placeholder added in onCreate and later entries are
     * HomeworkFiles, so a size of 1 means no attachments and the casts in the save and upload
     * loops begin at index 1.
     */
    List<ListObject> fileList = new ArrayList<>();
    /**
     * Set by showSubjectDetails, but save and submit overwrite it with the "new_online_exam"
     * preference whenever that preference is non-zero.
     */
    int subjectId = 0;
    @BindView(R.id.tvSectionName)
    TextView tvSectionName;
    @BindView(R.id.etLink)
    EditText etLink;
    /**
     * Paths of the attached files joined by ",,"; it is a field rather than a local because the
     * compression callbacks append to it after btSubmitClicked has returned.
     */
    String attachedUrls;

    public PostOnlineExamActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_homework);
        // Must run before any annotated view is touched; every setVisibility and setText below
        // depends on it.
        ButterKnife.bind(this);
        // getSupportActionBar returns this toolbar only after it has been installed here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Post Exam Paper");
        // The shared homework layout is reused, so the title and submission-date inputs are hidden
        // and the duration inputs are shown.
        etTitle.setVisibility(View.GONE);
        tvSubmissionDate.setVisibility(View.GONE);
        etSubmissionDate.setVisibility(View.GONE);
        tvSectionName.setVisibility(View.GONE);
        tvExamTime.setVisibility(View.VISIBLE);
        etExamTime.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        etExamMin.setVisibility(View.VISIBLE);

        etDetail.setHint("Write Exam description here ....");
        preferences = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        // The repository receives the lazily opened ORMLite helper that onDestroy releases.
        presenter = new PostOnlineExamPresenter(this, new SchoolRepository(getDatabaseHelper()));
        addValidationWatcher(etTitle);
        addValidationWatcher(etDetail);
        addValidationWatcher(etExamMin);
        addValidationWatcher(etExamTime);
        // The placeholder has to be the first list entry before the adapter is built, because the
        // save and upload loops skip index 0.
        HomeworkAdd add = new HomeworkAdd();
        add.setName("add");
        fileList.add(add);

        tvDesc.setText("Attach online exam paper and send it  to students");
        tvTitleTitle.setVisibility(View.GONE);
        tvDetailTitle.setText("CONTENT");
        tvDetail.setHint("Write exam content hear ....");

        filesAdapter = new HomeWorkFilesListAdapter(fileList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(filesAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        examId = preferences.getInt("new_online_exam", 0);
        // Limits typed minutes to the bounds 0 and 60 handed to MinMaxInputFilter.
        etExamMin.setFilters(new InputFilter[]{new MinMaxInputFilter(0, 60)});
        if (examId != 0) {
            loadExistingExam(preferences.getInt("new_online_exam", 0));
        } else {
            examType = preferences.getInt("online_exam_type", -1);
            if (examType == 1) presenter.startEditing(preferences.getInt("old_online_exam", 0));
            else presenter.startViewing(preferences.getInt("old_online_exam", 0));
        }
    }

    /**
     * Rejects the form when there are fewer than three characters of detail and no attachment, or
     * when the duration is missing or zero. For example, hours "" with minutes "45" turns hours
     * into "0", the sum 0 + 45 is non-zero and the duration check passes, while both fields empty
     * fails at once. Failing fields get the error background, which the text watchers restore on
     * the next edit.
     */
    private boolean validateInput(){
        isValid = true;

        String detail = etDetail.getText().toString();

        // Short detail is rejected only when nothing is attached; a single attachment is enough on
        // its own.
        if (detail.length() < 3 && fileList.size() <= 1) {
            isValid = false;
            etDetail.setBackgroundResource(R.drawable.edittext_error_drawable);
        }


        //duration validaton

        if (etExamTime.getText().length() != 0 || etExamMin.getText().length() != 0) {
            // Filling blanks with "0" lets parseInt below run on both fields; these setText calls
            // also fire the watchers.
            if (etExamMin.getText().length() == 0)
                etExamMin.setText("0");
            if (etExamTime.getText().length() == 0)
                etExamTime.setText("0");
            // Only a zero total is rejected: 0 hours and 0 minutes fails, while 1 hour and 0
            // minutes passes.
            if (Integer.parseInt(etExamTime.getText().toString()) + Integer.parseInt(etExamMin.getText().toString()) == 0) {
                isValid = false;
                etExamTime.setBackgroundResource(R.drawable.edittext_error_drawable);
                etExamMin.setBackgroundResource(R.drawable.edittext_error_drawable);

            }
        } else {
            isValid = false;
            etExamTime.setBackgroundResource(R.drawable.edittext_error_drawable);
            etExamMin.setBackgroundResource(R.drawable.edittext_error_drawable);
        }
        return isValid;
    }


    /**
     * Divides the first field's number by 60 and adds the second field's number, counting empty
     * fields as 0. Callers pass the minutes field first and the hours field second, so 2 hours and
     * 30 minutes gives 30 / 60 + 2 = 2.5, the hours with the minutes as a fraction.
     */
    private float getExamDuration( EditText etHour, EditText etMin){
        float examTime = 0;
        if (etHour.getText().toString().length() != 0){
            examTime += (Float.parseFloat(etHour.getText().toString()) / 60);

        }if (etMin.getText().toString().length() != 0) {

            examTime += Float.parseFloat(etMin.getText().toString());

        }
        return  examTime;
    }


    /**
     * For file: URIs the name and size come from the File itself; for content: URIs they come from
     * the first row of a resolver query, using the OpenableColumns display name and size. Any
     * other scheme gives a FileInfo with a null name and size 0, and a null URI gives null.
     * Callers in this class read .name without checking.
     */
    public static FileInfo getFileInfo(Context context, Uri uri) {
        if (uri != null) {
            FileInfo fileInfo = new FileInfo();
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                fileInfo.name = file.getName();
                fileInfo.size = file.length();
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    fileInfo.name = cursor.getString(displayNameIndex);
                    fileInfo.size = cursor.getLong(sizeIndex);
                }
                // Closed whether or not a row was found, so an empty result still releases the
                // cursor.
                if (cursor != null) cursor.close();
            }
            return fileInfo;
        } else {
            return null;
        }
    }


    /**
     * Obtains the ORMLite helper on first use and reuses it afterwards; this get is balanced by
     * the single release in onDestroy.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(PostOnlineExamActivity.this, DatabaseHelper.class);
        }
        return databaseHelper;
    }


    /**
     * Turns the digits after the decimal point of a stored duration back into two-digit minutes by
     * reading them as a fraction of an hour. Examples: "5" gives 0.5 × 60 = 30, so "30"; "05"
     * gives 0.05 × 60 = 3, padded to "03"; "0" short-circuits to "00". It reverses the fraction
     * that getExamDuration produces.
     */
    private String formatMinutes(String minutes){
        if (Integer.parseInt(minutes) != 0) {
            String mm = String.valueOf(Math.round(Float.parseFloat("0."+minutes) * 60));
            if (mm.length() == 1) mm = "0"+mm;
            if (mm.length() > 2) mm = mm.substring(0,2);
            return mm;
        }else return "00";

    }

    /**
     * The two duration fields return to the normal background on any change. Other fields show the
     * error background until they hold more than three characters. Only onTextChanged does any
     * work.
     */
    private void addValidationWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getId() == etExamMin.getId() || editText.getId() == etExamTime.getId()) {
                    editText.setBackgroundResource(R.drawable.edittext_drawable_bg);
                } else {
                    if (s.length() > 3) {
                        editText.setBackgroundResource(R.drawable.edittext_drawable_bg);
                    } else {
                        editText.setBackgroundResource(R.drawable.edittext_error_drawable);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Remembers the subject id used by save and submit and fills the class and subject labels;
     * both form-opening callbacks reuse it.
     */
    @Override
    public void showSubjectDetails(ClassSubject classSubject) {
        subjectId = classSubject.getId();
        tvClassName.setText(("Class : "+classSubject.getClassName()));
        tvSubjectName.setText(classSubject.getSubjectName());
    }

    /**
     * Dismisses the dialog from showLoading and shows the shared error dialog with code 0, tagged
     * with this class name; showServerError differs only in passing 1.
     */
    @Override
    public void showNetworkError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment editNameDialogFragment = NetworkErrorDFragment.newInstance(0, PostOnlineExamActivity.class.getSimpleName());
        editNameDialogFragment.show(fm, "NetworkError");
    }

    @Override
    public void showServerError() {
        progressDialog.dismiss();
        FragmentManager fm = getSupportFragmentManager();
        NetworkErrorDFragment editNameDialogFragment = NetworkErrorDFragment.newInstance(1, PostOnlineExamActivity.class.getSimpleName());
        editNameDialogFragment.show(fm, "NetworkError");
    }

    /**
     * Saves the exam through the presenter without uploading anything. Attachment paths are
     * resolved and joined with ",", and the trailing separator is dropped, so files a and b give
     * "a,,b,," and then "a,,b". The detail is stored in the ":::" form that openViewForm splits
     * apart, and then the screen closes. Nothing is saved when validation fails.
     */
    @OnClick(R.id.btSave)
    public void btSaveClicked() {
        if (validateInput()) {

            if (preferences.getInt("new_online_exam", 0) != 0)
                subjectId = preferences.getInt("new_online_exam", 0);

                Log.v("TAGESTO", "size of consolidatedList "+fileList.size());


                String fileUris  = "";
                if (fileList.size() > 1) {
                    for (int i = 1; i <= fileList.size() - 1; i++) {
                        HomeworkFiles file = (HomeworkFiles) fileList.get(i);
                        fileUris += new FilePathResolver(this).resolvePath(file.getFileURI()) + ",,";
                    }
                }

                // Strips the final ",," left by the loop; with no attachments the string stays
                // empty.
                if (fileUris != null && fileUris.length() > 0)
                    fileUris = fileUris.substring(0, fileUris.length() - 2);

                Log.v("TAGESTO", "3333 "+fileUris);


            // The minutes field is passed first, so getExamDuration returns hours plus a minute
            // fraction.
            presenter.saveExamLocally(subjectId, etTitle.getText().toString(), getDetailWithLink(), getExamDuration(etExamMin, etExamTime), preferences.getString("EMPID", ""), preferences.getInt("old_online_exam", 0), fileUris);

            Toast.makeText(this, "Online Exam successfully saved", Toast.LENGTH_SHORT).show();
            onBackPressed();

        }else {
            Toast.makeText(this, "Sufficient information is not provided", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Name and size pair filled by getFileInfo; both keep their default values when the lookup
     * finds no row.
     */
    public static class FileInfo {
        public String name;
        public long size;
    }

    /**
     * Builds the multipart file parts and asks the presenter to post the exam. With no
     * attachments, a single empty "file[]" part is sent together with an empty path list.
     * Otherwise PDFs and images up to 400000 bytes become parts at once, while larger images go to
     * FileCompressor and are added in its callback. postExam therefore runs either immediately or
     * only after compression finishes.
     */
    @OnClick(R.id.btSubmit)
    public void btSubmitClicked() {

        // Computed before validateInput fills blank fields with "0"; the value is the same either
        // way, because getExamDuration already counts blanks as 0.
        float examDuration = getExamDuration(etExamMin, etExamTime);


        if (validateInput()) {

            String token = preferences.getString("token", "");

            if (preferences.getInt("new_online_exam", 0) != 0)
                subjectId = preferences.getInt("new_online_exam", 0);




            // Posted form of the detail, with the link as an HTML anchor of the kind openEditForm
            // renders.
            String detail = getDetailText();


            if (fileList.size() == 1) {
                // This empty part keeps a "file[]" field in the request when nothing is attached.
                RequestBody requestBody = RequestBody.create(MediaType.parse("text"), "");
                MultipartBody.Part[] files  = new MultipartBody.Part[1];
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("file[]", "", requestBody);
                files[0] = part;
                presenter.postExam(examId, token, subjectId, etTitle.getText().toString(), detail, examDuration, preferences.getString("EMPID", ""), preferences.getInt("old_online_exam", 0), files,"");


            }else {

                List<File> filesToBeCompressed = new ArrayList<File>();

                // Sized to the number of attachments, excluding the placeholder; slots are filled
                // in order through fileCount, first with direct files and then with compressed
                // ones.
                MultipartBody.Part[] files = new MultipartBody.Part[fileList.size()-1];
               attachedUrls = "";


                 // Shared with the callbacks below, which continue filling slots from where this
                 // loop stopped.
                 fileCount = 0;
                if (fileList.size() > 1) {
                    for (int i = 1; i <= fileList.size() - 1; i++) {

                        HomeworkFiles file = (HomeworkFiles) fileList.get(i);
                        String fileName = file.getFileName();
                        // The type is decided by a substring test on the display name; anything
                        // else reaching this point is an image, because onActivityResult only
                        // accepts PDF and image names.
                        if (fileName.toLowerCase().contains(".pdf")) {

                            files[fileCount] = createFilePart("file[]", file.getFileURI(), file.getFileURL());
                            attachedUrls+=file.getFileURL()+",,";
                            fileCount++;
                        }
                        else {
                            File compressedFileUri = new File(file.getFileURL());
                            // images above this size are compressed before upload
                            if (compressedFileUri.length() > 400000) {
                                // Deferred: this file's slot in files stays empty until a
                                // compression callback fills it.
                                filesToBeCompressed.add(compressedFileUri);
                                Log.v("file_compressed", "file size uncompressed of  " + fileCount + " = " +compressedFileUri.length());

                            } else {
                                Log.v("file_compressed", "file size uncompressed of  " + fileCount + " = " + compressedFileUri.length());
                                files[fileCount] = createFilePart("file[]", file.getFileURI(), file.getFileURL());
                                attachedUrls+=file.getFileURL()+",,";
                                fileCount++;
                            }
                        }
                    }
                }


                // With nothing to compress every slot is already filled, so the request goes out
                // at once.
                if (filesToBeCompressed.isEmpty()) {

                    if (attachedUrls != null && attachedUrls.length() > 0)
                        attachedUrls = attachedUrls.substring(0, attachedUrls.length() - 2);
                    presenter.postExam(examId, token, subjectId, etTitle.getText().toString(), getDetailText(), getExamDuration(etExamMin,etExamTime), preferences.getString("EMPID", ""), preferences.getInt("old_online_exam", 0), files, attachedUrls);
                } else {
                    // Local copy read by the listener callbacks.
                    String token2 = token;
                    // Compresses at level 3 with this activity as context; the listener completes
                    // the upload.
                    FileCompressor.with(PostOnlineExamActivity.this, filesToBeCompressed)
                            .setLevel(3)
                            .compress(new CompressionListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(final List<File> compressedFileUriList) {


                                    // Walks the compressed list from its last element back to its
                                    // first, so compressed files fill the remaining slots in
                                    // reverse order.
                                    int j = compressedFileUriList.size() - 1;

                                    while (j > -1) {
                                        Log.v("file_compressed", "file size compressed of  " + j + " = " + compressedFileUriList.get(j).length());
                                        files[fileCount] = createFilePart("file[]", Uri.fromFile(compressedFileUriList.get(j)), new FilePathResolver(PostOnlineExamActivity.this).resolvePath(Uri.fromFile(compressedFileUriList.get(j))));
                                        attachedUrls+=new FilePathResolver(PostOnlineExamActivity.this).resolvePath(Uri.fromFile(compressedFileUriList.get(j)))+",,";
                                        fileCount++;
                                        j--;
                                    }


                                    if (attachedUrls != null && attachedUrls.length() > 0)
                                        attachedUrls = attachedUrls.substring(0, attachedUrls.length() - 2);
                                    presenter.postExam(examId, token2, subjectId, etTitle.getText().toString(), getDetailText(), getExamDuration(etExamMin,etExamTime), preferences.getString("EMPID", ""), preferences.getInt("old_online_exam", 0), files, attachedUrls);
                                }

                                // If compression fails, the original uncompressed files are
                                // attached instead and the post still goes ahead; the error is
                                // only printed.
                                @Override
                                public void onError(Throwable error) {


                                    int j = filesToBeCompressed.size()-1;
                                    while (j>-1) {
                                        Log.v("file_compressed", "file size compressed of  "+j+" = "+filesToBeCompressed.get(j).length());
                                        files[fileCount] = createFilePart("file[]", Uri.fromFile(filesToBeCompressed.get(j)), new FilePathResolver(PostOnlineExamActivity.this).resolvePath(Uri.fromFile(filesToBeCompressed.get(j))));
                                        attachedUrls+=new FilePathResolver(PostOnlineExamActivity.this).resolvePath(Uri.fromFile(filesToBeCompressed.get(j)))+",,";
                                        fileCount++;
                                        j--;
                                    }

                                    if (attachedUrls != null && attachedUrls.length() > 0)
                                        attachedUrls = attachedUrls.substring(0, attachedUrls.length() - 2);

                                    presenter.postExam(examId, token2, subjectId, etTitle.getText().toString(), getDetailText(), getExamDuration(etExamMin,etExamTime), preferences.getString("EMPID", ""), preferences.getInt("old_online_exam", 0), files, attachedUrls);

                                    error.printStackTrace();
                                }
                            });
                }
            }


        }else {
            Toast.makeText(this, "Sufficient information is not provided", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Next free index in the files array built by btSubmitClicked; reset to 0 there and advanced
     * by both the loop and the compression callbacks.
     */
    int fileCount;

    /**
     * Builds a form-data part from the file at the given path, using that file's own name and the
     * media type "file".
     */
    private MultipartBody.Part createFilePart(String keyName, Uri fileUri, String url) {
        File file = new File(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
        return MultipartBody.Part.createFormData(keyName, file.getName(), requestBody);
    }


    /**
     * Asks the presenter for the class subject of a new exam; onCreate calls it when
     * "new_online_exam" is non-zero.
     */
    private void loadExistingExam(int id) {
        presenter.loadClassSubject(id);
    }

    @Override
    public void showUnauthorized() {
        new LoadingDialog(this, true).show();
    }

    /**
     * Creates a fresh progress dialog on each call; the later dismiss calls act on the most recent
     * one.
     */
    @Override
    public void showLoading() {
        progressDialog = ProgressDFragment.newInstance("Posting Online Exam paper ...");
        progressDialog.show(fragmentManager, "Attendance");
    }

    /**
     * Shows a stored exam read-only: the inputs, file list and both buttons are hidden, and the
     * detail is rendered as HTML in tvDetail. The stored duration is split at its decimal point,
     * so 2.5 fills hours with "2" and, through formatMinutes("5"), minutes with "30".
     */
    @Override
    public void openEditForm(OnlineExamItem onlineExamItem, ClassSubject classSubject) {
        //style layouts
        tvDesc.setText("Online Exam submitted to students");
        recyclerView.setVisibility(View.GONE);
        tvToolbarTitle.setText("Online Exam Details");
        tvAttachFiles.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        btSave.setVisibility(View.GONE);

        showSubjectDetails(classSubject);
        //set item
        etTitle.setVisibility(View.INVISIBLE);
        etDetail.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.VISIBLE);

        tvDetail.setText(Html.fromHtml(onlineExamItem.getDetail()));
        etExamTime.setText(String.valueOf(onlineExamItem.getExamTime()).split("\\.")[0]);
        etExamMin.setText(formatMinutes(String.valueOf(onlineExamItem.getExamTime()).split("\\.")[1]));
    }

    /**
     * Appends two newlines and an HTML anchor whose href and text are both the link field; the
     * anchor is added even when the link is empty.
     */
    String getDetailText(){
        return etDetail.getText().toString()+"\n\n<a href=\""+etLink.getText().toString()+"\">"+etLink.getText().toString()+"</a>";
    }
    /**
     * Joins detail and link with ":::" only when a link was entered; openViewForm splits on the
     * same marker.
     */
    String getDetailWithLink(){

        String detail = etDetail.getText().toString();
        if (etLink.getText().toString().length() > 0) detail += ":::"+etLink.getText().toString();
        return detail;
    }

    /**
     * Removes the list entry at the given index and refreshes the adapter.
     */
    @Override
    public void onExamSaved(int index) {
        fileList.remove(index);
        filesAdapter.notifyItemRemoved(index);
        filesAdapter.notifyDataSetChanged();
    }
    /**
     * Ending the loading state runs checkStoragePermission, which opens the file picker when
     * storage access is already granted.
     */
    @Override
    public void hideLoading() {
        checkStoragePermission();

    }

    /**
     * Dismisses the progress dialog and shows the already-posted dialog, whose OK button only
     * closes it.
     */
    @Override
    public void showValidationError() {
        progressDialog.dismiss();

        final Dialog alertDialog = new Dialog(this);
        alertDialog.setContentView(R.layout.dialog_online_exam_already_posted);
        alertDialog.setTitle("Already Posted");
        alertDialog.show();
        Button btOk = (Button) alertDialog.findViewById(R.id.btOk);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * On API 23 and above, both the read and write storage permissions must already be granted for
     * the picker to open here. Otherwise they are requested, and the picker opens later from
     * onRequestPermissionsResult. The method returns true only when it opened the picker itself.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TGESTO", "Permission is granted");
                //  resume tasks needing this permission
                onViewClicked();
                return true;
            } else {

                Log.v("TGESTO", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TGESTO", "Permission is granted");
            //resume tasks needing this permission
            onViewClicked();
            return true;
        }
    }

    /**
     * Closes the progress dialog and leaves the screen once the presenter reports a successful
     * post.
     */
    @Override
    public void onExamPosted(int examId) {
        progressDialog.dismiss();
        onBackPressed();
    }

    public void submitExam(){
        btSubmitClicked();
    }

    /**
     * A retry repeats the whole submit, including validation and any compression.
     */
    public void onNetworkErrorRetry() {
        submitExam();
    }




    /**
     * Handles the result of the picker started by onViewClicked. Several selections arrive as
     * ClipData and a single one through getData. Each display name must contain .pdf, .png, .jpeg,
     * .jpg, .gif or .webp, compared in lower case. In a multi-pick a rejected file is skipped with
     * a toast and the others continue, while a rejected single pick returns before the adapter
     * refresh. Each accepted file keeps its name, URI and resolved path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CODE_PICK_FILES) {
                if (data != null) {

                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            String URI = getFileInfo(PostOnlineExamActivity.this, uri).name;

                            if (!URI.toLowerCase().contains(".pdf") && !URI.toLowerCase().contains(".png")
                                    && !URI.toLowerCase().contains(".jpeg") && !URI.toLowerCase().contains(".jpg")
                                    && !URI.toLowerCase().contains(".gif") && !URI.toLowerCase().contains(".webp")) {
                                Toast.makeText(PostOnlineExamActivity.this, URI + getString(R.string.not_suppored_filetype), Toast.LENGTH_SHORT).show();
                            }else {
                                Log.d("filesUri [" + uri + "] : ", URI);
                                HomeworkFiles homeworkFile = new HomeworkFiles();
                                homeworkFile.setFileName(URI);
                                homeworkFile.setFileURI(uri);
                                homeworkFile.setFileURL(new FilePathResolver(this).resolvePath(uri));
                                Log.v("TAGESTO","1111 "+uri);

                                // Appended after the placeholder and any earlier picks, so
                                // repeated picks accumulate.
                                fileList.add(homeworkFile);
                            }

                        }


                    } else {
                        Uri fileUri = data.getData();
                        String URI = getFileInfo(PostOnlineExamActivity.this, fileUri).name;

                        Log.d("fileUri: ", URI);

                        if (!URI.toLowerCase().contains(".pdf") && !URI.toLowerCase().contains(".png")
                                && !URI.toLowerCase().contains(".jpeg") && !URI.toLowerCase().contains(".jpg")
                                && !URI.toLowerCase().contains(".gif") && !URI.toLowerCase().contains(".webp")) {

                            Toast.makeText(PostOnlineExamActivity.this, URI + getString(R.string.not_suppored_filetype), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        HomeworkFiles homeworkFile = new HomeworkFiles();
                        homeworkFile.setFileName(URI);
                        homeworkFile.setFileURI(fileUri);
                        String path = new FilePathResolver(this).resolvePath(fileUri);
                        homeworkFile.setFileURL(path);
                        Log.v("TAGESTO","2222 "+fileUri);
                        Log.v("TAGESTOD","2222 "+path);
                        fileList.add(homeworkFile);

                    }

                    // One refresh after all accepted picks have been appended.
                    filesAdapter.notifyDataSetChanged();


                }
            }


        }

    }



    /**
     * Releases the helper only if getDatabaseHelper opened one, then clears the field so a second
     * release cannot happen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }


    /**
     * Opens the picker only when the result arrays are non-empty, equal in length and every entry
     * is granted; any other outcome ends in the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && permissions.length == grantResults.length) {
                    boolean permissionsGranted = true;
                    for (int i = 0; i < permissions.length; i++) {
                        permissionsGranted = permissionsGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                    if (permissionsGranted) {
                        onViewClicked();
                        return;
                    }
                }
                Toast.makeText(this, "Permission required to upload photo", Toast.LENGTH_SHORT).show();
                Log.v("TAGESTO", "permission failed");
                break;
        }
    }

    /**
     * Launches a content picker for openable documents with multi-select allowed; EXTRA_MIME_TYPES
     * lists PDF and image types. It is bound to btAddFile and also called from the permission
     * paths, and its result returns to onActivityResult under REQUEST_CODE_PICK_FILES.
     */
    @OnClick(R.id.btAddFile)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        intent.setType("application/pdf|image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_CODE_PICK_FILES);
    }

    /**
     * Opens a Nepali-calendar date picker set to today's Nepali date, except when examType is 1;
     * the chosen date goes to dateSetListener.
     */
    @OnClick(R.id.etSubmissionDate)
    public void openDatePickerDialog() {
        if (examType != 1) {
            com.peldavel.shikshyashikshyak.utility.date.NepaliDate currentDate = new com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter().getCurrentNepaliDate();

            com.hornet.dateconverter.DatePicker.DatePickerDialog dpd = com.hornet.dateconverter.DatePicker.DatePickerDialog.newInstance(dateSetListener);
            dpd.setVersion(com.hornet.dateconverter.DatePicker.DatePickerDialog.Version.VERSION_1);
            dpd.setInitialDate(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());

            dpd.show(getSupportFragmentManager(), "Datepickerdialog");
        }
    }

    /**
     * Writes the date as year-month-day with a two-digit month and day; monthOfYear is zero-based,
     * so a month of 0 with day 5 gives "-01-05".
     */
    com.hornet.dateconverter.DatePicker.DatePickerDialog.OnDateSetListener dateSetListener = new com.hornet.dateconverter.DatePicker.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(com.hornet.dateconverter.DatePicker.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            etSubmissionDate.setText((year + "-" + new DecimalFormat("00").format(monthOfYear +1) + "-" + new DecimalFormat("00").format(dayOfMonth)));
        }
    };

    /**
     * Fills the editable fields from a stored exam. The detail is split at ":::" into text and
     * link, and the duration is split at its decimal point as in openEditForm. The ",,"-joined
     * paths written by btSaveClicked become HomeworkFiles appended after the placeholder.
     */
    @Override
    public void openViewForm(OnlineExamItem onlineExamItem, ClassSubject classSubject) {

        showSubjectDetails(classSubject);
        //set item
        etTitle.setVisibility(View.GONE);
        etDetail.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.INVISIBLE);
        tvDetail.setVisibility(View.INVISIBLE);

        if (onlineExamItem.getDetail().contains(":::")){
            String [] arr = onlineExamItem.getDetail().split(":::");
            etDetail.setText(arr[0]);
            if (arr.length > 1){
                etLink.setText(arr[1]);
            }
        }else etDetail.setText(onlineExamItem.getDetail());

        etExamTime.setText(String.valueOf(onlineExamItem.getExamTime()).split("\\.")[0]);
        etExamMin.setText(formatMinutes(String.valueOf(onlineExamItem.getExamTime()).split("\\.")[1]));

        String[] urls = onlineExamItem.getFileURI().split(",,");

        if (urls.length != 0){
                for (int i = 0; i < urls.length; i++) {
                    try {
                        File newFile = new File(urls[i]);
                        Log.v("TAGESTO", "55555 "+urls[i]);

                        // Each path is wrapped as a content URI under the "<package>.fileprovider"
                        // authority so that getFileInfo can query its name; a path that throws
                        // here is logged and skipped by the catch.
                        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", newFile);
                        String URI = getFileInfo(PostOnlineExamActivity.this, contentUri).name;

                        HomeworkFiles homeworkFile = new HomeworkFiles();
                        homeworkFile.setFileName(URI);
                        homeworkFile.setFileURI(contentUri);
                        homeworkFile.setFileURL(urls[i]);
                        Log.v("TAGESTO", "44444 "+contentUri);

                        fileList.add(homeworkFile);

                    }catch (Exception e){
                        Log.v("TAGESTo", "inside except");
                        e.printStackTrace();
                    }


                }




        }

        // A single refresh after all stored files have been added.
        filesAdapter.notifyDataSetChanged();
    }
}
