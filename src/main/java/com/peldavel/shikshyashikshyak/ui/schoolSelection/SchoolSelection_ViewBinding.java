/*
 * Binds SchoolSelection's list, search field and clear button from a root view. Taps on the clear
 * button go to target.ivClearClicked through a debouncing listener, which drops repeated clicks
 * that arrive in quick succession. unbind nulls those fields and removes the listener; a second
 * unbind throws.
 */
package com.peldavel.shikshyashikshyak.ui.schoolSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SchoolSelection_ViewBinding implements Unbinder {
  private SchoolSelection target;

  private View ivClearView;

  public SchoolSelection_ViewBinding(final SchoolSelection target, View source) {
    this.target = target;

    target.rvSchools = Utils.findRequiredViewAsType(source, R.id.rvSchools, "field 'rvSchools'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'ivClearClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    // The clear view is kept here so that unbind can still detach its listener after
    // target.ivClear has been set to null.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchools = null;
    target.etSearch = null;
    target.ivClear = null;

    // Removing the listener drops the anonymous class's reference to the target.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
