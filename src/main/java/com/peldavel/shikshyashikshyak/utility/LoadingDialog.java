package com.peldavel.shikshyashikshyak.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.peldavel.shikshyashikshyak.R;

/**
 * A small dialog with a spinner (layout dialog_loading). Closed with dismiss(), or by the user
 * when it is cancelable.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
    }

    public void showLoading() {
        show();
    }
}
