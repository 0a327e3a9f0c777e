/*
 * Looks up the four reply-list views by id and assigns them to ReplyListFragment's fields when
 * ButterKnife binds the fragment. unbind drops only this binding's own reference to the fragment
 * and leaves the fragment's view fields set; a second call throws IllegalStateException.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ReplyListFragment_ViewBinding implements Unbinder {
    private ReplyListFragment target;

    public ReplyListFragment_ViewBinding(ReplyListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all four views.
        target.tvErrorTitle =Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);
        target.errorIcon =Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
        target.clNetworkError =Utils.findRequiredViewAsType(source, R.id.clNetworkError, "field 'clNetworkError'",ConstraintLayout.class);
        target.rvReplyList =Utils.findRequiredViewAsType(source, R.id.rvReplyList, "field 'rvReplyList'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ReplyListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
