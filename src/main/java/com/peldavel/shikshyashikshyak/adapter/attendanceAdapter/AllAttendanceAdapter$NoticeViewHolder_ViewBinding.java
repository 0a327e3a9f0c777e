/*
 * Fills the four view fields of an AllAttendanceAdapter.NoticeViewHolder from its item layout and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name and calls this constructor.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class AllAttendanceAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private AllAttendanceAdapter.NoticeViewHolder target;

  public AllAttendanceAdapter$NoticeViewHolder_ViewBinding(AllAttendanceAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that error. tvAbsent is found under the id tvAbsentCount.
    target.cvAttendance = Utils.findRequiredViewAsType(source, R.id.cvAttendance, "field 'cvAttendance'", CardView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tvAbsentCount, "field 'tvAbsent'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAttendanceAdapter.NoticeViewHolder target = this.target;
    // Unbind works once, because target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAttendance = null;
    target.tvClassName = null;
    target.tvSection = null;
    target.tvAbsent = null;
  }
}
