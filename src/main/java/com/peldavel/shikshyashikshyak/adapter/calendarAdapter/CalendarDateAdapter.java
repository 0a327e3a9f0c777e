package com.peldavel.shikshyashikshyak.adapter.calendarAdapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.itemModels.CDayItem;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;

import java.util.List;

/**
 * Cells of the month grid (seven per row): the Nepali day, and under it the English day of month.
 * Cells before the 1st (nepDay 0) stay empty; holidays are drawn red and today in bold.
 */
public class CalendarDateAdapter extends RecyclerView.Adapter<CalendarDateAdapter.CalendarDateViewHolder> {

    List<CDayItem> days;
    NepaliDate currentDate;

    public CalendarDateAdapter(List<CDayItem> days, NepaliDate currentDate) {
        this.days = days;
        this.currentDate = currentDate;
    }

    @Override
    public CalendarDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day, parent, false);
        return new CalendarDateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(CalendarDateViewHolder holder, int position) {
        CDayItem day = days.get(position);
        if (day.getNepDay() == 0) {
            holder.tvNepDay.setText("");
            holder.tvEngDay.setText("");
            return;
        }
        holder.tvNepDay.setText(String.valueOf(day.getNepDay()));
        holder.tvEngDay.setText(String.valueOf(day.getEngDay()));
        // Holders are recycled, so both branches set the colour and the style.
        holder.tvNepDay.setTextColor(day.isHoliday() ? Color.RED : Color.BLACK);
        holder.tvNepDay.setTypeface(null, day.isToday() ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static class CalendarDateViewHolder extends RecyclerView.ViewHolder {
        TextView tvNepDay, tvEngDay;

        public CalendarDateViewHolder(View itemView) {
            super(itemView);
            tvNepDay = itemView.findViewById(R.id.tvNepDay);
            tvEngDay = itemView.findViewById(R.id.tvEngDay);
        }
    }
}
