/*
 * Connects ReplyDetailsActivity to its inflated layout. The constructor looks up each view by id,
 * casts it and stores it in the activity's fields, and it routes clicks on the submit button to
 * the activity's onViewClicked. unbind reverses this by clearing every field and detaching the
 * click listener, and it may run only once per binding because a second call throws.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class ReplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind tells that the
     * bindings were already cleared.
     */
    private ReplyDetailsActivity target;

    /**
     * Holds the submit button as a plain View so unbind can still remove its listener after the
     * activity's button field has been set to null.
     */
    private View viewBtSubmitHomework;

    public ReplyDetailsActivity_ViewBinding(final ReplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so the layout must supply every id bound here; the quoted text only names the
        // field in that error.
        target.rdChecked = Utils.findRequiredViewAsType(source, R.id.rdChecked, "field 'rdChecked'", AppCompatRadioButton.class);
        target.rdRedo = Utils.findRequiredViewAsType(source, R.id.rdRedo, "field 'rdRedo'", AppCompatRadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.tvSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tvSubmissionDate, "field 'tvSubmissionDate'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.rvMaterials = Utils.findRequiredViewAsType(source, R.id.rvMaterials, "field 'rvMaterials'", RecyclerView.class);
        target.etHomeworkAnswers = Utils.findRequiredViewAsType(source, R.id.etHomeworkAnswers, "field 'etHomeworkAnswers'", EditText.class);
        target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tvMaterials, "field 'tvMaterials'", TextView.class);
        // The button is found as a plain View first because the same view is both cast into the
        // field and given the click listener; its description names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.btSubmitHomework, "field 'btSubmitHomework' and method 'onViewClicked'");
        target.btSubmitHomework = Utils.castView(view, R.id.btSubmitHomework, "field 'btSubmitHomework'", Button.class);
        viewBtSubmitHomework = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rvCheckedImages = Utils.findRequiredViewAsType(source, R.id.rvCheckedImages, "field 'rvCheckedImages'", RecyclerView.class);
        target.tvStudentRoll = Utils.findRequiredViewAsType(source, R.id.tvStudentRoll, "field 'tvStudentRoll'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rdChecked = null;
        target.rdRedo = null;
        target.radioGroup = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.tvStudentName = null;
        target.tvSubmissionDate = null;
        target.tvClassName = null;
        target.tvStatus = null;
        target.tvDetail = null;
        target.rvMaterials = null;
        target.etHomeworkAnswers = null;
        target.tvMaterials = null;
        target.btSubmitHomework = null;
        target.rvCheckedImages = null;
        target.tvStudentRoll = null;

        // Detaching the listener stops the button's anonymous listener from keeping a reference to
        // the activity after unbind.
        viewBtSubmitHomework.setOnClickListener(null);
        viewBtSubmitHomework = null;
    }
}
