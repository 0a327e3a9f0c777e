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

  private View btLeftView;

  private View btRightView;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabSliding = Utils.c(source, R.id.tabSliding, "field 'tabSliding'", TabLayout.class);
    target.viewPager = Utils.c(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rvCalendar = Utils.c(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
    target.titleNepali = Utils.c(source, R.id.titleNepali, "field 'titleNepali'", TextView.class);
    target.tvDate = Utils.c(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.titleEnglish = Utils.c(source, R.id.titleEnglish, "field 'titleEnglish'", TextView.class);
    // One view lookup serves both the btLeft field and its click handler, so the id must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.btLeft, "field 'btLeft' and method 'btLeftClicked'");
    target.btLeft = Utils.a(view, R.id.btLeft, "field 'btLeft'", ImageView.class);
    btLeftView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while another click is still
    // being handled, so quick taps don't step the month twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.btLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'btRightClicked'");
    target.btRight = Utils.a(view, R.id.btRight, "field 'btRight'", ImageView.class);
    btRightView = view;
    // Same wiring for the right arrow, which steps nextDate forward.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.btRightClicked();
      }
    });
    target.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }
}
