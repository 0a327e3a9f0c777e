/*
 * Callbacks through which ComplainHomePresenter reports results to the complaint home screen,
 * together with the selection and navigation calls that ComplainHomeActivity implements.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity;

import com.peldavel.shikshyashikshyak.model.complain.ComplainSubjectResponce;
import com.peldavel.shikshyashikshyak.model.complain.RecentMessageResponce;
import com.peldavel.shikshyashikshyak.model.complain.StudentListResponce;

import java.util.List;

public interface ComplainHomeView {
    void showRecentMessages(RecentMessageResponce response);

    /**
     * In ComplainHomeActivity, true uses the ids passed here and false uses the ids stored from
     * the last subject selection.
     */
    void openComplainActivity(String st_reg_no, String st_name, String sub_id, String class_id, Boolean subjectSelected);

    void onEmptyResponse();

    void showNetworkError();

    void showSubjects(List<ComplainSubjectResponce> subjects);

    void showSessionExpired();

    void showStudentList(List<StudentListResponce> studentLists);

    void onSubjectSelected(String classId, String subId, String sectionId, String classname, String sectionName, String subject_name);

}
