/*
 * Butter Knife binding for the admission form: the constructor finds every text field, the three
 * radio buttons and the radio group in the source view and assigns them to the activity. It routes
 * submit clicks to submitClicked and loads the error drawable. unbind nulls the views and detaches
 * the submit listener. The gender listener on rgGender is attached by the activity in onCreate,
 * after this binding has run.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class AdmissionEnquiryForm_ViewBinding implements Unbinder {
  private AdmissionEnquiryForm target;

  private View submitButton;

  public AdmissionEnquiryForm_ViewBinding(final AdmissionEnquiryForm target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the failure message if the view is missing or of
    // the wrong type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
    target.etRegistrationClass = Utils.findRequiredViewAsType(source, R.id.etRegistrationClass, "field 'etRegistrationClass'", AppCompatEditText.class);
    target.etDOB = Utils.findRequiredViewAsType(source, R.id.etDOB, "field 'etDOB'", AppCompatEditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.rbOthers = Utils.findRequiredViewAsType(source, R.id.rbOthers, "field 'rbOthers'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParentName, "field 'etParentName'", AppCompatEditText.class);
    target.etPreviousSchool = Utils.findRequiredViewAsType(source, R.id.etPreviousSchool, "field 'etPreviousSchool'", AppCompatEditText.class);
    // The submit button is not a field on the activity; it is kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'submitClicked'");
    submitButton = view;
    // Debouncing guards against rapid repeated taps each starting a submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClicked();
      }
    });

    Context context = source.getContext();
    // The drawable is resolved from the source view's context.
    target.errorEdit = ContextCompat.getDrawable(context, R.drawable.error_edit);
  }

  @Override
  public void unbind() {
    AdmissionEnquiryForm target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etContact = null;
    target.etAddress = null;
    target.etRegistrationClass = null;
    target.etDOB = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOthers = null;
    target.rgGender = null;
    target.etParentName = null;
    target.etPreviousSchool = null;

    // Clearing the listener drops the captured reference to the activity.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
