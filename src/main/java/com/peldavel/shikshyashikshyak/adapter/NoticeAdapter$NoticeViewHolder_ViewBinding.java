/*
 * Wires a NoticeAdapter.NoticeViewHolder to its row views. The constructor finds six views in the
 * inflated row by id and stores them in the holder's fields, and unbind releases them by nulling
 * those fields. ButterKnife.bind in the holder's constructor is what creates this object for a
 * holder.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class NoticeAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeViewHolder target;

  public NoticeAdapter$NoticeViewHolder_ViewBinding(NoticeAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // field name is used only in that error message.
    target.cvNotice = Utils.findRequiredViewAsType(source, R.id.cvNotice, "field 'cvNotice'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivPdf = Utils.findRequiredViewAsType(source, R.id.ivPdf, "field 'ivPdf'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.NoticeViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvNotice = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.ivPdf = null;
  }
}
