/*
 * Connects AttendanceHistoryActivity's fields to its content views and sends clicks on the two
 * page buttons to onViewClicked. It resolves the bound color and drawable resources once, from the
 * source view's context. unbind clears the views and listeners, and can run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class AttendanceHistoryActivity_ViewBinding implements Unbinder {
  private AttendanceHistoryActivity target;

  private View btDetailsView;

  private View btReplyView;

  /**
   * When the activity calls ButterKnife.bind(this), source is its window's decor view, so every id
   * is searched across the whole content.
   */
  public AttendanceHistoryActivity_ViewBinding(final AttendanceHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btDetails, "field 'btDetails' and method 'onViewClicked'");
    target.btDetails = Utils.castView(view, R.id.btDetails, "field 'btDetails'", TextView.class);
    btDetailsView = view;
    // Debounced like the fragment arrows, so taps that arrive together change the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReply, "field 'btReply' and method 'onViewClicked'");
    target.btReply = Utils.castView(view, R.id.btReply, "field 'btReply'", TextView.class);
    btReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The colors and drawable are read once at bind time, so the scroll listener puts the same
    // Drawable instance on whichever button it highlights.
    Context context = source.getContext();
    target.primaryDarkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.roundedDialog = ContextCompat.getDrawable(context, R.drawable.rounded_dialog);
  }

  @Override
  public void unbind() {
    AttendanceHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the resolved colors and drawable stay on the activity.
    target.tvToolbarTitle = null;
    target.viewpager = null;
    target.toolbar = null;
    target.rvList = null;
    target.btDetails = null;
    target.btReply = null;

    btDetailsView.setOnClickListener(null);
    btDetailsView = null;
    btReplyView.setOnClickListener(null);
    btReplyView = null;
  }
}
