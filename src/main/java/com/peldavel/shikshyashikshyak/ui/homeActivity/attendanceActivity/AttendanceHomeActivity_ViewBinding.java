/*
 * Wires AttendanceHomeActivity's @BindView fields and @OnClick methods to its layout. The
 * constructor finds each view by id in source, and it gives cvRecentClass, btAttendance and
 * cvAttendanceHistory click listeners that call the matching activity method. The three clickable
 * views are kept in fields so that unbind can remove their listeners. unbind may run once and
 * throws if the target is already cleared.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.CustomMaterialSpinner;

public class AttendanceHomeActivity_ViewBinding implements Unbinder {
  private AttendanceHomeActivity target;

  private View recentClassView;

  private View attendanceHistoryView;

  private View attendanceButtonView;

  public AttendanceHomeActivity_ViewBinding(final AttendanceHomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mbsClass = Utils.findRequiredViewAsType(source, R.id.mbsClass, "field 'mbsClass'", CustomMaterialSpinner.class);
    target.mbsSection = Utils.findRequiredViewAsType(source, R.id.mbsSection, "field 'mbsSection'", CustomMaterialSpinner.class);
    target.clSection = Utils.findRequiredViewAsType(source, R.id.clSection, "field 'clSection'", ConstraintLayout.class);
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvSectionTitle'", TextView.class);
    // The recent-class text fields are bound to the layout ids tvHomeWorkTitle and
    // tvHomeWorkSubTitle, so renaming those ids means changing both this binding and the
    // activity's @BindView.
    target.tvRecentClass = Utils.findRequiredViewAsType(source, R.id.tvHomeWorkTitle, "field 'tvRecentClass'", TextView.class);
    target.tvRecentSectionTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeWorkSubTitle, "field 'tvRecentSectionTitle'", TextView.class);
    // cvRecentClass is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.cvRecentClass, "field 'cvRecentClass' and method 'cvRecentClassClicked'");
    target.cvRecentClass = Utils.castView(view, R.id.cvRecentClass, "field 'cvRecentClass'", CardView.class);
    recentClassView = view;
    // DebouncingOnClickListener ignores further taps until its reset has been posted to the main
    // thread, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvRecentClassClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btAttendance, "method 'btAttendanceClicked'");
    attendanceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btAttendanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAttendanceHistory, "method 'cvAttendanceHistoryClicked'");
    attendanceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvAttendanceHistoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mbsClass = null;
    target.mbsSection = null;
    target.clSection = null;
    target.tvSectionTitle = null;
    target.tvRecentClass = null;
    target.tvRecentSectionTitle = null;
    target.cvRecentClass = null;
    target.tvToolbarTitle = null;

    // Removing the listeners stops a late tap from calling into the activity after its fields have
    // been nulled.
    recentClassView.setOnClickListener(null);
    recentClassView = null;
    attendanceButtonView.setOnClickListener(null);
    attendanceButtonView = null;
    attendanceHistoryView.setOnClickListener(null);
    attendanceHistoryView = null;
  }
}
