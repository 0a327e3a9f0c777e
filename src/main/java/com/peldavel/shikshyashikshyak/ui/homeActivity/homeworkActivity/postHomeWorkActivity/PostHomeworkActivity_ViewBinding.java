/*
 * Binds the views of the homework-posting screen to the fields of a PostHomeworkActivity and
 * connects four clickable views to its methods. The constructor finds each view in the source view
 * by resource id and casts it to the field's type. It then attaches debouncing click listeners
 * that call openDatePickerDialog, btSubmitClicked, btSaveClicked and onViewClicked. The clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * has cleared the activity's fields. Only one unbind may follow the constructor, because a second
 * call throws.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class PostHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PostHomeworkActivity target;

  /**
   * Kept here because unbind nulls the activity's etSubmissionDate field before it removes this
   * view's listener.
   */
  private View viewSubmissionDate;

  private View viewSubmit;

  private View viewSave;

  /**
   * The add-file view has no matching field on the activity, so this reference is the only way
   * unbind can reach it.
   */
  private View viewAddFile;

  public PostHomeworkActivity_ViewBinding(final PostHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted field name appears in the message. A layout change therefore fails at
    // bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvAttachFiles = Utils.findRequiredViewAsType(source, R.id.tvAttachFiles, "field 'tvAttachFiles'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLink'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view both fills etSubmissionDate and gets a click listener, so it is found once and
    // then cast. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.etSubmissionDate, "field 'etSubmissionDate' and method 'openDatePickerDialog'");
    target.etSubmissionDate = Utils.castView(view, R.id.etSubmissionDate, "field 'etSubmissionDate'", TextView.class);
    viewSubmissionDate = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap calls openDatePickerDialog only once. The same holds for the submit and save
    // buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'btSubmitClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'btSaveClicked'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSaveClicked();
      }
    });
    // Only a click method is bound here, and no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.btAddFile, "method 'onViewClicked'");
    viewAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvToolbarTitle = null;
    target.tvAttachFiles = null;
    target.tvDesc = null;
    target.tvClassName = null;
    target.tvSectionName = null;
    target.tvSubjectName = null;
    target.etLink = null;
    target.etTitle = null;
    target.etDetail = null;
    target.tvDetail = null;
    target.tvTitle = null;
    target.etSubmissionDate = null;
    target.btSubmit = null;
    target.btSave = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewSubmissionDate.setOnClickListener(null);
    viewSubmissionDate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
  }
}
