/*
 * Sets up the exam routine screen: it inflates the layout, binds the annotated views, and shows a
 * toolbar titled Exam Routine with an up arrow. It also reads the routine id passed in the
 * starting intent.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty.routineActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

public class RoutineActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvRoutine)
    RecyclerView rvRoutine;
    @BindView(R.id.tvExamName)
    TextView tvExamName;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    AppPreferences prefs;

    int routineId = 0;
    String routineName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine);
        // Must come after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Exam Routine");
        prefs = AppPreferences.getInstance(this);

        Intent intent = getIntent();
        // The key is matched exactly as written, RoutineID; if that extra is missing, routineId
        // keeps 0, the default given to getIntExtra.
        routineId = intent.getIntExtra("RoutineID", 0);

    }

}
