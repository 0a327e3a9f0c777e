/*
 * Shows either homework assignments or online exams as cards in a RecyclerView. The constructor
 * used picks the source list and listener and records that choice in listType. onBindViewHolder
 * fills the class, subject, title and date or duration fields. It converts homework deadlines to
 * Nepali (BS) month names and exam durations from decimal hours to hours and minutes. Tapping a
 * card goes to the edit or options callback. When showActions is true, a long press opens the
 * delete menu through HomeWorkListAdapter$ItemLongClickListener.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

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
import com.peldavel.shikshyashikshyak.model.homework.HomeworkItem;
import com.peldavel.shikshyashikshyak.model.onlineExam.OnlineExamItem;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity.HomeworkSHView;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity.OnlineExamSHView;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;

import java.util.List;

public class HomeWorkListAdapter extends RecyclerView.Adapter<HomeWorkListAdapter.HomeworkViewHolder> {

    HomeworkSHView homeworkListener;

    OnlineExamSHView examListener;
    Context context;
    List<HomeworkItem> homeworkItems;

    List<OnlineExamItem> examItems;
    /**
     * Unboxed in onBindViewHolder, so it must not be null.
     */
    Boolean showActions;
    // This fields decides whether this adapter is being used by Homework or Exam. 1 = For homework, 2 = for Exams
    int listType = 1;

    /**
     * Homework mode: listType stays 1 and examItems stays null.
     */
    public HomeWorkListAdapter(List<HomeworkItem> homeworkItems, HomeworkSHView listener, Context context, Boolean showActions) {
        this.homeworkListener = listener;
        this.homeworkItems = homeworkItems;
        this.showActions = showActions;
        this.context = context;
    }

    public HomeWorkListAdapter(List<OnlineExamItem> examItems, OnlineExamSHView listener, Context context, Boolean showActions) {
        this.examListener = listener;
        this.examItems = examItems;
        this.showActions = showActions;
        this.context = context;
        // List type 2 means, This adapter is being used in Exam
        listType = 2;
    }

    /**
     * Turns the digits after a decimal point into a two-digit minute string. For example, "5"
     * gives 0.5 × 60 = 30, "25" gives 15, and "05" gives 0.05 × 60 = 3, padded to "03". An
     * all-zero part returns "00", and non-digit input throws NumberFormatException.
     */
    private String fractionToMinutes(String fractionPart) {
        Float floatValue;
        if (Integer.parseInt(fractionPart) == 0)
            return "00";
        else {
            // Prefixing "0." rebuilds the fraction, so the number of digits sets its scale: "5" is
            // a half, "05" a twentieth.
            floatValue = Float.parseFloat("0." + fractionPart);
            String minutes = String.valueOf(Math.round(floatValue * 60));
            if (minutes.length() == 1)
                minutes = "0" + minutes;
            if (minutes.length() > 2)
                minutes = minutes.substring(0, 2);
            return minutes;
        }
    }

    @Override
    public void onBindViewHolder(final HomeworkViewHolder holder, final int position) {
        if (listType == 1) {
            holder.tvClassName.setText("Class : " + homeworkItems.get(position).getClassName());
            // Replaces the text set just above, adding the section name in parentheses when the
            // section id is non-empty, e.g. Class : 5(A).
            if (homeworkItems.get(position).getSectionId().length() != 0)
                holder.tvClassName.setText("Class : " + homeworkItems.get(position).getClassName() + "(" + homeworkItems.get(position).getSectionName() + ")");
            else
                holder.tvClassName.setText("Class : " + homeworkItems.get(position).getClassName());
            holder.tvSubjectName.setText(homeworkItems.get(position).getSubjectName());
            // The date must be year-month-day separated by hyphens, each part a plain integer; any
            // other shape throws while parsing.
            String submissionDate = homeworkItems.get(position).getSubmissionDate();
            // Only items with a non-zero upload status are converted; otherwise the stored string
            // is shown as it is.
            if (homeworkItems.get(position).getUploadStatus() != 0) {
                NepaliDateConverter converter = new NepaliDateConverter();
                //Convert AD to BS date
                NepaliDate nepaliDate = converter.getNepaliDate(Integer.valueOf(submissionDate.split("-")[0]),
                        Integer.valueOf(submissionDate.split("-")[1]),
                        Integer.valueOf(submissionDate.split("-")[2]));
                // Shows month and day only: month index 3 and day 12 become Shrawan-12.
                submissionDate = getMonthName(nepaliDate.getMonth()) + "-" + nepaliDate.getDay();
            }
            holder.tvSubmissionDate.setText("Deadline : " + submissionDate);
            holder.tvTitle.setText(homeworkItems.get(position).getTitle());
        } else {
            holder.tvClassName.setText("Class : " + examItems.get(position).getClassName());
            holder.tvClassName.setText("Class : " + examItems.get(position).getClassName());
            holder.tvSubjectName.setText(examItems.get(position).getSubjectName());
            holder.tvTitle.setText("Online Exam");
            if (!showActions) {
                // Takes the second space-separated token of the posted time and expects it to
                // start with 24-hour hh:mm.
                String time = examItems.get(position).getPostedTime().split(" ")[1];
                int hours = Integer.parseInt(time.split(":")[0]);
                int minutes = Integer.parseInt(time.split(":")[1]);
                String AM = "AM";
                // Converts to 12-hour form: 13:05 becomes 1:05 PM, 12:00 stays 12:00 PM, and 00:30
                // becomes 12:30 AM.
                if (hours >= 12) {
                    if (hours > 12)
                        hours = hours - 12;
                    AM = "PM";
                } else if (hours == 0)
                    hours = 12;

                holder.tvExamTime.setVisibility(View.VISIBLE);
                holder.tvExamTime.setText("Exam time: " + hours + ":" + (minutes < 10 ? "0" + minutes : minutes) + " " + AM);
            }
            String examTime = "";
            // Splits the duration's text form on the dot, so 1.5 gives 1Hrs and 30Min and 2.25
            // gives 2Hrs and 15Min. A text form without a dot, such as 2, gives 2Hrs.
            if (examItems.get(position).getExamTime().toString().contains("."))
                examTime = examItems.get(position).getExamTime().toString().split("\\.")[0] + "Hrs" + " and " + fractionToMinutes(examItems.get(position).getExamTime().toString().split("\\.")[1]) + "Min";
            else
                examTime = examItems.get(position).getExamTime() + "Hrs";
            holder.tvSubmissionDate.setText(examTime);
        }

        // Reads the item at the bound position when tapped: homework goes to onEditHomework, an
        // exam to showExamOptions.
        holder.cvSubjectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType == 1)
                    homeworkListener.onEditHomework(homeworkItems.get(position));
                else
                    examListener.showExamOptions(examItems.get(position));
            }
        });

        // The listener keeps this holder to anchor the popup and the position to look the item up.
        if (showActions) {
            holder.cvSubjectItem.setOnLongClickListener(new HomeWorkListAdapter$ItemLongClickListener(this, holder, position));
        }
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework_list, parent, false);
        return new HomeworkViewHolder(v);

    }

    @Override
    public int getItemCount() {
        // Counts whichever list listType selects; the other list was never set by the constructor.
        return (listType == 1) ? homeworkItems.size() : examItems.size();
    }

    /**
     * Maps a zero-based month index to its BS month name; 11 and any value outside 0 to 10 return
     * Chaitra.
     */
    public String getMonthName(int bsMonth) {
        if (bsMonth == 0) {
            return "Baisakh";
        } else if (bsMonth == 1) {
            return "Jestha";
        } else if (bsMonth == 2) {
            return "Ashar";
        } else if (bsMonth == 3) {
            return "Shrawan";
        } else if (bsMonth == 4) {
            return "Bhadra";
        } else if (bsMonth == 5) {
            return "Ashoj";
        } else if (bsMonth == 6) {
            return "Kartik";
        } else if (bsMonth == 7) {
            return "Mangsir";
        } else if (bsMonth == 8) {
            return "Poush";
        } else if (bsMonth == 9) {
            return "Magh";
        } else if (bsMonth == 10) {
            return "Falgun";
        } else {
            return "Chaitra";
        }
    }

    /**
     * A static nested class, so holders keep no adapter reference. ButterKnife.bind fills the six
     * annotated views from the row.
     */
    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvSubjectItem)
        CardView cvSubjectItem;
        @BindView(R.id.tvSubjectName)
        TextView tvSubjectName;
        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubmissionDate)
        TextView tvSubmissionDate;
        @BindView(R.id.tvExamTime)
        TextView tvExamTime;

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
