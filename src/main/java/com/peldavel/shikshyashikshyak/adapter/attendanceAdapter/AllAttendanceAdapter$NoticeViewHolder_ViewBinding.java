package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.peldavel.shikshyashikshyak.R;

/**
 * Points the holder's fields at views under source. Each id must exist in
 * item_attendance_all_list.
 */
public class AllAttendanceAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private AllAttendanceAdapter.NoticeViewHolder target;

  public AllAttendanceAdapter$NoticeViewHolder_ViewBinding(AllAttendanceAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.cvAttendance = c_2.c(source, R.id.cvAttendance, "field 'cvAttendance'", CardView.class);
    target.tvClassName = c_2.c(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSection = c_2.c(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    // The field tvAbsent is bound to the id tvAbsentCount, not to an id named after the field.
    target.tvAbsent = c_2.c(source, R.id.tvAbsentCount, "field 'tvAbsent'", TextView.class);
  }
}
