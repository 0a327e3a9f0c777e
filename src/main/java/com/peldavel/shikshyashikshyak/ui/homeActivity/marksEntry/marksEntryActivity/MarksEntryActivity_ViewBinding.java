/*
 * Connects MarksEntryActivity's annotated fields and click handlers to the views under a given
 * root view. The constructor finds each view by id and casts it to the field's type. It attaches
 * click listeners that call btSaveClicked, btSubmitClicked and clSortClicked, and loads the two
 * arrow drawables from the root view's context. unbind reverses this by nulling the fields and
 * detaching the three listeners, and it may run only once per instance.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class MarksEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MarksEntryActivity target;

  /**
   * Views that carry listeners are kept so that unbind can detach those listeners later.
   */
  private View btSaveView;

  private View btSubmitView;

  private View clSortView;

  public MarksEntryActivity_ViewBinding(final MarksEntryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field, and that name is used in the error raised when a required view
    // is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvTermName = Utils.findRequiredViewAsType(source, R.id.tvTermName, "field 'tvTermName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.rvMarksList = Utils.findRequiredViewAsType(source, R.id.rvMarksList, "field 'rvMarksList'", RecyclerView.class);
    // btSave is looked up once and used both to fill the field and to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'btSaveClicked'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'btSubmitClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSubmitClicked();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tvSortName, "field 'tvSortName'", TextView.class);
    target.ivSortImage = Utils.findRequiredViewAsType(source, R.id.ivSortImage, "field 'ivSortImage'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // clSort has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.clSort, "method 'clSortClicked'");
    clSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clSortClicked();
      }
    });
    Context context = source.getContext();
    // Fills the drawable fields that sortMarks uses for the sort direction icon.
    target.upIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_upward_black_24dp);
    target.downIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_downward_black_24dp);
  }

  @Override
  public void unbind() {
    MarksEntryActivity target = this.target;
    // A second unbind fails at once instead of working on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvClassName = null;
    target.tvSectionName = null;
    target.tvSubjectName = null;
    target.tvTermName = null;
    target.tvLabel = null;
    target.rvMarksList = null;
    target.btSave = null;
    target.btSubmit = null;
    target.tvEmpty = null;
    target.tvSortName = null;
    target.ivSortImage = null;
    target.ivMenu = null;
    target.tvToolbarTitle = null;

    // Listeners are detached so the views no longer call into the activity.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    clSortView.setOnClickListener(null);
    clSortView = null;
  }
}
