/*
 * Drives the attendance home screen, where the teacher picks a class (and a section when the class
 * has one) or taps the card of the most recent class; AttendancePresenter then finds or downloads
 * that class's students and AttendanceActivity opens. Typing into the class spinner calls
 * loadSections, which answers with showSections. The attendance button and the recent card call
 * onClassSelected, which answers with showProgress, then an error dialog or openAttendanceScreen.
 * The chosen class and section are kept in preferences under "new_attend_class" and
 * "new_attend_section", so a retry can send them again.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NumberInvalidDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AttendanceHistoryActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity.AttendanceActivity;
import com.peldavel.shikshyashikshyak.utility.CustomMaterialSpinner;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.List;

public class AttendanceHomeActivity extends AppCompatActivity implements AttendanceView {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.mbsClass)
  CustomMaterialSpinner mbsClass;
  @BindView(R.id.mbsSection)
  CustomMaterialSpinner mbsSection;
  @BindView(R.id.clSection)
  ConstraintLayout clSection;
  @BindView(R.id.tvSectionTitle)
  TextView tvSectionTitle;

  @BindView(R.id.tvHomeWorkTitle)
  TextView tvRecentClass;
  @BindView(R.id.tvHomeWorkSubTitle)
  TextView tvRecentSectionTitle;
  @BindView(R.id.cvRecentClass)
  CardView cvRecentClass;

  /**
   * Created lazily by getDatabaseHelper; while non-null the activity holds a helper from
   * OpenHelperManager, which onDestroy releases.
   */
  DatabaseHelper databaseHelper;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  AttendancePresenter presenter;
  /**
   * Set only by showProgress. The error and unavailable callbacks dismiss it without a null check,
   * so they rely on the presenter calling showProgress before each download, as it does.
   */
  ProgressDFragment progressDialog;
  AppPreferences preferences;

  FragmentManager fragmentManager;

  private DatabaseHelper getDatabaseHelper() {
    if (databaseHelper == null) {
      databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
    }
    return databaseHelper;
  }

  private void setupClassWatcher() {
    mbsClass.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Skips empty text and the "Select Class" placeholder (compared ignoring case), so only a
        // real class name reaches loadSections; for example, choosing "5" loads the sections of
        // class 5.
        if (charSequence.length() != 0 && !charSequence.toString().equalsIgnoreCase("Select Class")) {
          // Load the sections of the selected class
          presenter.loadSections(charSequence.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  @Override
  public void showClasses(List<ClassSubject> mClassSubjects) {
    // Fill the class spinner with unique class names
    List<String> classNames = new ArrayList<>();
    // Several rows can share a class, one per section or subject, so names are added once each:
    // rows for 5/A, 5/B and 6/A give ["5", "6"].
    for (ClassSubject classSubject : mClassSubjects) {
      if (!classNames.contains(classSubject.getClassName())) {
        classNames.add(classSubject.getClassName());
      }
    }


    // Creating adapter for spinner
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, classNames);

    mbsClass.setAdapter(dataAdapter);
  }

  @Override
  public void showStudentListUnavailable() {
    progressDialog.dismiss();

    // Show student list for the class is not available yet
    NumberInvalidDFragment.newInstance("Student list for the class is not available yet. Try Later", "Edit").
        show(fragmentManager, "invalid_fragment");

  }

  @Override
  public void showSections(List<String> sectionList) {
    // An empty list means the class has no sections. The section text is cleared to "" so
    // btAttendanceClicked passes an empty section and the presenter takes the class-only path.
    // INVISIBLE hides the row but keeps its space in the layout.
    if (sectionList.size() == 0) {
      mbsSection.setText("");
      tvSectionTitle.setVisibility(View.INVISIBLE);
      clSection.setVisibility(View.INVISIBLE);
    } else {
      // Resets the text to the placeholder, so the button does nothing until a section is picked
      // from the new adapter.
      mbsSection.setText("Select Section");
      tvSectionTitle.setVisibility(View.VISIBLE);
      clSection.setVisibility(View.VISIBLE);
      ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, sectionList);
      mbsSection.setAdapter(dataAdapter);
    }
  }

  @Override
  public void openAttendanceScreen() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // Resets "old_att_id" to 0 before each new attendance screen opens. Request code 1000 is not
    // checked in onActivityResult, which refreshes the card on any return.
    preferences.putInt("old_att_id", 0);
    Intent intent = new Intent(this, AttendanceActivity.class);

    startActivityForResult(intent, 1000);
  }

  @OnClick(R.id.btAttendance)
  public void btAttendanceClicked() {
    Log.v("TAGESTO", "mbs class is " + mbsClass.getText().toString());
    // All three checks must pass: the class is not the placeholder, the section is not the
    // placeholder, and the class is non-empty. The section itself may be empty, which is what
    // showSections leaves when a class has no sections.
    if (!mbsClass.getText().toString().trim().equalsIgnoreCase("Select class") &&
        !mbsSection.getText().toString().trim().equalsIgnoreCase("Select Section") &&
        mbsClass.getText().toString().length() != 0) {
      // Stored before the request so that reloadAttendance can send the same class and section
      // again after a failure.
      preferences.putString("new_attend_class", mbsClass.getText().toString());
      preferences.putString("new_attend_section", mbsSection.getText().toString());
      presenter.onClassSelected(mbsClass.getText().toString(), mbsSection.getText().toString(), preferences.getString("token", ""));
    }
  }

  @Override
  public void showProgress() {
    // Each request creates a new dialog and replaces the field, so later dismiss calls act on the
    // latest one.
    progressDialog = ProgressDFragment.newInstance("Downloading Student List...");
    progressDialog.show(fragmentManager, "Attendance");
  }

  @Override
  public void showNetworkError() {
    progressDialog.dismiss();
    FragmentManager manager = getSupportFragmentManager();
    // Differs from showServerError only in the first argument, 0 here and 1 there; both pass this
    // activity's simple name.
    NetworkErrorDFragment
        .newInstance(0, AttendanceHomeActivity.class.getSimpleName())
        .show(manager, "NetworkError");
  }

  @Override
  public void showServerError() {
    progressDialog.dismiss();
    FragmentManager manager = getSupportFragmentManager();
    NetworkErrorDFragment
        .newInstance(1, AttendanceHomeActivity.class.getSimpleName())
        .show(manager, "NetworkError");
  }

  @Override
  public void showSessionExpired() {
    progressDialog.dismiss();
    // A 401 reply from the presenter shows a LoadingDialog here instead of an error dialog.
    LoadingDialog loadingDialog = new LoadingDialog(this, true);
    loadingDialog.show();
  }

  @OnClick(R.id.cvAttendanceHistory)
  public void cvAttendanceHistoryClicked() {
    startActivity(new Intent(this, AttendanceHistoryActivity.class));
  }

  @OnClick(R.id.cvRecentClass)
  public void cvRecentClassClicked() {
    // Copies the recent class and section into the "new_attend_*" keys first, so a retry after a
    // failure repeats this recent class and not an earlier spinner choice.
    preferences.putString("new_attend_class", preferences.getString("recent_attend_class", ""));
    preferences.putString("new_attend_section", preferences.getString("recent_attend_section", ""));
    presenter.onClassSelected(preferences.getString("recent_attend_class", ""), preferences.getString("recent_attend_section", ""), preferences.getString("token", ""));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attendance_home);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    tvToolbarTitle.setText("Attendance Home");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // Preferences, the presenter and fragmentManager must exist before loadClasses runs and the
    // watcher is attached, because the callbacks those trigger use all three.
    preferences = AppPreferences.getInstance(this);
    presenter = new AttendancePresenter(this, new SchoolRepository(getDatabaseHelper()));
    fragmentManager = getSupportFragmentManager();
    presenter.loadClasses();
    setupClassWatcher();

    String recentSection = preferences.getString("recent_attend_section", "");
    String recentClassName = preferences.getString("recent_attend_class", "");

    // The recent card shows only when a recent class is stored. An empty section leaves the
    // subtitle with its layout text.
    if (recentClassName.length() != 0) {
      cvRecentClass.setVisibility(View.VISIBLE);
      tvRecentClass.setText("Class " + recentClassName);
      if (recentSection.length() != 0) {
        tvRecentSectionTitle.setText("Section " + recentSection);
      }
    } else {
      cvRecentClass.setVisibility(View.INVISIBLE);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Released only if a helper was actually taken, and the field is then cleared so nothing uses
    // the released helper.
    if (databaseHelper != null) {
      OpenHelperManager.releaseHelper();
    }
    databaseHelper = null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Refresh the recent class card after returning
    if (preferences.getString("recent_attend_class", "").length() != 0) {
      String recentSection = preferences.getString("recent_attend_section", "");
      String recentClassName = preferences.getString("recent_attend_class", "");

      if (recentClassName.length() != 0) {
        cvRecentClass.setVisibility(View.VISIBLE);
        tvRecentClass.setText("Class " + recentClassName);
        // A null or empty section, or the literal text "null", counts as no section. The line is
        // then hidden so it does not show stale text.
        if (recentSection != null && recentSection.length() != 0 && !recentSection.equalsIgnoreCase("null")) {
          tvRecentSectionTitle.setText("Section " + recentSection);
        } else {
          tvRecentSectionTitle.setVisibility(View.INVISIBLE);
        }
      } else {
        cvRecentClass.setVisibility(View.INVISIBLE);
      }
      Log.v("Tagesto", "I am here back again");
    }
  }

  /**
   * Retries through reloadAttendance, which repeats the last class and section stored under
   * "new_attend_*".
   */
  public void onNetworkErrorRetry() {
    reloadAttendance();
  }

  /**
   * Dismisses the current progress dialog before retrying with the class and section of the
   * failed request (both click paths store them under "new_attend_*"), so showProgress must
   * already have run.
   */
  public void reloadAttendance() {
    progressDialog.dismiss();
    presenter.onClassSelected(preferences.getString("new_attend_class", ""), preferences.getString("new_attend_section", ""), preferences.getString("token", ""));
  }
}
