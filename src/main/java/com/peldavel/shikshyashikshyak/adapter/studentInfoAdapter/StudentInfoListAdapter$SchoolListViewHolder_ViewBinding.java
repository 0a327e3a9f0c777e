/*
 * Binds the views of a student row holder to its fields through ButterKnife. The constructor looks
 * up each view by id in the row and stores it on the holder, and unbind clears those fields again.
 */
package com.peldavel.shikshyashikshyak.adapter.studentInfoAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StudentInfoListAdapter$SchoolListViewHolder_ViewBinding implements Unbinder {
  private StudentInfoListAdapter.SchoolListViewHolder target;

  public StudentInfoListAdapter$SchoolListViewHolder_ViewBinding(
      StudentInfoListAdapter.SchoolListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvRollNo = Utils.findRequiredViewAsType(source, R.id.tvRollNo, "field 'tvRollNo'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // The card is looked up under the id cvStudent but stored in the field cvStudentInfo.
    target.cvStudentInfo = Utils.findRequiredViewAsType(source, R.id.cvStudent, "field 'cvStudentInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    StudentInfoListAdapter.SchoolListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.tvRollNo = null;
    target.ivLogo = null;
    target.cvStudentInfo = null;
  }
}
