/*
 * Callback for a marks entry being selected or updated, each passing its data.
 */
package com.peldavel.shikshyashikshyak.listener;

import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

public interface MarksEntryListener {
    void onMarksEntrySelected(MarksEntryMeta data);

    void onMarksEntryUpdated(MarksEntryMeta data);
}
