/*
 * Connects ResultActivity's ten view fields to its layout for ButterKnife and disconnects them
 * again. The constructor resolves each id under the supplied root view and stores the typed view
 * in the matching field. unbind first drops its stored target, then nulls every field it set, so
 * after unbinding the activity holds no reference to its views.
 */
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

    public ResultActivity_ViewBinding(ResultActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type. So a layout that
        // lacks any of these ten ids fails at bind time, not later with a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tvAverage, "field 'tvAverage'", TextView.class);
        target.tvGPA = Utils.findRequiredViewAsType(source, R.id.tvGPA, "field 'tvGPA'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'tvRemarks'", TextView.class);
        target.tvResultP = Utils.findRequiredViewAsType(source, R.id.tvResultP, "field 'tvResultP'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.rvExamResults = Utils.findRequiredViewAsType(source, R.id.rvExamResults, "field 'rvExamResults'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ResultActivity target = this.target;
        // Guards against unbinding twice; target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvExamName = null;
        target.tvClass = null;
        target.tvAverage = null;
        target.tvGPA = null;
        target.tvRemarks = null;
        target.tvResultP = null;
        target.tvName = null;
        target.rvExamResults = null;
        target.tvToolbarTitle = null;
    }
}
