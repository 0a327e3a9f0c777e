/*
 * Fills LeaveDetailActivity's annotated fields. It looks up five views by id under the given root
 * view, and each one must exist and have the expected type. It also loads the three badge
 * drawables through the root view's Context. unbind clears the target reference and the view
 * fields.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  private LeaveDetailActivity target;

  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The drawables are resolved with the source view's Context, so they use that context's
    // resources and theme.
    Context context = source.getContext();
    target.greenBack = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_green);
    target.redBack = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_red);
    target.orangeBack = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle_orange);
  }

  @Override
  public void unbind() {
    LeaveDetailActivity target = this.target;
    // The target is set to null on the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset; the drawable fields keep their loaded values.
    target.tvStatus = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
  }
}
