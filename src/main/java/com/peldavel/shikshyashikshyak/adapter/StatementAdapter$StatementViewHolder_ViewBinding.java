/*
 * Connects a StatementAdapter.StatementViewHolder to its statement row. The constructor looks up
 * the clickable container and five text views by id and stores them in the holder, and unbind
 * clears them. The holder field cvStatmentItem is bound to the id cvStatementItem, so renaming
 * either side means updating this lookup too.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StatementAdapter$StatementViewHolder_ViewBinding implements Unbinder {
  private StatementAdapter.StatementViewHolder target;

  public StatementAdapter$StatementViewHolder_ViewBinding(StatementAdapter.StatementViewHolder target,
      View source) {
    this.target = target;

    target.cvStatmentItem = Utils.findRequiredViewAsType(source, R.id.cvStatementItem, "field 'cvStatmentItem'", ConstraintLayout.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvParticulars = Utils.findRequiredViewAsType(source, R.id.tvParticulars, "field 'tvParticulars'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementAdapter.StatementViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvStatmentItem = null;
    target.tvSn = null;
    target.tvDate = null;
    target.tvParticulars = null;
    target.tvAmount = null;
    target.tvBalance = null;
  }
}
