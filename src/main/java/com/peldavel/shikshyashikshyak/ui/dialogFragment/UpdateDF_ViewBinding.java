/*
 * Binds an UpdateDF to its layout. The title, the second label and the network image are looked up
 * by id, and two buttons are wired so that btIgnore calls btAbortClicked and btUpdate calls
 * btRetryClicked. Each button view is also kept here so that unbind can detach its listener after
 * it nulls the fragment's fields. A second call to unbind throws IllegalStateException.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

/**
 * VIEWBINDING BOILERPLATE
 * For more clarity compare with associated layout's xml file
 *
 */

public class UpdateDF_ViewBinding implements Unbinder {
  private UpdateDF target;

  private View btIgnoreView;

  private View btUpdateView;

  @UiThread
  public UpdateDF_ViewBinding(final UpdateDF target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The field tvLabele2 is filled from the view with id tvLabel2.
    target.tvLabele2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabele2'", TextView.class);
    target.ivNetwork = Utils.findRequiredViewAsType(source, R.id.ivNetwork, "field 'ivNetwork'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btIgnore, "field 'btIgnore' and method 'btAbortClicked'");
    target.btIgnore = Utils.castView(view, R.id.btIgnore, "field 'btIgnore'", Button.class);
    btIgnoreView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls btAbortClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAbortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btUpdate, "field 'btUpdate' and method 'btRetryClicked'");
    target.btUpdate = Utils.castView(view, R.id.btUpdate, "field 'btUpdate'", Button.class);
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btRetryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLabele2 = null;
    target.ivNetwork = null;
    target.btIgnore = null;
    target.btUpdate = null;

    // The listeners are detached through the stored views, because target.btIgnore and
    // target.btUpdate were already set to null above.
    btIgnoreView.setOnClickListener(null);
    btIgnoreView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
