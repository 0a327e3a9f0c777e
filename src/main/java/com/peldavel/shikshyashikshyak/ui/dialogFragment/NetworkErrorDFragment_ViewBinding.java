/*
 * Connects NetworkErrorDFragment's annotated fields and click handlers to the views of an inflated
 * layout, and can undo that link. The constructor looks up every view by id, failing if one is
 * missing or of the wrong type. It assigns the views to the fragment, wires the two buttons to
 * btAbortClicked and btRetryClicked, and loads the server-error drawable. unbind clears those
 * references and click listeners.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class NetworkErrorDFragment_ViewBinding implements Unbinder {


    /**
     * Null after unbind, which is also how unbind recognises a second call.
     */
    private NetworkErrorDFragment target;

    /**
     * Kept separately so unbind can still remove the click listeners after the fragment's button
     * fields have been cleared.
     */
    private View btAbortView;
    private View btRetryView;

    public NetworkErrorDFragment_ViewBinding(final NetworkErrorDFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLabele2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabele2'", TextView.class);
        target.ivNetwork = Utils.findRequiredViewAsType(source, R.id.ivNetwork, "field 'ivNetwork'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btAbort, "field 'btAbort' and method 'btAbortClicked'");
        target.btAbort = Utils.castView(view, R.id.btAbort, "field 'btAbort'", Button.class);
        btAbortView = view;
        // The debouncing listener drops a further click that arrives while a previous one is still
        // being handled. This keeps a double tap from running the handler, and its dismiss, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btAbortClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btRetry, "field 'btRetry' and method 'btRetryClicked'");
        target.btRetry = Utils.castView(view, R.id.btRetry, "field 'btRetry'", Button.class);
        btRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btRetryClicked();
            }
        });

        Context context = source.getContext();
        // Resolved against the layout's own context, so the drawable comes from that context's
        // resources and theme.
        target.serverError = ContextCompat.getDrawable(context, R.drawable.ic_error_server);
    }

    /**
     * Drops the references held by this object, clears the fragment's view fields and
     * removes the views' click listeners.
     */
    @Override
    public void unbind() {
        NetworkErrorDFragment target = this.target;
        // A repeated call returns quietly instead of failing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.tvTitle = null;
        target.tvLabele2 = null;
        target.ivNetwork = null;
        target.btAbort = null;
        target.btRetry = null;

        btAbortView.setOnClickListener(null);
        btAbortView = null;
        btRetryView.setOnClickListener(null);
        btRetryView = null;
    }
}
