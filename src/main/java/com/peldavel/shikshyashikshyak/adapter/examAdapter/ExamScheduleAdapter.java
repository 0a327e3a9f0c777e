/*
 * Shows an exam schedule as a RecyclerView list. Each row sets subject, date and start time from
 * one ExamScheduleList item, using a row inflated from item_exam_schedule whose three text views
 * ButterKnife binds. The list is held by reference, so its size and contents are read at each
 * count and bind.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.exam.examScheduleResponse.ExamScheduleList;

import java.util.List;

public class ExamScheduleAdapter extends RecyclerView.Adapter<ExamScheduleAdapter.ExamScheduleViewHolder> {
    private List<ExamScheduleList> scheduleList;

    public ExamScheduleAdapter(List<ExamScheduleList> scheduleList) {
        this.scheduleList = scheduleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scheduleList.size();
    }

    @Override
    public void onBindViewHolder(ExamScheduleViewHolder holder, int position) {
        holder.tvSubject.setText(scheduleList.get(position).getSubject());
        // The date from getNdate is set even when it is null, and a null value leaves the TextView
        // empty.
        holder.tvDate.setText(scheduleList.get(position).getNdate());
        // A null start time clears tvTime, so a recycled view shows no earlier row's time.
        if (scheduleList.get(position).getStime()!=null) {
            holder.tvTime.setText(scheduleList.get(position).getStime());
        } else {
            holder.tvTime.setText("");
        }

    }

    @Override
    public ExamScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout params of the row's root view take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_schedule, parent, false);
        return new ExamScheduleViewHolder(view);
    }

    public static class ExamScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSubject)
        TextView tvSubject;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ExamScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
