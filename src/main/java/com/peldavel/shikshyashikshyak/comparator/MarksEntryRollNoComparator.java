/*
 * Orders marks entries by numeric roll number, so "9" precedes "10"; roll numbers that don't parse
 * as int throw NumberFormatException.
 */
package com.peldavel.shikshyashikshyak.comparator;

import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;

import java.util.Comparator;

public class MarksEntryRollNoComparator implements Comparator<MarksEntry> {
    @Override
    public int compare(MarksEntry marksEntry, MarksEntry marksEntry2) {
        return Integer.parseInt(marksEntry.getStRollNo()) - Integer.parseInt(marksEntry2.getStRollNo());
    }
}
