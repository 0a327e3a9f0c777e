/*
 * ButterKnife binding for OnlineExamHomeActivity. The constructor looks up every annotated view in
 * source, assigns each one to the matching activity field and wires the three card clicks to their
 * handler methods. unbind reverses this: it clears the fields, detaches the listeners and drops
 * the stored references. It may run only once per binding.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class OnlineExamHomeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private OnlineExamHomeActivity target;

    /**
     * The three clickable cards are kept so that unbind can remove their listeners.
     */
    private View cvPostHomeworkView;
    private View cvSavedHomeworkView;
    private View cvPostedHomeworkView;

    public OnlineExamHomeActivity_ViewBinding(OnlineExamHomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the field name in its message if the id is missing or
        // has another type. A layout change therefore fails at bind time rather than leaving a
        // null field to fail later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvPostHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.tvPostHomeworkTitle, "field 'tvPostHomeworkTitle'", TextView.class);
        target.tvHomeWorkSubTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeWorkSubTitle, "field 'tvHomeWorkSubTitle'", TextView.class);
        target.ivAttendanceHistroyTitle = Utils.findRequiredViewAsType(source, R.id.ivAttendanceHistroyTitle, "field 'ivAttendanceHistroyTitle'", TextView.class);
        target.tvAccountSubTitle = Utils.findRequiredViewAsType(source, R.id.tvAccountSubTitle, "field 'tvAccountSubTitle'", TextView.class);
        target.ivPostedHomeworkTitle = Utils.findRequiredViewAsType(source, R.id.ivPostedHomeworkTitle, "field 'ivPostedHomeworkTitle'", TextView.class);
        target.tvPostedHomeworkSubtitle = Utils.findRequiredViewAsType(source, R.id.tvPostedHomeworkSubtitle, "field 'tvPostedHomeworkSubtitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cvPostHomework, "method 'cvPostHomeworkClicked'");
        cvPostHomeworkView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvPostHomeworkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvSavedHomework, "method 'cvSavedHomeworkClicked'");
        cvSavedHomeworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvSavedHomeworkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvPostedHomework, "method 'cvPostedHomeworkClicked'");
        cvPostedHomeworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvPostedHomeworkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OnlineExamHomeActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the check above catches any later call.
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.tvPostHomeworkTitle = null;
        target.tvHomeWorkSubTitle = null;
        target.ivAttendanceHistroyTitle = null;
        target.tvAccountSubTitle = null;
        target.ivPostedHomeworkTitle = null;
        target.tvPostedHomeworkSubtitle = null;

        // Listeners are removed so the card views no longer reach the activity through the
        // anonymous handlers.
        cvPostHomeworkView.setOnClickListener(null);
        cvPostHomeworkView = null;
        cvSavedHomeworkView.setOnClickListener(null);
        cvSavedHomeworkView = null;
        cvPostedHomeworkView.setOnClickListener(null);
        cvPostedHomeworkView = null;
    }
}
