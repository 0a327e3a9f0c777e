/*
 * Lets a teacher enter, save and submit per-student marks for one class, section and subject, in
 * one of three modes chosen in onCreate from the "marks_entry_source" preference: a new entry, an
 * update of a saved entry, or a read-only view of a submitted one. A new entry runs loadExamTypes,
 * then showExamTypes, loadMarksFormat, showMarksFormat and the exam selection dialog, whose choice
 * reaches onExamTypeSelected and asks the presenter for student rows. Saved and submitted entries
 * go straight to presenter.loadMarks. Every path ends in showMarksEntries, which installs the list
 * that onPosition, onMarksEntered, sortMarks, hasAllMarks and the save and submit handlers then
 * read and change in place. Class, section and subject ids and names come from AppPreferences
 * keys, while the exam, full marks and pass marks live in fields that saving and submitting copy
 * into a MarksEntryMeta.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.comparator.MarksEntryNameComparator;
import com.peldavel.shikshyashikshyak.comparator.MarksEntryRollNoComparator;
import com.peldavel.shikshyashikshyak.adapter.examAdapter.MarksEntryAdapter;
import com.peldavel.shikshyashikshyak.listener.PositionListener;
import com.peldavel.shikshyashikshyak.dao.MarksEntryRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.exam.examTypeResponse.ExamTypes;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.ExamTypeName;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksFlag;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksValues;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.MarksEntryDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.SortBottomSheetF;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.examSelectionDFragment.ExamSelectionDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.savedMEActivity.SavedMEActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.submittedMEActivity.SubmittedMEActivity;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for MarksEntryPresenter, receiving its results through the show* callbacks,
 * and as the listener for row taps, sort choices and the popup menu.
 */
public class MarksEntryActivity extends AppCompatActivity implements MarksEntryView, PositionListener, SortBottomSheetF.SortListener, PopupMenu.OnMenuItemClickListener {

    private static final String TAG = MarksEntryActivity.class.getSimpleName();
    /**
     * Entry modes held in entryMode; MODE_NEW and MODE_UPDATE are also passed to
     * presenter.saveMarks so it knows which kind of save is meant.
     */
    private static final Integer MODE_UPDATE = 1, MODE_NEW = 0, MODE_SUBMITTED = 2;
    ProgressDFragment progressFragment;
    FragmentManager fragmentManager;
    List<MarksEntry> marksEntries;
    MarksEntryAdapter marksAdapter;
    /**
     * Index into marksEntries of the row whose marks dialog is open; onMarksEntered writes to this
     * row and advances from it.
     */
    int currentPosition;
    /**
     * True while the list is shown in ascending order; set to true in onCreate and toggled only by
     * sortMarks.
     */
    boolean sortAscending;
    ExamTypeName examType;
    MarksFlag marksFlag;
    /**
     * Per-component limits, set by showMarksFormat for a new entry or rebuilt from the stored meta
     * in showMarksEntries; both must be non-null before saving or submitting.
     */
    MarksValues fullMarks, passMarks;
    /**
     * Read from preferences in onCreate (0 when absent) and passed unchanged to each marks dialog
     * and to the submit call.
     */
    int subjectStatus;
    @BindView(R.id.btSave)
    Button btSave;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvSectionName)
    TextView tvSectionName;
    @BindView(R.id.tvTermName)
    TextView tvTermName;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.rvMarksList)
    RecyclerView rvMarksList;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.ivSortImage)
    ImageView ivSortImage;
    @BindView(R.id.tvSortName)
    TextView tvSortName;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindDrawable(R.drawable.ic_arrow_upward_black_24dp)
    Drawable upIcon;
    @BindDrawable(R.drawable.ic_arrow_downward_black_24dp)
    Drawable downIcon;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    DatabaseHelper databaseHelper;
    /**
     * Request code of the last failed call, set by showError and showNetworkFailure;
     * retryLastAction maps 0 to the marks format load, 1 to the exam type load and any other value
     * to submission.
     */
    int pendingRequest = 0;
    /**
     * Exam names and ids joined with "#-#" by showExamTypes in matching order, for the exam
     * selection dialog.
     */
    String examNames = "";
    String examIds = "";
    MarksEntryPresenter presenter;
    AppPreferences preferences;
    private int entryMode = MODE_NEW;

    /**
     * The progress dialog stored here is the one that the presenter's callbacks later dismiss, so
     * it must be shown before the request starts.
     */
    private void loadExamTypes(String token) {
        progressFragment = ProgressDFragment.newInstance("Loading Exam Info");
        progressFragment.show(fragmentManager, "Marks Entry");
        presenter.loadExamTypes(token);
    }

    /**
     * Replaces progressFragment with a new progress dialog for the callback to dismiss; the token
     * is read from preferences on each call.
     */
    private void loadMarksFormat(String class_id, String subject_id) {
        progressFragment = ProgressDFragment.newInstance("Loading Marks Format");
        progressFragment.show(fragmentManager, "Marks Entry");
        String token = preferences.getString("token", "");
        presenter.loadMarksFormat(class_id, subject_id, token);
    }

    /**
     * Creates the ORMLite helper on first use only; onDestroy releases it only when it was
     * fetched, so getHelper and releaseHelper stay paired.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }


    /**
     * Returns false if any entry has an empty value for a component that marksFlag enables (flag
     * value 1). For example, with theory and practical enabled, a student with theory "45" and an
     * empty practical fails the check. An empty list passes. marksFlag must already be set.
     */
    private boolean hasAllMarks() {
        boolean hasAll = true;
        for (MarksEntry entry : marksEntries) {
            if (marksFlag.getTh() == 1 && entry.getMarksTH().length() == 0) {
                hasAll = false;
            }
            if (marksFlag.getPr() == 1 && entry.getMarksPR().length() == 0) {
                hasAll = false;
            }

            if (marksFlag.getOt() == 1 && entry.getMarksOT().length() == 0) {
                hasAll = false;
            }
            if (marksFlag.getIa() == 1 && entry.getMarksIA().length() == 0) {
                hasAll = false;
            }
            if (marksFlag.getUt() == 1 && entry.getMarksUT().length() == 0) {
                hasAll = false;
            }
            if (marksFlag.getCas() == 1 && entry.getMarksCAS().length() == 0) {
                hasAll = false;
            }

        }
        return hasAll;
    }

    @Override
    public void showMarksFormat(MarksFlag flag, MarksValues fully, MarksValues passingM) {
        progressFragment.dismiss();
        this.marksFlag = flag;
        this.fullMarks = fully;
        this.passMarks = passingM;
        ExamSelectionDFragment examSelectionDFragment = ExamSelectionDFragment.newInstance(examNames, examIds);
        examSelectionDFragment.show(fragmentManager, "ExamSelectionDFragment");
    }

    @Override
    public void showMarksFlag(MarksFlag flag) {
        this.marksFlag = flag;

    }

    @Override
    public void onPosition(int position) {
        if (entryMode != MODE_SUBMITTED) {
            currentPosition = position;
            MarksEntry entry;
            MarksValues full, passing;
            int status;
            String nextLabel;
            if (position == marksEntries.size() - 1) {
                entry = marksEntries.get(position);
                full = fullMarks;
                passing = passMarks;
                status = subjectStatus;
                nextLabel = "Close";
            } else {
                entry = marksEntries.get(position);
                full = fullMarks;
                passing = passMarks;
                status = subjectStatus;
                nextLabel = "Next";
            }
            MarksEntryDFragment marksEntryDFragment = MarksEntryDFragment.newInstance(entry, full, passing, nextLabel, status);
            marksEntryDFragment.show(this.getSupportFragmentManager(), "MARKS_ENTRY");
        }
    }

    @Override
    public void showExamTypes(List<ExamTypes> examTypes) {
        progressFragment.dismiss();
        if (examTypes.size() == 0) {
            //EXAM TYPES ARE EMPTY
            Toast.makeText(this, "Exam Info is not available", Toast.LENGTH_SHORT).show();
        } else {
            // names and ids are joined with "#-#" for the exam selection dialog
            for (ExamTypes examType : examTypes) {
                examNames = examNames + "#-#" + examType.getExamName();
            }
            for (ExamTypes examType : examTypes) {
                examIds = examIds + "#-#" + examType.getExamId();
            }
            // Drops the leading "#-#" left by the loops; for example, names A and B build
            // "#-#A#-#B", which becomes "A#-#B".
            examNames = examNames.substring(3);
            this.examIds = examIds.substring(3);
            loadMarksFormat(
                    preferences.getString("new_marks_entry_class_id", ""),
                    preferences.getString("new_marks_entry_subject_id", "")
            );

        }
    }

    @OnClick(R.id.btSave)
    public void btSaveClicked() {
        MarksEntryMeta meta = new MarksEntryMeta();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        // Keeps only the yyyy-MM-dd part before the space.
        meta.setDateTime(sdf.format(time).split(" ")[0]);
        meta.setExamId(examType.getId());
        meta.setExamName(examType.getName());
        meta.setClassId(preferences.getString("new_marks_entry_class_id", ""));
        meta.setSectionId(preferences.getString("new_marks_entry_section_id", ""));
        meta.setSubjectId(preferences.getString("new_marks_entry_subject_id", ""));
        meta.setClassName(preferences.getString("new_marks_entry_class_name", ""));
        meta.setSectionName(preferences.getString("new_marks_entry_section_name", ""));
        meta.setSubjectName(preferences.getString("new_marks_entry_subject_name", ""));
        meta.setFmTheory(fullMarks.getTh());
        meta.setFmPractical(fullMarks.getPr());
        meta.setFmUnitTest(fullMarks.getUt());
        meta.setFmInternalAssessment(fullMarks.getIa());
        meta.setFmOtherTest(fullMarks.getOt());
        meta.setFmCAS(fullMarks.getCas());

        meta.setPmTheory(passMarks.getTh());
        meta.setPmPractical(passMarks.getPr());
        meta.setPmUnitTest(passMarks.getUt());
        meta.setPmInternalAssessment(passMarks.getIa());
        meta.setPmOtherTest(passMarks.getOt());
        meta.setPmCAS(passMarks.getCas());
        String message;
        if (entryMode == MODE_UPDATE) {
            meta.setId(preferences.getInt("old_marks_entry_meta_id", 0));
            presenter.saveMarks(meta, marksEntries, MODE_UPDATE);
            message = "Marks Updated";
        } else {
            presenter.saveMarks(meta, marksEntries, MODE_NEW);
            message = "Marks Saved";

        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @OnClick(R.id.btSubmit)
    public void btSubmitClicked() {
        if (hasAllMarks()) {

            progressFragment = ProgressDFragment.newInstance("Submitting marks to School");
            progressFragment.show(fragmentManager, "Marks Submission");
            presenter.submitMarks(preferences.getString("token", ""),
                    marksEntries,
                    examType.getId(),
                    preferences.getString("new_marks_entry_class_id", ""),
                    preferences.getString("new_marks_entry_section_id", ""),
                    preferences.getString("new_marks_entry_subject_id", ""),
                    subjectStatus
            );
        } else {
            Toast.makeText(this, "Marks missing for some students", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showUnauthorized() {
        progressFragment.dismiss();
        LoadingDialog dialog = new LoadingDialog(this, true);
        dialog.show();
    }

    @OnClick(R.id.clSort)
    public void clSortClicked() {
        SortBottomSheetF sortBottomSheetF =
                SortBottomSheetF.newInstance(
                        tvSortName.getText().toString().trim(),
                        sortAscending
                );
        sortBottomSheetF.show(getSupportFragmentManager(), sortBottomSheetF.getTag());
    }

    @Override
    public void showEmptyState() {
        tvEmpty.setVisibility(View.VISIBLE);
        rvMarksList.setVisibility(View.GONE);
        btSave.setVisibility(View.GONE);
        btSubmit.setVisibility(View.GONE);
    }


    /**
     * Receives the exam chosen in the selection dialog. It needs marksFlag from the format load;
     * if the flag is missing, the screen closes with a toast.
     */
    public void onExamTypeSelected(ExamTypeName examTypeName) {
        examType = examTypeName;
        if (marksFlag != null) {
            presenter.prepareStudentEntries(marksFlag
                    , preferences.getString("new_marks_entry_class_id", "")
                    , preferences.getString("new_marks_entry_section_id", "")
            );
        } else {
            Toast.makeText(this, "Marks Flag is not available", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }


    public void onNetworkErrorRetry() {
        retryLastAction();
    }

    /**
     * Replays the request named by pendingRequest. For submission it re-runs btSubmitClicked, so
     * the hasAllMarks check applies again.
     */
    public void retryLastAction() {
        if (pendingRequest == 0) {
            loadMarksFormat(
                    preferences.getString("new_marks_entry_class_id", ""),
                    preferences.getString("new_marks_entry_subject_id", "")
            );
        } else if (pendingRequest == 1) {
            loadExamTypes(preferences.getString("token", ""));
        } else {
            //MARKS SUBMISSIONS
            btSubmitClicked();
        }
    }

    @Override
    public void showError(int requestCode) {
        pendingRequest = requestCode;
        progressFragment.dismiss();
        FragmentManager fg = getSupportFragmentManager();
        Class activityClass = requestCode == 0 || requestCode == 1 ? MarksEntryPresenter.class : MarksEntryActivity.class;
        NetworkErrorDFragment fragment = NetworkErrorDFragment.newInstance(1, activityClass.getSimpleName());
        fragment.show(fg, "NetworkError");
    }


    /**
     * Writes the dialog's marks into the entry at currentPosition and refreshes the list. When
     * notLast is 1 it moves to the next row and rebinds the same dialog, labelling its button
     * "Close" if that row is now the last.
     */
    public void onMarksEntered(String th, String pr, String ut, String ia, String ot, String cas, int notLast) {
        //UPDATE LIST AND ADAPTER
        MarksEntry entry = marksEntries.get(currentPosition);
        entry.setMarksTH(th);
        entry.setMarksPR(pr);
        entry.setMarksUT(ut);
        entry.setMarksIA(ia);
        entry.setMarksOT(ot);
        entry.setMarksCAS(cas);
        marksEntries.set(currentPosition, entry);
        marksAdapter.notifyDataSetChanged();
        if (notLast == 1) {
            //WE NEED TO MOVE TO NEXT STUDENT AND BIND NEXT ENTRY DATA TO FRAGMENT
            currentPosition = currentPosition + 1;
            MarksEntryDFragment fragment = (MarksEntryDFragment) getSupportFragmentManager().findFragmentByTag("MARKS_ENTRY");
            MarksEntry nextEntry;
            String btLabel;
            if (currentPosition == marksEntries.size() - 1) {
                nextEntry = marksEntries.get(currentPosition);
                btLabel = "Close";
            } else {
                nextEntry = marksEntries.get(currentPosition);
                btLabel = "Next";
            }
            fragment.bindEntry(nextEntry, btLabel);
        }
    }


    @Override
    public void sortMarks(String sortName) {
        if (tvSortName.getText().toString().equalsIgnoreCase(sortName) && sortAscending) {
            sortAscending = false;
            ivSortImage.setImageDrawable(downIcon);
        } else {
            sortAscending = true;
            ivSortImage.setImageDrawable(upIcon);
        }
        tvSortName.setText(sortName);
        if (sortName.equalsIgnoreCase("Student Name")) {
            Collections.sort(marksEntries, new MarksEntryNameComparator());
            if (!sortAscending) {
                Collections.reverse(marksEntries);
            }
        } else if (sortName.equalsIgnoreCase("Roll No") && !marksEntries.isEmpty()) {
            Log.v("SORT_MARKS", "1 isAscending r : " + sortAscending);
            Log.v("SORT_MARKS", "1 firstItem r : " + marksEntries.get(0).getStName());
            Collections.sort(marksEntries, new MarksEntryRollNoComparator());
            Log.v("SORT_MARKS", "2 isAscending r : " + sortAscending);
            Log.v("SORT_MARKS", "2 firstItem r : " + marksEntries.get(0).getStName());
            Log.v("SORT_MARKS", "3 isAscending r : " + sortAscending);
            Log.v("SORT_MARKS", "3 firstItem r : " + marksEntries.get(0).getStName());
            if (!sortAscending) {
                Collections.reverse(marksEntries);
                Log.v("SORT_MARKS", "4 isAscending r : " + sortAscending);
                Log.v("SORT_MARKS", "4 firstItem r : " + marksEntries.get(0).getStName());
            }
        }
        // The adapter is null until showMarksEntries has run.
        if (marksAdapter != null) {
            marksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNetworkFailure(int requestCode) {
        pendingRequest = requestCode;
        progressFragment.dismiss();
        FragmentManager fg = getSupportFragmentManager();
        Class activityClass = requestCode == 0 || requestCode == 1 ? MarksEntryPresenter.class : MarksEntryActivity.class;
        NetworkErrorDFragment fragment = NetworkErrorDFragment.newInstance(0, activityClass.getSimpleName());
        fragment.show(fg, "NetworkError");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marks_entry);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        sortAscending = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("New Marks Entry");

        preferences = AppPreferences.getInstance(this);
        marksEntries = new ArrayList<>();
        presenter = new MarksEntryPresenter(this, new MarksEntryRepository(getDatabaseHelper()));

        preferences = AppPreferences.getInstance(this);
        fragmentManager = getSupportFragmentManager();
        examType = new ExamTypeName();
        subjectStatus = preferences.getInt("new_marks_entry_subject_status", 0);
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(MarksEntryActivity.this, view);
                popup.setOnMenuItemClickListener(MarksEntryActivity.this);
                popup.inflate(R.menu.grade_menu);
                popup.show();
            }
        });

        // A source equal to SavedMEActivity's simple name means update mode. SubmittedMEActivity's
        // name means read-only mode with both buttons hidden. Anything else, including an absent
        // value, starts a new entry.
        if (preferences.getString("marks_entry_source", "").equalsIgnoreCase(SavedMEActivity.class.getSimpleName())) {
            getSupportActionBar().setTitle("Saved Entry");
            this.entryMode = MODE_UPDATE;
            presenter.loadMarks(preferences.getInt("old_marks_entry_meta_id", 0));
        } else if (preferences.getString("marks_entry_source", "").equalsIgnoreCase(SubmittedMEActivity.class.getSimpleName())) {
            this.entryMode = MODE_SUBMITTED;
            presenter.loadMarks(preferences.getInt("old_marks_entry_meta_id", 0));
            btSubmit.setVisibility(View.GONE);
            btSave.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Submitted Entry");
            tvLabel.setText("Submitted marks entries (Note : after submission you need to update marks from EduDesk Desktop Application if needed");
        } else {
            this.entryMode = MODE_NEW;
            loadExamTypes(preferences.getString("token", ""));
            getSupportActionBar().setTitle("New Marks Entry");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.grade_setting) {
            startActivity(new Intent(MarksEntryActivity.this,GradeSettingActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMarksEntries(List<MarksEntry> entries, MarksEntryMeta singleMeta) {
        tvEmpty.setVisibility(View.GONE);
        rvMarksList.setVisibility(View.VISIBLE);
        btSave.setVisibility(View.VISIBLE);
        btSubmit.setVisibility(View.VISIBLE);
        marksEntries = new ArrayList<>();
        marksEntries = entries;
        marksAdapter = new MarksEntryAdapter(marksEntries, MarksEntryActivity.this);
        rvMarksList.setLayoutManager(new LinearLayoutManager(MarksEntryActivity.this));
        rvMarksList.setAdapter(marksAdapter);
        if(entryMode != MODE_NEW) {
            examType = new ExamTypeName(
                    singleMeta.getExamName(),
                    singleMeta.getExamId()
            );
            fullMarks = new MarksValues(
                    singleMeta.getFmTheory(),
                    singleMeta.getFmPractical(),
                    singleMeta.getFmUnitTest(),
                    singleMeta.getFmInternalAssessment(),
                    singleMeta.getFmOtherTest(),
                    singleMeta.getFmCAS()
            );
            passMarks = new MarksValues(
                    singleMeta.getPmTheory(),
                    singleMeta.getPmPractical(),
                    singleMeta.getPmUnitTest(),
                    singleMeta.getPmInternalAssessment(),
                    singleMeta.getPmOtherTest(),
                    singleMeta.getPmCAS()
            );
        }

        tvClassName.setText("Class : " + preferences.getString("new_marks_entry_class_name", "n/a"));
        // An empty section name hides the label but keeps its space, because it is set INVISIBLE
        // rather than GONE.
        if (preferences.getString("new_marks_entry_section_name", "").length() != 0) {
            tvSectionName.setVisibility(View.VISIBLE);
            tvSectionName.setText("Section : " + preferences.getString("new_marks_entry_section_name", ""));
        } else {
            tvSectionName.setVisibility(View.INVISIBLE);

        }
        tvTermName.setText(examType.getName());
        tvSubjectName.setText(
                "Subject : " + preferences.getString("new_marks_entry_subject_name", "n/a")
        );
    }

    @Override
    public void showSubmitSuccess() {
        progressFragment.dismiss();
        MarksEntryMeta meta = new MarksEntryMeta();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        meta.setDateTime(sdf.format(time).split(" ")[0]);
        meta.setExamId(examType.getId());
        meta.setExamName(examType.getName());
        meta.setClassId(preferences.getString("new_marks_entry_class_id", ""));
        meta.setSectionId(preferences.getString("new_marks_entry_section_id", ""));
        meta.setSubjectId(preferences.getString("new_marks_entry_subject_id", ""));
        meta.setClassName(preferences.getString("new_marks_entry_class_name", ""));
        meta.setSectionName(preferences.getString("new_marks_entry_section_name", ""));
        meta.setSubjectName(preferences.getString("new_marks_entry_subject_name", ""));

        meta.setFmTheory(fullMarks.getTh());
        meta.setFmPractical(fullMarks.getPr());
        meta.setFmUnitTest(fullMarks.getUt());
        meta.setFmInternalAssessment(fullMarks.getIa());
        meta.setFmOtherTest(fullMarks.getOt());
        meta.setFmCAS(fullMarks.getCas());

        meta.setPmTheory(passMarks.getTh());
        meta.setPmPractical(passMarks.getPr());
        meta.setPmUnitTest(passMarks.getUt());
        meta.setPmInternalAssessment(passMarks.getIa());
        meta.setPmOtherTest(passMarks.getOt());
        meta.setPmCAS(passMarks.getCas());
        meta.setUploadStatus(1);
        if (entryMode == MODE_UPDATE) {
            meta.setId(preferences.getInt("old_marks_entry_meta_id", 0));
            presenter.saveMarks(meta, marksEntries, MODE_UPDATE);
        } else {
            presenter.saveMarks(meta, marksEntries, MODE_NEW);

        }

        Toast.makeText(this, "Marks Submitted To School", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void showBadRequest() {
        progressFragment.dismiss();
        Toast.makeText(this, "Marks for the subject is already submitted", Toast.LENGTH_SHORT).show();
    }
}
