/*
 * Binds ExamSchedule's nine view fields from its layout, wires the search button, and undoes both
 * on unbind. The button view is kept in its own field so unbind can detach the click listener
 * after the target reference is gone.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamSchedule_ViewBinding implements Unbinder {
    private ExamSchedule target;

    private View btSearchView;

    public ExamSchedule_ViewBinding(final ExamSchedule target, View source) {
        this.target = target;

        View view;
        target.itSelectClass = Utils.findRequiredViewAsType(source, R.id.itSelectClass, "field 'itSelectClass'", Spinner.class);
        target.itSelectTerminal = Utils.findRequiredViewAsType(source, R.id.itSelectTerminal, "field 'itSelectTerminal'", Spinner.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvExamRoutineEmpty = Utils.findRequiredViewAsType(source, R.id.tvExamRoutineEmpty, "field 'tvExamRoutineEmpty'", TextView.class);
        // The button is first found as a plain View so the same reference can be cast into the
        // field and also receive the listener; the message names both the field and the handler
        // method.
        view = Utils.findRequiredView(source, R.id.btSearch, "field 'btSearch' and method 'btSearchClicked'");
        target.btSearch = Utils.castView(view, R.id.btSearch, "field 'btSearch'", Button.class);
        btSearchView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a quick double tap runs btSearchClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSearchClicked();
            }
        });
        target.rvExamRoutine = Utils.findRequiredViewAsType(source, R.id.rvExamRoutine, "field 'rvExamRoutine'", RecyclerView.class);
        target.tvResponseEmpty = Utils.findRequiredViewAsType(source, R.id.tvResponseEmpty, "field 'tvResponseEmpty'", TextView.class);
        target.clpbExam = Utils.findRequiredViewAsType(source, R.id.clpbExam, "field 'clpbExam'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExamSchedule target = this.target;
        // A second call to unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itSelectClass = null;
        target.itSelectTerminal = null;
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.tvExamRoutineEmpty = null;
        target.btSearch = null;
        target.rvExamRoutine = null;
        target.tvResponseEmpty = null;
        target.clpbExam = null;

        // Removing the listener stops a late click from calling btSearchClicked on an activity
        // whose fields are now null.
        btSearchView.setOnClickListener(null);
        btSearchView = null;
    }
}
