/*
 * Binds the six views of a HomeworkReplyListAdapter.HomeworkReplyViewHolder with ButterKnife. The
 * constructor finds each view by id in the row and stores it on the holder, and unbind() sets the
 * same six fields back to null and drops the holder reference.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeworkReplyListAdapter$HomeworkReplyViewHolder_ViewBinding implements Unbinder {
  private HomeworkReplyListAdapter.HomeworkReplyViewHolder target;

  @UiThread
  public HomeworkReplyListAdapter$HomeworkReplyViewHolder_ViewBinding(
      HomeworkReplyListAdapter.HomeworkReplyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, so the row must
    // contain all six ids with these view classes.
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cvRoot, "field 'cvRoot'", CardView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
    target.tvSubmissionDateTitle = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDateTitle, "field 'tvSubmissionDateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkReplyListAdapter.HomeworkReplyViewHolder target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRoot = null;
    target.tvStudentName = null;
    target.tvStatus = null;
    target.tvClassName = null;
    target.tvSubmissionDate = null;
    target.tvSubmissionDateTitle = null;
  }
}
