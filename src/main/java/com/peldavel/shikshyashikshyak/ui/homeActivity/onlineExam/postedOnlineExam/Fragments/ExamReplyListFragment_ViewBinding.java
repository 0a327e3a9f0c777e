/*
 * Connects ExamReplyListFragment's four view fields to views in an inflated layout and disconnects
 * them again. The constructor looks up each id in source and stores the view in the target field,
 * failing if a view is missing or of the wrong type. unbind clears those fields and the stored
 * target.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamReplyListFragment_ViewBinding implements Unbinder {
  private ExamReplyListFragment target;

  @UiThread
  public ExamReplyListFragment_ViewBinding(ExamReplyListFragment target, View source) {
    this.target = target;

    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);
    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
    target.clNetworkError = Utils.findRequiredViewAsType(source, R.id.clNetworkError, "field 'clNetworkError'", ConstraintLayout.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rvReplyList, "field 'rvReplyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamReplyListFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorTitle = null;
    target.errorIcon = null;
    target.clNetworkError = null;
    target.rvReplyList = null;
  }
}
