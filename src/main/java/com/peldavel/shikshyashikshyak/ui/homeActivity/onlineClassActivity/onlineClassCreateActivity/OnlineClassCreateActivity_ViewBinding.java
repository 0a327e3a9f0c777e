/*
 * Wires the views of the online class create screen into an OnlineClassCreateActivity and later
 * releases them, in the ButterKnife binding style. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target, then attaches debounced click
 * listeners that forward to activity methods. Six clicked views are also kept in this object,
 * because three of them are never stored on the target, so that unbind can detach every listener.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class OnlineClassCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OnlineClassCreateActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view also sits in
   * target.etSubmissionDate.
   */
  private View etSubmissionDateView;

  private View etEndDateView;

  private View etMeetingTimeView;

  /**
   * btSchedule, btStart and btLoadLastMeetingInfo are held only here, so these three fields are
   * the sole references unbind can use to clear their listeners.
   */
  private View btScheduleView;

  private View btStartView;

  private View btLoadLastMeetingView;

  public OnlineClassCreateActivity_ViewBinding(OnlineClassCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    // The etTopic field is filled from the view with id etTitle, so the layout must keep that id.
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTopic'", EditText.class);
    target.etRequirement = Utils.findRequiredViewAsType(source, R.id.etRequirement, "field 'etRequirement'", EditText.class);
    target.etZoomPassword = Utils.findRequiredViewAsType(source, R.id.etZoomPassword, "field 'etZoomPassword'", EditText.class);
    target.etZoomLink = Utils.findRequiredViewAsType(source, R.id.etZoomLink, "field 'etZoomLink'", EditText.class);
    target.etGMLink = Utils.findRequiredViewAsType(source, R.id.etGMLink, "field 'etGMLink'", EditText.class);
    // The lookup is split into findRequiredView and castView so the same View can also get a click
    // listener and be kept for unbind; the etStartDate id lands in the etSubmissionDate field.
    view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etSubmissionDate' and method 'onViewClicked'");
    target.etSubmissionDate = Utils.castView(view, R.id.etStartDate, "field 'etSubmissionDate'", TextView.class);
    etSubmissionDateView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both date views pass the clicked view to onViewClicked(View); the meeting-time view
        // below calls the no-argument overload instead.
        target.onViewClicked(v);
      }
    });
    target.rbOneTime = Utils.findRequiredViewAsType(source, R.id.rbOneTime, "field 'rbOneTime'", RadioButton.class);
    target.rbRepeated = Utils.findRequiredViewAsType(source, R.id.rbRepeated, "field 'rbRepeated'", RadioButton.class);
    target.rgMeetingType = Utils.findRequiredViewAsType(source, R.id.rgMeetingType, "field 'rgMeetingType'", RadioGroup.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onViewClicked'");
    target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", TextView.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMeetingDays = Utils.findRequiredViewAsType(source, R.id.tvMeetingDays, "field 'tvMeetingDays'", TextView.class);
    target.cbSunday = Utils.findRequiredViewAsType(source, R.id.cbSunday, "field 'cbSunday'", CheckBox.class);
    target.cbMonday = Utils.findRequiredViewAsType(source, R.id.cbMonday, "field 'cbMonday'", CheckBox.class);
    target.cbTuesday = Utils.findRequiredViewAsType(source, R.id.cbTuesday, "field 'cbTuesday'", CheckBox.class);
    target.cbWednesday = Utils.findRequiredViewAsType(source, R.id.cbWednesday, "field 'cbWednesday'", CheckBox.class);
    target.cbThursday = Utils.findRequiredViewAsType(source, R.id.cbThursday, "field 'cbThursday'", CheckBox.class);
    target.cbFriday = Utils.findRequiredViewAsType(source, R.id.cbFriday, "field 'cbFriday'", CheckBox.class);
    target.cbSaturday = Utils.findRequiredViewAsType(source, R.id.cbSaturday, "field 'cbSaturday'", CheckBox.class);
    target.clDays = Utils.findRequiredViewAsType(source, R.id.clDays, "field 'clDays'", ConstraintLayout.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tvMeetingTime, "field 'tvMeetingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etMeetingTime, "field 'etMeetingTime' and method 'onViewClicked'");
    target.etMeetingTime = Utils.castView(view, R.id.etMeetingTime, "field 'etMeetingTime'", TextView.class);
    etMeetingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These three buttons get listeners only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.btSchedule, "method 'btScheduleClicked'");
    btScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btScheduleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "method 'btStartClicked'");
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btStartClicked();
      }
    });
    // The btLoadLastMeetingInfo button calls loadLastMeetingFromServer with no arguments.
    view = Utils.findRequiredView(source, R.id.btLoadLastMeetingInfo, "method 'loadLastMeetingFromServer'");
    btLoadLastMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadLastMeetingFromServer();
      }
    });
  }

  @Override
  public void unbind() {
    // Because this.target is cleared before the fields, a repeat call throws IllegalStateException
    // instead of nulling twice.
    OnlineClassCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; calling methods on
    // them afterwards gives a NullPointerException.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvClassName = null;
    target.tvSubjectName = null;
    target.etTopic = null;
    target.etRequirement = null;
    target.etZoomPassword = null;
    target.etZoomLink = null;
    target.etGMLink = null;
    target.etSubmissionDate = null;
    target.rbOneTime = null;
    target.rbRepeated = null;
    target.rgMeetingType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etEndDate = null;
    target.tvMeetingDays = null;
    target.cbSunday = null;
    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.clDays = null;
    target.tvMeetingTime = null;
    target.etMeetingTime = null;

    // Listeners are removed from the stored views so the views no longer hold the anonymous
    // listeners that capture target.
    etSubmissionDateView.setOnClickListener(null);
    etSubmissionDateView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    etMeetingTimeView.setOnClickListener(null);
    etMeetingTimeView = null;
    btScheduleView.setOnClickListener(null);
    btScheduleView = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
    btLoadLastMeetingView.setOnClickListener(null);
    btLoadLastMeetingView = null;
  }
}
