/*
 * Looks up the required tvSubject TextView in the source view for an ExamRoutineAdapter view
 * holder. The lookup throws if the id is missing or the view is not a TextView, and unbind has
 * nothing to release.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamRoutineAdapter$ExamRoutineViewHolder_ViewBinding implements Unbinder {

    public ExamRoutineAdapter$ExamRoutineViewHolder_ViewBinding(ExamRoutineAdapter$ExamRoutineViewHolder target, View source) {

        TextView subjectView = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }


}
