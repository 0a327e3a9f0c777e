/*
 * Lists leave requests in a RecyclerView using one row layout: each row shows a status badge
 * chosen from the item's status text, the request time as a span relative to now, and the message.
 * Tapping a row hands its LeaveItem to the LeaveView listener's openLeaveDetail. The context
 * passed in is used only to load the badge backgrounds.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.itemModels.LeaveItem;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.LeaveView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.LeaveViewHolder> {

    /*-----------------------------VARIABLES-------------------------------------------------------*/
    List<LeaveItem> items;
    LeaveView listener;
    Context context;
    /*-----------------------------CONSTRUCTOR --------------------------------------------------*/
    public LeaveAdapter(List<LeaveItem> items, LeaveView listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leave, parent, false);
        return new LeaveViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty list shows no rows.
        return items.size();
    }

    /**
     * Same parsing as the complaint adapter: a string not in yyyy-MM-dd HH:mm:ss form leaves
     * updatedDate at the current time, so the row shows a zero-length span.
     */
    public String formatRelativeTime(String inputtedtime) {
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date updatedDate = new Date();
        try {
            updatedDate = sdf.parse(inputtedtime);
        } catch (ParseException e) {
        }
        return DateUtils.getRelativeTimeSpanString(Long.valueOf(updatedDate.getTime()),
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    @Override
    public void onBindViewHolder(LeaveViewHolder holder, final int position) {
        // Text colour is set to white on every bind, since recycled rows keep earlier settings.
        holder.tvStatus.setTextColor(Color.WHITE);
        // Status matching ignores case: "yes" or "YES" shows Approved on green, "no" shows Refused
        // on red, and any other non-null value shows Pending on orange. A null status throws here.
        if(items.get(position).getStatus().equalsIgnoreCase("yes")) {
            holder.tvStatus.setText("Approved");
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_rectangle_green));
        } else if(items.get(position).getStatus().equalsIgnoreCase("No")) {
            holder.tvStatus.setText("Refused");
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_rectangle_red));
        }
        else {
            holder.tvStatus.setText("Pending");
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_rectangle_orange));
        }
        holder.tvDate.setText(formatRelativeTime(items.get(position).getTime()));
        holder.tvDetail.setText(items.get(position).getMessage());
        holder.cvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the bound position when the click happens, so it reads
                // whatever is at that index in the list at that moment.
                listener.openLeaveDetail(items.get(position));
            }
        });
    }

    /*-----------------------------INNER CLASS --------------------------------------------------*/
    public static class LeaveViewHolder extends RecyclerView.ViewHolder {
        /*-----------------------------VARIABLES-----------------------------------------------*/
        @BindView(R.id.cvNotice)
        ConstraintLayout cvNotice;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        /*-----------------------------CONSTRUCTOR --------------------------------------------*/
        public LeaveViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through LeaveAdapter$LeaveViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
