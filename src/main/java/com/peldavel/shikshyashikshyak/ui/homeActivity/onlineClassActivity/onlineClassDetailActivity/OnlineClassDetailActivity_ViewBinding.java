/*
 * Binds the views, click handlers and two drawables of the online class detail screen into an
 * OnlineClassDetailActivity, and releases them in unbind. The constructor fills each view field
 * from source. Through debounced listeners it wires btJoin to btJoinClicked, btSchedule to
 * btStartNowClicked and btStart to btDeleteClicked, and keeps those three views here so unbind can
 * remove their listeners. unbind nulls the view fields but leaves etDrawable and etError set; a
 * second call throws IllegalStateException.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class OnlineClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OnlineClassDetailActivity target;

  private View btJoinView;

  private View btScheduleView;

  private View btStartView;

  public OnlineClassDetailActivity_ViewBinding(OnlineClassDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tvRequirements, "field 'tvRequirements'", TextView.class);
    target.tvTimeText = Utils.findRequiredViewAsType(source, R.id.tvTimeText, "field 'tvTimeText'", TextView.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tvDateText, "field 'tvDateText'", TextView.class);
    // The view is looked up once and used for both the field and the listener, so btJoinView is
    // the same object as target.btJoin.
    view = Utils.findRequiredView(source, R.id.btJoin, "field 'btJoin' and method 'btJoinClicked'");
    target.btJoin = Utils.castView(view, R.id.btJoin, "field 'btJoin'", Button.class);
    btJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btJoinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSchedule, "field 'btSchedule' and method 'btStartNowClicked'");
    target.btSchedule = Utils.castView(view, R.id.btSchedule, "field 'btSchedule'", Button.class);
    btScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btStartNowClicked();
      }
    });
    // btStart must be an ImageButton; a cast to any other type throws, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.btStart, "field 'btStart' and method 'btDeleteClicked'");
    target.btStart = Utils.castView(view, R.id.btStart, "field 'btStart'", ImageButton.class);
    btStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The button named btStart triggers the delete handler.
        target.btDeleteClicked();
      }
    });
    target.etGmLink = Utils.findRequiredViewAsType(source, R.id.etGMLink, "field 'etGmLink'", EditText.class);
    target.etZoomLink = Utils.findRequiredViewAsType(source, R.id.etZoomLink, "field 'etZoomLink'", EditText.class);
    target.etZoomPassword = Utils.findRequiredViewAsType(source, R.id.etZoomPassword, "field 'etZoomPassword'", EditText.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    // Drawables are resolved from the source view's context through ContextCompat. They fill the
    // @BindDrawable fields the activity uses for its normal and error backgrounds.
    Context context = source.getContext();
    target.etDrawable = ContextCompat.getDrawable(context, R.drawable.edittext_drawable_bg);
    target.etError = ContextCompat.getDrawable(context, R.drawable.edittext_error_drawable);
  }

  @Override
  public void unbind() {
    OnlineClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvSubjectName = null;
    target.tvDetail = null;
    target.tvRequirements = null;
    target.tvTimeText = null;
    target.tvDateText = null;
    target.btJoin = null;
    target.btSchedule = null;
    target.btStart = null;
    target.etGmLink = null;
    target.etZoomLink = null;
    target.etZoomPassword = null;
    target.tvClass = null;

    // Listeners are cleared through the stored views because the target's fields were already
    // nulled above.
    btJoinView.setOnClickListener(null);
    btJoinView = null;
    btScheduleView.setOnClickListener(null);
    btScheduleView = null;
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
