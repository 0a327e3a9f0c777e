/*
 * Connects MarksEntryDFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching fragment field, and unbind clears those fields again. Every
 * lookup uses findRequiredViewAsType, which throws when an id is missing or the view has another
 * class, so the layout must hold all seventeen views.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MarksEntryDFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which uses null to mark the bindings as cleared.
   */
  private MarksEntryDFragment target;

  public MarksEntryDFragment_ViewBinding(MarksEntryDFragment target, View source) {
    this.target = target;

    // The quoted field name only serves to describe the failure if this lookup throws.
    target.tilTheory = Utils.findRequiredViewAsType(source, R.id.etTheory, "field 'tilTheory'", TextInputLayout.class);
    target.tilPractical = Utils.findRequiredViewAsType(source, R.id.etPractical, "field 'tilPractical'", TextInputLayout.class);
    target.tilUnitTest = Utils.findRequiredViewAsType(source, R.id.etAttendance, "field 'tilUnitTest'", TextInputLayout.class);
    target.tilInternalAssessment = Utils.findRequiredViewAsType(source, R.id.etAssignment, "field 'tilInternalAssessment'", TextInputLayout.class);
    target.tilOtherTest = Utils.findRequiredViewAsType(source, R.id.etAbc, "field 'tilOtherTest'", TextInputLayout.class);
    target.tilCAS = Utils.findRequiredViewAsType(source, R.id.etXyz, "field 'tilCAS'", TextInputLayout.class);
    target.tieTheory = Utils.findRequiredViewAsType(source, R.id.itTheory, "field 'tieTheory'", TextInputEditText.class);
    target.tiePractical = Utils.findRequiredViewAsType(source, R.id.itPractical, "field 'tiePractical'", TextInputEditText.class);
    target.tieUnitTest = Utils.findRequiredViewAsType(source, R.id.itAttendance, "field 'tieUnitTest'", TextInputEditText.class);
    target.tieInternalAssessment = Utils.findRequiredViewAsType(source, R.id.itAssignment, "field 'tieInternalAssessment'", TextInputEditText.class);
    target.tieOtherTest = Utils.findRequiredViewAsType(source, R.id.itAbc, "field 'tieOtherTest'", TextInputEditText.class);
    target.tieCAS = Utils.findRequiredViewAsType(source, R.id.itXyz, "field 'tieCAS'", TextInputEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRollNo = Utils.findRequiredViewAsType(source, R.id.tvRollNonumber, "field 'tvRollNo'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.etGrade, "field 'etGrade'", TextInputLayout.class);
    target.itGraade = Utils.findRequiredViewAsType(source, R.id.itGraade, "field 'itGraade'", AutoCompleteTextView.class);
    // The submit button is not bound here; the fragment finds it itself with findViewById.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", TextView.class);
  }

  @Override
  public void unbind() {
    MarksEntryDFragment target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the fragment is null, so the fragment must not touch its
    // views again.
    target.tilTheory = null;
    target.tilPractical = null;
    target.tilUnitTest = null;
    target.tilInternalAssessment = null;
    target.tilOtherTest = null;
    target.tilCAS = null;
    target.tieTheory = null;
    target.tiePractical = null;
    target.tieUnitTest = null;
    target.tieInternalAssessment = null;
    target.tieOtherTest = null;
    target.tieCAS = null;
    target.tvName = null;
    target.tvRollNo = null;
    target.etGrade = null;
    target.itGraade = null;
    target.btNext = null;
  }
}
