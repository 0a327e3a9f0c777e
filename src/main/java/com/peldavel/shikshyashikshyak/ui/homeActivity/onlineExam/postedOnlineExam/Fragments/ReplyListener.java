/*
 * Implemented by ExamReplyListFragment, which opens one student's reply details when it is called.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments;

import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;

public interface ReplyListener {
    void openReplyDetails(Student data, String className, String submissionData, String replyDate);
}
