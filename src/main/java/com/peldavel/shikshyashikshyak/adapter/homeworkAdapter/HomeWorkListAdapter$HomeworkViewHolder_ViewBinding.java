/*
 * Connects the six views of a homework or exam list row to HomeworkViewHolder's fields, and
 * disconnects them on unbind. Those views are the card, the subject, class and title texts, the
 * date text and the exam-time text. HomeworkViewHolder's constructor reaches this class through
 * ButterKnife.bind, so the row layout must contain every one of these ids.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeWorkListAdapter$HomeworkViewHolder_ViewBinding implements Unbinder {
    private HomeWorkListAdapter.HomeworkViewHolder target;

    public HomeWorkListAdapter$HomeworkViewHolder_ViewBinding(HomeWorkListAdapter.HomeworkViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or names a view of another class. A
        // layout edit must keep all six ids with the view types listed here.
        target.cvSubjectItem = Utils.findRequiredViewAsType(source, R.id.cvSubjectItem, "field 'cvSubjectItem'", CardView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeWorkListAdapter.HomeworkViewHolder target = this.target;
        // target was nulled by the first call, so calling unbind again throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row views.
        target.cvSubjectItem = null;
        target.tvSubjectName = null;
        target.tvClassName = null;
        target.tvTitle = null;
        target.tvSubmissionDate = null;
        target.tvExamTime = null;
    }
}
