/*
 * Wires ComplainActivity's seven view fields to views found by id in the given root, and routes
 * clicks on btSend to onViewClicked. unbind reverses this by nulling the fields and removing the
 * click listener, and it may be called only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the btSend field
   * itself has been nulled.
   */
  private View btSendView;

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of another type, so the layout must contain all
    // seven ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvComplain = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'rvComplain'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    // btSend is found first as a plain View, so the same object can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.btSend, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.btSend, "field 'btSend'", ImageButton.class);
    btSendView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which keeps a quick double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.clNoComplain = Utils.findRequiredViewAsType(source, R.id.clNoComplain, "field 'clNoComplain'", ConstraintLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvComplain = null;
    target.etMessage = null;
    target.btSend = null;
    target.swipeRefreshLayout = null;
    target.clNoComplain = null;
    target.tvToolbarTitle = null;

    // Removing the listener clears the button's reference to the anonymous listener and, through
    // it, to the activity.
    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
