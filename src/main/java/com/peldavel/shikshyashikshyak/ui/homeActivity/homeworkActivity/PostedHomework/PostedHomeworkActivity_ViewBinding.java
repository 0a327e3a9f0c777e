/*
 * ButterKnife Unbinder for PostedHomeworkActivity. The constructor copies the header views, pager,
 * tab buttons, delete timer text and delete card into the activity's fields, and wires three click
 * listeners. It also resolves two colors and a drawable from the source view's context. unbind
 * clears the view fields and detaches the listeners, and can run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class PostedHomeworkActivity_ViewBinding implements Unbinder {
  private PostedHomeworkActivity target;

  private View btDetailsView;

  private View btReplyView;

  private View btDeleteView;

  public PostedHomeworkActivity_ViewBinding(final PostedHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // btDetails is both a field and a click target, so it is found once, cast to TextView, and
    // kept in btDetailsView for unbind.
    view = Utils.findRequiredView(source, R.id.btDetails, "field 'btDetails' and method 'onViewClicked'");
    target.btDetails = Utils.castView(view, R.id.btDetails, "field 'btDetails'", TextView.class);
    btDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tab buttons call the overload that takes the clicked view, and it tells them apart
        // by id.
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
    target.tvDeleteTimer = Utils.findRequiredViewAsType(source, R.id.tvDeleteTimer, "field 'tvDeleteTimer'", TextView.class);
    target.cvDelete = Utils.findRequiredViewAsType(source, R.id.cvDelete, "field 'cvDelete'", CardView.class);
    // The delete button has no field and calls the no-argument overload instead.
    view = Utils.findRequiredView(source, R.id.btDelete, "method 'onViewClicked'");
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    // Colors and the drawable come through ContextCompat from the source view's context instead of
    // from views, and unbind leaves them set.
    target.primaryDarkColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.whiteColor = androidx.core.content.ContextCompat.getColor(context, R.color.white);
    target.roundedDialog = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_dialog);
  }

  @Override
  public void unbind() {
    PostedHomeworkActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvSubject = null;
    target.tvSubmissionDate = null;
    target.tvClassName = null;
    target.viewpager = null;
    target.btDetails = null;
    target.btReply = null;
    target.tvDeleteTimer = null;
    target.cvDelete = null;

    // Listeners are removed from the kept views so that those views no longer reference the
    // activity.
    btDetailsView.setOnClickListener(null);
    btDetailsView = null;
    btReplyView.setOnClickListener(null);
    btReplyView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
