/*
 * Binds an EventsAdapter row holder's two text views to views found by id in its row, and clears
 * them on unbind; the holder's ButterKnife.bind call locates this class by name.
 */
package com.peldavel.shikshyashikshyak.adapter.calendarAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class EventsAdapter$HolidaysViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.HolidaysViewHolder target;

  public EventsAdapter$HolidaysViewHolder_ViewBinding(EventsAdapter.HolidaysViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView.
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EventsAdapter.HolidaysViewHolder target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.tvDate = null;
  }
}
