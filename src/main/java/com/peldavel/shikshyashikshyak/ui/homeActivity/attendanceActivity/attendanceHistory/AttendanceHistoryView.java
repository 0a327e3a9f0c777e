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
    void showAttendanceDetail(Datum datum);

    /**
     * list2 is index-aligned with list: entry n is the class/section of record n.
     */
    void showMetaRecords(List<MetaAttendRecord> list, List<ClassSubject> list2);

    void showAttendanceHistory(AttendanceResponse attendanceResponse);

    void showConnectionError();

    void showServerError();

    void showSessionExpired();

    void showEmptyView();

    void onMetaRecordSelected(MetaAttendRecord metaAttendRecord);

    void onMetaRecordAction(MetaAttendRecord metaAttendRecord);
}
