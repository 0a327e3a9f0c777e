/*
 * Connects StudentInfoListActivity's five annotated view fields to views found by id in a source
 * view, and clears them again. The constructor looks up each view by its resource id, casts it to
 * the field's type and assigns it. unbind nulls the target reference and every bound field.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StudentInfoListActivity_ViewBinding implements Unbinder {
  private StudentInfoListActivity target;

  public StudentInfoListActivity_ViewBinding(StudentInfoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type; the
    // quoted field name is used in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvStudentInfoList = Utils.findRequiredViewAsType(source, R.id.rvStudentInfoList, "field 'rvStudentInfoList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentInfoListActivity target = this.target;
    // A second unbind call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvStudentInfoList = null;
    target.swipeRefreshLayout = null;
    target.tvToolbarTitle = null;
    target.tvEmpty = null;
  }
}
