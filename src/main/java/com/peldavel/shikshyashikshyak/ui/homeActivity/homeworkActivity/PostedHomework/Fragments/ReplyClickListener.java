/*
 * Single callback that ReplyListFragment implements and hands to its reply adapter to open one
 * student's reply details.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;

public interface ReplyClickListener {
    void openReplyDetails(Student student,String className,String submissionDate,String submitDate);
}
