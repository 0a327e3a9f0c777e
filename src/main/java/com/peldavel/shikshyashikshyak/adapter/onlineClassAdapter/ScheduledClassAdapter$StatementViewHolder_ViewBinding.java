/*
 * Wires ScheduledClassAdapter.StatementViewHolder to its item layout for ButterKnife. The
 * constructor looks up the card, subject, topic, time and class views by id in the source row and
 * stores them in the holder, then resolves the label_main color. Calling unbind clears the view
 * references, and it may be called only once.
 */
package com.peldavel.shikshyashikshyak.adapter.onlineClassAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ScheduledClassAdapter$StatementViewHolder_ViewBinding implements Unbinder {
  private ScheduledClassAdapter.StatementViewHolder target;

  public ScheduledClassAdapter$StatementViewHolder_ViewBinding(ScheduledClassAdapter.StatementViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from the row or the view has another type; the quoted field name
    // appears in the error.
    target.cvContainer = Utils.findRequiredViewAsType(source, R.id.cvContainer, "field 'cvContainer'", CardView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    Context context = source.getContext();
    // Resolved through the row view's context.
    target.labelMain = ContextCompat.getColor(context, R.color.label_main);
  }

  @Override
  public void unbind() {
    ScheduledClassAdapter.StatementViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are released; the labelMain int is left as it is.
    target.cvContainer = null;
    target.tvSubjectName = null;
    target.tvTopic = null;
    target.tvTime = null;
    target.tvClass = null;
  }
}
