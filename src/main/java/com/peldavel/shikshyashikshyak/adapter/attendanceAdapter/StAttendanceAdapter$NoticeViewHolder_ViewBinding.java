package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.peldavel.shikshyashikshyak.R;

/**
 * Points the holder's fields at views under item_attendance_student. The empty and check views are
 * bound as plain Views, and the two boxes as ConstraintLayouts.
 */
public class StAttendanceAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private StAttendanceAdapter.NoticeViewHolder target;

  public StAttendanceAdapter$NoticeViewHolder_ViewBinding(StAttendanceAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.tvName = c_2.c(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRoll = c_2.c(source, R.id.tvRoll, "field 'tvRoll'", TextView.class);
    target.cvAbsent = c_2.c(source, R.id.cvAbsent, "field 'cvAbsent'", ConstraintLayout.class);
    target.vAbsentEmpty = c_2.b(source, R.id.vAbsentEmpty, "field 'vAbsentEmpty'");
    target.vAbsentCheck = c_2.b(source, R.id.vAbsentCheck, "field 'vAbsentCheck'");
    target.cvPresent = c_2.c(source, R.id.cvPresent, "field 'cvPresent'", ConstraintLayout.class);
    target.vPresentEmpty = c_2.b(source, R.id.vPresentEmpty, "field 'vPresentEmpty'");
    // The present and absent checks are shown and hidden by the adapter. Their ids must stay
    // distinct from the empty markers.
    target.vPresentCheck = c_2.b(source, R.id.vPresentCheck, "field 'vPresentCheck'");
  }
}
