/*
 * Loads the roster shown by the attendance screen and saves or uploads its marks. loadNewRecords
 * and loadOldRecords answer synchronously through showAttendanceList, passing -1 for a new roster
 * or the stored record's upload status. submitAttendance first saves the sheet through
 * saveMetaRecord, then posts the absent students as JSON and, on success, marks that local record
 * uploaded before telling the view. The SchoolApi client is created on the first submit and
 * reused.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;
import com.peldavel.shikshyashikshyak.model.attendance.MetaAttendRecord;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class TakeAttendancePresenter {
    private SchoolApi apiService;
    private SchoolRepository database;
    private TakeAttendanceView view;

    public TakeAttendancePresenter(TakeAttendanceView takeAttendanceView, SchoolRepository schoolRepository) {
        this.view = takeAttendanceView;
        this.database = schoolRepository;
    }

    /**
     * Expects a record with this id to exist: it supplies the upload status, and its students keep
     * their stored marks.
     */
    public void loadOldRecords(int recordId) {
        Log.v("THE OLD", "I am here to fetch old records");
        MetaAttendRecord attendanceRecordById = this.database.getAttendanceRecordById(recordId);
        List<AttendStudentInfo> attendStudentInfos = this.database.getAttendStudentInfos(recordId);
        Iterator<AttendStudentInfo> it = attendStudentInfos.iterator();
        while (it.hasNext()) {
            Log.v("THE OLD", " absent record is " + it.next().getAbsent());
        }
        this.view.showAttendanceList(attendStudentInfos, attendanceRecordById.getUploadStatus());
    }

    public void loadNewRecords(String className, String sectionName) {
        // The class and section names are turned into ids first because the student list is looked
        // up by ids.
        ClassSubject findClassSubjectByName = this.database.findClassSubjectByName(className, sectionName);
        List<StudentListItem> studentListByIds = this.database.getStudentListByIds(findClassSubjectByName.getClassId(), findClassSubjectByName.getSectionId());
        ArrayList<AttendStudentInfo> arrayList = new ArrayList<>();
        for (StudentListItem studentListItem : studentListByIds) {
            AttendStudentInfo attendStudentInfo = new AttendStudentInfo();
            attendStudentInfo.setStudentName(studentListItem.getStName());
            attendStudentInfo.setStudentRoll(studentListItem.getRollNo());
            attendStudentInfo.setStudentReg(studentListItem.getRegNO());
            // Every student starts unmarked, and -1 tells the view this is a fresh roster whose
            // counters start at zero.
            attendStudentInfo.setPresent(0);
            attendStudentInfo.setAbsent(0);
            arrayList.add(attendStudentInfo);
        }
        this.view.showAttendanceList(arrayList, -1);
    }

    /**
     * Parameters are token, teacher id, school id, class name, section name, students, and
     * existing record id (0 for none). Returns the id the sheet is saved under, for the next save
     * or submit of the same sheet.
     */
    public int submitAttendance(String token, String teacherId, String schoolId, String className, String sectionName, List<AttendStudentInfo> list, int recordId) {
        // Saved locally before anything is sent, so the sheet survives a failed upload with upload
        // status 0 and its id can be returned at once.
        final int saveMetaRecord = saveMetaRecord(className, sectionName, list, recordId);
        ClassSubject findClassSubjectByName = this.database.findClassSubjectByName(className, sectionName);
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        if (this.apiService == null) {
            this.apiService = ApiServices.coreApi();
        }
        // Shown before the request is queued so the view's error and success handlers have a
        // progress dialog to dismiss.
        this.view.showSubmitProgress();
        // The body is built by hand from the class and section ids of the lookup, the teacher id,
        // the local time formatted as yyyy-MM-dd HH:mm:ss, and then the absent_students array.
        String requestHead = "{\"classid\": \"" + findClassSubjectByName.getClassId() + "\",\"teacherid\": \"" + teacherId + "\",\"section_id\": \"" + findClassSubjectByName.getSectionId() + "\",\"created_at\": \"" + format + "\",\"absent_students\": ";
        Iterator<AttendStudentInfo> it = list.iterator();
        String absentStudents = "[";
        while (it.hasNext()) {
            AttendStudentInfo next = it.next();
            // Only absent students are listed. Example: absent regnos A1 and B2 build [{"regno":
            // "A1"},{"regno": "B2"}, before the trailing comma is cut; with none absent the text
            // stays "[" and becomes [].
            if (next.getAbsent() == 1) {
                absentStudents = absentStudents + "{\"regno\": \"" + next.getStudentReg() + "\"},";
            }
        }
        // drop the trailing comma when at least one absent entry was added
        if (absentStudents.length() >= 4) {
            absentStudents = absentStudents.substring(0, absentStudents.length() - 1);
        }
        RequestHelper.enqueue(this.apiService.submitBulkAttendance("bearer " + token, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestHead + (absentStudents + "]") + "}")), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onError(Exception exc) {
                // Transport failures go to the connection-error dialog without logging.
                TakeAttendancePresenter.this.view.showConnectionError();
            }

            @Override
            public void onHttpError(Exception exc, int statusCode) {
                exc.printStackTrace();
                if (statusCode == 401) {
                    TakeAttendancePresenter.this.view.showSessionExpired();
                } else {
                    TakeAttendancePresenter.this.view.showServerError();
                }
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Uses the id from the save at the start of this call; the local record is marked
                // uploaded before the view is told.
                TakeAttendancePresenter.this.database.markAttendanceUploaded(saveMetaRecord);
                TakeAttendancePresenter.this.view.onSubmitted(saveMetaRecord);
            }
        });
        // Returned before the request completes, so the caller gets the id whether or not the
        // upload later succeeds.
        return saveMetaRecord;
    }

    /**
     * Returns the record id: a new id when recordId is 0, otherwise recordId itself after
     * updating that record.
     */
    public int saveMetaRecord(String className, String sectionName, List<AttendStudentInfo> list, int recordId) {
        ClassSubject findClassSubjectByName = this.database.findClassSubjectByName(className, sectionName);
        // Every save restamps the record with the current time.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        // Example: 30 students with 4 marked absent store totalCount 30 and absentCount 4;
        // unmarked students count toward the total only.
        int absentCount = 0;
        for (AttendStudentInfo attendStudentInfo : list) {
            if (attendStudentInfo.getAbsent() == 1) {
                absentCount++;
            }
        }
        MetaAttendRecord metaAttendRecord = new MetaAttendRecord();
        metaAttendRecord.setTotalCount(list.size());
        metaAttendRecord.setClassId(findClassSubjectByName.getClassId());
        metaAttendRecord.setSectionId(findClassSubjectByName.getSectionId());
        metaAttendRecord.setDate(format);
        metaAttendRecord.setAbsentCount(absentCount);
        // Each save sets upload status 0, so a re-saved sheet counts as not uploaded until a later
        // successful submit.
        metaAttendRecord.setUploadStatus(0);
        if (recordId == 0) {
            Log.v("THE OLD", "i am here to create new meta id");
            return this.database.saveAttendanceRecord(metaAttendRecord, list);
        }
        Log.v("THE OLD", "i am here to create old meta id");
        this.database.updateAttendanceRecord(recordId, metaAttendRecord, list);
        return recordId;
    }
}
