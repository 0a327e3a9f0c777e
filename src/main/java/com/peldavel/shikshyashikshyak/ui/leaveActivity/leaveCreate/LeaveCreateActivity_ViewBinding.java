/*
 * Fills LeaveCreateActivity's annotated view fields and its drawable from a given root view, and
 * clears the view fields on unbind.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveCreate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class LeaveCreateActivity_ViewBinding implements Unbinder {
    private LeaveCreateActivity target;

    public LeaveCreateActivity_ViewBinding(LeaveCreateActivity target, View source) {
        this.target = target;

        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", AppCompatEditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etMinimum = Utils.findRequiredViewAsType(source, R.id.etMinimum, "field 'etMinimum'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // The drawable is loaded through the root view's context rather than found by id, so it
        // needs no matching view in the layout.
        target.errorEdit = ContextCompat.getDrawable(source.getContext(), R.drawable.error_edit);
    }

    @Override
    public void unbind() {
        LeaveCreateActivity target = this.target;
        // Clearing target first means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // errorEdit is not reset here, so after unbind the activity still holds the drawable while
        // its view fields are null.
        target.etMessage = null;
        target.toolbar = null;
        target.etMinimum = null;
        target.tvToolbarTitle = null;
    }
}
