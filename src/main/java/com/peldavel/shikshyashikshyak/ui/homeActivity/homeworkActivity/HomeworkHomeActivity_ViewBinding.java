/*
 * ButterKnife Unbinder for HomeworkHomeActivity. The constructor puts the toolbar and title views
 * into the activity's fields and wires each of the three cards to its click handler. It keeps each
 * card view so that unbind can detach the listener later. unbind clears all of these references
 * and can be called only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeworkHomeActivity_ViewBinding implements Unbinder {
  private HomeworkHomeActivity target;

  private View cvPostHomework;

  private View cvSavedHomework;

  private View cvPostedHomework;

  public HomeworkHomeActivity_ViewBinding(final HomeworkHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at binding time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvPostHomework, "method 'cvPostHomeworkClicked'");
    cvPostHomework = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not start the next activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvPostHomeworkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSavedHomework, "method 'cvSavedHomeworkClicked'");
    cvSavedHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvSavedHomeworkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPostedHomework, "method 'cvPostedHomeworkClicked'");
    cvPostedHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvPostedHomeworkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkHomeActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;

    cvPostHomework.setOnClickListener(null);
    cvPostHomework = null;
    cvSavedHomework.setOnClickListener(null);
    cvSavedHomework = null;
    cvPostedHomework.setOnClickListener(null);
    cvPostedHomework = null;
  }
}
