/*
 * Lists students with the state of their reply, a submission time shown in the Nepali calendar,
 * and a click that opens the reply details. The constructor used decides viewType: 1 for
 * ReplyClickListener and 2 for ReplyListener. onBindViewHolder follows a separate branch for each,
 * and only the matching listener is set. The reply's createdAt text is split into date and time.
 * The date is turned into a Nepali date by NepaliDateConverter and named by nepaliMonthName, and
 * the time goes through formatTime. Rows whose status stays pending get no click listener.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Reply;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments.ReplyClickListener;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments.ReplyListener;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkReplyListAdapter extends RecyclerView.Adapter<HomeworkReplyListAdapter.HomeworkReplyViewHolder> {
    List<Student> students;
    ReplyClickListener replyListener;
    ReplyListener onlineReplyListener;
    Context context;
    /**
     * This is not the RecyclerView view type. 1 selects the ReplyClickListener branch of
     * onBindViewHolder and 2 the ReplyListener branch; the constructors set it.
     */
    int viewType = 1;
    String className;
    String subjectName;

    public HomeworkReplyListAdapter(List<Student> students, ReplyClickListener replyListener, Context context, String subjectName, String className) {
        this.replyListener = replyListener;
        this.students = students;
        this.context = context;
        // The subjectName argument is stored in className and the className argument in
        // subjectName. className is the one shown in tvClassName, and both are passed to
        // openReplyDetails in that order.
        this.className = subjectName;
        this.subjectName = className;
    }

    public HomeworkReplyListAdapter(List<Student> students, ReplyListener onlineReplyListener, Context context, String subjectName, String className) {
        this.onlineReplyListener = onlineReplyListener;
        this.students = students;
        this.context = context;
        this.className = subjectName;
        this.subjectName = className;
        viewType = 2;
    }

    @NonNull
    @Override
    public HomeworkReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType parameter here is the row position, taken from getItemViewType, and is not
        // used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework_reply_list, parent, false);
        return new HomeworkReplyViewHolder(view);
    }

    /**
     * Converts a 24-hour "H:mm" time to 12-hour "h:mm aa". For example, "14:05" becomes "2:05 PM"
     * and "00:30" becomes "12:30 AM", because h runs from 1 to 12. The AM/PM text follows the
     * default locale. Input that cannot be parsed gives "n/a".
     */
    public String formatTime(String time24) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            final Date dateObj = sdf.parse(time24);
            System.out.println(dateObj);
            System.out.println(new SimpleDateFormat("K:mm").format(dateObj));
            return new SimpleDateFormat("h:mm aa").format(dateObj);
        } catch (final ParseException e) {
            e.printStackTrace();
            return "n/a";
        }
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position. Views made visible or given a listener in one student's row are not carried
        // into another student's row.
        return position;
    }

    /**
     * Maps a month index to its Nepali month name: 0 gives Baisakh and so on up to 10, which gives
     * Falgun. Every other value, including 11 and negatives, gives Chaitra.
     */
    public String nepaliMonthName(int month) {
        if (month == 0) {
            return "Baisakh";
        } else if (month == 1) {
            return "Jestha";
        } else if (month == 2) {
            return "Ashar";
        } else if (month == 3) {
            return "Shrawan";
        } else if (month == 4) {
            return "Bhadra";
        } else if (month == 5) {
            return "Ashoj";
        } else if (month == 6) {
            return "Kartik";
        } else if (month == 7) {
            return "Mangsir";
        } else if (month == 8) {
            return "Poush";
        } else if (month == 9) {
            return "Magh";
        } else if (month == 10) {
            return "Falgun";
        } else {
            return "Chaitra";
        }

    }
    @Override
    public void onBindViewHolder(@NonNull HomeworkReplyViewHolder holder, int position) {
        // Stays "pending" when a student has no replies, which also leaves the date empty and
        // skips the click listener below.
        String status="pending";

        if (viewType == 1) {
            String submissionDate = "";
            String replySubmittedAt="";
            holder.tvClassName.setText(className);
            holder.tvStudentName.setText(students.get(position).getsTNAME());
            if (students.get(position).getReplies() != null && students.get(position).getReplies().size()>0) {

                // Each pass overwrites status and time, so the last reply in the list decides
                // both; the date views are made visible once any reply exists.
                for (Reply reply : students.get(position).getReplies()) {
                    status = reply.getHomeworkStatus();

                    holder.tvSubmissionDate.setVisibility(View.VISIBLE);
                    holder.tvSubmissionDateTitle.setVisibility(View.VISIBLE);

                    replySubmittedAt=reply.getCreatedAt();
                }
                // A status of fewer than two characters, such as an empty one, counts as
                // completed. Both branches copy the last reply's time.
                if (status.length() < 2) {
                    submissionDate=replySubmittedAt;
                    status = "completed";
                } else {
                    submissionDate=replySubmittedAt;
                }

            }
            // The length test skips the empty string left when there is no reply. A longer value
            // must hold a space, a time with a colon and a date with two hyphens, or the splits
            // below throw.
            if(submissionDate.length()>5) {
                String date = submissionDate.split(" ")[0];
                String time = submissionDate.split(" ")[1];
                // Keeps hours and minutes and drops seconds, so "14:05:33" becomes "14:05", which
                // formatTime turns into "2:05 PM".
                String time24hrs = time.split(":")[0] + ":" + time.split(":")[1];


                // The Gregorian year, month and day are taken from the hyphen-separated date and
                // converted. The resulting month index goes to nepaliMonthName, which treats 0 as
                // Baisakh.
                NepaliDate nepaliDate = new NepaliDateConverter().getNepaliDate(Integer.valueOf(date.split("-")[0]),
                        Integer.valueOf(date.split("-")[1]),
                        Integer.valueOf(date.split("-")[2]));

                // The text is the month name, a hyphen, the day, two spaces and then the 12-hour
                // time. The same text is later passed to openReplyDetails.
                String nepaliDateString = nepaliMonthName(nepaliDate.getMonth()) + "-" + nepaliDate.getDay() + "  " + formatTime(time24hrs);
                holder.tvSubmissionDate.setText(nepaliDateString);
            }

            // Status is compared ignoring case. Completed is shown as "submitted", checked and
            // resubmit keep their own text, and anything else is shown as "pending" with the
            // pending colours.
            if (status.equalsIgnoreCase("completed")) {
                holder.tvStatus.setText("submitted");
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.status_submitted, null));
                holder.tvStatus.setBackgroundResource(R.drawable.custom_submitted_status_background);
            } else if (status.equalsIgnoreCase("checked")) {
                holder.tvStatus.setText(status);
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.label_green, null));
                holder.tvStatus.setBackgroundResource(R.drawable.custom_checked_status_background);
            } else if (status.equalsIgnoreCase("resubmit")) {
                holder.tvStatus.setText(status);
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.label_red, null));
                holder.tvStatus.setBackgroundResource(R.drawable.custom_redo_status_background);
            } else {
                holder.tvStatus.setText("pending");
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.label_yellow, null));
                holder.tvStatus.setBackgroundResource(R.drawable.custom_pending_status_background);
            }
            // Only a status equal to "pending" skips the listener; an unknown status is displayed
            // as pending but still gets a listener.
            if (status.equalsIgnoreCase("pending")) {
                return;
            }

            holder.cvRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the date view at click time, so it passes whatever that view shows
                    // then.
                    replyListener.openReplyDetails(students.get(position), className, subjectName, holder.tvSubmissionDate.getText().toString());
                }
            });
        } else {
            holder.tvClassName.setText(className);
            holder.tvStudentName.setText(students.get(position).getsTNAME());
            String submissionDate = "";
            // In this branch any reply at all marks the student completed, whatever that reply's
            // own status; the last reply's time is used.
            if (students.get(position).getReplies() != null && students.get(position).getReplies().size()>0) {

                for (Reply reply : students.get(position).getReplies()) {

                    holder.tvSubmissionDate.setVisibility(View.VISIBLE);
                    holder.tvSubmissionDateTitle.setVisibility(View.VISIBLE);

                    submissionDate = reply.getCreatedAt();
                }
                status = "completed";
            }
            // createdAt is expected as "yyyy-MM-dd HH:mm:ss"
            if(submissionDate.length()>5) {
                // Parsed the same way as in the viewType 1 branch, with the same preconditions on
                // the text.
                String date = submissionDate.split(" ")[0];
                String time = submissionDate.split(" ")[1];
                String time24hrs = time.split(":")[0] + ":" + time.split(":")[1];

                NepaliDate nepaliDate = new NepaliDateConverter().getNepaliDate(Integer.valueOf(date.split("-")[0]),
                        Integer.valueOf(date.split("-")[1]),
                        Integer.valueOf(date.split("-")[2]));

                String nepaliDateString = nepaliMonthName(nepaliDate.getMonth()) + "-" + nepaliDate.getDay() + "  " + formatTime(time24hrs);
                holder.tvSubmissionDate.setText(nepaliDateString);
            }

            // Only two styles exist here: submitted for completed and pending otherwise.
            if (status.equalsIgnoreCase("completed")) {
                holder.tvStatus.setText("submitted");
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.status_submitted, null));
                holder.tvStatus.setBackgroundResource(R.drawable.custom_submitted_status_background);
            } else {
                holder.tvStatus.setText("pending");
                holder.tvStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.label_yellow, null));
                holder.tvStatus.setBackgroundResource(R.drawable.custom_pending_status_background);
            }
            if (status.equalsIgnoreCase("pending")) {
                return;
            }

            holder.cvRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onlineReplyListener.openReplyDetails(students.get(position), className, subjectName, holder.tvSubmissionDate.getText().toString());
                }
            });
        }

    }

    public static class HomeworkReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvRoot)
        CardView cvRoot;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvClassName)
        TextView tvClassName;

        @BindView(R.id.tvSubmissionDate)
        TextView tvSubmissionDate;
        @BindView(R.id.tvSubmissionDateTitle)
        TextView tvSubmissionDateTitle;

        public HomeworkReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
