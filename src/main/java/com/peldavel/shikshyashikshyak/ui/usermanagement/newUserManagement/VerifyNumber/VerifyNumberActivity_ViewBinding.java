package com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

/**
 * Binds the views of VerifyNumberActivity.
 */
public class VerifyNumberActivity_ViewBinding implements Unbinder {
    private VerifyNumberActivity target;

    /**
     * Every listed view is required. This binding sets no click listeners, so unbinding only
     * clears fields.
     */
    public VerifyNumberActivity_ViewBinding(VerifyNumberActivity target, View source) {
        this.target = target;

        target.ivLogo = Utils.c(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.c(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.c(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.etOtpCode = Utils.c(source, R.id.etOtpCode, "field 'etOtpCode'", EditText.class);
        target.btResend = Utils.c(source, R.id.btResend, "field 'btResend'", Button.class);
        target.tvTimer = Utils.c(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
        target.productOf = Utils.c(source, R.id.productOf, "field 'productOf'", TextView.class);
        target.tvDetails = Utils.c(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.tvContactUs = Utils.c(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    }

    /** Releases the bound view references. */
    @Override
    @CallSuper
    public void unbind() {
        // Each binding may be unbound only once. A second call throws instead of clearing again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        VerifyNumberActivity activity = this.target;
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        // Nulling these fields lets the views be freed even while the activity object is still
        // referenced.
        activity.ivLogo = null;
        activity.tvName = null;
        activity.tvAddress = null;
        activity.etOtpCode = null;
        activity.btResend = null;
        activity.tvTimer = null;
        activity.productOf = null;
        activity.tvDetails = null;
        activity.tvContactUs = null;
    }
}
