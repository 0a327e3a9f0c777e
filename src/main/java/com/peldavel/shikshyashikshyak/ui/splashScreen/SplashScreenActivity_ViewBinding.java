/*
 * Butter Knife binding for the splash screen: the constructor finds the loading text and the
 * progress bar in the source view and writes them into the activity's fields, and unbind nulls
 * them again.
 */
package com.peldavel.shikshyashikshyak.ui.splashScreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoading = null;
    target.progressBar = null;
  }
}
