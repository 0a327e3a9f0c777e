/*
 * Loads the marks entries with upload status 1 from the repository. It then shows either the empty
 * state or the list on the submitted-entries view.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.submittedMEActivity;

import com.peldavel.shikshyashikshyak.dao.MarksEntryRepository;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

import java.util.List;

public class SubmittedMEPresenter {
    private SubmittedMEView view;
    private MarksEntryRepository repository;

    public SubmittedMEPresenter(SubmittedMEView view, MarksEntryRepository repository) {
        this.view = view;
        this.repository = repository;
    }


    public void loadEntries() {
        List<MarksEntryMeta> metaList = repository.getMarksEntryMetasByUploadStatus(1);
        // An empty result goes to showEmpty, so showEntries only receives a non-empty list.
        if (metaList.size() == 0) {
            view.showEmpty();
        } else {
            view.showEntries(metaList);
        }
    }
}
