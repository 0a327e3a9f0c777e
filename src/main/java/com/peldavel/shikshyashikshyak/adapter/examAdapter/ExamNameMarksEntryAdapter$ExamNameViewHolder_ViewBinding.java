/*
 * Fills the cvExamName, tvName and tvYear fields of an ExamNameMarksEntryAdapter view holder from
 * its item view. The holder is kept until unbind drops it.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamNameMarksEntryAdapter$ExamNameViewHolder_ViewBinding implements Unbinder {
    private ExamNameMarksEntryAdapter.ExamNameViewHolder target;

    public ExamNameMarksEntryAdapter$ExamNameViewHolder_ViewBinding(ExamNameMarksEntryAdapter.ExamNameViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view has another type, so the row
        // layout must contain all three views.
        target.cvExamName = Utils.findRequiredViewAsType(source, R.id.cvExamName, "field 'cvExamName'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
