/*
 * Fills the class, section, terminal and subject text views and the clMarksEntry card of a
 * MarksEntrySHAdapter row holder from its item view. The holder is dropped on unbind.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class MarksEntrySHAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MarksEntrySHAdapter.ViewHolder target;

    public MarksEntrySHAdapter$ViewHolder_ViewBinding(MarksEntrySHAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
        target.tvTerminal = Utils.findRequiredViewAsType(source, R.id.tvTerminal, "field 'tvTerminal'", TextView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
        // clMarksEntry must be a CardView in the layout. MarksEntrySHAdapter attaches its click
        // listeners to it, and LongPressListener anchors its popup menu to it.
        target.clMarksEntry = Utils.findRequiredViewAsType(source, R.id.clMarksEntry, "field 'clMarksEntry'", CardView.class);

    }

    @Override
    public void unbind() {
        target = null;
    }

}
