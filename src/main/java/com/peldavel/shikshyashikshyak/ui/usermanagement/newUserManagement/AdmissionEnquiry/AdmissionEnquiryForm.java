/*
 * Admission enquiry form that acts as the view for AdmissionEnquiryPresenter. Submitting validates
 * seven fields. If they pass, it hands the field text, the chosen gender string, and the token and
 * school id from preferences to the presenter. The presenter calls showProgress before the request
 * and then one of the three result callbacks, and each of those dismisses the progress dialog. A
 * success clears the form; a failure adds a NetworkErrorDFragment, and its retry resubmits. The
 * date of birth is filled in through a date picker.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import java.util.Calendar;

public class AdmissionEnquiryForm extends AppCompatActivity implements AdmissionEnquiryView {

  AdmissionEnquiryPresenter presenter;
  AppPreferences prefs;
  /**
   * Created in showProgress; the result callbacks dismiss it, so they rely on showProgress having
   * run first, which the presenter ensures.
   */
  ProgressDFragment progressDialog;
  /**
   * Assigned in onCreate and used by showProgress.
   */
  FragmentManager fragmentManager;
  @BindView(R.id.etName) AppCompatEditText etName;
  @BindView(R.id.etContact) AppCompatEditText etContact;
  @BindView(R.id.etAddress) AppCompatEditText etAddress;
  @BindView(R.id.etRegistrationClass) AppCompatEditText etRegistrationClass;
  @BindView(R.id.etDOB) AppCompatEditText etDOB;
  @BindView(R.id.rbMale) RadioButton rbMale;
  @BindView(R.id.rbFemale) RadioButton rbFemale;
  @BindView(R.id.rbOthers) RadioButton rbOthers;
  @BindView(R.id.rgGender) RadioGroup rgGender;
  @BindView(R.id.etParentName) AppCompatEditText etParentName;
  @BindView(R.id.etPreviousSchool) AppCompatEditText etPreviousSchool;
  /**
   * Kept in step with rgGender by the change listener set in onCreate, and sent to the presenter
   * as is.
   */
  String gender = "male";
  DatePickerDialog datePickerDialog;

  @BindDrawable(R.drawable.error_edit) Drawable errorEdit;

  /**
   * Setting each text to "" fires that field's tint watcher, so error tints are cleared as well.
   * Checking rbMale fires the gender listener when the selection changes, which sets gender back
   * to "male".
   */
  private void clearForm() {
    etPreviousSchool.setText("");
    etParentName.setText("");
    etAddress.setText("");
    etContact.setText("");
    etName.setText("");
    etRegistrationClass.setText("");
    etDOB.setText("");
    rgGender.check(rbMale.getId());
  }

  @SuppressLint("RestrictedApi")
  private void attachTintReset(AppCompatEditText editText){
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setSupportBackgroundTintList(ContextCompat.getColorStateList(AdmissionEnquiryForm.this.getBaseContext(),R.color.colorPrimary));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @SuppressLint("RestrictedApi")
  private boolean validateForm() {
    boolean nameValid = true, contactValid = true, addressValid = true,
        classValid = true, dobValid = true, parentValid = true, prevSchoolValid = true;
    if (etName.getText().length() <= 3) {
      etName.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      nameValid = false;
    }
    if (etContact.getText().length() <= 9) {
      etContact.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      contactValid = false;
    }
    if (etAddress.getText().length() <= 3) {
      etAddress.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      addressValid = false;
    }
    if (etRegistrationClass.getText().length() <= 0) {
      etRegistrationClass.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      classValid = false;
    }
    if (etDOB.getText().length() <= 3) {
      etDOB.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      dobValid = false;
    }
    if (etParentName.getText().length() <= 3) {
      etParentName.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      parentValid = false;
    }
    if (etPreviousSchool.getText().length() <= 5) {
      etPreviousSchool.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      prevSchoolValid = false;
    }
    // True only when all seven checks pass.
    return nameValid && contactValid && addressValid && classValid && dobValid && parentValid && prevSchoolValid;
  }

  @Override
  public void onEnquirySuccess() {
    // dismissAllowingStateLoss does not throw if the result arrives after the activity's state has
    // been saved.
    progressDialog.dismissAllowingStateLoss();
    Toast.makeText(this, "Your admission enquiry successfully send", Toast.LENGTH_SHORT).show();
    clearForm();
  }

  @Override
  public void onConnectionError() {
    progressDialog.dismissAllowingStateLoss();
    FragmentManager fm = getSupportFragmentManager();
    // Differs from onServerError only in the first argument to newInstance; both pass this class's
    // simple name.
    NetworkErrorDFragment connectionErrorDialog = NetworkErrorDFragment.newInstance(0,AdmissionEnquiryForm.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    // Added by tag with no container and pushed onto the back stack, so Back removes the dialog
    // first.
    fragmentTransaction.add(connectionErrorDialog, "NetworkError").addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override
  public void onServerError() {
    progressDialog.dismissAllowingStateLoss();
    FragmentManager fm = getSupportFragmentManager();
    NetworkErrorDFragment connectionErrorDialog = NetworkErrorDFragment.newInstance(1,AdmissionEnquiryForm.class.getSimpleName());
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.add(connectionErrorDialog, "NetworkError").addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override
  public void showProgress() {
    progressDialog = ProgressDFragment.newInstance(getString(R.string.loading));
    // Shown through the manager stored in onCreate.
    progressDialog.show(fragmentManager, "OnlineClass");
  }

  public void onSubmitRequested(){
    submitClicked();
  }

  /**
   * Retrying goes back through validation, so it uses whatever the fields hold now.
   */
  public void onNetworkErrorRetry() {
    onSubmitRequested();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admission_enquiry_form);
    ButterKnife.bind(this);
    presenter = new AdmissionEnquiryPresenter(this);
    prefs = AppPreferences.getInstance(this);
    fragmentManager = getSupportFragmentManager();
    attachTintReset(etName);
    attachTintReset(etDOB);
    attachTintReset(etContact);
    attachTintReset(etAddress);
    attachTintReset(etRegistrationClass);
    attachTintReset(etParentName);
    attachTintReset(etPreviousSchool);
    rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than male or female becomes "other", including a cleared group.
        if(checkedId == rbMale.getId()){
          gender = "male";
        }else if(checkedId == rbFemale.getId()){
          gender = "female";
        }else {
          gender = "other";
        }
      }
    });
    etDOB.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picker always opens on today's date, not on a previously chosen one.
        Calendar calendar = Calendar.getInstance();
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(AdmissionEnquiryForm.this, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int y, int m, int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added. Picking 5 March 2010 gives m = 2
            // and the text "2010-03-05". Month and day are zero-padded to two digits; the year is
            // not padded.
            etDOB.setText(y + "-" + String.format("%02d", (m + 1)) + "-" + (String.format("%02d", dayOfMonth)));
          }
        },year,month,day);
        datePickerDialog.show();
      }
    });
  }

  @OnClick(R.id.btSubmit) public void submitClicked(){
    if (validateForm()) {
      String prevSchool = etPreviousSchool.getText().length() > 0 ? etPreviousSchool.getText().toString() : "";
      // A missing token or school id in preferences is sent as "".
      presenter.submitEnquiry(
          prefs.getString("token", ""),
          etName.getText().toString(),
          etRegistrationClass.getText().toString(),
          gender,
          etDOB.getText().toString(),
          etContact.getText().toString(),
          etParentName.getText().toString(),
          etAddress.getText().toString(),
          prevSchool,
          prefs.getString("school_id", "")
      );
    }
  }
}
