/*
 * Lists students' replies to one homework, sorted by name, and opens a details screen for the
 * student the user picks. newInstance stores the class name, submission date and homework id as
 * arguments, and onCreate reads them back. onCreateView binds the views and builds the list from
 * the static PostedHomeworkActivity.students, which must be set before this view is created. The
 * adapter calls back openReplyDetails, which folds the student's replies into comments, file
 * fields and a status and sends them to ReplyDetailsActivity.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.comparator.StudentNameComparator;
import com.peldavel.shikshyashikshyak.adapter.homeworkAdapter.HomeworkReplyListAdapter;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Reply;
import com.peldavel.shikshyashikshyak.model.homework.homeworkReplyResponse.Student;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.PostedHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails.ReplyDetailsActivity;

import java.util.Collections;

public class ReplyListFragment extends Fragment implements ReplyClickListener {

    private String className;
    private String submissionDate;
    @BindView(R.id.rvReplyList)
    RecyclerView rvReplyList;
    @BindView(R.id.tvErrorTitle)
    TextView tvErrorTitle;
    @BindView(R.id.error_icon)
    ImageView errorIcon;
    @BindView(R.id.clNetworkError)
    ConstraintLayout clNetworkError;
    ReplyListBridge replyBridge;
    private int homeworkId;


    public static ReplyListFragment newInstance(String className, String submissionDate, int homeworkId) {
        ReplyListFragment fragment = new ReplyListFragment();
        Bundle args = new Bundle();
        args.putString("class_name", className);
        args.putString("submission_date", submissionDate);
        args.putInt("homework_id", homeworkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            className = getArguments().getString("class_name");
            submissionDate = getArguments().getString("submission_date");
            homeworkId = getArguments().getInt("homework_id");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reply_list, container, false);
        ButterKnife.bind(this, view);
        replyBridge = new ReplyListBridge(this);
        setupReplyList();
        return view;
    }

    public void setupReplyList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Sorts the shared static list in place, so any other reader of
        // PostedHomeworkActivity.students sees the new name order afterwards.
        Collections.sort(PostedHomeworkActivity.students, new StudentNameComparator());
        // The fragment passes itself as the ReplyClickListener, along with its class name and
        // submission date.
        HomeworkReplyListAdapter adapter = new HomeworkReplyListAdapter(PostedHomeworkActivity.students, this, getContext(), className, submissionDate);
        rvReplyList.setAdapter(adapter);
        rvReplyList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void openReplyDetails(Student student, String className, String submissionDate, String submitDate) {
        // Defaults are empty strings, and these reach the activity for any side that has no reply.
        String fileName = "", fileUrl = "", teacherComment = "", studentComment = "";
        String fileUniqueName="";
        // Status starts as "pending" for a student with no replies. With replies, the loop below
        // replaces it with each reply's homework status in turn, so the last reply decides it.
        String status = "pending";
        if (student.getReplies() != null && student.getReplies().size() > 0)
            status = "completed";

        if (student.getReplies() != null) {
            for (Reply reply : student.getReplies()) {
                status = reply.getHomeworkStatus();
                // A reply whose sender equals "teacher", ignoring case, supplies the teacher
                // comment; any other sender counts as the student and supplies the student comment
                // and file fields. Later replies overwrite earlier ones from the same side. For
                // example, a student reply followed by a teacher reply leaves the student's file
                // and comment, the teacher's comment, and the teacher reply's status.
                if (reply.getReplyFrom().equalsIgnoreCase("teacher")) {
                    teacherComment = reply.getComments();
                } else {
                    studentComment = reply.getComments();
                    fileName = reply.getFilenames();
                    fileUrl = reply.getFilelinks();
                    fileUniqueName=reply.getFileUniquenames();
                }

            }
        }

        Intent intent = new Intent(getContext(), ReplyDetailsActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("submissionDate", submissionDate);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("teacherComment", teacherComment);
        intent.putExtra("studentComment", studentComment);
        intent.putExtra("status", status);
        intent.putExtra("student_name", student.getsTNAME());
        intent.putExtra("student_regno", student.getrEGNO());
        intent.putExtra("homework_id", homeworkId);
        intent.putExtra("submit_date", submitDate);
        intent.putExtra("fileUniqueName",fileUniqueName);
        // The roll number goes as a String extra, unlike homework_id, which goes as an int.
        intent.putExtra("rollNo",String.valueOf(student.getrOLLNO()));
        startActivity(intent);

    }
}
