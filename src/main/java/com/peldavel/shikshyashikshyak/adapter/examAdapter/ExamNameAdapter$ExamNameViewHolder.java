/*
 * A RecyclerView.ViewHolder subclass whose only constructor is protected and takes no arguments.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import androidx.recyclerview.widget.RecyclerView;

public class ExamNameAdapter$ExamNameViewHolder extends RecyclerView.ViewHolder {

    protected ExamNameAdapter$ExamNameViewHolder() {
        super(null);
    }
}
