/*
 * Connects OnlineExamDetailsFragment's nine view fields to the views with matching ids in an
 * inflated layout, and disconnects them on unbind. Each lookup fails if its view is absent or not
 * of the declared type, so the layout must contain all nine.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class OnlineExamDetailsFragment_ViewBinding implements Unbinder {
  private OnlineExamDetailsFragment target;

  /**
   * Must run on the UI thread; target is kept so that unbind clears the same fragment's fields.
   */
  @UiThread
  public OnlineExamDetailsFragment_ViewBinding(OnlineExamDetailsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.rvMaterials = Utils.findRequiredViewAsType(source, R.id.rvMaterials, "field 'rvMaterials'", RecyclerView.class);
    target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tvMaterials, "field 'tvMaterials'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvSubmitted = Utils.findRequiredViewAsType(source, R.id.tvSubmitted, "field 'tvSubmitted'", TextView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tvChecked, "field 'tvChecked'", TextView.class);
    target.tvCheckedCount = Utils.findRequiredViewAsType(source, R.id.tvCheckedCount, "field 'tvCheckedCount'", TextView.class);
    target.tvStats = Utils.findRequiredViewAsType(source, R.id.tvStats, "field 'tvStats'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineExamDetailsFragment target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target; after that
    // call every view field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.rvMaterials = null;
    target.tvMaterials = null;
    target.tvTotal = null;
    target.tvSubmitted = null;
    target.tvChecked = null;
    target.tvCheckedCount = null;
    target.tvStats = null;
  }
}
