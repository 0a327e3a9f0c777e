/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's fields, and routes clicks on the forgot-password link, login button and register link
 * to onViewClicked. unbind clears the fields and click listeners and may be called only once per
 * binding.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here marks bindings that are already
   * cleared.
   */
  private LoginActivity target;

  private View viewLogin;

  private View viewRegister;

  private View viewForgetPassword;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or has
    // another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.pv2Slider = Utils.findRequiredViewAsType(source, R.id.pv2Slider, "field 'pv2Slider'", ViewPager2.class);
    target.cvSlider = Utils.findRequiredViewAsType(source, R.id.cvSlider, "field 'cvSlider'", CardView.class);
    target.clCardSlider = Utils.findRequiredViewAsType(source, R.id.clCardSlider, "field 'clCardSlider'", ConstraintLayout.class);
    target.productOf = Utils.findRequiredViewAsType(source, R.id.productOf, "field 'productOf'", TextView.class);
    // The three clickable views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    viewForgetPassword = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one quick double tap sends only
    // one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.pv2Slider = null;
    target.cvSlider = null;
    target.clCardSlider = null;
    target.productOf = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
