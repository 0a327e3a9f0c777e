/*
 * Binds a NoticeFileAdapter.NoticeDetailsViewHolder to its row. The constructor looks up the card,
 * icon and file-name views by id and assigns them to the holder, and unbind nulls them again after
 * clearing its own target.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class NoticeFileAdapter$NoticeDetailsViewHolder_ViewBinding implements Unbinder {
  private NoticeFileAdapter.NoticeDetailsViewHolder target;

  public NoticeFileAdapter$NoticeDetailsViewHolder_ViewBinding(
      NoticeFileAdapter.NoticeDetailsViewHolder target, View source) {
    this.target = target;

    target.cvFile = Utils.findRequiredViewAsType(source, R.id.cvFile, "field 'cvFile'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeFileAdapter.NoticeDetailsViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvFile = null;
    target.imageView = null;
    target.tvFileName = null;
  }
}
