/*
 * Lists exam type names in a RecyclerView so that one can be chosen. Each row shows the name of an
 * ExamTypeName and hides the year field. A tap on the row sends the item at that position to the
 * ExamSelectionListener. Rows are inflated from item_exam_name, and ButterKnife binds their views
 * in the holder's constructor.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.ExamTypeName;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.examSelectionDFragment.ExamSelectionListener;

import java.util.List;

public class ExamNameMarksEntryAdapter extends RecyclerView.Adapter<ExamNameMarksEntryAdapter.ExamNameViewHolder> {
    /**
     * The caller's list is held by reference and not copied, so getItemCount and the click handler
     * read it as it stands at that moment.
     */
    private List<ExamTypeName> examNames;
    private ExamSelectionListener listener;

    public ExamNameMarksEntryAdapter(List<ExamTypeName> examNames, ExamSelectionListener listener) {
        this.examNames = examNames;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return examNames.size();
    }

    @Override
    public void onBindViewHolder(ExamNameViewHolder holder, int position) {
        holder.tvName.setText(examNames.get(position).getName());
        // The year is never shown in this list, so it is hidden on every bind.
        holder.tvYear.setVisibility(View.GONE);
        holder.cvExamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at this bind, but the list is read only when the row
                // is clicked.
                listener.onExamTypeSelected(examNames.get(position));
            }
        });
    }

    @Override
    public ExamNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_name, parent, false);
        return new ExamNameViewHolder(view);    }

    public static class ExamNameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvExamName)
        ConstraintLayout cvExamName;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvYear)
        TextView tvYear;


        public ExamNameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
