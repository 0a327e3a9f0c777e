/*
 * Fills the tvSubject, tvDate and tvTime text views of an ExamScheduleAdapter view holder from its
 * item view. The holder reference is kept until unbind clears it.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamScheduleAdapter$ExamScheduleViewHolder_ViewBinding implements Unbinder {
    private ExamScheduleAdapter.ExamScheduleViewHolder target;

    public ExamScheduleAdapter$ExamScheduleViewHolder_ViewBinding(ExamScheduleAdapter.ExamScheduleViewHolder target, View source) {
        this.target = target;

        // Lookups run in order, so the first id that is missing or of the wrong type throws before
        // the later fields are set.
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
