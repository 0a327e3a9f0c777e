/*
 * Shows the students of a posted online exam as a vertical list and opens one student's reply
 * details when asked. The list is the static PostedOnlineExamActivity.students. It is sorted in
 * place by StudentNameComparator and handed to HomeworkReplyListAdapter along with the class name
 * and exam time read from the arguments. Calls come back through ReplyListener.openReplyDetails,
 * which folds that student's replies into Intent extras for ExamReplyDetailsActivity. onCreate
 * must read the arguments before onCreateView runs setupList, because the adapter receives
 * className and examTime when it is built.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.PostedOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails.ExamReplyDetailsActivity;

import java.util.Collections;

public class ExamReplyListFragment extends Fragment implements ReplyListener {

    @BindView(R.id.rvReplyList)
    RecyclerView rvReplyList;
    /**
     * Created in onCreateView with this fragment as its listener; it keeps only that reference.
     */
    ReplyListPresenter presenter;
    @BindView(R.id.clNetworkError)
    ConstraintLayout clNetworkError;
    @BindView(R.id.tvErrorTitle)
    TextView tvErrorTitle;
    @BindView(R.id.error_icon)
    ImageView errorIcon;
    /**
     * Both are filled from the arguments in onCreate and passed to the adapter in setupList.
     */
    private String className, examTime;
    /**
     * Forwarded as the int "homework_id" extra; it stays 0 when no arguments were set.
     */
    private int homeworkId;

    public ExamReplyListFragment() {
        // Required empty public constructor
    }

    /**
     * The submissionDate parameter is stored under the "exam_time" key, which onCreate reads back
     * into examTime.
     */
    public static ExamReplyListFragment newInstance(String className, String submissionDate, int homeworkId) {
        ExamReplyListFragment fragment = new ExamReplyListFragment();
        Bundle args = new Bundle();
        args.putString("class_name", className);
        args.putString("exam_time", submissionDate);
        args.putInt("homework_id", homeworkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: null strings and homeworkId 0.
        if (getArguments() != null) {
            className = getArguments().getString("class_name");
            examTime = getArguments().getString("exam_time");
            homeworkId = getArguments().getInt("homework_id");
        }
    }

    @Override
    public void openReplyDetails(Student data, String className, String submissionData, String replyDate) {
        String teacherComment = "";
        String studentComment = "";
        String status;
        String fileNames = "";
        String fileUrl = "";
        String fileUniqueName = "";

        // The starting status is "completed" when the student has at least one reply, and
        // "pending" when the list is null or empty.
        if (data.getReplies() != null && data.getReplies().size() > 0) {
            status = "completed";
        } else {
            status = "pending";
        }

        // Each reply overwrites status, so the last reply's homework status wins. A reply from
        // "teacher", in any letter case, sets the teacher comment; any other sender sets the
        // student comment and the file fields. Example: replies [student, teacher] end with the
        // teacher reply's status, the teacher's comment and the student's files.
        if (data.getReplies() != null) {
            for (Reply reply :
                    data.getReplies()) {
                status = reply.getHomeworkStatus();

                if (reply.getReplyFrom().equalsIgnoreCase("teacher")) {
                    teacherComment = reply.getComments();
                } else {
                    studentComment = reply.getComments();
                    fileNames = reply.getFilenames();
                    fileUrl = reply.getFilelinks();
                    fileUniqueName = reply.getFileUniquenames2();
                }
            }
        }

        // Every extra is a String except homework_id, which is an int; comment and file fields
        // with no matching reply are sent as empty strings.
        Intent replyDetailsIntent = new Intent(getContext(), ExamReplyDetailsActivity.class);
        replyDetailsIntent.putExtra("className", className);
        replyDetailsIntent.putExtra("submissionDate", submissionData);
        replyDetailsIntent.putExtra("fileName", fileNames);
        replyDetailsIntent.putExtra("fileUrl", fileUrl);
        replyDetailsIntent.putExtra("teacherComment", teacherComment);
        replyDetailsIntent.putExtra("studentComment", studentComment);
        replyDetailsIntent.putExtra("status", status);
        replyDetailsIntent.putExtra("student_name", data.getsTNAME());
        replyDetailsIntent.putExtra("student_regno", data.getrEGNO());
        replyDetailsIntent.putExtra("homework_id", homeworkId);
        replyDetailsIntent.putExtra("submit_date", replyDate);
        replyDetailsIntent.putExtra("fileUniqueName", fileUniqueName);
        replyDetailsIntent.putExtra("rollNo", String.valueOf(data.getrOLLNO()));
        startActivity(replyDetailsIntent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reply_list, container, false);

        // Binding must come before setupList, which uses rvReplyList.
        ButterKnife.bind(this, view);

        presenter = new ReplyListPresenter(this);

        setupList();

        return view;
    }

    public void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Collections.sort reorders the shared static list itself, so any other reader of
        // PostedOnlineExamActivity.students sees it sorted by name after this runs.
        Collections.sort(PostedOnlineExamActivity.students, new StudentNameComparator());

        HomeworkReplyListAdapter adapter = new HomeworkReplyListAdapter(PostedOnlineExamActivity.students, this, getContext(), className, examTime);

        rvReplyList.setAdapter(adapter);
        rvReplyList.setLayoutManager(linearLayoutManager);

    }
}
