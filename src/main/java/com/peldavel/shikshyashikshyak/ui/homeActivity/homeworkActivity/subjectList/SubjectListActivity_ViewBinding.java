/*
 * Connects the four views of the subject-list screen to SubjectListActivity fields by resource id
 * and clears them on unbind. No click handlers are attached here, and a second unbind throws
 * because target is nulled first.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  public SubjectListActivity_ViewBinding(SubjectListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.tvDetail = null;
    target.tvToolbarTitle = null;
  }
}
