/*
 * Butter Knife binding for the visitor form: the constructor finds the five text fields in the
 * source view and assigns them to the activity. It routes the submit button's clicks to
 * submitClicked and loads the error drawable. unbind nulls the text fields and detaches the submit
 * listener.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class VisitorFormActivity_ViewBinding implements Unbinder {
  private VisitorFormActivity target;

  private View submitButton;

  public VisitorFormActivity_ViewBinding(final VisitorFormActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", AppCompatEditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", AppCompatEditText.class);
    // The button is not a field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'submitClicked'");
    submitButton = view;
    // The debouncing listener guards against rapid repeated taps each triggering submitClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClicked();
      }
    });

    Context context = source.getContext();
    // The drawable is resolved from the source view's context, not from the activity itself.
    target.errorEdit = ContextCompat.getDrawable(context, R.drawable.error_edit);
  }

  @Override
  public void unbind() {
    VisitorFormActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etContact = null;
    target.etEmail = null;
    target.etSubject = null;
    target.etMessage = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
