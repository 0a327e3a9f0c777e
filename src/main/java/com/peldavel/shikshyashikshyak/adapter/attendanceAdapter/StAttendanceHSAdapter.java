/*
 * Lists saved attendance records as cards showing the class, an optional section, the absent count
 * and the record's date. NepaliDateConverter turns that date into a day, month name and year. Each
 * row reads its record from records and its class and section from classSubjects at the same
 * index. Upload status decides the card colour and whether a long-press menu is attached. A tap
 * hands the record to the AttendanceHistoryView listener through showRecordDeleted, while the
 * long-press path through ItemLongClickListener and ItemMenuClickListener reads records and
 * listener from this adapter.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AttendanceHistoryView;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import java.util.List;

public class StAttendanceHSAdapter extends RecyclerView.Adapter<StAttendanceHSAdapter.NoticeViewHolder> {

    List<MetaAttendRecord> records;
    /**
     * Indexed in step with records, so it needs at least as many entries as records has.
     */
    List<ClassSubject> classSubjects;
    AttendanceHistoryView listener;
    /**
     * Read by ItemLongClickListener to build its popup menu.
     */
    Context context;
    public StAttendanceHSAdapter(List<MetaAttendRecord> records,
                                 AttendanceHistoryView listener, List<ClassSubject> classSubjects, Context context) {
        this.records = records;
        this.listener = listener;
        this.classSubjects = classSubjects;
        this.context = context;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_saved_list, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, final int position) {
        holder.tvClassName.setText("Class : " + classSubjects.get(position).getClassName());
        if (classSubjects.get(position).getSectionId().length() == 0) {
            holder.tvSection.setText("");
            holder.tvSection.setVisibility(View.INVISIBLE);
        } else {
            holder.tvSection.setText("Section : " + classSubjects.get(position).getSectionName());
            holder.tvSection.setVisibility(View.VISIBLE);
        }
        // Status 0 gets one card colour and, further down, the long-press menu; any other status
        // gets the other colour and no menu.
        if (records.get(position).getUploadStatus() == 0)
            holder.cvAttendance.setCardBackgroundColor(Color.parseColor("#3665ff"));
        else
            holder.cvAttendance.setCardBackgroundColor(Color.parseColor("#ff7474"));


        holder.tvAbsent.setText("Absent Students : " + records.get(position).getAbsentCount() + "");

        holder.cvAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showRecordDeleted(records.get(position));
            }
        });
        // The record date is "yyyy-mm-dd ..."; only the date part is converted
        NepaliDateConverter converter = new NepaliDateConverter();
        String date = records.get(position).getDate();
        String dateString[] = date.split(" ");
        // ymd holds the year, month and day strings. parseInt reads a padded field such as "08" as
        // 8, and a date part with fewer than three dash-separated fields throws when ymd is
        // indexed.
        String ymd[] = dateString[0].split("-");

        NepaliDate resultDate = converter.getNepaliDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));

        // Adding the empty string makes setText take a String; an int alone would be read as a
        // resource id.
        holder.tvDay.setText(resultDate.getDay() + "");
        holder.tvMonth.setText(NepaliDateConverter.getNepaliMonthName(resultDate.getMonth()));
        holder.tvYear.setText(resultDate.getYear() + "");
        // The listener is cleared for a nonzero status because a recycled holder may still carry
        // one from a status-0 row.
        if (records.get(position).getUploadStatus() == 0)
            holder.cvAttendance.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
        else
            holder.cvAttendance.setOnLongClickListener(null);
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
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.tvYear)
        TextView tvYear;


        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
