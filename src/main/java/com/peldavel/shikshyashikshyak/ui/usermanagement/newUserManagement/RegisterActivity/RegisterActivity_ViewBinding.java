/*
 * Binds the register screen's layout views to fields of RegisterActivity and sends clicks on the
 * register button and the contact-us view to the activity's onViewClicked. The constructor does
 * all lookups at once from the source view. unbind reverses this exactly once by nulling the
 * fields and detaching both listeners.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View btRegisterView;

  private View tvContactUsView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception whose message names the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.productOf = Utils.findRequiredViewAsType(source, R.id.productOf, "field 'productOf'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    // Looked up once as a plain View so the same instance becomes the btRegister field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btRegister, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.btRegister, "field 'btRegister'", Button.class);
    btRegisterView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No field is bound here, only the click, so onViewClicked must tell the two sources apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.tvContactUs, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.etPhoneNumber = null;
    target.productOf = null;
    target.tvDetails = null;
    target.btRegister = null;

    // Removing the listeners drops their captured references to the activity.
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
  }
}
