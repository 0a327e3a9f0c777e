/*
 * Shows a complaint conversation in a RecyclerView with two row layouts: each item's getType picks
 * the received layout (1) or the sent layout (0), onCreateViewHolder inflates the matching holder
 * and onBindViewHolder casts the item to the matching message class and fills its text. Both row
 * kinds show their timestamp as a span relative to the current time via formatRelativeTime. The
 * user name given to the constructor supplies the two-letter badge on received rows.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.complain.MessageListItem;
import com.peldavel.shikshyashikshyak.model.complain.MessageReceivedItem;
import com.peldavel.shikshyashikshyak.model.complain.MessageSentItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComplainConsolidatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*-----------------------------VARIABLES-------------------------------------------------------*/
    private final static String TAG = ComplainConsolidatedAdapter.class.getSimpleName();

    /**
     * Its first two characters fill each received row's badge, so it must hold at least two
     * characters or substring throws.
     */
    private String userName;
    /**
     * Holds all the items to be displayed in a list by this adapter.
     */
    private List<MessageListItem> items = new ArrayList<>();

    /*-----------------------------SUPER CLASS OVERRIDE METHODS ----------------------------------*/
    @Override
    public int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Only 1 and 0 are handled: onCreateViewHolder returns null for other values, and
        // onBindViewHolder casts the item by this value, so a type-1 item must be a
        // MessageReceivedItem and a type-0 item a MessageSentItem.
        return this.items.get(i).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        // view type 1 is a received message, 0 a sent one
        switch (viewholder.getItemViewType()) {
            case 1: {
                final MessageReceivedItem item = (MessageReceivedItem) this.items.get(position);
                final ReceivedViewHolder holder = (ReceivedViewHolder) viewholder;
                holder.msg_image.setText(userName.substring(0,2));
                holder.tvMessage.setText(item.getMessage());
                Log.d(TAG, "date is " + item.getTime());
                holder.tvTime.setText(formatRelativeTime(item.getTime()));
                return;
            }
            case 0: {
                final MessageSentItem item = (MessageSentItem) this.items.get(position);
                SentViewHolder holder = (SentViewHolder) viewholder;
                holder.tvMessge.setText(String.valueOf(item.getMessage()));
                holder.tvTime.setText(formatRelativeTime(String.valueOf(item.getTime())));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewtype) {
        RecyclerView.ViewHolder viewholder = null;
        LayoutInflater layoutinflater = LayoutInflater.from(viewgroup.getContext());
        View view;
        switch (viewtype) {
            default:
                return viewholder;

            case 1: {
                view = layoutinflater.inflate(R.layout.item_message_received, viewgroup, false);
                viewholder = new ReceivedViewHolder(view);
                return viewholder;
            }

            case 0: {
                view = layoutinflater.inflate(R.layout.item_message_sent, viewgroup, false);
                viewholder = new SentViewHolder(view);
                return viewholder;
            }
        }
    }

    /*-----------------------------CUSTOM METHODS --------------------------------------------------*/
    public String formatRelativeTime(String inputtedtime) {
        SimpleDateFormat sdf = null;
        // Timestamps must match yyyy-MM-dd HH:mm:ss and are read in the device's default time
        // zone.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts as the current time, so a string that fails to parse keeps this value and is
        // shown as a zero-length span from now.
        Date updatedDate = new Date();
        try {
            updatedDate = sdf.parse(inputtedtime);
        } catch (ParseException e) {
        }
        // The span's unit follows its size, with seconds as the finest one: a time 90 seconds old
        // is shown as one minute ago in abbreviated form.
        return DateUtils.getRelativeTimeSpanString(Long.valueOf(updatedDate.getTime()),
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE).toString();

    }

    /*-----------------------------CONSTRUCTORS -------------------------------------------------*/
    public ComplainConsolidatedAdapter(List<MessageListItem> items, String userName) {
        // The list is kept by reference, not copied, so later changes to it show once the adapter
        // is notified.
        this.items = items;
        this.userName = userName;
    }

    /*-----------------------------INNER CLASS ---------------------------------------------------*/
    class ReceivedViewHolder extends RecyclerView.ViewHolder {

        /*-----------------------------VARIABLES-----------------------------------------------*/
        @BindView(R.id.text_message_body)
        TextView tvMessage;

        @BindView (R.id.text_message_time)
        TextView tvTime;

        @BindView(R.id.image_message_profile)
        TextView msg_image;

        /*-----------------------------CONSTRUCTORS ---------------------------------------------*/
        public ReceivedViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up the matching _ViewBinding class for this holder, which
            // fills the three annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    class SentViewHolder extends RecyclerView.ViewHolder {

        /*-----------------------------VARIABLES-----------------------------------------------*/
        @BindView(R.id.text_message_body)
        TextView tvMessge;


        @BindView(R.id.text_message_time)
        TextView tvTime;

        /*-----------------------------CONSTRUCTORS -------------------------------------------*/
        public SentViewHolder(View view) {
            super(view);
            // Fills both annotated fields through the sent holder's _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
