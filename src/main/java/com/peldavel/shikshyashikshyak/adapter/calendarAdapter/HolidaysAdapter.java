/*
 * Shows a list of holidays in a RecyclerView, one row per holiday with its detail text and
 * getNepDay value. The list is held by reference rather than copied, so the caller must call a
 * notify method after changing it for rows to refresh.
 */
package com.peldavel.shikshyashikshyak.adapter.calendarAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;

import java.util.List;

public class HolidaysAdapter extends RecyclerView.Adapter<HolidaysAdapter.HolidaysViewHolder> {
    private List<Holiday> holidays;

    public HolidaysAdapter(List<Holiday> holidays) {
        this.holidays = holidays;
    }

    @Override
    public int getItemCount() {
        return holidays.size();
    }

    @Override
    public void onBindViewHolder(HolidaysViewHolder holder, int position) {
        holder.tvSubject.setText(holidays.get(position).getDetail());
        // String concatenation turns the value into text, so setText receives a CharSequence and
        // an int value is never read as a resource id.
        holder.tvDate.setText(""+holidays.get(position).getNepDay());
    }

    @Override
    public HolidaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holidaysView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exam_routine, parent, false);
        HolidaysViewHolder viewHolder = new HolidaysViewHolder(holidaysView);
        return viewHolder;
    }

    public static class HolidaysViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvDate)
        TextView tvDate;
        public HolidaysViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
