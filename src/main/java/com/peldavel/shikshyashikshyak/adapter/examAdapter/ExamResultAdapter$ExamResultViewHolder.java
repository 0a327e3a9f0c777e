/*
 * A RecyclerView.ViewHolder subclass whose only constructor is protected and takes no arguments.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import androidx.recyclerview.widget.RecyclerView;

public class ExamResultAdapter$ExamResultViewHolder extends RecyclerView.ViewHolder {

    protected ExamResultAdapter$ExamResultViewHolder() {
        super(null);
    }
}
