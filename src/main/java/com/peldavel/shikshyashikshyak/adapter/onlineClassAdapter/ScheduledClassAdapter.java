/*
 * Shows scheduled online classes in a RecyclerView, one card per OnlineClassItem from the caller's
 * list. Each card shows the subject, the topic, a 12-hour time and the class with its section.
 * Unlike the ongoing list it has no join button or password row. The only action is a card tap,
 * which hands the item to the OnlineClassView listener to open its detail.
 */
package com.peldavel.shikshyashikshyak.adapter.onlineClassAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassItem;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduledClassAdapter extends RecyclerView.Adapter<ScheduledClassAdapter.StatementViewHolder> {

    /**
     * Kept by reference; the adapter reads whatever the caller's list holds when it binds.
     */
    List<OnlineClassItem> items;

    OnlineClassView listener;

    public ScheduledClassAdapter(List<OnlineClassItem> list, OnlineClassView listener) {
        this.items = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduled_class, parent, false);
        return new StatementViewHolder(view);
    }


    /**
     * Same conversion as in OngoingClassAdapter: "H:mm:ss" in, "h:mm aa" out, e.g. "09:15:00"
     * gives "9:15 AM" and "12:30:00" gives "12:30 PM"; unparseable input gives "n/a".
     */
    public String formatTime(String timeStr) {
        try {
            // A new formatter is made on each call; parsing and formatting share the default time
            // zone, so the hour does not shift.
            SimpleDateFormat sdf_24hour = new SimpleDateFormat("H:mm:ss");

            Date date = sdf_24hour.parse(timeStr);

            SimpleDateFormat sdf_12hours = new SimpleDateFormat("h:mm aa");

            return sdf_12hours.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "n/a";
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull StatementViewHolder holder, int position) {

        holder.tvSubjectName.setText(items.get(position).getSubjectName() + "");
        holder.tvTopic.setText(items.get(position).getTopic() + "");
        // The schedule value is split on the first space and the second part is taken, e.g.
        // "<date> 09:15:00" gives "9:15 AM". A value with no space throws
        // ArrayIndexOutOfBoundsException.
        holder.tvTime.setText(formatTime(items.get(position).getScheduleDatetime().split(" ")[1]));

        // An empty section name shows the class name alone; otherwise the section is appended, as
        // in "Ten (A)".
        if (items.get(position).getSectionName().length() != 0) {
            holder.tvClass.setText(items.get(position).getClassName() + " (" + items.get(position).getSectionName() + ")");
        } else {
            holder.tvClass.setText(items.get(position).getClassName());
        }

        holder.cvContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole item at the bound position to the listener.
                listener.openClassDetail(items.get(position));
            }
        });

    }

    /**
     * Its fields are package-private so ScheduledClassAdapter$StatementViewHolder_ViewBinding can
     * set and clear them.
     */
    public static class StatementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvContainer)
        CardView cvContainer;

        @BindView(R.id.tvSubjectName)
        TextView tvSubjectName;

        @BindView(R.id.tvTopic)
        TextView tvTopic;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.tvClass)
        TextView tvClass;

        @BindColor(R.color.label_main)
        int labelMain;

        public StatementViewHolder(View itemView) {
            super(itemView);
            // Binds the fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
