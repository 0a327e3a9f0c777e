/*
 * Connects EventFragment's rvEvents field to the RecyclerView with id rvEvents inside a given
 * view, and disconnects it again in unbind.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.eventsFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class EventFragment_ViewBinding implements Unbinder {
  private EventFragment target;

  public EventFragment_ViewBinding(EventFragment target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or is not a RecyclerView.
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvents = null;
  }
}
