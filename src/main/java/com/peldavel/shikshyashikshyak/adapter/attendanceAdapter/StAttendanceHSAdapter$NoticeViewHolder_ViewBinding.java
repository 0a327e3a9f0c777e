package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.peldavel.shikshyashikshyak.R;

/**
 * Points the holder's fields at views under item_attendance_saved_list. The ids must exist in that
 * layout.
 */
public class StAttendanceHSAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private StAttendanceHSAdapter.NoticeViewHolder target;

  public StAttendanceHSAdapter$NoticeViewHolder_ViewBinding(StAttendanceHSAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.cvAttendance = c_2.c(source, R.id.cvAttendance, "field 'cvAttendance'", CardView.class);
    target.tvClassName = c_2.c(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSection = c_2.c(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    // The field tvAbsent is bound to the id tvAbsentCount.
    target.tvAbsent = c_2.c(source, R.id.tvAbsentCount, "field 'tvAbsent'", TextView.class);
    target.tvYear = c_2.c(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvDay = c_2.c(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvMonth = c_2.c(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
  }
}
