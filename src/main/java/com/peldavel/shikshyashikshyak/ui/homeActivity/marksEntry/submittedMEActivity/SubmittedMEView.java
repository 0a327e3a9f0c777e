/*
 * Callbacks the submitted-entries presenter uses to show either the empty state or the list of
 * entries.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.submittedMEActivity;

import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

import java.util.List;

public interface SubmittedMEView {

    void showEmpty();

    void showEntries(List<MarksEntryMeta> entries);
}
