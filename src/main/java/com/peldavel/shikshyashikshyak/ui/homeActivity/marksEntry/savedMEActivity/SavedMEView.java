/*
 * Callbacks the saved-entries presenter uses to show the empty state, to show the entries, or to
 * report that a deletion finished.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.savedMEActivity;

import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

import java.util.List;

public interface SavedMEView {

    void showEmpty();

    void showEntries(List<MarksEntryMeta> entries);

    void onEntryDeleted();
}
