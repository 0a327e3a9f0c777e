/*
 * Lets a teacher compose or edit a homework post, attach PDF and image files, then either save it
 * locally through the presenter or upload it as a multipart request. onCreate reads session
 * preferences to choose between a new post for a stored subject, a read-only view of posted
 * homework, and an editable locally saved draft; the presenter answers through the
 * PostHomeworkView callbacks. Attachments live in one list shared with the horizontal adapter,
 * whose index 0 is always an "add" placeholder, so every loop over real files starts at 1.
 * Submitting compresses large images asynchronously before the presenter call, while PDFs and
 * small images become parts at once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity;

import android.Manifest;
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
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkAdd;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkFiles;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.homework.ListObject;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.FilePartFactory;
import com.peldavel.shikshyashikshyak.utility.FilePathResolver;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.UriPathResolver;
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
 * Acts as the view for PostHomeworkPresenter and receives the runtime permission result that gates
 * the file picker.
 */
public class PostHomeworkActivity extends AppCompatActivity
        implements PostHomeworkView, ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvSectionName)
    TextView tvSectionName;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etLink)
    EditText etLink;
    @BindView(R.id.etDetail)
    EditText etDetail;
    @BindView(R.id.etSubmissionDate)
    TextView etSubmissionDate;
    @BindView(R.id.btSave)
    Button btSave;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvAttachFiles)
    TextView tvAttachFiles;

    /**
     * Session store read for the subject id, homework type, draft id, employee id and token on
     * every save and submit.
     */
    AppPreferences sessionPrefs;

    PostHomeworkPresenter presenter;
    /**
     * Accumulates local paths of uploaded files joined by ",,"; reset on each submit and appended
     * to from the compression callback, so it is a field rather than a local.
     */
    String fileUrls;
    ProgressDFragment progressDialog;
    /**
     * Next free slot in the multipart array; shared with the compression callback, which continues
     * filling from where the synchronous loop stopped.
     */
    int partIndex;
    FragmentManager fragmentManager;
    HomeWorkFilesListAdapter filesAdapter;
    /**
     * Request code matched in onActivityResult to recognise results from the file picker.
     */
    final int filePickRequestCode = 567;
    private final int permissionRequestCode = 123;
    /**
     * Kept between calls; validateForm sets it true only when every field passes and false when
     * any fails.
     */
    boolean formValid = false;
    private DatabaseHelper databaseHelper;
    /**
     * savedSubjectId stays 0 unless a subject was stored in preferences; homeWorkType stays -1
     * unless onCreate reads it, and the value 1 marks the read-only view.
     */
    int savedSubjectId = 0, homeWorkType = -1;

    /**
     * Backing list of the files adapter; element 0 is the HomeworkAdd placeholder added in
     * onCreate and every later element is a HomeworkFiles.
     */
    List<ListObject> attachments = new ArrayList<>();


    /**
     * On API 23 and above both read and write storage must be granted; if either is missing a
     * request is made and false is returned, and the picker then opens from
     * onRequestPermissionsResult instead. Below API 23 the picker opens at once.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("TGESTO", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                return false;
            } else {
                Log.v("TGESTO", "Permission is granted");
                onViewClicked();
                return true;
            }
        } else {
            Log.v("TGESTO", "Permission is granted");
            onViewClicked();
            return true;
        }
    }

    @OnClick(R.id.btAddFile)
    public void onViewClicked() {
        // Asks for openable PDF or image content with multi-select allowed; the result arrives in
        // onActivityResult under filePickRequestCode.
        Intent intentpdf = new Intent();
        intentpdf.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        intentpdf.setType("application/pdf|image/*");
        intentpdf.setAction(Intent.ACTION_GET_CONTENT);
        intentpdf.addCategory(Intent.CATEGORY_OPENABLE);
        intentpdf.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intentpdf.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);


        startActivityForResult(intentpdf, filePickRequestCode);
    }

    /**
     * Opens the picker only when every requested permission came back granted; an empty or
     * mismatched result array counts as a refusal and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {

            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                boolean allPermissionGranted = true;

                for (int i = 0; i < permissions.length; i++) {
                    // Folds all grant results into one flag, so a single denial makes the whole
                    // request fail.
                    allPermissionGranted = allPermissionGranted && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }

                if (allPermissionGranted) {
                    onViewClicked();
                    return;
                }
            }
            Toast.makeText(this, "Permission required to upload photo", Toast.LENGTH_SHORT).show();
            Log.v("TAGESTO", "permission failed");
        }
    }

    /**
     * Turns picked content URIs into HomeworkFiles entries appended after the placeholder, keeping
     * the display name, the URI and a resolved file path that later saves and uploads rely on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == filePickRequestCode) {
                if (data != null) {

                    // if multiple files are being uploaded
                    if (null != data.getClipData()) {

                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {

                            Uri fileUri = data.getClipData().getItemAt(i).getUri();

                            FileInfo fileInfo = readFileInfo(this, fileUri);
                            String fileName = fileInfo.fileName;

                            // Filters on substrings of the display name, not MIME type, so
                            // "notes.pdf.txt" also passes; rejected files get a toast and the loop
                            // goes on with the rest.
                            if (!(fileName.toLowerCase().contains(".pdf") || fileName.toLowerCase().contains(".png") || fileName.toLowerCase().contains(".jpeg") || fileName.toLowerCase().contains(".jpg") || fileName.toLowerCase().contains(".gif") || fileName.toLowerCase().contains(".webp"))) {
                                Toast.makeText(this, fileName + getString(R.string.not_suppored_filetype), Toast.LENGTH_SHORT).show();
                            } else {
                                Log.d("filesUri [" + fileUri + "] : ", fileName);
                                HomeworkFiles homeworkFiles = new HomeworkFiles();
                                homeworkFiles.setFileName(fileName);
                                homeworkFiles.setFileURI(fileUri);
                                // The resolved path is stored now because the save path and image
                                // size checks read files by path, not by URI.
                                String fileurl = new FilePathResolver(this).getPath(fileUri);
                                homeworkFiles.setFileURL(fileurl);
                                Log.v("TAGESTO", "1111 " + fileUri);
                                attachments.add(homeworkFiles);
                            }
                        }
                    }// when a single file is being uploaded
                    else {
                        Uri fileUri = data.getData();

                        FileInfo fileInfo = readFileInfo(this, fileUri);
                        String fileName = fileInfo.fileName;
                        Log.d("fileUri: ", fileName);

                        // The single-file path accepts names containing .pdf, .png, .jpeg, .jpg or
                        // .gif; on rejection it returns before the adapter refresh.
                        if (!(fileName.toLowerCase().contains(".pdf") || fileName.toLowerCase().contains(".png") || fileName.toLowerCase().contains(".jpeg") || fileName.toLowerCase().contains(".jpg") || fileName.toLowerCase().contains(".gif"))) {
                            Toast.makeText(this, fileName + getString(R.string.not_suppored_filetype), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            HomeworkFiles homeworkFiles = new HomeworkFiles();
                            homeworkFiles.setFileName(fileName);
                            homeworkFiles.setFileURI(fileUri);
                            String fileurl = new FilePathResolver(this).getPath(fileUri);
                            homeworkFiles.setFileURL(fileurl);
                            Log.v("TAGESTO", "2222 " + fileUri);
                            Log.v("TAGESTOD", "2222 " + fileurl);
                            attachments.add(homeworkFiles);
                        }
                    }

                    // One refresh covers every file added above, whether one or many.
                    filesAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Formats the picked date as year-month-day with two-digit month and day, adding one to the
     * month index: year 2080, monthOfYear 0, day 5 gives "2080-01-05".
     */
    com.hornet.dateconverter.DatePicker.DatePickerDialog.OnDateSetListener dateListener = new com.hornet.dateconverter.DatePicker.DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(com.hornet.dateconverter.DatePicker.DatePickerDialog dialog, int year,
                      int monthOfYear, int dayOfMonth) {
            etSubmissionDate.setText((year + "-" + new DecimalFormat("00").format(monthOfYear + 1) + "-" + new DecimalFormat("00").format(dayOfMonth)));
        }
    };

    /**
     * Does nothing in the read-only view (homeWorkType 1); otherwise opens the picker set to
     * today's Nepali date, and its result lands in dateListener.
     */
    @OnClick(R.id.etSubmissionDate)
    public void openDatePickerDialog() {
        if (homeWorkType != 1) {
            com.peldavel.shikshyashikshyak.utility.date.NepaliDate datenew = new com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter().getCurrentNepaliDate();

            com.hornet.dateconverter.DatePicker.DatePickerDialog cdp = com.hornet.dateconverter.DatePicker.DatePickerDialog.newInstance(dateListener);
            cdp.setVersion(com.hornet.dateconverter.DatePicker.DatePickerDialog.Version.VERSION_1);
            cdp.setInitialDate(datenew.getYear(), datenew.getMonth(), datenew.getDay());
            cdp.show(getSupportFragmentManager(), "Datepickerdialog");
        }
    }

    /**
     * Holds the display name and byte size read by readFileInfo; fields stay null and 0 when
     * nothing could be read.
     */
    public static class FileInfo {
        public String fileName;
        public long fileSize;
    }

    /**
     * Returns null for a null URI; a "file" URI is read through java.io.File, a "content" URI
     * through the first row of a content-resolver query for the openable display-name and size
     * columns, and any other scheme leaves the fields unset.
     */
    public static FileInfo readFileInfo(Context context, Uri fileUri) {
        FileInfo fileInfo = null;
        if (fileUri != null) {
            fileInfo = new FileInfo();

            if ("file".equals(fileUri.getScheme())) {
                File file = new File(fileUri.getPath());
                fileInfo.fileName = file.getName();
                fileInfo.fileSize = file.length();
            } else if ("content".equals(fileUri.getScheme())) {
                Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    fileInfo.fileName = cursor.getString(columnIndex);
                    fileInfo.fileSize = cursor.getLong(sizeIndex);
                }
                // The cursor is closed even when it has no rows, which moveToFirst reports as
                // false.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return fileInfo;
    }

    /**
     * Creates the ORMLite helper on first use; onDestroy releases it only if it was created here.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Builds the toolbar, presenter and attachment list, then picks one of three modes from
     * preferences: a stored subject id starts a new post, home_work_type 1 loads posted homework
     * read-only, and anything else loads a saved draft for editing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_homework);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tvToolbarTitle.setText("Post Homework");
        sessionPrefs = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();

        presenter = new PostHomeworkPresenter(this, new SchoolRepository(getDatabaseHelper()));
        watchForErrors(etTitle);
        watchForErrors(etDetail);

        // The placeholder must be added before any file so the adapter's first cell stays the
        // "add" button and loops from index 1 see only real files.
        HomeworkAdd listObject = new HomeworkAdd();
        listObject.setName("add");
        attachments.add(listObject);

        filesAdapter = new HomeWorkFilesListAdapter(attachments, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        recyclerView.setAdapter(filesAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        savedSubjectId = sessionPrefs.getInt("subject_id", 0);
        // A non-zero subject id wins over home_work_type; the type is read only when no subject is
        // stored, so homeWorkType keeps -1 for new posts.
        if (savedSubjectId != 0) {
            fetchSubject(sessionPrefs.getInt("subject_id", 0));
        } else {
            homeWorkType = sessionPrefs.getInt("home_work_type", -1);
            if (homeWorkType == 1) {
                presenter.editHomework(sessionPrefs.getInt("old_homework", 0));
            } else {
                presenter.editHomeworkFromDb(sessionPrefs.getInt("old_homework", 0));
            }
        }
    }

    /**
     * Live check matching validateForm: three characters or fewer shows the error background, four
     * or more restores the normal one.
     */
    private void watchForErrors(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.setBackgroundResource(s.length() <= 3 ? R.drawable.edittext_error_drawable : R.drawable.edittext_drawable_bg);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Pairs with getDatabaseHelper; releasing only a helper that was obtained keeps the helper
     * manager's count balanced.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }


    private void fetchSubject(int subjectId) {
        presenter.loadSubject(subjectId);
    }

    /**
     * Records the subject's id in subjectId, which save and submit send unless preferences hold a
     * subject id; the section label is hidden when the section id is empty.
     */
    @Override
    public void showSubject(ClassSubject classSubject) {
        subjectId = classSubject.getId();
        tvClassName.setText("Class : " + classSubject.getClassName());
        if (classSubject.getSectionId().length() == 0) {
            tvSectionName.setVisibility(View.GONE);
        } else {
            tvSectionName.setText("Section : " + classSubject.getSectionName());
            tvSectionName.setVisibility(View.VISIBLE);
        }

        tvSubjectName.setText(classSubject.getSubjectName());
    }

    /**
     * Turns the screen into a read-only view: hides the buttons and attachment strip and shows
     * title and detail as HTML in text views in place of the edit fields.
     */
    @Override
    public void showEditHomework(HomeworkItem homeworkItem, ClassSubject classSubject) {
        tvDesc.setText("Homework detail submitted to students");
        recyclerView.setVisibility(View.GONE);
        tvToolbarTitle.setText("Homework Details");
        tvAttachFiles.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
        btSave.setVisibility(View.GONE);

        showSubject(classSubject);

        etTitle.setVisibility(View.INVISIBLE);
        etDetail.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(Html.fromHtml(homeworkItem.getTitle()));
        tvDetail.setVisibility(View.VISIBLE);
        tvDetail.setText(Html.fromHtml(homeworkItem.getDetail()));
        etSubmissionDate.setText(homeworkItem.getSubmissionDate());
    }

    /**
     * Fills the editable form from a locally saved draft, reversing what btSaveClicked stored:
     * detail and link are split on ":::" and file paths on ",,".
     */
    @Override
    public void showEditHomeworkFromDb(HomeworkItem homeworkItem, final ClassSubject classSubject) {
        // Only the first two pieces are used, so "Read chapter:::L" gives detail "Read chapter"
        // and link "L".
        if (homeworkItem.getDetail().contains(":::")) {
            String[] detailAndlink = homeworkItem.getDetail().split(":::");
            etDetail.setText(detailAndlink[0]);
            if (detailAndlink.length > 1) {
                etLink.setText(detailAndlink[1]);
            }
        } else {
            etDetail.setText(homeworkItem.getDetail());
        }
        showSubject(classSubject);

        etTitle.setVisibility(View.VISIBLE);
        etDetail.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.INVISIBLE);
        etTitle.setText(homeworkItem.getTitle());
        tvDetail.setVisibility(View.INVISIBLE);

        etSubmissionDate.setText(homeworkItem.getSubmissionDate());

        String fileStringUri = homeworkItem.getFileURI();
        // A stored string "p1,,p2" gives two paths; each becomes a content URI through this app's
        // FileProvider authority and a HomeworkFiles appended after the placeholder.
        String[] fileArr = fileStringUri.split(",,");
        if (fileArr.length != 0) {
            for (int i = 0; i < fileArr.length; i++) {

                try {
                    File file = new File(fileArr[i]);
                    Log.v("TAGESTO", "55555 " + fileArr[i]);
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                    FileInfo fileInfo = readFileInfo(this, uri);
                    String fileName = fileInfo.fileName;
                    HomeworkFiles homeworkFiles = new HomeworkFiles();
                    homeworkFiles.setFileName(fileName);
                    homeworkFiles.setFileURI(uri);
                    homeworkFiles.setFileURL(fileArr[i]);
                    Log.v("TAGESTO", "44444 " + uri);
                    attachments.add(homeworkFiles);
                } catch (Exception e) {
                    Log.v("TAGESTo", "inside except");
                    e.printStackTrace();
                }
            }
        }

        filesAdapter.notifyDataSetChanged();
    }

    /**
     * Requires showProgress to have created progressDialog first; 0 is the code passed to the
     * error dialog for this case and 1 for the submit failure below.
     */
    @Override
    public void showNetworkError() {
        progressDialog.dismiss();
        NetworkErrorDFragment errorDialog = NetworkErrorDFragment.newInstance(0, PostHomeworkActivity.class.getSimpleName());
        errorDialog.show(getSupportFragmentManager(), "NetworkError");
    }

    @Override
    public void showSubmitError() {
        progressDialog.dismiss();
        NetworkErrorDFragment errorDialog = NetworkErrorDFragment.newInstance(1, PostHomeworkActivity.class.getSimpleName());
        errorDialog.show(getSupportFragmentManager(), "NetworkError");
    }

    @Override
    public void showUnauthorized() {
        LoadingDialog dialog = new LoadingDialog(this, true);
        dialog.show();
    }

    /**
     * Drops the attachment at the given adapter position; position 0 is the placeholder.
     */
    @Override
    public void showHomework(int position) {
        attachments.remove(position);
        filesAdapter.notifyItemRemoved(position);
        filesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        progressDialog = ProgressDFragment.newInstance("Posting Homework ...");
        progressDialog.show(fragmentManager, "Attendance");
    }

    /**
     * Closing the progress step starts the storage permission check, which opens the file picker
     * once permission is held.
     */
    @Override
    public void hideProgress() {
        checkStoragePermission();
    }

    /**
     * Successful upload: closes the progress dialog and leaves the screen.
     */
    @Override
    public void onHomeworkPosted(int id) {
        progressDialog.dismiss();
        onBackPressed();
    }

    /**
     * Saves the form locally through the presenter and leaves at once, without waiting for a
     * result; on invalid input it only shows a toast.
     */
    @OnClick(R.id.btSave)
    public void btSaveClicked() {
        if (validateForm()) {

            // A subject id in preferences replaces the one recorded by showSubject.
            if (sessionPrefs.getInt("subject_id", 0) != 0) {
                subjectId = sessionPrefs.getInt("subject_id", 0);
            }
            Log.v("TAGESTO", "size of consolidatedList " + attachments.size());
            String fileUrlslist = "";
            if (attachments.size() > 1) {
                // Joins the resolved path of each real attachment, skipping the placeholder at
                // index 0, with ",," after each; showEditHomeworkFromDb splits on the same
                // separator.
                for (int i = 1; i <= attachments.size() - 1; i++) {
                    HomeworkFiles file = (HomeworkFiles) attachments.get(i);
                    fileUrlslist += new com.peldavel.shikshyashikshyak.utility.FilePathResolver(this).getPath(file.getFileURI()) + ",,";
                }
            }
            if (fileUrlslist != null && fileUrlslist.length() > 0) {
                // Drops the trailing separator: "a,,b,," becomes "a,,b". With no files the string
                // stays empty.
                fileUrlslist = fileUrlslist.substring(0, fileUrlslist.length() - 2);
            }
            Log.v("TAGESTO", "3333 " + fileUrlslist);
            presenter.saveHomework(subjectId, etTitle.getText().toString(),
                    getDetailText(), etSubmissionDate.getText().toString(),
                    sessionPrefs.getString("EMPID", ""), sessionPrefs.getInt("old_homework", 0), fileUrlslist);
            onBackPressed();
        } else {
            Toast.makeText(this, "Sufficient information is not provided", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Local storage form of the detail: text, then ":::" and the link only when a link was typed,
     * the format showEditHomeworkFromDb splits.
     */
    String getDetailText() {
        String detail = etDetail.getText().toString();
        if (etLink.getText().toString().length() > 0) {
            detail += ":::" + etLink.getText().toString();
        }
        return detail;
    }

    /**
     * Upload form of the detail: the text, a blank line, then an HTML anchor whose href and label
     * are both the link field, added whatever that field holds.
     */
    String getDetailWithLink() {
        return etDetail.getText().toString() + "\n\n<a href=\"" + etLink.getText().toString() + "\">" + etLink.getText().toString() + "</a>";
    }


    /**
     * Validates the form and uploads it; parts for PDFs and small images are built at once, and
     * when large images exist the presenter call waits for the asynchronous compressor.
     */
    @OnClick(R.id.btSubmit)
    public void btSubmitClicked() {
        if (validateForm()) {
            String token = sessionPrefs.getString("token", "");

            if (sessionPrefs.getInt("subject_id", 0) != 0) {
                subjectId = sessionPrefs.getInt("subject_id", 0);
            }
            // Only the placeholder means no files, so a single "file[]" form part with an empty
            // name and empty body is sent with an empty URL list.
            if (attachments.size() == 1) {
                MultipartBody.Part[] pr = {MultipartBody.Part.createFormData("file[]", "", RequestBody.create(MediaType.parse("text"), ""))};
                presenter.submitHomework(savedSubjectId, token, subjectId, etTitle.getText().toString(),
                        getDetailWithLink(), etSubmissionDate.getText().toString(),
                        sessionPrefs.getString("EMPID", ""), sessionPrefs.getInt("old_homework", 0), pr, "");
            } else {
                List<File> compressedImageFiles = new ArrayList<>();
                List<File> uncompressedImageFiles = new ArrayList<>();
                // One slot per real attachment. Example: placeholder, a.pdf, big.jpg of 500000
                // bytes, small.png of 100000 bytes give three slots; a.pdf takes 0, small.png
                // takes 1 and big.jpg is deferred to compression, which fills slot 2.
                MultipartBody.Part[] pr = new MultipartBody.Part[attachments.size() - 1];
                fileUrls = "";
                partIndex = 0;

                if (attachments.size() > 1) {
                    for (int i = 1; i <= attachments.size() - 1; i++) {
                        HomeworkFiles file = (HomeworkFiles) attachments.get(i);
                        // PDFs are detected by name substring and never compressed; everything
                        // else is treated as an image read from its stored path.
                        if (file.getFileName().toLowerCase().contains(".pdf")) {
                            FilePartFactory filePartFactory = new FilePartFactory();
                            pr[partIndex] = filePartFactory.createPart("file[]", file.getFileURI(), file.getFileURL(), this);
                            fileUrls += file.getFileURL() + ",,";
                            partIndex++;
                        } else {
                            File imageFile = new File(file.getFileURL());
                            Log.v("TAGESTO", imageFile.length() + "");
                            // Images over 300000 bytes wait for compression; smaller ones become
                            // parts straight away.
                            if (imageFile.length() > 300000L) {
                                compressedImageFiles.add(imageFile);
                                Log.v("file_compressed", "file size uncompressed of  " + partIndex + " = " + imageFile.length());
                            } else {
                                uncompressedImageFiles.add(imageFile);

                                Log.v("file_compressed", "file size uncompressed of  " + partIndex + " = " + imageFile.length());
                                FilePartFactory filePartFactory = new FilePartFactory();
                                pr[partIndex] = filePartFactory.createPart("file[]", file.getFileURI(), file.getFileURL(), this);
                                fileUrls += file.getFileURL() + ",,";
                                partIndex++;
                            }
                        }
                    }
                }

                // Effectively final copy of the token for use inside the anonymous callback.
                String finalToken = token;
                // With nothing to compress the parts are complete, so the URL list is trimmed and
                // the presenter is called synchronously.
                if (compressedImageFiles.isEmpty()) {
                    if (fileUrls != null && fileUrls.length() > 0) {
                        fileUrls = fileUrls.substring(0, fileUrls.length() - 2);
                    }
                    presenter.submitHomework(savedSubjectId, finalToken, subjectId, etTitle.getText().toString(),
                            getDetailWithLink(), etSubmissionDate.getText().toString(),
                            sessionPrefs.getString("EMPID", ""), sessionPrefs.getInt("old_homework", 0), pr, fileUrls);
                } else {
                    // large images are compressed first; on failure the originals are uploaded instead
                    FileCompressor.with(this, compressedImageFiles)
                            .setLevel(3)
                            .compress(new CompressionListener() {
                                @Override
                                public void onStart() {
                                }

                                // Appends one part per compressed file, walking the list from its
                                // end, starting at the partIndex the synchronous loop left, so
                                // slots after the PDFs and small images are filled.
                                @Override
                                public void onSuccess(final List<File> files) {

                                    for (int i = files.size(); i > 0; i--) {
                                        Log.v("file_compressed", "file size compressed of  " + partIndex + " = " + files.get(i - 1).length());
                                        FilePartFactory filePartFactory = new FilePartFactory();
                                        // Parts and URLs here use the compressed files' own paths,
                                        // so the saved URL list names those files rather than the
                                        // originals.
                                        pr[partIndex] = filePartFactory.createPart("file[]", Uri.fromFile(files.get(i - 1)), new UriPathResolver(PostHomeworkActivity.this).getPath(Uri.fromFile(files.get(i - 1))), PostHomeworkActivity.this);
                                        fileUrls += new com.peldavel.shikshyashikshyak.utility.UriPathResolver(PostHomeworkActivity.this).getPath(Uri.fromFile(files.get(i - 1))) + ",,";
                                        partIndex++;
                                    }
                                    if (fileUrls != null && fileUrls.length() > 0) {
                                        fileUrls = fileUrls.substring(0, fileUrls.length() - 2);
                                    }

                                    presenter.submitHomework(savedSubjectId, finalToken, subjectId, etTitle.getText().toString(),
                                            getDetailWithLink(), etSubmissionDate.getText().toString(),
                                            sessionPrefs.getString("EMPID", ""), sessionPrefs.getInt("old_homework", 0), pr, fileUrls);
                                }

                                // Fills the remaining slots from the original large images,
                                // walking the list from its end, so the upload still has one part
                                // for each slot.
                                @Override
                                public void onError(Throwable error) {
                                    for (int i = compressedImageFiles.size(); i > 0; i--) {
                                        Log.v("file_compressed", "file size compressed of  " + partIndex + " = " + compressedImageFiles.get(i - 1).length());
                                        FilePartFactory filePartFactory = new FilePartFactory();
                                        pr[partIndex] = filePartFactory.createPart("file[]", Uri.fromFile(compressedImageFiles.get(i - 1)), new UriPathResolver(PostHomeworkActivity.this).getPath(Uri.fromFile(compressedImageFiles.get(i - 1))), PostHomeworkActivity.this);
                                        fileUrls += new com.peldavel.shikshyashikshyak.utility.UriPathResolver(PostHomeworkActivity.this).getPath(Uri.fromFile(compressedImageFiles.get(i - 1))) + ",,";
                                        partIndex++;
                                    }
                                    if (fileUrls != null && fileUrls.length() > 0) {
                                        fileUrls = fileUrls.substring(0, fileUrls.length() - 2);
                                    }

                                    presenter.submitHomework(savedSubjectId, finalToken, subjectId, etTitle.getText().toString(),
                                            getDetailWithLink(), etSubmissionDate.getText().toString(),
                                            sessionPrefs.getString("EMPID", ""), sessionPrefs.getInt("old_homework", 0), pr, fileUrls);
                                }
                            });
                }
            }
        } else {
            Toast.makeText(this, "Sufficient information is not provided", Toast.LENGTH_SHORT).show();
        }
    }

    int subjectId = 0;

    /**
     * All three checks run even after one fails, so every short field gets the error background at
     * once; the date needs more than 8 characters, which "2080-01-05" with 10 satisfies.
     */
    private boolean validateForm() {
        if (etTitle.getText().length() > 3 && etDetail.getText().length() > 3 && etSubmissionDate.getText().length() > 8) {
            formValid = true;
        }
        if (etTitle.getText().length() <= 3) {
            formValid = false;
            etTitle.setBackgroundResource(R.drawable.edittext_error_drawable);
        }
        if (etDetail.getText().length() <= 3) {
            formValid = false;
            etDetail.setBackgroundResource(R.drawable.edittext_error_drawable);
        }
        if (etSubmissionDate.getText().length() <= 8) {
            formValid = false;
            etSubmissionDate.setBackgroundResource(R.drawable.edittext_error_drawable);
        }
        return formValid;
    }

    /**
     * Entry point that repeats the full submit flow, re-reading the form and rebuilding every
     * part.
     */
    public void onSubmitRequested() {
        btSubmitClicked();
    }

    /**
     * Retry from the network error dialog resubmits from scratch, rebuilding fileUrls and
     * partIndex.
     */
    public void onNetworkErrorRetry() {
        onSubmitRequested();
    }
}
