/*
 * Attaches HolidaysFragment's rvHolidays field to the RecyclerView with id rvHolidays inside a
 * supplied view, and detaches it in unbind.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.holidaysFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HolidaysFragment_ViewBinding implements Unbinder {
  private HolidaysFragment target;

  public HolidaysFragment_ViewBinding(HolidaysFragment target, View source) {
    this.target = target;

    // Throws if no view with that id exists or if it is not a RecyclerView.
    target.rvHolidays = Utils.findRequiredViewAsType(source, R.id.rvHolidays, "field 'rvHolidays'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HolidaysFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHolidays = null;
  }
}
