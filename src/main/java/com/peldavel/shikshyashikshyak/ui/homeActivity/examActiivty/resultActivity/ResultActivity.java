/*
 * Sets up the result screen: it inflates the layout, binds the annotated views, and shows a
 * toolbar titled Result with an up arrow. It also reads the exam id that the starting intent
 * passed under the EXAMID key.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty.resultActivity;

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

public class ResultActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvExamName)
    TextView tvExamName;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvAverage)
    TextView tvAverage;
    @BindView(R.id.tvGPA)
    TextView tvGPA;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvResultP)
    TextView tvResultP;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvExamResults)
    RecyclerView rvExamResults;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    AppPreferences prefs;
    /**
     * Exam id read from the launching intent in onCreate.
     */
    int examId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Binding has to come after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Result");

        Intent intent = getIntent();
        // If the intent has no EXAMID extra, examId stays 0, the default given to getIntExtra.
        examId = intent.getIntExtra("EXAMID", 0);
        prefs = AppPreferences.getInstance(this);

    }

}
