/*
 * Connects the four view fields of SubmittedMEActivity to the views with matching ids, and clears
 * them again on unbind. The constructor looks each view up by id and type, so a view that is
 * missing or of the wrong type fails at bind time, and the field name appears in the message.
 * unbind may run only once: it drops the target first and throws IllegalStateException when the
 * target is already gone.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.submittedMEActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SubmittedMEActivity_ViewBinding implements Unbinder {
  private SubmittedMEActivity target;

  public SubmittedMEActivity_ViewBinding(SubmittedMEActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmittedMEActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.tvEmpty = null;
    target.tvToolbarTitle = null;
  }
}
