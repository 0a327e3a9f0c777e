/*
 * Connects SetupPasswordActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor looks up each required view in the given source view, stores it in the activity's
 * fields, and wires the confirm button to the activity's onViewClicked. unbind reverses all of
 * that. The viewConfirm field keeps the button so that its listener can still be removed after the
 * activity's fields are cleared.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class SetupPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null target means the binding has already been released.
     */
    private SetupPasswordActivity target;

    private View viewConfirm;

    public SetupPasswordActivity_ViewBinding(final SetupPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.productOf = Utils.findRequiredViewAsType(source, R.id.productOf, "field 'productOf'", TextView.class);
        // Each lookup throws if the id is absent or the view has the wrong type, so the layout
        // must contain all seven views.
        view = Utils.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.btConfirm, "field 'btConfirm'", Button.class);
        viewConfirm = view;
        // DebouncingOnClickListener collapses a burst of rapid taps into a single call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvName = null;
        target.tvAddress = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.productOf = null;
        target.btConfirm = null;

        // Removing the listener drops the anonymous class's reference to the activity, so a
        // released binding can no longer call onViewClicked.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
