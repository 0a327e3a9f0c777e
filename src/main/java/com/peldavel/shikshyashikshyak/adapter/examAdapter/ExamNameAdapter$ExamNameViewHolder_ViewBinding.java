/*
 * Looks up the cvExamName ConstraintLayout in the source view for an ExamNameAdapter view holder,
 * and keeps no reference, so unbind has nothing to release.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamNameAdapter$ExamNameViewHolder_ViewBinding implements Unbinder {

    public ExamNameAdapter$ExamNameViewHolder_ViewBinding(ExamNameAdapter$ExamNameViewHolder target, View source) {
        // A required lookup throws IllegalStateException if the id is absent or the view is not a
        // ConstraintLayout, and its error message names the field.
        ConstraintLayout cvExamName = Utils.findRequiredViewAsType(source, R.id.cvExamName, "field 'cvExamName'", ConstraintLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }

}
