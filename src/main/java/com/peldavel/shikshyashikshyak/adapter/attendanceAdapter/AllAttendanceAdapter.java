/*
 * Lists attendance records, one card each, showing the class, an optional section and how many
 * students were absent. Tapping a card hands that record to the AttendanceHistoryView listener
 * through showDatum. ButterKnife binds the views once per holder, and each bind refills them from
 * the record at that position.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.attendance.Datum;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AttendanceHistoryView;

import java.util.List;

public class AllAttendanceAdapter extends RecyclerView.Adapter<AllAttendanceAdapter.NoticeViewHolder> {

    List<Datum> attendanceList;
    AttendanceHistoryView listener;
    Context context;

    public AllAttendanceAdapter(List<Datum> attendanceList,
                                AttendanceHistoryView listener, Context context) {
        this.attendanceList = attendanceList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_all_list, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, final int position) {
        holder.tvClassName.setText("Class : " + attendanceList.get(position).getsTCLASS());
        // The null test runs first, so length() is never called on null. An empty section hides
        // the label with INVISIBLE, which keeps its space in the card. The text is cleared because
        // a recycled holder may still show a previous row's section.
        if (attendanceList.get(position).getsTSECTION() == null ||
                attendanceList.get(position).getsTSECTION().length() == 0) {
            holder.tvSection.setText("");
            holder.tvSection.setVisibility(View.INVISIBLE);
        } else {
            holder.tvSection.setText("Section : " + attendanceList.get(position).getAttendance().getSection().getcLASSNAME());
            holder.tvSection.setVisibility(View.VISIBLE);
        }

        // The count is the size of the record's absent-student list, e.g. three entries show
        // "Absent Students : 3".
        holder.tvAbsent.setText("Absent Students : " + attendanceList.get(position).getAttendance().getAttendanceAbsent().size() + "");

        // The handler captures the position given to this bind and reads the record from the list
        // only when tapped.
        holder.cvAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showDatum(attendanceList.get(position));
            }
        });
    }


    public static class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvAttendance)
        CardView cvAttendance;
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvSection)
        TextView tvSection;
        @BindView(R.id.tvAbsentCount)
        TextView tvAbsent;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
