/*
 * Wires a VerifyOtpActivity's labels, OTP input, timer text and resend button to views found under
 * a source view. It also routes clicks on the resend and edit buttons to the activity's methods
 * through debouncing listeners. The constructor fills the fields and keeps the two clicked views.
 * A single later call to unbind nulls those fields and removes both listeners, dropping the
 * references held in each direction.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class VerifyOtpActivity_ViewBinding implements Unbinder {
    private VerifyOtpActivity target;
    private View btResendView;
    private View btEditView;

    public VerifyOtpActivity_ViewBinding(VerifyOtpActivity target, View source) {
        this.target = target;

        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);
        View view;
        // The resend view is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btResend, "field 'btResend' and method 'btResendClicked'");
        target.btResend = Utils.castView(view, R.id.btResend, "field 'btResend'", Button.class);
        btResendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btResendClicked();
            }
        });
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.tvOtp, "field 'etOtp'", EditText.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        // The edit button only gets a click handler and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.btEdit, "method 'editClicked'");
        btEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyOtpActivity target = this.target;
        // A second unbind call throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel2 = null;
        target.btResend = null;
        target.etOtp = null;
        target.tvLabel1 = null;
        target.tvTime = null;

        btResendView.setOnClickListener(null);
        btResendView = null;
        btEditView.setOnClickListener(null);
        btEditView = null;
    }
}
