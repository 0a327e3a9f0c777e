/*
 * Assigns RoutineActivity's five bound view fields from its inflated layout. On unbind it first
 * drops its own reference to the activity, then clears those fields.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty.routineActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class RoutineActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is null once unbind has run.
     */
    private RoutineActivity target;

    public RoutineActivity_ViewBinding(RoutineActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, with the quoted field name in the
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvRoutine = Utils.findRequiredViewAsType(source, R.id.rvRoutine, "field 'rvRoutine'", RecyclerView.class);
        target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RoutineActivity target = this.target;
        // A second call to unbind ends here, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvRoutine = null;
        target.tvExamName = null;
        target.tvClass = null;
        target.tvToolbarTitle = null;
    }
}
