/*
 * Binds a leave row: the constructor finds the clickable ConstraintLayout and the status, date and
 * detail TextViews by id in the row and stores them in the holder; unbind releases them.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class LeaveAdapter$LeaveViewHolder_ViewBinding implements Unbinder {

    private LeaveAdapter.LeaveViewHolder target;

    public LeaveAdapter$LeaveViewHolder_ViewBinding(LeaveAdapter.LeaveViewHolder leaveViewHolder, View view) {
        this.target = leaveViewHolder;
        // Each lookup fails with an exception naming the field if its id is absent from the row or
        // the view has another type.
        leaveViewHolder.cvNotice = Utils.findRequiredViewAsType( view, R.id.cvNotice, "field 'cvNotice'", ConstraintLayout.class);
        leaveViewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        leaveViewHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        leaveViewHolder.tvDetail = Utils.findRequiredViewAsType(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);

    }

    @Override
    public void unbind() {
        LeaveAdapter.LeaveViewHolder target = this.target;
        // Taken and cleared first, so repeated unbind calls are no-ops.
        this.target = null;
        if (target == null) {
            return;
        }
        target.cvNotice = null;
        target.tvStatus = null;
        target.tvDate = null;
        target.tvDetail = null;
    }

}
