/*
 * Callbacks that MarksEntryPresenter drives to show loaded data and outcomes. The int passed to
 * showError and showNetworkFailure tells which request failed: 0 for marks format, 1 for exam
 * types and 2 for marks submission.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity;

import com.peldavel.shikshyashikshyak.model.exam.examTypeResponse.ExamTypes;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksFlag;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.marksServerModels.MarksValues;

import java.util.List;

public interface MarksEntryView {
    void showExamTypes(List<ExamTypes> examTypes);
    /**
     * The presenter passes full marks as the second argument and pass marks as the third.
     */
    void showMarksFormat(MarksFlag marksFlag, MarksValues TH, MarksValues PR);
    void showMarksEntries(List<MarksEntry> marksEntryList, MarksEntryMeta marksEntryMeta);
    void showError(int reqType);
    void showUnauthorized();
    void showNetworkFailure(int reqType);
    void showSubmitSuccess();
    void showEmptyState();
    void showBadRequest();
    void showMarksFlag(MarksFlag markssFlag);
}
