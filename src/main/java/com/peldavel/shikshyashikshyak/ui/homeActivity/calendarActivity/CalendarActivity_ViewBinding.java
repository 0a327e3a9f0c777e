/*
 * Assigns each view field of CalendarActivity by looking up its id under the given root View. It
 * also attaches click listeners to the two arrows that call btLeftClicked and btRightClicked.
 * unbind clears the fields and removes both listeners. A missing id or a view of the wrong type
 * fails at bind time, with the quoted text naming the field.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.google.android.material.tabs.TabLayout;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * The arrow views are kept here only so unbind can detach their listeners.
   */
  private View btLeftView;

  private View btRightView;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    // Reused for both arrows, which need the raw View for the listener as well as the cast field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabSliding = Utils.findRequiredViewAsType(source, R.id.tabSliding, "field 'tabSliding'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
    target.titleNepali = Utils.findRequiredViewAsType(source, R.id.titleNepali, "field 'titleNepali'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.titleEnglish = Utils.findRequiredViewAsType(source, R.id.titleEnglish, "field 'titleEnglish'", TextView.class);
    // The error text names both the field and the click method, since both depend on this id.
    view = Utils.findRequiredView(source, R.id.btLeft, "field 'btLeft' and method 'btLeftClicked'");
    target.btLeft = Utils.castView(view, R.id.btLeft, "field 'btLeft'", ImageView.class);
    btLeftView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap steps the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'btRightClicked'");
    target.btRight = Utils.castView(view, R.id.btRight, "field 'btRight'", ImageView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btRightClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field, so the activity keeps no reference to the old views after unbind.
    target.toolbar = null;
    target.tabSliding = null;
    target.viewPager = null;
    target.rvCalendar = null;
    target.titleNepali = null;
    target.tvDate = null;
    target.titleEnglish = null;
    target.btLeft = null;
    target.btRight = null;
    target.tvToolbarTitle = null;

    // The anonymous listeners hold the activity, so removing them stops the arrow views from
    // keeping it reachable.
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
  }
}
