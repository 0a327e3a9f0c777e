/*
 * Wires MarksEntryHomeActivity to its layout with Butterknife. The constructor looks up the
 * toolbar and title in source and stores them on the activity. It then attaches a click listener
 * to each of the three cards that calls the matching handler. References to the card views are
 * kept so that unbind can detach the listeners and clear the activity's fields.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryHomeActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class MarksEntryHomeActivity_ViewBinding implements Unbinder {
  private MarksEntryHomeActivity target;

  private View cvPostHomeworkView;

  private View cvSavedHomeworkView;

  private View cvPostedHomeworkView;

  public MarksEntryHomeActivity_ViewBinding(final MarksEntryHomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type; the quoted text
    // names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvPostHomework, "method 'cvPostNewMarksEntryClicked'");
    cvPostHomeworkView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvPostNewMarksEntryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSavedHomework, "method 'cvSavedMarksEntryClicked'");
    cvSavedHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvSavedMarksEntryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPostedHomework, "method 'cvPostedHomeworkClicked'");
    cvPostedHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvPostedHomeworkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MarksEntryHomeActivity target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    cvPostHomeworkView.setOnClickListener(null);
    cvPostHomeworkView = null;
    cvSavedHomeworkView.setOnClickListener(null);
    cvSavedHomeworkView = null;
    cvPostedHomeworkView.setOnClickListener(null);
    cvPostedHomeworkView = null;
  }
}
