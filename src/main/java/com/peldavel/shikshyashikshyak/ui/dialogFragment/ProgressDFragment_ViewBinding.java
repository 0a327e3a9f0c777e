/*
 * Binds ProgressDFragment's tvLabel to the view with id tvLabel1 and clears it in unbind. If that
 * view is missing, the constructor throws. A second call to unbind throws IllegalStateException,
 * because the first call sets target to null.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

/**
 * VIEWBINDING BOILERPLATE
 * For more clarity compare with associated layout's xml file
 *
 */

public class ProgressDFragment_ViewBinding implements Unbinder {
  private ProgressDFragment target;

  @UiThread
  public ProgressDFragment_ViewBinding(ProgressDFragment target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
