/*
 * Binds a received-message row: the constructor looks up the body, time and profile views by id in
 * the row and stores them as TextViews in the holder's fields, and unbind clears them again.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ComplainConsolidatedAdapter$ReceivedViewHolder_ViewBinding implements Unbinder {

    private ComplainConsolidatedAdapter.ReceivedViewHolder target;

    public ComplainConsolidatedAdapter$ReceivedViewHolder_ViewBinding(ComplainConsolidatedAdapter.ReceivedViewHolder receivedViewHolder, View view) {
        this.target = receivedViewHolder;
        // findRequiredViewAsType fails with an exception that names the field when the id is
        // missing or the view is of another type.
        receivedViewHolder.tvMessage = Utils.findRequiredViewAsType(view, R.id.text_message_body, "field 'tvMessage'", TextView.class);
        receivedViewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.text_message_time, "field 'tvTime'", TextView.class);
        receivedViewHolder.msg_image = Utils.findRequiredViewAsType(view, R.id.image_message_profile, "field 'msg_image'", TextView.class);

    }

    @Override
    public void unbind() {
        ComplainConsolidatedAdapter.ReceivedViewHolder target = this.target;
        this.target = null;
        if (target == null) {
            return;
        }
        target.tvMessage = null;
        target.tvTime = null;
        target.msg_image = null;
    }

}
