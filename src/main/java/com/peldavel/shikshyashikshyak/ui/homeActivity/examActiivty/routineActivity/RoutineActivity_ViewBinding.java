package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty.routineActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

/**
 * Assigns RoutineActivity's five bound views from source, matched by ID. IDs shared with the
 * result screen are resolved within whichever layout is passed in.
 */
public class RoutineActivity_ViewBinding implements Unbinder {
    private RoutineActivity target;

    public RoutineActivity_ViewBinding(RoutineActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvRoutine = Utils.c(source, R.id.rvRoutine, "field 'rvRoutine'", RecyclerView.class);
        target.tvExamName = Utils.c(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
        target.tvClass = Utils.c(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }
}
