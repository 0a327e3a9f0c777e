/*
 * Assigns each view field of ViewAttendanceActivity by looking up its id under the given root
 * View. unbind clears those fields again. A lookup fails when the id is missing or the view has
 * another type, and the quoted text names the field in that error.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.viewAttendanceActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ViewAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private ViewAttendanceActivity target;

  public ViewAttendanceActivity_ViewBinding(ViewAttendanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view, so a layout without this id or with
    // another widget type fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAttend = Utils.findRequiredViewAsType(source, R.id.rvAttend, "field 'rvAttend'", RecyclerView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalChecked = Utils.findRequiredViewAsType(source, R.id.tvTotalChecked, "field 'tvTotalChecked'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAttendanceActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and then cleared, so every later call sees null even as the
    // fields below are being reset.
    this.target = null;

    // Nulls each view field, so the activity keeps no reference to the old views after unbind.
    target.toolbar = null;
    target.rvAttend = null;
    target.tvClassName = null;
    target.tvTotalCount = null;
    target.tvTotalChecked = null;
    target.tvTotalAbsent = null;
    target.tvTotalPresent = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvToolbarTitle = null;
  }
}
