/*
 * Links ComplainHomeActivity's annotated fields to views in its layout and sends taps on tvRecent
 * to onViewClicked. ButterKnife.bind in onCreate builds it. unbind clears those fields and the
 * listener and can run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ComplainHomeActivity_ViewBinding implements Unbinder {
    private ComplainHomeActivity target;

    private View tvRecentView;

    public ComplainHomeActivity_ViewBinding(final ComplainHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type, so layout changes fail at bind time rather than later.
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'rvMessages'", RecyclerView.class);
        target.clGone = Utils.findRequiredViewAsType(source, R.id.clGone, "field 'clGone'", ConstraintLayout.class);
        target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.rvSubjects, "field 'rvSubjects'", RecyclerView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRecent, "field 'tvRecent' and method 'onViewClicked'");
        target.tvRecent = Utils.castView(view, R.id.tvRecent, "field 'tvRecent'", Button.class);
        tvRecentView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of clicks reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ComplainHomeActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessages = null;
        target.clGone = null;
        target.rvSubjects = null;
        target.tvMessage = null;
        target.tvRecent = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbinding.
        tvRecentView.setOnClickListener(null);
        tvRecentView = null;
    }
}
