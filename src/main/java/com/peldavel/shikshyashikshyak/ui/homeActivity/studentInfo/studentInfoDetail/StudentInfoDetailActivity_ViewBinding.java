/*
 * Connects StudentInfoDetailActivity's annotated fields to the views under the given root and
 * sends taps on the contact view to tvContactClicked. Each lookup is a required find, which throws
 * if the id is missing or the view has the wrong type, and the quoted field text goes into the
 * error message. The constructor needs the layout to be already inflated, as it is when
 * ButterKnife.bind runs in onCreate.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.studentInfoDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StudentInfoDetailActivity_ViewBinding implements Unbinder {
    private StudentInfoDetailActivity target;

    /**
     * Holds the contact view that was given the click listener.
     */
    private View contactView;

    public StudentInfoDetailActivity_ViewBinding(StudentInfoDetailActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvRollNo = Utils.findRequiredViewAsType(view, R.id.tvRollNo, "field 'tvRollNo'", TextView.class);
        // The contact view is looked up once as a plain View. That single reference is then cast
        // for the field and also given the click listener, which is why the message names both the
        // field and the method.
        View view1 = Utils.findRequiredView(view, R.id.tvContact, "field 'tvContact' and method 'tvContactClicked'");
        target.tvContact = Utils.castView(view1, R.id.tvContact, "field 'tvContact'", TextView.class);
        contactView = view1;
        // DebouncingOnClickListener ignores clicks that repeat in quick succession, so a fast
        // double tap opens the dialer only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvContactClicked();
            }
        });
        target.tvClass = Utils.findRequiredViewAsType(view, R.id.tvClass, "field 'tvClass'", TextView.class);
        target.tvFatherName = Utils.findRequiredViewAsType(view, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
        target.tvMotherName = Utils.findRequiredViewAsType(view, R.id.tvMotherName, "field 'tvMotherName'", TextView.class);
        target.tvGuardianName = Utils.findRequiredViewAsType(view, R.id.tvGuardianName, "field 'tvGuardianName'", TextView.class);
        target.tvDateOfBirth = Utils.findRequiredViewAsType(view, R.id.tvDateOfBirth, "field 'tvDateOfBirth'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
