/*
 * Connects LeaveActivity's annotated fields and its fab click handler to the views under a given
 * root, and undoes that on unbind. The constructor writes the activity's fields directly, so those
 * fields cannot be private. unbind may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class LeaveActivity_ViewBinding implements Unbinder {
    private LeaveActivity target;

    private View fabView;

    public LeaveActivity_ViewBinding(LeaveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is absent or the view
        // has another type, so a layout lacking any of these ids cannot be bound.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvLeave = Utils.findRequiredViewAsType(source, R.id.rvLeave, "field 'rvLeave'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.clNoLeave = Utils.findRequiredViewAsType(source, R.id.clNoLeave, "field 'clNoLeave'", ConstraintLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fab, "method 'createLeaveClicked'");
        fabView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // burst of taps calls createLeaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createLeaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LeaveActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvLeave = null;
        target.swipeRefreshLayout = null;
        target.clNoLeave = null;
        target.tvToolbarTitle = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
