/*
 * Visitor contact form with five text fields and a submit button. Submitting runs a length check
 * on four of the fields and tints each failing field with the error colour. A watcher on every
 * field sets its tint back to the primary colour as soon as its text changes, so an error tint
 * lasts only until the user edits that field. Email has a watcher but is not length-checked.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;

public class VisitorFormActivity extends AppCompatActivity {

  @BindView(R.id.etName) AppCompatEditText etName;
  @BindView(R.id.etContact) AppCompatEditText etContact;
  @BindView(R.id.etEmail) AppCompatEditText etEmail;
  @BindView(R.id.etSubject) AppCompatEditText etSubject;
  @BindView(R.id.etMessage) AppCompatEditText etMessage;

  @BindDrawable(R.drawable.error_edit) Drawable errorEdit;

  @SuppressLint("RestrictedApi")
  private void addTintResetListeners() {
    etName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the first keystroke after a failed validation, which is
        // what clears the error tint.
        etName.setSupportBackgroundTintList(ContextCompat.getColorStateList(VisitorFormActivity.this.getBaseContext(), R.color.colorPrimary));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etContact.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        etContact.setSupportBackgroundTintList(ContextCompat.getColorStateList(VisitorFormActivity.this.getBaseContext(), R.color.colorPrimary));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etEmail.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        etEmail.setSupportBackgroundTintList(ContextCompat.getColorStateList(VisitorFormActivity.this.getBaseContext(), R.color.colorPrimary));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etSubject.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        etSubject.setSupportBackgroundTintList(ContextCompat.getColorStateList(VisitorFormActivity.this.getBaseContext(), R.color.colorPrimary));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    etMessage.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        etMessage.setSupportBackgroundTintList(ContextCompat.getColorStateList(VisitorFormActivity.this.getBaseContext(), R.color.colorPrimary));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @SuppressLint("RestrictedApi")
  private boolean validateForm() {
    boolean nameValid = true, contactValid = true,
        subjectValid = true, messageValid = true;
    if (etName.getText().length() <= 3) {
      etName.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      nameValid = false;
    }
    if (etContact.getText().length() <= 3) {
      etContact.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      contactValid = false;
    }
    if (etSubject.getText().length() <= 3) {
      etSubject.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      subjectValid = false;
    }
    if (etMessage.getText().length() <= 3) {
      etMessage.setSupportBackgroundTintList(ContextCompat.getColorStateList(this,R.color.error));
      messageValid = false;
    }
    // True only when all four checked fields pass; etEmail is never examined.
    return nameValid && contactValid && subjectValid && messageValid;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_visitor_form);
    ButterKnife.bind(this);
    // Must run after ButterKnife.bind, because the EditText fields are null until then.
    addTintResetListeners();
  }

  @OnClick(R.id.btSubmit) public void submitClicked(){
    validateForm();
  }
}
