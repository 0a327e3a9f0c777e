/*
 * Loads the student list for a class and section, and reports the outcome to a
 * StudentInfoListView. downloadStudentInfo calls the API, maps each response item into a
 * StudentInfoItem, replaces the stored rows for that pair through the repository, then calls
 * onStudentInfoDownloaded or showEmptyState. Failures are routed by type and by the showSnackbar
 * flag. loadStudentInfo reads the stored rows, keeps those matching the pair, sorts them by name
 * and shows them.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo;

import android.util.Log;

import com.peldavel.shikshyashikshyak.comparator.StudentInfoNameComparator;
import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItemResponse;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoListResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.RequestHelper;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudentInfoListPresenter {
    private static final String TAG = NoticePresenter.class.getSimpleName();
    private StudentInfoListView view;
    /**
     * Created on the first download and reused on every later call.
     */
    private SchoolApi apiService;
    private SchoolRepository studentInfoDao;

    public StudentInfoListPresenter(StudentInfoListView view, SchoolRepository studentInfoDao) {
        this.view = view;
        this.studentInfoDao = studentInfoDao;
    }

    public void downloadStudentInfo(final boolean showSnackbar, String token, String classId, String sectionId) {
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }

        // The stored token is sent with a "bearer " prefix, together with the class and section
        // ids as query values.
        RequestHelper.enqueue(apiService.getStudents("bearer " + token, classId, sectionId), new RequestHelper.ResultCallback<StudentInfoListResponse>() {
            @Override
            public void onSuccess(StudentInfoListResponse response) {
                List<StudentInfoItem> studentInfoItems = new ArrayList<>();
                // Both branches pass the built list, empty in the else branch, to
                // replaceStudentInfo before telling the view. The non-empty branch leads the
                // activity to call loadStudentInfo.
                if (response.getData().size() != 0) {
                    for (StudentInfoItemResponse item : response.getData()) {
                        StudentInfoItem itemNew = new StudentInfoItem();
                        itemNew.setName(item.getName());
                        itemNew.setAddress(item.getAddress());
                        // Class id and name are read from the nested class object, while section
                        // is optional and checked below.
                        itemNew.setClassId(item.getClass_().getSID());
                        itemNew.setClassName(item.getClass_().getCLASSNAME());
                        itemNew.setContact(item.getContact());
                        itemNew.setDistrict(item.getDistrict());
                        itemNew.setDobe(item.getDobe());
                        itemNew.setDobn(item.getDobn());
                        itemNew.setFathername(item.getFathername());
                        itemNew.setGender(item.getGender());
                        itemNew.setMothername(item.getMothername());
                        itemNew.setGurdainname(item.getGurdainname());
                        itemNew.setRegno(item.getRegno());
                        itemNew.setRollno(item.getRollno());
                        itemNew.setPhoto(item.getPhoto());
                        itemNew.setStatus(item.getStatus());
                        // A missing section is stored as empty strings, so a stored sectionId of
                        // "" still passes loadStudentInfo's filter: "" matches "".
                        if (item.getSection() != null) {
                            itemNew.setSectionId(item.getSection().getSID());
                            itemNew.setSectionName(item.getSection().getCLASSNAME());
                        } else {
                            itemNew.setSectionId("");
                            itemNew.setSectionName("");
                        }

                        studentInfoItems.add(itemNew);
                    }
                    studentInfoDao.replaceStudentInfo(studentInfoItems, classId, sectionId);
                    view.onStudentInfoDownloaded();
                } else {
                    studentInfoDao.replaceStudentInfo(studentInfoItems, classId, sectionId);
                    view.showEmptyState();
                }

            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();

                // showSnackbar is true for swipe refresh and snackbar retries, and false for the
                // first load and dialog retries.
                if (showSnackbar) {
                    view.showNetworkUnavailableSnackbar();
                } else {
                    view.showNetworkErrorDialog();
                }
            }

            @Override
            public void onHttpError(Exception ex, int statusCode) {
                ex.printStackTrace();
                // A 401 status always means an expired session, whatever the value of
                // showSnackbar; any other status is logged and reported as a server error.
                if (statusCode == 401) {
                    view.showSessionExpired();
                } else {
                    Log.v(TAG, "statusCode " + statusCode);
                    if (showSnackbar) {
                        view.showServerErrorSnackbar();
                    } else {
                        view.showWebErrorDialog();
                    }
                }
            }
        });
    }

    /**
     * Reads the stored rows for the pair from the repository, then filters and sorts them before
     * handing them to the view.
     */
    public void loadStudentInfo(String classId, String sectionId) {
        List<StudentInfoItem> studentInfoItems = studentInfoDao.getStudentInfoItems(classId, sectionId);
        List<StudentInfoItem> studentInfoItems1 = new ArrayList<>();
        if (studentInfoItems.size() != 0) {
            for (StudentInfoItem item : studentInfoItems) {
                // Rechecks each row without regard to case, so a stored class id "a" matches a
                // requested "A".
                if (item.getClassId().equalsIgnoreCase(classId) && item.getSectionId().equalsIgnoreCase(sectionId)) {
                    studentInfoItems1.add(item);
                }
            }

        }
        // Shows the empty state when the filter leaves no rows, which also happens when the
        // repository returns none.
        if (studentInfoItems1.size() > 0) {
            Collections.sort(studentInfoItems1, new StudentInfoNameComparator());
            view.showStudentInfoList(studentInfoItems1);
        } else {
            view.showEmptyState();
        }
    }
}
