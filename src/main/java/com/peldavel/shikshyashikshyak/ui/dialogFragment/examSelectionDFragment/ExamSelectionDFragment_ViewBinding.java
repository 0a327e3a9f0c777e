/*
 * Connects ExamSelectionDFragment's list field and cancel handler to an inflated view, and later
 * disconnects them. The constructor finds rvList and the cancel button by id and throws if either
 * is missing. It then routes cancel clicks to btCancelClicked. unbind clears both references and
 * may run only once.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment.examSelectionDFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamSelectionDFragment_ViewBinding implements Unbinder {
  private ExamSelectionDFragment target;

  private View viewBtCancel;

  public ExamSelectionDFragment_ViewBinding(final ExamSelectionDFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btCancel, "method 'btCancelClicked'");
    viewBtCancel = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExamSelectionDFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
