/*
 * Binds NoticeDetailActivity's eight view fields to the views with matching ids under a root view,
 * and clears every one of them in unbind. The constructor writes directly into the activity's
 * package-visible fields, so the activity's layout must contain each listed id with the expected
 * view type. unbind may be called only once; the cleared target makes a second call throw
 * IllegalStateException.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or of another type, and the quoted field description
    // names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.tvImageAndPDF = Utils.findRequiredViewAsType(source, R.id.tvImageAndPDF, "field 'tvImageAndPDF'", TextView.class);
    target.rvImageAndPDf = Utils.findRequiredViewAsType(source, R.id.rvImageAndPDf, "field 'rvImageAndPDf'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so the held activity is no longer kept by
    // this binding.
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.tvImageAndPDF = null;
    target.rvImageAndPDf = null;
  }
}
