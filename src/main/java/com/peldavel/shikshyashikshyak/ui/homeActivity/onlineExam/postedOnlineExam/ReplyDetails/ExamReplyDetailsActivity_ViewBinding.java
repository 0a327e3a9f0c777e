/*
 * Connects each @BindView field of ExamReplyDetailsActivity to its view. The constructor looks up
 * every id in the given root view and stores it on the activity; unbind later clears those fields.
 * findRequiredViewAsType fails when an id is missing or has the wrong view type, and the quoted
 * field description names the field involved. After unbind the target is cleared, so only one
 * unbind per binding succeeds.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ExamReplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards.
     */
    private ExamReplyDetailsActivity target;

    /**
     * source is the root to search; ButterKnife.bind(this) in onCreate passes the activity's
     * window content.
     */
    public ExamReplyDetailsActivity_ViewBinding(ExamReplyDetailsActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.rvMaterials = Utils.findRequiredViewAsType(source, R.id.rvMaterials, "field 'rvMaterials'", RecyclerView.class);
        target.etHomeworkAnswers = Utils.findRequiredViewAsType(source, R.id.etHomeworkAnswers, "field 'etHomeworkAnswers'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tvMaterials, "field 'tvMaterials'", TextView.class);
        target.btSubmitHomework = Utils.findRequiredViewAsType(source, R.id.btSubmitHomework, "field 'btSubmitHomework'", Button.class);
        target.rvCheckedImages = Utils.findRequiredViewAsType(source, R.id.rvCheckedImages, "field 'rvCheckedImages'", RecyclerView.class);
        target.tvHomeworkAnswers = Utils.findRequiredViewAsType(source, R.id.tvHomeworkAnswers, "field 'tvHomeworkAnswers'", TextView.class);
        target.tvCheckedImages = Utils.findRequiredViewAsType(source, R.id.tvCheckedImages, "field 'tvCheckedImages'", TextView.class);
        target.tvStatusUpdate = Utils.findRequiredViewAsType(source, R.id.tvStatusUpdate, "field 'tvStatusUpdate'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tvStudentRoll = Utils.findRequiredViewAsType(source, R.id.tvStudentRoll, "field 'tvStudentRoll'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExamReplyDetailsActivity target = this.target;
        // A second call finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to its views.
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.tvStudentName = null;
        target.tvSubmissionDate = null;
        target.tvClassName = null;
        target.tvStatus = null;
        target.tvDetail = null;
        target.rvMaterials = null;
        target.etHomeworkAnswers = null;
        target.tvTitle = null;
        target.tvMaterials = null;
        target.btSubmitHomework = null;
        target.rvCheckedImages = null;
        target.tvHomeworkAnswers = null;
        target.tvCheckedImages = null;
        target.tvStatusUpdate = null;
        target.radioGroup = null;
        target.tvStudentRoll = null;
    }
}
