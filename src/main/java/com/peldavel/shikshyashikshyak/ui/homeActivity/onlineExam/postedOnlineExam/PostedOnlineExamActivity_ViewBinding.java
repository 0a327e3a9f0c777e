/*
 * Binds the activity's views, colours and drawable to its fields and wires three click handlers,
 * then undoes the view bindings in unbind. Each required lookup fails at bind time if the id is
 * missing from the layout or has the wrong type, and the quoted description names the field or
 * method in that error.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class PostedOnlineExamActivity_ViewBinding implements Unbinder {
    private PostedOnlineExamActivity target;

    private View btDetailsView;
    private View btReplyView;
    private View btDeleteView;

    /**
     * source is the root view to search, and resources are resolved from its context.
     */
    public PostedOnlineExamActivity_ViewBinding(final PostedOnlineExamActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field \'tvToolbarTitle\'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field \'tvSubject\'", TextView.class);
        target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field \'tvSubmissionDate\'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field \'tvClassName\'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Clickable views are found once, cast to the field type and kept in a private field so
        // that unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btDetails, "field 'btDetails' and method 'onViewClicked'");
        target.btDetails = Utils.castView(view, R.id.btDetails, "field 'btDetails'", TextView.class);
        btDetailsView = view;
        // A debouncing listener ignores a click that follows another too quickly, then forwards
        // the view so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btReply, "field 'btReply' and method 'onViewClicked'");
        target.btReply = Utils.castView(view, R.id.btReply, "field 'btReply'", TextView.class);
        btReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeleteTimer = Utils.findRequiredViewAsType(source, R.id.tvDeleteTimer, "field \'tvDeleteTimer\'", TextView.class);
        target.cvDelete = Utils.findRequiredViewAsType(source, R.id.cvDelete, "field \'cvDelete\'", CardView.class);
        target.tvSubmissionDateTitle = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDateTitle, "field \'tvSubmissionDateTitle\'", TextView.class);
        // btDelete has no field; only its listener is bound, and it routes to the no-argument
        // handler.
        view = Utils.findRequiredView(source, R.id.btDelete, "method 'onViewClicked'");
        btDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // Colours and the drawable are resolved once at bind time from the root view's context.
        Context context = source.getContext();
        target.primaryDarkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        target.whiteColor = ContextCompat.getColor(context, R.color.white);
        target.roundedDialog = ContextCompat.getDrawable(context, R.drawable.rounded_dialog);
    }

    @Override
    public void unbind() {
        PostedOnlineExamActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // View fields are set to null, but the colour ints and drawable resolved at bind time are
        // left in place.
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.tvSubject = null;
        target.tvSubmissionDate = null;
        target.tvClassName = null;
        target.viewpager = null;
        target.btDetails = null;
        target.btReply = null;
        target.tvDeleteTimer = null;
        target.cvDelete = null;
        target.tvSubmissionDateTitle = null;

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the activity.
        this.btDetailsView.setOnClickListener(null);
        btDetailsView = null;
        this.btReplyView.setOnClickListener(null);
        btReplyView = null;
        this.btDeleteView.setOnClickListener(null);
        btDeleteView = null;
    }
}
