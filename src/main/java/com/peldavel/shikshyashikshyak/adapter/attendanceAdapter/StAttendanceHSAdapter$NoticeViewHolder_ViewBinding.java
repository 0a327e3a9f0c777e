/*
 * Fills the seven view fields of a StAttendanceHSAdapter.NoticeViewHolder, including the day,
 * month and year labels, when ButterKnife.bind runs in the holder's constructor. Unbind nulls them
 * all.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StAttendanceHSAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private StAttendanceHSAdapter.NoticeViewHolder target;

  public StAttendanceHSAdapter$NoticeViewHolder_ViewBinding(StAttendanceHSAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field
    // from the quoted text. tvAbsent is looked up under the id tvAbsentCount.
    target.cvAttendance = Utils.findRequiredViewAsType(source, R.id.cvAttendance, "field 'cvAttendance'", CardView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tvAbsentCount, "field 'tvAbsent'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    StAttendanceHSAdapter.NoticeViewHolder target = this.target;
    // A second unbind throws, since the first clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendance = null;
    target.tvClassName = null;
    target.tvSection = null;
    target.tvAbsent = null;
    target.tvYear = null;
    target.tvDay = null;
    target.tvMonth = null;
  }
}
