/*
 * Keeps the local class subjects and student lists in step with the server and reports progress to
 * a HomeView. start must run first, since apiService is set only there and both fetch methods use
 * it. fetchSubjects rewrites the subject table, and fetchStudentList builds its requests from that
 * stored table, one per distinct class and section. The student requests share pendingStudentLists
 * and studentSyncFailed, which onStudentListDone uses to report a single result when the last
 * answer arrives.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity;

import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.attendance.attendanceRes.StudFrServer;
import com.peldavel.shikshyashikshyak.model.attendance.attendanceRes.StudentItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Syncs the teacher's class subjects and the student lists of those classes from the server,
 * replacing the stored rows, and reports through HomeView.
 */
public class SyncPresenter {
    private static final int SUBJECT_SYNC = 0;
    private static final int STUDENT_SYNC = 1;

    private ReferenceDataRepository dataStore;
    private HomeView view;
    private SchoolApi apiService;

    /**
     * Requests still unanswered in the current student sync. It is set to the number of distinct
     * class-section pairs and counted down once per answer, success or failure.
     */
    private int pendingStudentLists;
    /**
     * True once any student request of the current sync has failed; a failure does not stop the
     * other requests.
     */
    private boolean studentSyncFailed;

    public SyncPresenter(ReferenceDataRepository dataRepository, HomeView view) {
        this.dataStore = dataRepository;
        this.view = view;
    }

    /**
     * Prepares the API client; no request is sent until a sync is asked for.
     */
    public void start() {
        apiService = ApiServices.coreApi();
    }

    /**
     * All stored class subjects, one row per subject.
     */
    public List<ClassSubject> getSubjects() {
        return dataStore.getClassSubjects();
    }

    /**
     * Replaces the stored class subjects with the server's list and drops pending homework and
     * attendance records of classes no longer assigned.
     */
    public void fetchSubjects(String token) {
        RequestHelper.enqueue(apiService.getTeacherSubjectsRaw("bearer " + token), new RequestHelper.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                try {
                    // data.string() reads the body as text and may throw IOException. Each element
                    // must carry all seven keys, because a missing key or a non-integer
                    // SUBJECTSTATUS throws JSONException.
                    JSONArray subjects = new JSONArray(data.string());
                    List<ClassSubject> classSubjects = new ArrayList<>();
                    for (int i = 0; i < subjects.length(); i++) {
                        ClassSubject subject = new ClassSubject();
                        subject.setClassId(subjects.getJSONObject(i).getString("CLASSID"));
                        subject.setClassName(subjects.getJSONObject(i).getString("CLASSNAME"));
                        subject.setSubjectId(subjects.getJSONObject(i).getString("SUBJECTID"));
                        subject.setSubjectName(subjects.getJSONObject(i).getString("SUBJECTNAME"));
                        subject.setSectionId(subjects.getJSONObject(i).getString("SECTIONID"));
                        subject.setSectionName(subjects.getJSONObject(i).getString("SECTIONNAME"));
                        subject.setSubjectStatus(subjects.getJSONObject(i).getInt("SUBJECTSTATUS"));
                        classSubjects.add(subject);
                    }
                    // The store is written only after the whole array has parsed, so a parse
                    // failure leaves the old subjects untouched.
                    dataStore.replaceClassSubjects(classSubjects);
                    dataStore.pruneUnassignedRecords(classSubjects);
                    view.onSubjectSynced();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    view.onSubjectSyncFailed(SUBJECT_SYNC);
                }
            }

            @Override
            public void onHttpError(Exception exception, int code) {
                exception.printStackTrace();
                view.onSubjectSyncFailed(SUBJECT_SYNC);
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                view.onSubjectSyncFailed(SUBJECT_SYNC);
            }
        });
    }

    /**
     * Downloads the student list of every stored class and section and replaces the stored list
     * of each. The view hears once, after the last answer.
     */
    public void fetchStudentList(String token) {
        // Collapses the stored subjects to one entry per class and section, matched ignoring case,
        // keeping the first subject of each pair. For example, Math 5/A, Science 5/A and Math 6
        // with no section give two entries, so two requests are sent.
        List<ClassSubject> classSections = new ArrayList<>();
        for (ClassSubject subject : dataStore.getClassSubjects()) {
            boolean seen = false;
            for (ClassSubject kept : classSections) {
                if (kept.getClassId().equalsIgnoreCase(subject.getClassId()) && kept.getSectionId().equalsIgnoreCase(subject.getSectionId())) {
                    seen = true;
                }
            }
            if (!seen) {
                classSections.add(subject);
            }
        }

        // With no stored subjects, no request is sent and success is reported at once, since the
        // countdown would otherwise never reach zero.
        if (classSections.size() == 0) {
            view.onStudentListSynced();
            return;
        }

        // The counter and flag are reset before any request is queued, so the answers of this
        // round count down from the full number.
        pendingStudentLists = classSections.size();
        studentSyncFailed = false;
        for (ClassSubject classSection : classSections) {
            final String classId = classSection.getClassId();
            final String sectionId = classSection.getSectionId();
            // Classes without sections are asked for by class only, as the attendance screen does.
            Observable<StudFrServer> call = sectionId.isEmpty()
                    ? apiService.getClassStudents("bearer " + token, classId)
                    : apiService.getClassStudentsWithSection("bearer " + token, classId, sectionId);
            RequestHelper.enqueue(call, new RequestHelper.ResultCallback<StudFrServer>() {
                @Override
                public void onSuccess(StudFrServer data) {
                    // Each student is tagged with the class and section captured for its own
                    // request, so answers arriving in any order are not mixed up.
                    List<StudentListItem> studentList = new ArrayList<>();
                    for (StudentItem s : data.getRegno()) {
                        StudentListItem studentListItem = new StudentListItem();
                        studentListItem.setClassId(classId);
                        studentListItem.setSectionId(sectionId);
                        studentListItem.setRegNO(s.getRegNo());
                        studentListItem.setStName(s.getStName());
                        studentListItem.setRollNo(s.getRollNo());
                        studentList.add(studentListItem);
                    }
                    // Each answer's list is stored as it arrives; a failure of another request
                    // does not undo lists already replaced.
                    dataStore.replaceStudentList(studentList);
                    onStudentListDone();
                }

                @Override
                public void onHttpError(Exception exception, int code) {
                    exception.printStackTrace();
                    studentSyncFailed = true;
                    onStudentListDone();
                }

                @Override
                public void onError(Exception exception) {
                    exception.printStackTrace();
                    studentSyncFailed = true;
                    onStudentListDone();
                }
            });
        }
    }

    /**
     * Called once per answer. With three requests where the second fails, the count goes 2, 1, 0,
     * and only at 0 does the view hear, here onStudentSyncFailed, even though two lists were
     * stored.
     */
    private void onStudentListDone() {
        pendingStudentLists--;
        if (pendingStudentLists == 0) {
            if (studentSyncFailed) {
                view.onStudentSyncFailed(STUDENT_SYNC);
            } else {
                view.onStudentListSynced();
            }
        }
    }
}
