/*
 * Fills every view field of a MarksEntryAdapter row holder from its item view. These are the name
 * and roll number, a label and a value text view for each of six mark kinds, and the clMarks
 * container that receives row taps. The holder is kept until unbind sets it to null.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class MarksEntryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MarksEntryAdapter.ViewHolder target;

    public MarksEntryAdapter$ViewHolder_ViewBinding(MarksEntryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // The field tvRoll is read from the id tvROllNoList, not from an id named after the field.
        target.tvRoll = Utils.findRequiredViewAsType(source, R.id.tvROllNoList, "field 'tvRoll'", TextView.class);
        // Label and value views come in pairs that MarksEntryAdapter shows or hides together, so
        // both ids of every pair must exist in the row layout.
        target.tvTheory = Utils.findRequiredViewAsType(source, R.id.tvTheory, "field 'tvTheory'", TextView.class);
        target.tvTheoryNum = Utils.findRequiredViewAsType(source, R.id.tvTheoryNum, "field 'tvTheoryNum'", TextView.class);
        target.tvPr = Utils.findRequiredViewAsType(source, R.id.tvPr, "field 'tvPr'", TextView.class);
        target.tvPrNum = Utils.findRequiredViewAsType(source, R.id.tvPrNum, "field 'tvPrNum'", TextView.class);
        target.tvUnitTest = Utils.findRequiredViewAsType(source, R.id.tvUnitTest, "field 'tvUnitTest'", TextView.class);
        target.tvUtNum = Utils.findRequiredViewAsType(source, R.id.tvUtNum, "field 'tvUtNum'", TextView.class);
        target.tvInternalAssessment = Utils.findRequiredViewAsType(source, R.id.tvInternalAssessment, "field 'tvInternalAssessment'", TextView.class);
        target.tvIaNum = Utils.findRequiredViewAsType(source, R.id.tvIaNum, "field 'tvIaNum'", TextView.class);
        target.tvOtherTest = Utils.findRequiredViewAsType(source, R.id.tvOtherTest, "field 'tvOtherTest'", TextView.class);
        target.tvOTNum = Utils.findRequiredViewAsType(source, R.id.tvOTNum, "field 'tvOTNum'", TextView.class);
        target.tvCAS = Utils.findRequiredViewAsType(source, R.id.tvCAS, "field 'tvCAS'", TextView.class);
        target.tvCASNumber = Utils.findRequiredViewAsType(source, R.id.tvCASNumber, "field 'tvCASNumber'", TextView.class);
        // These lookups throw on a missing or wrongly typed view, so the row layout must also
        // contain this ConstraintLayout.
        target.clMarks=Utils.findRequiredViewAsType(source, R.id.clMarks, "field 'clMarks'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
        target = null;
    }

}
