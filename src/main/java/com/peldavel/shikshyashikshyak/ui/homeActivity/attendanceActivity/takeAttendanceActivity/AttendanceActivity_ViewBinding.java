/*
 * Connects AttendanceActivity's annotated view fields and click handlers to the inflated layout,
 * and undoes this on unbind. The constructor looks up each view by id, stores it into the
 * activity's fields, and attaches debouncing click listeners that call btSaveClicked,
 * btSubmitClicked and allPresentClicked. The three clickable views are also kept here so unbind
 * can detach their listeners after clearing the activity's fields. unbind may run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
    private AttendanceActivity target;
    /**
     * Kept only so unbind can remove the click listeners set on these three views.
     */
    private View btSaveView;
    private View btSubmitView;
    private View cvPresentView;

    public AttendanceActivity_ViewBinding(AttendanceActivity attendanceActivity, View view) {
        this.target = attendanceActivity;
        // Each required lookup throws if the id is missing from the layout, so a layout that drops
        // one of these views fails at bind time rather than later.
        attendanceActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        attendanceActivity.rvAttend = Utils.findRequiredViewAsType(view, R.id.rvAttend, "field 'rvAttend'", RecyclerView.class);
        attendanceActivity.tvClassName = Utils.findRequiredViewAsType(view, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        attendanceActivity.tvTotalCount = Utils.findRequiredViewAsType(view, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
        attendanceActivity.tvTotalChecked = Utils.findRequiredViewAsType(view, R.id.tvTotalChecked, "field 'tvTotalChecked'", TextView.class);
        attendanceActivity.tvTotalAbsent = Utils.findRequiredViewAsType(view, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
        attendanceActivity.tvTotalPresent = Utils.findRequiredViewAsType(view, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
        attendanceActivity.tvMonth = Utils.findRequiredViewAsType(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
        // The view is found once and used both as the btSave field and as the click target; the
        // description names both so a missing id is reported against the field and the method.
        View saveView = Utils.findRequiredView(view, R.id.btSave, "field 'btSave' and method 'btSaveClicked'");
        attendanceActivity.btSave = Utils.castView(saveView, R.id.btSave, "field 'btSave'", Button.class);
        this.btSaveView = saveView;
        // DebouncingOnClickListener ignores clicks that arrive immediately after one it has just
        // passed on, so a quick double tap reaches btSaveClicked once.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                attendanceActivity.btSaveClicked();
            }
        });
        View submitView = Utils.findRequiredView(view, R.id.btSubmit, "field 'btSubmit' and method 'btSubmitClicked'");
        attendanceActivity.btSubmit = Utils.castView(submitView, R.id.btSubmit, "field 'btSubmit'", Button.class);
        this.btSubmitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                attendanceActivity.btSubmitClicked();
            }
        });
        attendanceActivity.tvDay = Utils.findRequiredViewAsType(view, R.id.tvDay, "field 'tvDay'", TextView.class);
        attendanceActivity.tvCheckAll = Utils.findRequiredViewAsType(view, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
        // Same pattern as btSave: one lookup serves both the cvPresent field and the
        // allPresentClicked listener.
        View presentView = Utils.findRequiredView(view, R.id.cvPresent, "field 'cvPresent' and method 'allPresentClicked'");
        attendanceActivity.cvPresent = Utils.castView(presentView, R.id.cvPresent, "field 'cvPresent'", ConstraintLayout.class);
        this.cvPresentView = presentView;
        presentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                attendanceActivity.allPresentClicked();
            }
        });
        // vPresentCheck and vPresentEmpty are plain Views, so no cast is needed.
        attendanceActivity.vPresentCheck = Utils.findRequiredView(view, R.id.vPresentCheck, "field 'vPresentCheck'");
        attendanceActivity.vPresentEmpty = Utils.findRequiredView(view, R.id.vPresentEmpty, "field 'vPresentEmpty'");
        attendanceActivity.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceActivity attendanceActivity = this.target;
        // Clears every field the constructor set, then removes the listeners so the views no
        // longer reach back into the activity.
        if (attendanceActivity != null) {
            this.target = null;
            attendanceActivity.toolbar = null;
            attendanceActivity.rvAttend = null;
            attendanceActivity.tvClassName = null;
            attendanceActivity.tvTotalCount = null;
            attendanceActivity.tvTotalChecked = null;
            attendanceActivity.tvTotalAbsent = null;
            attendanceActivity.tvTotalPresent = null;
            attendanceActivity.tvMonth = null;
            attendanceActivity.btSave = null;
            attendanceActivity.btSubmit = null;
            attendanceActivity.tvDay = null;
            attendanceActivity.tvCheckAll = null;
            attendanceActivity.cvPresent = null;
            attendanceActivity.vPresentCheck = null;
            attendanceActivity.vPresentEmpty = null;
            attendanceActivity.tvToolbarTitle = null;
            this.btSaveView.setOnClickListener(null);
            this.btSaveView = null;
            this.btSubmitView.setOnClickListener(null);
            this.btSubmitView = null;
            this.cvPresentView.setOnClickListener(null);
            this.cvPresentView = null;
            return;
        }
        // A second unbind finds target null and throws instead of passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
