/*
 * Sets up the exam screen: it inflates the layout, fills the annotated view fields, makes the
 * toolbar the action bar with an up arrow, titles it Exam, and keeps the shared preferences and
 * the fragment manager for later use.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

public class ExamActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvExamResults)
    RecyclerView rvExamResults;
    @BindView(R.id.tvRoutine)
    TextView tvRoutine;
    @BindView(R.id.cvTitle)
    ConstraintLayout cvTitle;
    @BindView(R.id.tvNoResult)
    TextView tvNoResult;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    AppPreferences prefs;
    FragmentManager fragmentManager;
    private boolean isLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        // Binding must follow setContentView, because the ids are looked up in the inflated
        // layout; every @BindView field stays null until this runs.
        ButterKnife.bind(this);
        // getSupportActionBar returns this toolbar only after this call, so the two display calls
        // below depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Exam");
        prefs = AppPreferences.getInstance(this);

        fragmentManager = getSupportFragmentManager();

    }

}
