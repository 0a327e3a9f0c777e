/*
 * Callback through which an ExamTypeName picked from the exam list is passed on.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment.examSelectionDFragment;

import com.peldavel.shikshyashikshyak.model.exam.marksEntry.ExamTypeName;

public interface ExamSelectionListener {
    void onExamTypeSelected(ExamTypeName examTypeName);
}
