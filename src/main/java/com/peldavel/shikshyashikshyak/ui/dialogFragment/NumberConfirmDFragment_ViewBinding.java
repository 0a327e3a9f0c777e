/*
 * Links NumberConfirmDFragment's phone-number and label text views and its Edit and Ok buttons to
 * an inflated layout by id. A click on Edit is routed to btEditClicked and a click on Ok to
 * btOkClicked. unbind reverses all of this and may be called only once per binding.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class NumberConfirmDFragment_ViewBinding implements Unbinder {
    private NumberConfirmDFragment target;

    private View btEditView;
    private View btOkView;

    /**
     * Marked for the main thread because it reads and changes views. A view that is missing or of
     * the wrong type makes the lookup fail immediately.
     */
    @UiThread
    public NumberConfirmDFragment_ViewBinding(final NumberConfirmDFragment target, View source) {
        this.target = target;

        target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
        target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btEdit, "field 'btEdit' and method 'btEditClicked'");
        target.btEdit = Utils.castView(view, R.id.btEdit, "field 'btEdit'", Button.class);
        btEditView = view;
        // Debounced, so a rapid second tap while the first is still being handled is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btEditClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btOk, "field 'btOk' and method 'btOkClicked'");
        target.btOk = Utils.castView(view, R.id.btOk, "field 'btOk'", Button.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btOkClicked();
            }
        });
    }

    @Override
    public void unbind() {

        NumberConfirmDFragment target = this.target;
        // A second unbind throws IllegalStateException here, where the network-error binding just
        // returns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneNo = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.btEdit = null;
        target.btOk = null;

        // Listener removal uses the saved views, because the fragment's button fields were set to
        // null just above.
        btEditView.setOnClickListener(null);
        btEditView = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
