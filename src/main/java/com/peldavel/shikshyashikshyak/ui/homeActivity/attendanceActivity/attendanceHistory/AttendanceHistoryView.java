package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.AttendanceResponse;
import com.peldavel.shikshyashikshyak.model.attendance.Datum;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;

import java.util.List;

/**
 * Screen contract for attendance history. The presenter calls the show methods, and list items
 * call the record callbacks.
 */
public interface AttendanceHistoryView {
    void showDatum(Datum datum);

    /**
     * subjects is index-aligned with records: entry n is the class/section of record n.
     */
    void showMetaRecords(List<MetaAttendRecord> records, List<ClassSubject> subjects);

    void showAttendanceHistory(AttendanceResponse attendanceResponse);

    void showConnectionError();

    void showServerError();

    void showSessionExpired();

    void showEmptyView();

    /**
     * A tap on a saved record: opens it.
     */
    void showRecordDeleted(MetaAttendRecord metaAttendRecord);

    /**
     * The Delete item of a saved record's menu: deletes it.
     */
    void showRecordDetail(MetaAttendRecord metaAttendRecord);
}
