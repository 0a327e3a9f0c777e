/*
 * Lets the user pick a class and a terminal from two spinners and fetch the exam schedule for that
 * pair. In onCreate the presenter reads class and exam lists from the local database and hands
 * them back through showClasses and showExamNames, which fill parallel name and id arrays. The
 * name arrays then back the spinner adapters. The search button maps the selected positions to ids
 * and asks the presenter for the schedule. The result returns through showLoading,
 * showExamSchedule or an error callback, and the database helper is obtained lazily and released
 * in onDestroy.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.examAdapter.ExamScheduleAdapter;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.ClassList;
import com.peldavel.shikshyashikshyak.model.exam.ExamName;
import com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse.ExamScheduleList;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.utility.MyApp;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

public class ExamSchedule extends AppCompatActivity implements ExamScheduleView {


    @BindView(R.id.itSelectClass)
    Spinner itSelectClass;
    @BindView(R.id.itSelectTerminal)
    Spinner itSelectTerminal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btSearch)
    Button btSearch;
    @BindView(R.id.rvExamRoutine)
    RecyclerView rvExamRoutine;
    @BindView(R.id.tvResponseEmpty)
    TextView tvResponseEmpty;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvExamRoutineEmpty)
    TextView tvExamRoutineEmpty;
    @BindView(R.id.clpbExam)
    ProgressBar clpbExam;
    ExamSchedulePresenter presenter;
    /**
     * Last code handed to an error callback; the presenter passes 0 in both cases.
     */
    int errorCode;
    DatabaseHelper databaseHelper;
    AppPreferences prefs;
    /**
     * Index i of each name array matches index i of the id array below.
     */
    String[] examNames, classNames;
    String[] classIds, examIds;

    /**
     * Maps each spinner's selected position to the id at the same index, and uses an empty id when
     * nothing is selected (position -1). For example, class position 2 and terminal position 0
     * give classIds[2] and examIds[0]. If either id is empty, only a toast appears and no request
     * is made.
     */
    private void searchExamSchedule() {
        int classPosition = itSelectClass.getSelectedItemPosition();
        String selectedClassId = classPosition < 0 ? "" : classIds[classPosition];
        int terminalPosition = itSelectTerminal.getSelectedItemPosition();
        String selectedTerminalId = terminalPosition < 0 ? "" : examIds[terminalPosition];
        if (selectedClassId.isEmpty() || selectedTerminalId.isEmpty()) {
            Toast.makeText(this, "Please select terminal and class ", Toast.LENGTH_SHORT).show();
        } else {
            tvExamRoutineEmpty.setVisibility(View.INVISIBLE);
            // The token saved in preferences is passed on, and the presenter adds the bearer
            // prefix.
            presenter.loadExamSchedule(prefs.getString("token", ""), selectedClassId, selectedTerminalId);
        }
    }

    /**
     * Creates the ORMLite helper on first use and reuses it afterwards; onDestroy releases it only
     * if this method has run.
     */
    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    public void showClasses(List<ClassList> classlist) {
        // Both arrays are sized to the list, so an empty list gives empty arrays and an empty
        // class spinner.
        classIds = new String[classlist.size()];
        classNames = new String[classlist.size()];
        for (int i = 0; i < classlist.size(); i++) {
            classNames[i] = classlist.get(i).getClass_();
            classIds[i] = classlist.get(i).getClassID();
        }
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            tvResponseEmpty.setVisibility(View.INVISIBLE);
            tvExamRoutineEmpty.setVisibility(View.INVISIBLE);
            rvExamRoutine.setVisibility(View.GONE);
            clpbExam.setVisibility(View.VISIBLE);
        } else {
            clpbExam.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btSearch)
    public void btSearchClicked() {
        searchExamSchedule();
    }

    @Override
    public void showServerError(int code) {
        errorCode = code;
        FragmentManager fm = getSupportFragmentManager();
        // Passes type 1 and this activity's simple name to the dialog. commitAllowingStateLoss
        // lets the commit go through even if the callback arrives after the activity has saved its
        // state.
        NetworkErrorDFragment dialogFragment = NetworkErrorDFragment.newInstance(1, ExamSchedule.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialogFragment, "ServerError").addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showNetworkError(int code) {
        errorCode = code;
        FragmentManager fm = getSupportFragmentManager();
        // Same as showServerError but with type 0, used when the request itself fails.
        NetworkErrorDFragment dialogFragment = NetworkErrorDFragment.newInstance(0, ExamSchedule.class.getSimpleName());
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialogFragment, "NetworkError").addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showExamNames(List<ExamName> exam) {
        examNames = new String[exam.size()];
        examIds = new String[exam.size()];
        for (int i = 0; i < exam.size(); i++) {
            examNames[i] = exam.get(i).getExamname();
            examIds[i] = exam.get(i).getExamID();
        }
    }

    @Override
    public void showExamSchedule(List<ExamScheduleList> routineList) {
        // Each search with a non-empty result gets a fresh vertical layout manager and adapter; an
        // empty result shows the empty-response text instead.
        if (!routineList.isEmpty()) {
            tvResponseEmpty.setVisibility(View.INVISIBLE);
            rvExamRoutine.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvExamRoutine.setLayoutManager(layoutManager);
            rvExamRoutine.setItemAnimator(new DefaultItemAnimator());
            ExamScheduleAdapter adapter = new ExamScheduleAdapter(routineList);
            rvExamRoutine.setAdapter(adapter);
        } else {
            tvResponseEmpty.setVisibility(View.VISIBLE);
            rvExamRoutine.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule);
        ButterKnife.bind(this);
        clpbExam.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Exam Schedule");
        prefs = AppPreferences.getInstance(this);
       // loadClasses and loadExamNames call back synchronously, so classNames and examNames are
       // filled before the adapters below are built from them.
       presenter = new ExamSchedulePresenter(this, new ReferenceDataRepository(getDatabaseHelper()));
        presenter.loadClasses();
        presenter.loadExamNames();
        rvExamRoutine.setNestedScrollingEnabled(false);
        // These adapters wrap the arrays filled above, so spinner position i lines up with the
        // examIds[i] and classIds[i] read in searchExamSchedule.
        ArrayAdapter<String> terminalAdapter = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.dropdown_menu_popup_item, examNames);
        itSelectTerminal.setAdapter(terminalAdapter);
        ArrayAdapter<String> classAdapter = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.dropdown_menu_popup_item, classNames);
        itSelectClass.setAdapter(classAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper only if getDatabaseHelper obtained one, so each getHelper is paired
        // with one releaseHelper.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }


}
