/*
 * Connects the annotated view fields of OnlineClassHomeActivity to the views found under a root
 * view, and routes taps on btLeft and btRight to btLeftClicked and btRightClicked. The constructor
 * does all the lookups at once, and unbind reverses them by nulling every field and detaching the
 * two click listeners. The two button views are also kept in fields of their own, so unbind can
 * still reach them after the activity's fields are cleared.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class OnlineClassHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private OnlineClassHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewBtLeft;

  private View viewBtRight;

  public OnlineClassHomeActivity_ViewBinding(final OnlineClassHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message when the id is absent or the
    // view has another type.
    target.rvOngoingClass = Utils.findRequiredViewAsType(source, R.id.rvOngoingClass, "field 'rvOngoingClass'", RecyclerView.class);
    target.rvScheduledClass = Utils.findRequiredViewAsType(source, R.id.rvScheduledClass, "field 'rvScheduledClass'", RecyclerView.class);
    target.tvOnlineClass = Utils.findRequiredViewAsType(source, R.id.tvOnlineClass, "field 'tvOnlineClass'", TextView.class);
    target.tvScheduledClass = Utils.findRequiredViewAsType(source, R.id.tvScheduledClass, "field 'tvScheduledClass'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // Layout id tvNew fills the field tvToolbarNew; the two names differ.
    target.tvToolbarNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvToolbarNew'", TextView.class);
    target.cvOnlineClass = Utils.findRequiredViewAsType(source, R.id.cvOnlineClass, "field 'cvOnlineClass'", ConstraintLayout.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRL, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found first as a plain View so one reference can be kept for unbind and given a listener,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btLeft, "field 'btLeft' and method 'btLeftClicked'");
    target.btLeft = Utils.castView(view, R.id.btLeft, "field 'btLeft'", ImageView.class);
    viewBtLeft = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
    // them, so fast repeated taps do not move the date more than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'btRightClicked'");
    target.btRight = Utils.castView(view, R.id.btRight, "field 'btRight'", ImageView.class);
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btRightClicked();
      }
    });
    target.tvNpDate = Utils.findRequiredViewAsType(source, R.id.tvNpDate, "field 'tvNpDate'", TextView.class);
    target.tvEngDate = Utils.findRequiredViewAsType(source, R.id.tvEngDate, "field 'tvEngDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineClassHomeActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOngoingClass = null;
    target.rvScheduledClass = null;
    target.tvOnlineClass = null;
    target.tvScheduledClass = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvToolbarNew = null;
    target.cvOnlineClass = null;
    target.clEmpty = null;
    target.swipeRefreshLayout = null;
    target.btLeft = null;
    target.btRight = null;
    target.tvNpDate = null;
    target.tvEngDate = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewBtLeft.setOnClickListener(null);
    viewBtLeft = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
  }
}
