package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.viewAttendanceActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ViewAttendanceActivity_ViewBinding implements Unbinder {
  private ViewAttendanceActivity target;

  /**
   * Must run after setContentView, because every id is looked up in source.
   */
  public ViewAttendanceActivity_ViewBinding(ViewAttendanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAttend = Utils.c(source, R.id.rvAttend, "field 'rvAttend'", RecyclerView.class);
    target.tvClassName = Utils.c(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvTotalCount = Utils.c(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalChecked = Utils.c(source, R.id.tvTotalChecked, "field 'tvTotalChecked'", TextView.class);
    target.tvTotalAbsent = Utils.c(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalPresent = Utils.c(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvMonth = Utils.c(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.c(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }
}
