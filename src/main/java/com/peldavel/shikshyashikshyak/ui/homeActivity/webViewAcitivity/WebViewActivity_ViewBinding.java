/*
 * Connects WebViewActivity's fields to the views in its layout and sends clicks on the refresh
 * icon to onViewClicked; unbind reverses both. Each view is looked up by id and cast to the
 * field's type. A view that is absent from the layout, or of another type, throws, and the quoted
 * text names the field in the message. unbind nulls every bound field and the refresh listener. A
 * second call throws because target is cleared on the first.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Held only so that unbind can detach the refresh click listener.
     */
    private View viewIvRefresh;

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivStatusImage = Utils.findRequiredViewAsType(source, R.id.ivStatusImage, "field 'ivStatusImage'", ImageView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.clStatus = Utils.findRequiredViewAsType(source, R.id.clStatus, "field 'clStatus'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
        target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        viewIvRefresh = view;
        // Debounced, so repeated taps in quick succession after the first are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked();
            }
        });
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.llProgressBar, "field 'llProgressBar'", LinearLayout.class);
        // The id main_content maps to the field mainContent.
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated unbind hits the check
        // above.
        this.target = null;

        target.tvTitle = null;
        target.ivStatusImage = null;
        target.tvDetails = null;
        target.clStatus = null;
        target.toolbar = null;
        target.webView = null;
        target.progressBar = null;
        target.tvToolbarTitle = null;
        target.ivRefresh = null;
        target.llProgressBar = null;
        target.mainContent = null;

        viewIvRefresh.setOnClickListener(null);
        viewIvRefresh = null;
    }
}
