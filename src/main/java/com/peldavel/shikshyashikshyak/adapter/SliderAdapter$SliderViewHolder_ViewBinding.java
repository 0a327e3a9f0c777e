/*
 * Binds a SliderAdapter.SliderViewHolder to its single image view by id, throwing if the row lacks
 * that view or it is not an ImageView. unbind nulls that field and its own target, so a repeat
 * unbind throws.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SliderAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private SliderAdapter.SliderViewHolder target;

  public SliderAdapter$SliderViewHolder_ViewBinding(SliderAdapter.SliderViewHolder target,
      View source) {
    this.target = target;

    target.ivSlidigImage = Utils.findRequiredViewAsType(source, R.id.ivSlidigImage, "field 'ivSlidigImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SliderAdapter.SliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSlidigImage = null;
  }
}
