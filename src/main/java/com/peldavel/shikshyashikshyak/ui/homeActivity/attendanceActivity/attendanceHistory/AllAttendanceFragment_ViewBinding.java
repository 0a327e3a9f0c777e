/*
 * Connects AllAttendanceFragment's annotated fields to the views of its inflated layout and sends
 * clicks on both arrows to its onViewClicked. The constructor looks up each required id in the
 * source view, casting it to the field's type. It keeps the two arrow views so that unbind can
 * remove their listeners. unbind nulls every field and may run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class AllAttendanceFragment_ViewBinding implements Unbinder {
  private AllAttendanceFragment target;

  private View btLeftView;

  private View btRightView;

  /**
   * Each required lookup throws if its id is missing from the layout or has the wrong type, and
   * the message names the field. A layout that drops one of these ids therefore fails at bind
   * time, not later.
   */
  public AllAttendanceFragment_ViewBinding(final AllAttendanceFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNpDate = Utils.findRequiredViewAsType(source, R.id.tvNpDate, "field 'tvNpDate'", TextView.class);
    target.tvEngDate = Utils.findRequiredViewAsType(source, R.id.tvEngDate, "field 'tvEngDate'", TextView.class);
    // The arrow is found as a plain View first, so the same object becomes both the typed field
    // and the click target kept in btLeftView.
    view = Utils.findRequiredView(source, R.id.btLeft, "field 'btLeft' and method 'onViewClicked'");
    target.btLeft = Utils.castView(view, R.id.btLeft, "field 'btLeft'", ImageView.class);
    btLeftView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a burst of taps
    // does not move the date several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.btRight, "field 'btRight'", ImageView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvEmptyDetail = Utils.findRequiredViewAsType(source, R.id.tvEmptyDetail, "field 'tvEmptyDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAttendanceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNpDate = null;
    target.tvEngDate = null;
    target.btLeft = null;
    target.btRight = null;
    target.tvLoading = null;
    target.clEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvEmptyDetail = null;

    // Clearing the listeners stops the arrow views from holding a reference back to the fragment.
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
  }
}
