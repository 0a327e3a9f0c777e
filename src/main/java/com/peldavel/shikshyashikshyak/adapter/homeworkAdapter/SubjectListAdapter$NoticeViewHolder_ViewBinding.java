/*
 * Binds the four views of a SubjectListAdapter.NoticeViewHolder with ButterKnife. The constructor
 * finds the card and three text views by id in the row and assigns them to the holder, and
 * unbind() nulls them and the holder reference.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SubjectListAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.NoticeViewHolder target;

  @UiThread
  public SubjectListAdapter$NoticeViewHolder_ViewBinding(SubjectListAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row missing any of these ids, or holding another view class
    // for one of them, makes the constructor throw.
    target.cvSubjectItem = Utils.findRequiredViewAsType(source, R.id.cvSubjectItem, "field 'cvSubjectItem'", CardView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectListAdapter.NoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSubjectItem = null;
    target.tvSubjectName = null;
    target.tvSection = null;
    target.tvClassName = null;
  }
}
