/*
 * Sits between the saved-entries screen and the marks entry repository. It loads the entries with
 * upload status 0 and picks the empty view or the list view. It also deletes an entry and then
 * tells the view, so the view can reload.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.savedMEActivity;

import com.peldavel.shikshyashikshyak.dao.MarksEntryRepository;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

import java.util.List;

public class SavedMEPresenter {
    private SavedMEView view;
    private MarksEntryRepository repository;

    public SavedMEPresenter(SavedMEView view, MarksEntryRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void deleteEntry(MarksEntryMeta meta) {
        repository.deleteMarksEntries(meta);
        view.onEntryDeleted();
    }

    public void loadEntries() {
        List<MarksEntryMeta> metaList = repository.getMarksEntryMetasByUploadStatus(0);
        // An empty result goes to showEmpty, so showEntries is only given a non-empty list.
        if (metaList.size() == 0) {
            view.showEmpty();
        } else {
            view.showEntries(metaList);
        }
    }
}
