/*
 * Wires OngoingClassAdapter.StatementViewHolder to its item layout for ButterKnife. The
 * constructor looks up each view by id in the source row, casts it into the holder's matching
 * field, and then resolves the label_main color. Calling unbind drops the view references again.
 * This object is created by ButterKnife.bind in the holder's constructor, and unbind may be called
 * only once.
 */
package com.peldavel.shikshyashikshyak.adapter.onlineClassAdapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class OngoingClassAdapter$StatementViewHolder_ViewBinding implements Unbinder {
  private OngoingClassAdapter.StatementViewHolder target;

  public OngoingClassAdapter$StatementViewHolder_ViewBinding(OngoingClassAdapter.StatementViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name goes into the error message.
    target.cvContainer = Utils.findRequiredViewAsType(source, R.id.cvContainer, "field 'cvContainer'", CardView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.btStatus = Utils.findRequiredViewAsType(source, R.id.btStatus, "field 'btStatus'", Button.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tvPasswordTitle, "field 'tvPasswordTitle'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    Context context = source.getContext();
    // The color int is resolved through the row view's context, so it follows that context's
    // resources.
    target.labelMain = ContextCompat.getColor(context, R.color.label_main);
  }

  @Override
  public void unbind() {
    OngoingClassAdapter.StatementViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; labelMain is a primitive int and keeps its value.
    target.cvContainer = null;
    target.tvSubjectName = null;
    target.tvTopic = null;
    target.tvStartTime = null;
    target.btStatus = null;
    target.tvClass = null;
    target.tvPasswordTitle = null;
    target.tvPassword = null;
  }
}
