/*
 * Wires a NumberInvalidDFragment to its inflated view: the constructor looks up the label and the
 * edit button by id, stores them in the fragment's fields and sends edit-button clicks to
 * btEditClicked, and unbind undoes all of it. The button view is also kept in this object so that
 * its listener can be removed later.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.view.View;
import android.widget.Button;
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

public class NumberInvalidDFragment_ViewBinding implements Unbinder {
  private NumberInvalidDFragment target;

  /**
   * Kept apart from target.btEdit because unbind nulls the fragment's field before it detaches the
   * click listener.
   */
  private View btEditView;

  @UiThread
  public NumberInvalidDFragment_ViewBinding(final NumberInvalidDFragment target, View source) {
    this.target = target;

    View view;
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btEdit, "field 'btEdit' and method 'btEditClicked'");
    target.btEdit = Utils.castView(view, R.id.btEdit, "field 'btEdit'", Button.class);
    btEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberInvalidDFragment target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.btEdit = null;

    btEditView.setOnClickListener(null);
    btEditView = null;
  }
}
