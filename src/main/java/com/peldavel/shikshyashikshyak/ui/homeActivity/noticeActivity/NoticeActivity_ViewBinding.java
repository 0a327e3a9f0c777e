/*
 * Binds NoticeActivity's five view fields to the views with matching ids under a root view, and
 * clears them again in unbind. The constructor assigns the fields straight onto the activity,
 * which is why those fields cannot be private. unbind may run only once: a second call throws
 * IllegalStateException because the target reference has already been cleared.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNotices = Utils.findRequiredViewAsType(source, R.id.rvNotices, "field 'rvNotices'", RecyclerView.class);
    target.clNoNotice = Utils.findRequiredViewAsType(source, R.id.clNoNotice, "field 'clNoNotice'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // The cleared target acts as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvNotices = null;
    target.clNoNotice = null;
    target.swipeRefreshLayout = null;
    target.tvToolbarTitle = null;
  }
}
