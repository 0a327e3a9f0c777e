/*
 * Binds the post-exam form's views by resource id into the fields of a PostOnlineExamActivity. It
 * also wires four clickable views to activity methods through debouncing listeners: the
 * submission-date field, the submit and save buttons, and the add-file button. The constructor
 * does every lookup and listener registration, and unbind reverses them. unbind may run only once
 * per binding.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity;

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

public class PostOnlineExamActivity_ViewBinding implements Unbinder {
  private PostOnlineExamActivity target;

  /**
   * The four *View fields keep the clicked views so unbind can detach their listeners after the
   * matching activity fields are nulled.
   */
  private View etSubmissionDateView;

  private View btSubmitView;

  private View btSaveView;

  private View btAddFileView;

  public PostOnlineExamActivity_ViewBinding(final PostOnlineExamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested class, so the layout must contain all of these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvAttachFiles = Utils.findRequiredViewAsType(source, R.id.tvAttachFiles, "field 'tvAttachFiles'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleTitle, "field 'tvTitleTitle'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    target.etExamTime = Utils.findRequiredViewAsType(source, R.id.etExamTime, "field 'etExamTime'", EditText.class);
    // Resource id tv__ is bound to the field named tv; renaming either side means updating this
    // line and its matching line in unbind.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv__, "field 'tv'", TextView.class);
    target.etExamMin = Utils.findRequiredViewAsType(source, R.id.etExamMin, "field 'etExamMin'", EditText.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", EditText.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLink'", EditText.class);
    // The submission date is declared as a TextView, not an EditText, and a click on it calls
    // openDatePickerDialog.
    view = Utils.findRequiredView(source, R.id.etSubmissionDate, "field 'etSubmissionDate' and method 'openDatePickerDialog'");
    // castView checks that the view found above has the expected type and assigns it to the field.
    target.etSubmissionDate = Utils.castView(view, R.id.etSubmissionDate, "field 'etSubmissionDate'", TextView.class);
    etSubmissionDateView = view;
    // The debouncing wrapper ignores a repeated click that comes before the first is handled, so
    // the date picker is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'btSubmitClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // A double tap on submit calls btSubmitClicked once, because the debouncing listener drops the
    // second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'btSaveClicked'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSaveClicked();
      }
    });
    // btAddFile has no activity field, only a click handler, so unbind has no field to clear for
    // it and just removes its listener.
    view = Utils.findRequiredView(source, R.id.btAddFile, "method 'onViewClicked'");
    btAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the activity's view fields and listeners so the layout can be released with the
   * activity.
   */
  @Override
  public void unbind() {
    PostOnlineExamActivity target = this.target;
    // The null target marks a binding that is already cleared; a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvToolbarTitle = null;
    target.tvAttachFiles = null;
    target.tvDesc = null;
    target.tvTitleTitle = null;
    target.tvDetailTitle = null;
    target.tvSubmissionDate = null;
    target.tvExamTime = null;
    target.etExamTime = null;
    target.tv = null;
    target.etExamMin = null;
    target.tvClassName = null;
    target.tvSectionName = null;
    target.tvSubjectName = null;
    target.etTitle = null;
    target.etDetail = null;
    target.tvDetail = null;
    target.tvTitle = null;
    target.etLink = null;
    target.etSubmissionDate = null;
    target.btSubmit = null;
    target.btSave = null;

    // Each listener captures target, so removing them cuts the last links from the views back to
    // the activity.
    etSubmissionDateView.setOnClickListener(null);
    etSubmissionDateView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    btAddFileView.setOnClickListener(null);
    btAddFileView = null;
  }
}
