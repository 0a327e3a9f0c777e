package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty.resultActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    /**
     * Renaming a field in ResultActivity means changing its assignment and its quoted name here as
     * well.
     */
    public ResultActivity_ViewBinding(ResultActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvExamName = Utils.c(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
        target.tvClass = Utils.c(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvAverage = Utils.c(source, R.id.tvAverage, "field 'tvAverage'", TextView.class);
        target.tvGPA = Utils.c(source, R.id.tvGPA, "field 'tvGPA'", TextView.class);
        target.tvRemarks = Utils.c(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
        target.tvResultP = Utils.c(source, R.id.tvResultP, "field 'tvResultP'", TextView.class);
        target.tvName = Utils.c(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.rvExamResults = Utils.c(source, R.id.rvExamResults, "field 'rvExamResults'", RecyclerView.class);
        target.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }
}
