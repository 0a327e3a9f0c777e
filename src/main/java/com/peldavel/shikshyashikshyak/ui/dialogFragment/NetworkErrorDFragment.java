/*
 * Shows a modal dialog that reports a network or server failure and sends the user's Abort or
 * Retry choice back to the screen that raised it. A caller builds it with newInstance, passing an
 * error type and the simple class name of the calling screen. Both values travel in the fragment
 * arguments and are read back in onCreateView, which must run before either button handler because
 * the handlers depend on errorSource. The source name is compared case-insensitively and decides
 * three things: whether back presses or outside taps can cancel the dialog, whether the Abort
 * button is shown, and which host activity method a click calls. Each handler calls the host first
 * and then dismisses the dialog.
 */
package com.peldavel.shikshyashikshyak.ui.dialogFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.HomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.AccountActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.AttendanceHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.takeAttendanceActivity.AttendanceActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity.ComplainHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.examActiivty.ExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.PostedHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails.ReplyDetailsActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity.HomeworkSHActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.marksEntry.marksEntryActivity.MarksEntryPresenter;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity.OnlineClassCreateActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassCreateActivity.OnlineClassCreatePresenter;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.onlineClassDetailActivity.OnlineClassDetailActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.examSHActivity.OnlineExamSHActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity.PostOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.PostedOnlineExamActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails.ExamReplyDetailsActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListActivity;
import com.peldavel.shikshyashikshyak.ui.leaveActivity.LeaveActivity;
import com.peldavel.shikshyashikshyak.ui.schoolSelection.SchoolSelection;
import com.peldavel.shikshyashikshyak.ui.splashScreen.SplashScreenActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.AdmissionEnquiry.AdmissionEnquiryForm;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.RegisterActivity.RegisterActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.SetupPassword.SetupPasswordActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.VerifyNumber.VerifyNumberActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.newUserManagement.loginActivity.LoginActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity.RegistrationActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity.VerifyOtpActivity;

/**
 * The host is reached through getActivity() and cast according to the source name. So the dialog
 * must be shown from the activity named by errorSource. The exceptions are the presenter names:
 * MarksEntryPresenter needs a MarksEntryActivity host, and OnlineClassCreatePresenter needs an
 * OnlineClassCreateActivity host.
 */
public class NetworkErrorDFragment extends DialogFragment {

    /**
     * These view fields are set by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLabel2)
    TextView tvLabele2;
    @BindView(R.id.ivNetwork)
    ImageView ivNetwork;
    @BindView(R.id.btAbort)
    Button btAbort;
    @BindView(R.id.btRetry)
    Button btRetry;

    /**
     * Loaded when the views are bound, and placed in ivNetwork only when errorType is 1.
     */
    @BindDrawable(R.drawable.ic_error_server)
    Drawable serverError;
    /**
     * Copied from the arguments in onCreateView. The value 1 selects the server-error texts and
     * image; any other value keeps the layout's own content.
     */
    private int errorType;
    /**
     * Simple class name of the screen that raised the error, compared case-insensitively against
     * class names. A null value makes the first equalsIgnoreCase call throw NullPointerException,
     * already inside newInstance.
     */
    private String errorSource;


    public static NetworkErrorDFragment newInstance(int errorType, String errorSource) {

        NetworkErrorDFragment networkErrorDFragment = new NetworkErrorDFragment();
        // Both values go into the arguments rather than only into fields, because Android restores
        // a fragment's arguments when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("error_type", errorType);
        args.putString("error_source", errorSource);
        networkErrorDFragment.setArguments(args);
        // For these eighteen sources the dialog cannot be cancelled by back press or an outside
        // tap, so the user has to pick a button. This is the same set for which onCreateView shows
        // Abort. For example, "LoginActivity" or "loginactivity" makes the dialog non-cancelable,
        // while "HomeActivity" leaves it cancelable.
        if ((errorSource.equalsIgnoreCase(SplashScreenActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(AccountActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(NoticeActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(ComplainActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(LeaveActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(CalendarActivity.class.getSimpleName())) ||

                (errorSource.equalsIgnoreCase(ExamActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(PostedHomeworkActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(SetupPasswordActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(VerifyNumberActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(RegisterActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(PostedOnlineExamActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(StudentInfoListActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(HomeworkSHActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(LoginActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(MarksEntryPresenter.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(OnlineExamSHActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(SchoolSelection.class.getSimpleName()))) {
            networkErrorDFragment.setCancelable(false);
        }

        return networkErrorDFragment;


    }


    /**
     * Builds a plain Dialog on the host activity with no title bar. Its content is the view
     * returned by onCreateView, which the DialogFragment places into this dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity());
        // A window feature has to be requested before the dialog's content view is set, and that
        // happens later, when the fragment's view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Only the splash and school-selection screens get a dedicated abort callback. Every other
     * source leaves through the host's back handling.
     */
    @OnClick(R.id.btAbort)
    public void btAbortClicked() {


        // Each cast requires getActivity() to return an instance of the class named in the matching branch.
        // If a source string is paired with another host class, this throws ClassCastException.
        if (errorSource.equalsIgnoreCase(SplashScreenActivity.class.getSimpleName())) {
            ((SplashScreenActivity) getActivity()).onNetworkErrorAbort();

        } else if (errorSource.equalsIgnoreCase(SchoolSelection.class.getSimpleName())) {
            ((SchoolSelection) getActivity()).onNetworkErrorAbort();
        } else {
            // Hands the abort to the host activity's back-press handling.
            getActivity().onBackPressed();
        }

        // Runs after the host call, so that call still sees the dialog showing.
        getDialog().dismiss();

    }

    /**
     * Calls the retry method of the host chosen by errorSource. Sources with no branch here, such
     * as ComplainActivity, LeaveActivity or ExamActivity, get no callback, and the dialog simply
     * closes.
     */
    @OnClick(R.id.btRetry)
    public void btRetryClicked() {

        // Some names share a host. MarksEntryPresenter and MarksEntryActivity both call
        // MarksEntryActivity. The online-class pair uses one activity with a flag:
        // "OnlineClassCreateActivity" calls onNetworkErrorRetry(0) and
        // "OnlineClassCreatePresenter" calls onNetworkErrorRetry(1).
        if (errorSource.equalsIgnoreCase(SplashScreenActivity.class.getSimpleName())) {
            ((SplashScreenActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(RegistrationActivity.class.getSimpleName())) {
            ((RegistrationActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(VerifyOtpActivity.class.getSimpleName())) {
            ((VerifyOtpActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(AccountActivity.class.getSimpleName())) {
            ((AccountActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(NoticeActivity.class.getSimpleName())) {
            ((NoticeActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(HomeActivity.class.getSimpleName())) {
            ((HomeActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(CalendarActivity.class.getSimpleName())) {
            ((CalendarActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(HomeworkSHActivity.class.getSimpleName())) {
            ((HomeworkSHActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(CalendarActivity.class.getSimpleName())) {
            ((CalendarActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(MarksEntryPresenter.class.getSimpleName()) || errorSource.equalsIgnoreCase(MarksEntryActivity.class.getSimpleName())) {
            ((MarksEntryActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(AttendanceHomeActivity.class.getSimpleName())) {
            ((AttendanceHomeActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(AttendanceActivity.class.getSimpleName())) {
            ((AttendanceActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(PostHomeworkActivity.class.getSimpleName())) {
            ((PostHomeworkActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(PostOnlineExamActivity.class.getSimpleName())) {
            ((PostOnlineExamActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(ComplainHomeActivity.class.getSimpleName())) {
            ((ComplainHomeActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(LoginActivity.class.getSimpleName())) {
            ((LoginActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(SetupPasswordActivity.class.getSimpleName())) {
            ((SetupPasswordActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(VerifyNumberActivity.class.getSimpleName())) {
            ((VerifyNumberActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(RegisterActivity.class.getSimpleName())) {
            ((RegisterActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(OnlineClassCreateActivity.class.getSimpleName())) {
            ((OnlineClassCreateActivity) getActivity()).onNetworkErrorRetry(0);
        } else if (errorSource.equalsIgnoreCase(OnlineClassCreatePresenter.class.getSimpleName())) {
            ((OnlineClassCreateActivity) getActivity()).onNetworkErrorRetry(1);
        } else if (errorSource.equalsIgnoreCase(OnlineClassHomeActivity.class.getSimpleName())) {
            ((OnlineClassHomeActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(OnlineClassDetailActivity.class.getSimpleName())) {
            ((OnlineClassDetailActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(ReplyDetailsActivity.class.getSimpleName())) {
            ((ReplyDetailsActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(ExamReplyDetailsActivity.class.getSimpleName())) {
            ((ExamReplyDetailsActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(PostedHomeworkActivity.class.getSimpleName())) {
            ((PostedHomeworkActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(PostedOnlineExamActivity.class.getSimpleName())) {
            ((PostedOnlineExamActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(StudentInfoListActivity.class.getSimpleName())) {
            ((StudentInfoListActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(AdmissionEnquiryForm.class.getSimpleName())) {
            ((AdmissionEnquiryForm) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(OnlineExamSHActivity.class.getSimpleName())) {
            ((OnlineExamSHActivity) getActivity()).onNetworkErrorRetry();
        } else if (errorSource.equalsIgnoreCase(SchoolSelection.class.getSimpleName())) {
            ((SchoolSelection) getActivity()).onNetworkErrorRetry();
        }

        // Closes the dialog whether or not a branch matched.
        getDialog().dismiss();

    }

    /**
     * Inflates the error layout and binds its views. It then adjusts the title, image and Abort
     * button from the arguments, and stores errorSource for the click handlers.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_network_error, container);
        // Binding has to come before the text, image and visibility changes below, which all write
        // through the bound fields.
        ButterKnife.bind(this, v);

        // Replaces the window's default background with a transparent one, so only the inflated
        // layout draws a background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The arguments are read here so the state is restored even when the system recreated the
        // fragment without newInstance.
        errorType = getArguments().getInt("error_type");
        errorSource = getArguments().getString("error_source");

        // Example: newInstance(1, ...) shows the server-error title, hint and ic_error_server
        // image, while newInstance(0, ...) keeps the texts and image defined in the layout.
        if (errorType == 1) {
            tvTitle.setText("Unexpected error on Server");
            tvLabele2.setText("Please retry or report to school if it continues");
            ivNetwork.setImageDrawable(serverError);
        }

        // Abort is only ever made visible here, never hidden. For any other source the button
        // keeps the visibility set in the layout.
        if ((errorSource.equalsIgnoreCase(SplashScreenActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(AccountActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(NoticeActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(ComplainActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(LeaveActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(CalendarActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(LoginActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(SetupPasswordActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(VerifyNumberActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(PostedHomeworkActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(PostedOnlineExamActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(StudentInfoListActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(HomeworkSHActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(OnlineExamSHActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(RegisterActivity.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(SchoolSelection.class.getSimpleName())) ||
                (errorSource.equalsIgnoreCase(ExamActivity.class.getSimpleName())) ||
                errorSource.equalsIgnoreCase(MarksEntryPresenter.class.getSimpleName())) {
            btAbort.setVisibility(View.VISIBLE);
        }


        return v;
    }
}
