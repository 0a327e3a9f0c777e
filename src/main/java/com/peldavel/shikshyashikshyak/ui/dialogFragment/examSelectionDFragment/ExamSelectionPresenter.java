/*
 * Holds the ExamSelectionListener given at construction and has no other state or behaviour.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment.examSelectionDFragment;

public class ExamSelectionPresenter {
    ExamSelectionListener listener;

    public ExamSelectionPresenter(ExamSelectionListener listener) {
        this.listener = listener;
    }
}
