/*
 * Connects a RegistrationActivity to its layout: the constructor looks up each required view by
 * id, assigns it to the activity's fields and attaches debounced click handlers to the sign-in and
 * visitor buttons. unbind reverses this by clearing the fields and detaching the listeners, and
 * may be called only once per binding.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View btSigninView;

  private View btVisitorView;

  /**
   * Every lookup is required, so a layout without one of these ids makes construction fail.
   */
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    target.mbsCountry = Utils.findRequiredViewAsType(source, R.id.mbsCountry, "field 'mbsCountry'", MaterialBetterSpinner.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatEditText.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    View view;
    // The sign-in button is both stored in a field and wired to a click handler, so the view is
    // kept to remove its listener later.
    view = Utils.findRequiredView(source, R.id.btSignin, "field 'btSignin' and method 'btSigninClicked'");
    target.btSignin = Utils.castView(view, R.id.btSignin, "field 'btSignin'", Button.class);
    btSigninView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so btSigninClicked is not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSigninClicked();
      }
    });
    target.pv2Slider = Utils.findRequiredViewAsType(source, R.id.pv2Slider, "field 'pv2Slider'", ViewPager2.class);
    target.clCardSlider = Utils.findRequiredViewAsType(source, R.id.clCardSlider, "field 'clCardSlider'", ConstraintLayout.class);
    target.cvSlider = Utils.findRequiredViewAsType(source, R.id.cvSlider, "field 'cvSlider'", CardView.class);
    // The visitor button has no field on the activity; only its click handler is bound, and the
    // view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btVisitor, "method 'visitorClicked'");
    btVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbsCountry = null;
    target.tvPhone = null;
    target.tvCountryCode = null;
    target.btSignin = null;
    target.pv2Slider = null;
    target.clCardSlider = null;
    target.cvSlider = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    btSigninView.setOnClickListener(null);
    btSigninView = null;
    btVisitorView.setOnClickListener(null);
    btVisitorView = null;
  }
}
