/*
 * Orders marks entries by student name alphabetically, ignoring case; a null name throws
 * NullPointerException.
 */
package com.peldavel.shikshyashikshyak.comparator;

import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;

import java.util.Comparator;

public class MarksEntryNameComparator implements Comparator<MarksEntry> {


    @Override
    public int compare(MarksEntry marksEntry, MarksEntry marksEntry2) {
        return marksEntry.getStName().compareToIgnoreCase(marksEntry2.getStName());
    }
}
