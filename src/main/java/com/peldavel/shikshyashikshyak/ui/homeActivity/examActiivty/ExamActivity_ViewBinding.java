/*
 * Fills and clears ExamActivity's view fields for ButterKnife. The constructor looks up each id
 * under the given root view and assigns the typed view to the matching field. unbind nulls those
 * same fields so the activity keeps no reference to its views.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamActivity_ViewBinding implements Unbinder {
    private ExamActivity target;

    public ExamActivity_ViewBinding(ExamActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is of another
        // class; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvExamResults = Utils.findRequiredViewAsType(source, R.id.rvExamResults, "field 'rvExamResults'", RecyclerView.class);
        target.tvRoutine = Utils.findRequiredViewAsType(source, R.id.tvRoutine, "field 'tvRoutine'", TextView.class);
        target.cvTitle = Utils.findRequiredViewAsType(source, R.id.cvTitle, "field 'cvTitle'", ConstraintLayout.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvExamResults = null;
        target.tvRoutine = null;
        target.cvTitle = null;
        target.tvNoResult = null;
        target.tvToolbarTitle = null;
    }
}
