/*
 * Binds the exam-list screen's views by resource id into the fields of an OnlineExamSHActivity and
 * routes clicks on the right and left image buttons to btRightClicked and btLeftClicked. The
 * constructor does all lookups and listener wiring at once, and unbind undoes both. The binding is
 * single-use: unbind may run once, and a second call throws.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity;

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

public class OnlineExamSHActivity_ViewBinding implements Unbinder {
  private OnlineExamSHActivity target;

  /**
   * Keeps the right button's view so unbind can remove its listener after target.btRight has
   * already been nulled.
   */
  private View btRightView;

  private View btLeftView;

  public OnlineExamSHActivity_ViewBinding(final OnlineExamSHActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The description string is used only in the exception message if the id is missing from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'btRightClicked'");
    target.btRight = Utils.castView(view, R.id.btRight, "field 'btRight'", ImageView.class);
    btRightView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls btRightClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeft, "field 'btLeft' and method 'btLeftClicked'");
    target.btLeft = Utils.castView(view, R.id.btLeft, "field 'btLeft'", ImageView.class);
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btLeftClicked();
      }
    });
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRL, "field 'swipeRl'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvNpDate = Utils.findRequiredViewAsType(source, R.id.tvNpDate, "field 'tvNpDate'", TextView.class);
    target.tvEngDate = Utils.findRequiredViewAsType(source, R.id.tvEngDate, "field 'tvEngDate'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvEmptyDetail = Utils.findRequiredViewAsType(source, R.id.tvEmptyDetail, "field 'tvEmptyDetail'", TextView.class);
  }

  /**
   * Releases the view references held by the activity so they do not outlive the layout.
   */
  @Override
  public void unbind() {
    OnlineExamSHActivity target = this.target;
    // The target reference doubles as the "still bound" flag; once it is null, any later unbind
    // fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above even if
    // this call fails partway through.
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.btRight = null;
    target.btLeft = null;
    target.clEmpty = null;
    target.swipeRl = null;
    target.tvToolbarTitle = null;
    target.tvNpDate = null;
    target.tvEngDate = null;
    target.tvEmpty = null;
    target.tvEmptyDetail = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views could otherwise keep the activity reachable.
    btRightView.setOnClickListener(null);
    btRightView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
  }
}
