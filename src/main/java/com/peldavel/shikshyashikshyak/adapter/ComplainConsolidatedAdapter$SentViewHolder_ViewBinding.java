/*
 * Binds a sent-message row: the constructor fills the holder's body and time TextViews from the
 * row view by id, and unbind sets them back to null.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ComplainConsolidatedAdapter$SentViewHolder_ViewBinding implements Unbinder {

    private ComplainConsolidatedAdapter.SentViewHolder target;

    public ComplainConsolidatedAdapter$SentViewHolder_ViewBinding(ComplainConsolidatedAdapter.SentViewHolder sentViewHolder, View view) {
        this.target = sentViewHolder;
        sentViewHolder.tvMessge = Utils.findRequiredViewAsType(view, R.id.text_message_body, "field 'tvMessge'", TextView.class);
        sentViewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.text_message_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplainConsolidatedAdapter.SentViewHolder target = this.target;
        // Clearing target before the null check makes a second unbind call return without touching
        // the holder.
        this.target = null;
        if (target == null) {
            return;
        }
        target.tvMessge = null;
        target.tvTime = null;
    }

}
