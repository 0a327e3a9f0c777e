/*
 * Connects onlineClassTypeDFragment's list field and cancel handler to an inflated view, and later
 * disconnects them. The constructor finds rvList and the cancel button by id, throws if either is
 * missing, and routes cancel clicks to btCancelClicked. unbind clears both references and may run
 * only once.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment.onlineClassTypeDFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class onlineClassTypeDFragment_ViewBinding implements Unbinder {
  private onlineClassTypeDFragment target;

  private View viewBtCancel;

  public onlineClassTypeDFragment_ViewBinding(final onlineClassTypeDFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btCancel, "method 'btCancelClicked'");
    viewBtCancel = view;
    // Drops further clicks until the main thread has handled the current one, so repeated taps
    // dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    onlineClassTypeDFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
