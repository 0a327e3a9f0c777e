/*
 * Holds the attendance screen's logic between AttendanceView and SchoolRepository. It lists
 * classes and sections from locally stored ClassSubject rows. When a class is chosen, it resolves
 * the class and section ids and reuses a stored student list if one exists; otherwise it downloads
 * the list, stores it, and opens the attendance screen. RequestHelper callbacks route each result:
 * a non-empty list goes to openAttendanceScreen, an empty list to showStudentListUnavailable,
 * status 401 to showSessionExpired, other HTTP errors to showServerError, and other failures to
 * showNetworkError.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.ClassSubject;
import com.peldavel.shikshyashikshyak.model.attendance.StudentListItem;
import com.peldavel.shikshyashikshyak.model.attendance.attendanceRes.StudFrServer;
import com.peldavel.shikshyashikshyak.model.attendance.attendanceRes.StudentItem;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivityTags;

import java.util.ArrayList;
import java.util.List;

public class AttendancePresenter {

    private AttendanceView view;
    private SchoolRepository repository;
    /**
     * Null until loadStudents first needs the network. The fetch methods use it and are reached
     * only through loadStudents.
     */
    private SchoolApi schoolApi;

    public AttendancePresenter(AttendanceView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadSections(String className) {
        List<ClassSubject> classSubjects = repository.getClassSubjectsByClassName(className);

        // Collect the unique section names of the class
        List<String> sectionList = new ArrayList<>();
        for (ClassSubject classSubject : classSubjects) {
            // A row counts only if its section id is non-empty, and its section name is added
            // once. A class whose rows all lack a section id therefore gives an empty list, and
            // the view hides the section picker.
            if (classSubject.getSectionId().length() != 0 && !sectionList.contains(classSubject.getSectionName())) {
                sectionList.add(classSubject.getSectionName());
            }
            view.showSections(sectionList);
        }
    }

    public void loadClasses() {
        List<ClassSubject> classSubjectList = repository.getAllClassSubjects();

        view.showClasses(classSubjectList);
    }

    /**
     * Downloads the students of a class that has no sections. showProgress comes first because the
     * view's result callbacks dismiss that dialog.
     */
    private void fetchStudents(final String classId, final String token) {

        view.showProgress();

        // The token is sent with a "bearer " prefix; classId is the class id taken from the stored
        // ClassSubject row.
        RequestHelper.enqueue(schoolApi.getClassStudents("bearer " + token, classId),
                new RequestHelper.ResultCallback<StudFrServer>() {
                    @Override
                    public void onError(Exception e) {

                        e.printStackTrace();
                        view.showNetworkError();
                    }

                    @Override
                    public void onSuccess(StudFrServer data) {

                        if (data.getRegno().size() != 0) {

                            List<StudentListItem> studentList = new ArrayList<>();
                            for (StudentItem s : data.getRegno()) {
                                StudentListItem studentListItem = new StudentListItem();
                                studentListItem.setClassId(classId);
                                // Stored with an empty section id so that loadStudents' lookup
                                // with sectionId "" finds this list next time and does not
                                // download again.
                                studentListItem.setSectionId("");
                                studentListItem.setRegNO(s.getRegNo());
                                studentListItem.setStName(s.getStName());
                                studentListItem.setRollNo(s.getRollNo());
                                studentList.add(studentListItem);


                            }

                            // Store student list
                            repository.saveStudentList(studentList);

                            view.openAttendanceScreen();


                        } else {
                            view.showStudentListUnavailable();
                        }
                    }

                    @Override
                    public void onHttpError(Exception e, int statusCode) {

                        e.printStackTrace();

                        // 401 is HTTP Unauthorized, meaning the token was refused; every other
                        // status goes to the generic server error.
                        if (statusCode == 401) {
                            view.showSessionExpired();

                        } else {

                            Log.v(CalendarActivityTags.TAG, "statusCode " + statusCode);
                            view.showServerError();
                        }
                    }
                });
    }

    /**
     * Same flow as fetchStudents, but it sends sectionId and stores it on each student, which
     * matches the key that loadStudents looks up.
     */
    private void fetchStudentsWithSection(final String classId, final String sectionId, final String token) {

        view.showProgress();

        RequestHelper.enqueue(schoolApi.getClassStudentsWithSection("bearer " + token, classId, sectionId),
                new RequestHelper.ResultCallback<StudFrServer>() {
                    @Override
                    public void onError(Exception e) {

                        e.printStackTrace();
                        view.showNetworkError();
                    }

                    @Override
                    public void onSuccess(StudFrServer data) {

                        if (data.getRegno().size() != 0) {

                            List<StudentListItem> studentList = new ArrayList<>();
                            for (StudentItem s : data.getRegno()) {
                                StudentListItem studentListItem = new StudentListItem();
                                studentListItem.setClassId(classId);
                                // Stores the section id that was requested, so a later
                                // getStudentListByIds(classId, sectionId) finds this list.
                                studentListItem.setSectionId(sectionId);
                                studentListItem.setRegNO(s.getRegNo());
                                studentListItem.setStName(s.getStName());
                                studentListItem.setRollNo(s.getRollNo());
                                studentList.add(studentListItem);


                            }

                            // Store student list
                            repository.saveStudentList(studentList);
                            view.openAttendanceScreen();

                        } else {
                            view.showStudentListUnavailable();
                        }
                    }

                    @Override
                    public void onHttpError(Exception e, int statusCode) {

                        e.printStackTrace();

                        if (statusCode == 401 ) {
                            view.showSessionExpired();

                        } else {

                            Log.v(CalendarActivityTags.TAG, "statusCode " + statusCode);
                            view.showServerError();
                        }
                    }
                });
    }

    public void onClassSelected(String className, String sectionName, String token) {

        // An empty section name comes from a class without sections (showSections set it to "").
        // Only the class name is then used to find its row, and the section id stays empty.
        if (sectionName.length() == 0) {
            ClassSubject classSubject = repository.getClassSubjectByClassName(className);
            loadStudents(classSubject.getClassId(), "", token);
        } else {
            Log.v("ATTENDANCE", "class n ame is empty");
            // Looks up the row for this class and section pair to get both ids the server expects.
            ClassSubject classSubject = repository.findClassSubjectByName(className, sectionName);
            loadStudents(classSubject.getClassId(), classSubject.getSectionId(), token);
        }
    }

    private void loadStudents(String classId, String sectionId, String token) {

        // A non-empty stored list for these ids skips the network and opens the screen at once, so
        // a list downloaded once is reused on later picks of the same class and section.
        if (repository.getStudentListByIds(classId, sectionId).size() == 0) {
            if (schoolApi == null) {
                schoolApi = ApiServices.coreApi();
            }

            if (sectionId.length() == 0) {
                fetchStudents(classId, token);
            } else {
                fetchStudentsWithSection(classId, sectionId, token);
            }


        } else {
            view.openAttendanceScreen();
        }
    }
}
