/*
 * Lists class subjects as cards showing the subject name and a class label, and reports the tapped
 * ClassSubject to the SubjectListView passed in. The mode argument only changes the label: with
 * mode 0, a subject that has a section shows its section name after the class name.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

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
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListView;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.NoticeViewHolder> {
    List<ClassSubject> subjects;
    SubjectListView subjectClickListener;
    int mode=0;
    public SubjectListAdapter(List<ClassSubject> subjects,SubjectListView subjectClickListener,int mode) {
        this.subjectClickListener=subjectClickListener;
        this.subjects=subjects;
        this.mode=mode;
    }
    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        // The section is added only when mode is 0 and getSectionId is non-empty; for class Seven
        // with section A that gives "Seven (A)", and otherwise just "Seven". getSectionId must not
        // return null, or this line throws.
        if(subjects.get(position).getSectionId().length()==0 || mode!=0){
            holder.tvSection.setText(subjects.get(position).getClassName());
        }else {
            holder.tvSection.setText(subjects.get(position).getClassName()+" ("+subjects.get(position).getSectionName()+")");
        }
        holder.tvSubjectName.setText(subjects.get(position).getSubjectName());
        holder.cvSubjectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, so the subject is read from the list
                // again when the card is clicked.
                subjectClickListener.onSubjectSelected(subjects.get(position));
            }
        });
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row comes from item_subject_list and is attached by RecyclerView itself rather than
        // at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_list, parent, false);
        return new NoticeViewHolder(view);
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSubjectName)
        TextView tvSubjectName;
        @BindView(R.id.cvSubjectItem)
        CardView cvSubjectItem;
        @BindView(R.id.tvSection)
        TextView tvSection;
        @BindView(R.id.tvClassName)
        TextView tvClassName;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
