/*
 * Shows one row per student for taking attendance, each with an absent box and a present box.
 * Their check marks reflect the student's absent and present values. When mode is not 1, tapping a
 * box switches the visible check and reports the student to the TakeAttendanceView listener
 * through markAbsent or markPresent. In mode 1 the rows only display.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity.TakeAttendanceView;

import java.util.List;

public class StAttendanceAdapter extends RecyclerView.Adapter<StAttendanceAdapter.NoticeViewHolder> {

    List<AttendStudentInfo> students;
    TakeAttendanceView listener;
    /**
     * The value 1 makes taps do nothing; any other value lets taps mark students.
     */
    int mode;

    /**
     * This constructor leaves listener null; the tap handlers call it only when mode is not 1.
     */
    public StAttendanceAdapter(List<AttendStudentInfo> students, int mode) {
        this.students = students;
        this.mode = mode;
    }

    public StAttendanceAdapter(List<AttendStudentInfo> students, TakeAttendanceView listener, int mode) {
        this.students = students;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_student, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, final int position) {
        holder.tvName.setText(students.get(position).getStudentName());
        holder.tvRoll.setText(students.get(position).getStudentRoll());

        // Both checks are set on every bind because holders are recycled and may still show
        // another student's marks. Absent is tested first, so a student with both values at 1
        // shows as absent. With neither value at 1, no check shows.
        if (students.get(position).getAbsent() == 1) {
            holder.vAbsentCheck.setVisibility(View.VISIBLE);
            holder.vPresentCheck.setVisibility(View.GONE);
        } else if (students.get(position).getPresent() == 1) {
            holder.vAbsentCheck.setVisibility(View.GONE);
            holder.vPresentCheck.setVisibility(View.VISIBLE);
        } else {
            holder.vPresentCheck.setVisibility(View.GONE);
            holder.vAbsentCheck.setVisibility(View.GONE);
        }

        holder.cvAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is switched on screen here, but this adapter doesn't change the
                // student's absent or present value. A later rebind therefore shows whatever those
                // values hold after the listener call.
                if (mode != 1) {
                    holder.vAbsentCheck.setVisibility(View.VISIBLE);
                    holder.vPresentCheck.setVisibility(View.GONE);
                    listener.markAbsent(students.get(position));
                }
            }
        });

        holder.cvPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the absent handler: the present check is shown, the absent check
                // hidden, and the student passed to markPresent.
                if (mode != 1) {
                    holder.vAbsentCheck.setVisibility(View.GONE);
                    holder.vPresentCheck.setVisibility(View.VISIBLE);
                    listener.markPresent(students.get(position));
                }
            }
        });
    }


    public static class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvRoll)
        TextView tvRoll;


        @BindView(R.id.cvAbsent)
        ConstraintLayout cvAbsent;
        @BindView(R.id.cvPresent)
        ConstraintLayout cvPresent;
        @BindView(R.id.vAbsentEmpty)
        View vAbsentEmpty;
        @BindView(R.id.vAbsentCheck)
        View vAbsentCheck;
        @BindView(R.id.vPresentEmpty)
        View vPresentEmpty;
        @BindView(R.id.vPresentCheck)
        View vPresentCheck;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
