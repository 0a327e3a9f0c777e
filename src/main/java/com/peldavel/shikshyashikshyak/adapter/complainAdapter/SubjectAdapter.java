/*
 * Lists subject entries, each showing subject, class and section, and highlights one chosen row. A
 * tap stores its position in the static selectedPosition, rebinds the rows so only that one keeps
 * the highlight, and reports the subject, class and section ids and names to the ComplainHomeView
 * callback.
 */
package com.peldavel.shikshyashikshyak.adapter.complainAdapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.complain.ComplainSubjectResponce;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity.ComplainHomeView;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    List<ComplainSubjectResponce> subjects;
    ComplainHomeView callback;

    public SubjectAdapter(List<ComplainSubjectResponce> subjects, ComplainHomeView callback){
        this.subjects = subjects;
        this.callback = callback;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject,parent,false);
        SubjectViewHolder viewHolder = new SubjectViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(final SubjectViewHolder holder, final int position) {

        final ComplainSubjectResponce subject = subjects.get(position);
        holder.subjectText.setText(subject.getSUBJECTNAME());
        holder.classText.setText(subject.getCLASSNAME());
        // The section is wrapped in parentheses, so section A shows as (A).
        holder.sectionText.setText("("+subject.getSECTIONNAME()+")");
        // Both branches set the background and all three text colours, because a recycled holder
        // keeps whatever colours its previous row had.
        if( selectedPosition == position ){
            holder.cardView.setBackgroundColor(Color.parseColor("#F9A602"));
            holder.subjectText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.classText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.sectionText.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.cardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.subjectText.setTextColor(Color.parseColor("#888787"));
            holder.classText.setTextColor(Color.parseColor("#18386D"));
            holder.sectionText.setTextColor(Color.parseColor("#18386D"));
        }

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; notifyDataSetChanged
                // then rebinds the rows, which clears the old highlight.
                selectedPosition = position;
                notifyDataSetChanged();
                // The callback runs after the highlight update, with the ids first and the display
                // names after.
                callback.onSubjectSelected(subject.getCLASSID(),subject.getSUBJECTID(),subject.getSECTIONID(),subject.getCLASSNAME(),subject.getSECTIONNAME(),subject.getSUBJECTNAME());
            }
        });


    }



    public class SubjectViewHolder extends RecyclerView.ViewHolder{
        TextView subjectText;
        TextView classText;
        TextView sectionText;
        ConstraintLayout itemContainer;
        CardView cardView;

        /**
         * The ids must exist in item_subject; findViewById returns null for a missing one, and the
         * first bind would then fail.
         */
        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectText = (TextView) itemView.findViewById(R.id.tvSubject);
            classText = (TextView) itemView.findViewById(R.id.tvClass);
            sectionText = (TextView) itemView.findViewById(R.id.tvSection);
            itemContainer = (ConstraintLayout) itemView.findViewById(R.id.subject_recycler_view);
            cardView = itemView.findViewById(R.id.cvCircleDefault);
        }
    }

    /**
     * Static, so the selection is shared by every SubjectAdapter and survives building a new one;
     * -1 means no row is highlighted. Because it stores a position rather than an id, replacing
     * the list leaves the same index highlighted.
     */
    public static int selectedPosition = -1;
}
