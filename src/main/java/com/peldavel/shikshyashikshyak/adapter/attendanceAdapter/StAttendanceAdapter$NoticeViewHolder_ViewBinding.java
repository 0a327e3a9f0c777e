/*
 * Fills the eight view fields of a StAttendanceAdapter.NoticeViewHolder from its layout when
 * ButterKnife.bind runs in the holder's constructor. Unbind nulls them so the holder no longer
 * holds those views.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StAttendanceAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private StAttendanceAdapter.NoticeViewHolder target;

  public StAttendanceAdapter$NoticeViewHolder_ViewBinding(StAttendanceAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Typed lookups throw if the id is absent or the view has a different class, and the quoted
    // text names the field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRoll = Utils.findRequiredViewAsType(source, R.id.tvRoll, "field 'tvRoll'", TextView.class);
    target.cvAbsent = Utils.findRequiredViewAsType(source, R.id.cvAbsent, "field 'cvAbsent'", ConstraintLayout.class);
    // The four marker views are plain View fields, so they are found without a type check.
    target.vAbsentEmpty = Utils.findRequiredView(source, R.id.vAbsentEmpty, "field 'vAbsentEmpty'");
    target.vAbsentCheck = Utils.findRequiredView(source, R.id.vAbsentCheck, "field 'vAbsentCheck'");
    target.cvPresent = Utils.findRequiredViewAsType(source, R.id.cvPresent, "field 'cvPresent'", ConstraintLayout.class);
    target.vPresentEmpty = Utils.findRequiredView(source, R.id.vPresentEmpty, "field 'vPresentEmpty'");
    target.vPresentCheck = Utils.findRequiredView(source, R.id.vPresentCheck, "field 'vPresentCheck'");
  }

  @Override
  public void unbind() {
    StAttendanceAdapter.NoticeViewHolder target = this.target;
    // Unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRoll = null;
    target.cvAbsent = null;
    target.vAbsentEmpty = null;
    target.vAbsentCheck = null;
    target.cvPresent = null;
    target.vPresentEmpty = null;
    target.vPresentCheck = null;
  }
}
