/*
 * Connects PdfViewActivity's fields to the views of its layout and wires two click handlers;
 * unbind undoes both. The constructor looks up each view by id in source and casts it to the
 * field's type. A missing or wrongly typed view throws, and the quoted text names the field or
 * method in the message. unbind clears the activity's fields and the two listeners, and throws if
 * called a second time.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewActivity_ViewBinding implements Unbinder {
    private PdfViewActivity target;

    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    private View viewIvBack;

    private View viewBtReload;

    @UiThread
    public PdfViewActivity_ViewBinding(final PdfViewActivity target, View source) {
        this.target = target;

        View view;
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Debounced clicks on the back icon go to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClicked();
            }
        });
        target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", TextView.class);
        target.etJumpToPage = Utils.findRequiredViewAsType(source, R.id.etJumpToPage, "field 'etJumpToPage'", EditText.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.clReload = Utils.findRequiredViewAsType(source, R.id.clReload, "field 'clReload'", ConstraintLayout.class);
        // The reload button has no field in the activity; it is looked up only to attach
        // onReloadClicked.
        view = Utils.findRequiredView(source, R.id.btReload, "method 'onReloadClicked'");
        viewBtReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onReloadClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PdfViewActivity target = this.target;
        // Because target is nulled on the first call, a repeated unbind fails here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.ivBack = null;
        target.pages = null;
        target.etJumpToPage = null;
        target.ivMenu = null;
        target.rootLayout = null;
        target.clReload = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtReload.setOnClickListener(null);
        viewBtReload = null;
    }
}
