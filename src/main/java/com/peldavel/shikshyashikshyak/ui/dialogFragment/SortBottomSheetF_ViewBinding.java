/*
 * Connects a SortBottomSheetF to its layout. Its image, text and container views are looked up by
 * id into the fragment's fields, both option rows send their clicks to the same optionSelected,
 * and three drawables are loaded through the layout's context. unbind clears the view fields and
 * removes both row listeners; the drawable fields keep their values.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

/**
 * VIEWBINDING BOILERPLATE
 * For more clarity compare with associated layout's xml file
 *
 */

public class SortBottomSheetF_ViewBinding implements Unbinder {
  private SortBottomSheetF target;

  /**
   * Kept so that unbind can remove the listener after target.clName has been set to null.
   */
  private View clNameView;

  private View clDateView;

  @UiThread
  public SortBottomSheetF_ViewBinding(final SortBottomSheetF target, View source) {
    this.target = target;

    View view;
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The description names both the field and the click method, so the exception thrown for a
    // missing id tells which binding failed.
    view = Utils.findRequiredView(source, R.id.clName, "field 'clName' and method 'optionSelected'");
    target.clName = Utils.castView(view, R.id.clName, "field 'clName'", ConstraintLayout.class);
    clNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped row itself is passed in, so optionSelected receives whichever of the two rows
        // was clicked.
        target.optionSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clDate, "field 'clDate' and method 'optionSelected'");
    target.clDate = Utils.castView(view, R.id.clDate, "field 'clDate'", ConstraintLayout.class);
    clDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionSelected(p0);
      }
    });
    target.clSortBottomSheet = Utils.findRequiredViewAsType(source, R.id.sort_bottom_sheet_cl_main, "field 'clSortBottomSheet'", ConstraintLayout.class);
    // The drawables are resolved through the source view's context, so they use that context's
    // theme and resources.
    Context context = source.getContext();
    target.upDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_upward_blue_24dp);
    target.downDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_downward_blue_24dp);
    target.sortBg = ContextCompat.getDrawable(context, R.drawable.sort_bg_drawable);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortBottomSheetF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivName = null;
    target.ivDate = null;
    target.tvName = null;
    target.tvDate = null;
    target.clName = null;
    target.clDate = null;
    target.clSortBottomSheet = null;

    // Listeners are removed through the views stored here, because the matching fragment fields
    // were set to null above.
    clNameView.setOnClickListener(null);
    clNameView = null;
    clDateView.setOnClickListener(null);
    clDateView = null;
  }
}
