/*
 * Connects the eight view fields of AccountDetailActivity to the views with matching ids inside a
 * given source view, and clears them again on unbind. The constructor looks each view up by id and
 * casts it to the field's type, so binding fails at once if a required view is missing or has
 * another type. unbind may run only once: it drops the target first, so a second call finds it
 * null and throws, and then nulls every field so the activity stops holding the views.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.accountDetailActivity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvParticulars = Utils.findRequiredViewAsType(source, R.id.tvParticulars, "field 'tvParticulars'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tvVoucher, "field 'tvVoucher'", TextView.class);
    target.tvVoucherTitle = Utils.findRequiredViewAsType(source, R.id.tvVoucherTitle, "field 'tvVoucherTitle'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSn = null;
    target.tvDate = null;
    target.tvParticulars = null;
    target.tvAmount = null;
    target.tvVoucher = null;
    target.tvVoucherTitle = null;
    target.tvToolbarTitle = null;
  }
}
