/*
 * Reads saved attendance sheets from the local repository and the attendance report from the
 * server, and hands each result to an AttendanceHistoryView. loadMetaRecords and storeRecord work
 * only on the repository. loadStudentList returns an unmarked roster to its caller instead of the
 * view. fetchAttendanceHistory is the only network path and reports back asynchronously through
 * the view's show methods, using a SchoolApi client created on the first fetch and reused after.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.model.attendance.AttendanceResponse;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import java.util.ArrayList;
import java.util.List;

public class AttendanceHistoryPresenter {
    /**
     * Null until the first fetchAttendanceHistory call creates it through ApiServices.coreApi();
     * later fetches reuse the same client.
     */
    SchoolApi apiService;
    private SchoolRepository database;
    private AttendanceHistoryView view;

    public AttendanceHistoryPresenter(SchoolRepository schoolRepository, AttendanceHistoryView attendanceHistoryView) {
        this.database = schoolRepository;
        this.view = attendanceHistoryView;
    }

    /**
     * Passes the given record to the repository's deleteAttendanceRecord; no view method is called
     * afterwards.
     */
    public void storeRecord(MetaAttendRecord metaAttendRecord) {
        this.database.deleteAttendanceRecord(metaAttendRecord);
    }

    public void loadMetaRecords() {
        List<MetaAttendRecord> records = this.database.getAllAttendanceRecords();
        // With no saved records the view gets only showEmptyView, and showMetaRecords is not
        // called.
        if (records.size() == 0) {
            this.view.showEmptyView();
            return;
        }
        // One lookup per record, by its class and section ids, made in record order; this order is
        // the index alignment showMetaRecords relies on.
        ArrayList<ClassSubject> arrayList = new ArrayList<>();
        for (MetaAttendRecord metaAttendRecord : records) {
            arrayList.add(this.database.findClassSubjectById(metaAttendRecord.getClassId(), metaAttendRecord.getSectionId()));
        }
        this.view.showMetaRecords(records, arrayList);
    }

    /**
     * Returns a fresh roster for the class and section ids with every student unmarked, present
     * and absent both 0, without notifying the view; no students gives an empty list.
     */
    public List<AttendStudentInfo> loadStudentList(String classId, String sectionId) {
        List<StudentListItem> students = this.database.getStudentListByIds(classId, sectionId);
        ArrayList<AttendStudentInfo> arrayList = new ArrayList<>();
        for (StudentListItem studentListItem : students) {
            AttendStudentInfo attendStudentInfo = new AttendStudentInfo();
            attendStudentInfo.setStudentName(studentListItem.getStName());
            attendStudentInfo.setStudentRoll(studentListItem.getRollNo());
            attendStudentInfo.setStudentReg(studentListItem.getRegNO());
            attendStudentInfo.setPresent(0);
            attendStudentInfo.setAbsent(0);
            arrayList.add(attendStudentInfo);
        }
        return arrayList;
    }

    public void fetchAttendanceHistory(String token, String date) {
        if (this.apiService == null) {
            this.apiService = ApiServices.coreApi();
        }
        // The token is sent with a "bearer " prefix; this method returns at once and the callbacks
        // below report the outcome to the view later.
        RequestHelper.enqueue(this.apiService.getAttendanceReport("bearer " + token, date), new RequestHelper.ResultCallback<AttendanceResponse>() {
            @Override
            public void onError(Exception exc) {
                exc.printStackTrace();
                AttendanceHistoryPresenter.this.view.showConnectionError();
            }

            @Override
            public void onHttpError(Exception exc, int statusCode) {
                exc.printStackTrace();
                // HTTP 401 (Unauthorized) shows the session-expired prompt; any other HTTP error
                // code shows the generic server error.
                if (statusCode == 401) {
                    AttendanceHistoryPresenter.this.view.showSessionExpired();
                } else {
                    AttendanceHistoryPresenter.this.view.showServerError();
                }
            }

            @Override
            public void onSuccess(AttendanceResponse attendanceResponse) {
                // A successful response whose data list is empty is shown like having no history
                // at all.
                if (attendanceResponse.getData().size() == 0) {
                    AttendanceHistoryPresenter.this.view.showEmptyView();
                } else {
                    AttendanceHistoryPresenter.this.view.showAttendanceHistory(attendanceResponse);
                }
            }
        });
    }
}
