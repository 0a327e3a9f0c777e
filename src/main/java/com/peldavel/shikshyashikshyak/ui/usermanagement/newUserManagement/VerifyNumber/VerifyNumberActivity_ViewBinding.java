/*
 * Connects VerifyNumberActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor fills the activity's nine view fields from the source view and hooks Resend to
 * onResendClicked; unbind clears them again. btResendView keeps the button so that unbind can
 * detach its listener after the activity's own field is nulled.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber;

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

/**
 * Binds the views of VerifyNumberActivity.
 */
public class VerifyNumberActivity_ViewBinding implements Unbinder {
    private VerifyNumberActivity target;

    /**
     * Held apart from the activity's btResend, which unbind nulls first, so the listener can still
     * be removed afterwards.
     */
    private View btResendView;

    /**
     * Every listed view is required. The only click listener sends btResend to onResendClicked.
     */
    public VerifyNumberActivity_ViewBinding(final VerifyNumberActivity target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.etOtpCode = Utils.findRequiredViewAsType(source, R.id.etOtpCode, "field 'etOtpCode'", EditText.class);
        View view;
        // A missing id or a view of another type throws with a message that names the field and
        // method. DebouncingOnClickListener then turns a burst of taps into one resend.
        view = Utils.findRequiredView(source, R.id.btResend, "field 'btResend' and method 'onResendClicked'");
        target.btResend = Utils.castView(view, R.id.btResend, "field 'btResend'", Button.class);
        btResendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendClicked();
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.productOf = Utils.findRequiredViewAsType(source, R.id.productOf, "field 'productOf'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    }

    /** Releases the bound view references. */
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails immediately instead of silently doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        VerifyNumberActivity activity = this.target;
        this.target = null;

        activity.ivLogo = null;
        activity.tvName = null;
        activity.tvAddress = null;
        activity.etOtpCode = null;
        activity.btResend = null;
        activity.tvTimer = null;
        activity.productOf = null;
        activity.tvDetails = null;
        activity.tvContactUs = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so Resend
        // can no longer reach it.
        btResendView.setOnClickListener(null);
        btResendView = null;
    }
}
