package com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.peldavel.shikshyashikshyak.R;

/**
 * Binds the views and the three card clicks of OnlineExamHomeActivity. It holds the activity until
 * the bindings are cleared.
 */
public class OnlineExamHomeActivity_ViewBinding implements Unbinder {
    private OnlineExamHomeActivity target;

    /**
     * The clicked views are kept so clearing can detach their listeners.
     */
    private View cvPostHomeworkView;
    private View cvSavedHomeworkView;
    private View cvPostedHomeworkView;

    public OnlineExamHomeActivity_ViewBinding(OnlineExamHomeActivity target, View source) {
        this.target = target;

        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = c_2.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvPostHomeworkTitle = c_2.c(source, R.id.tvPostHomeworkTitle, "field 'tvPostHomeworkTitle'", TextView.class);
        target.tvHomeWorkSubTitle = c_2.c(source, R.id.tvHomeWorkSubTitle, "field 'tvHomeWorkSubTitle'", TextView.class);
        target.ivAttendanceHistroyTitle = c_2.c(source, R.id.ivAttendanceHistroyTitle, "field 'ivAttendanceHistroyTitle'", TextView.class);
        target.tvAccountSubTitle = c_2.c(source, R.id.tvAccountSubTitle, "field 'tvAccountSubTitle'", TextView.class);
        target.ivPostedHomeworkTitle = c_2.c(source, R.id.ivPostedHomeworkTitle, "field 'ivPostedHomeworkTitle'", TextView.class);
        target.tvPostedHomeworkSubtitle = c_2.c(source, R.id.tvPostedHomeworkSubtitle, "field 'tvPostedHomeworkSubtitle'", TextView.class);

        View view;
        view = c_2.b(source, R.id.cvPostHomework, "method 'cvPostHomeworkClicked'");
        cvPostHomeworkView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.cvPostHomeworkClicked();
            }
        });
        view = c_2.b(source, R.id.cvSavedHomework, "method 'cvSavedHomeworkClicked'");
        cvSavedHomeworkView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.cvSavedHomeworkClicked();
            }
        });
        view = c_2.b(source, R.id.cvPostedHomework, "method 'cvPostedHomeworkClicked'");
        cvPostedHomeworkView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.cvPostedHomeworkClicked();
            }
        });
    }

    @Override
    public void a() {
        OnlineExamHomeActivity target = this.target;
        // A second clear throws IllegalStateException, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.tvPostHomeworkTitle = null;
        target.tvHomeWorkSubTitle = null;
        target.ivAttendanceHistroyTitle = null;
        target.tvAccountSubTitle = null;
        target.ivPostedHomeworkTitle = null;
        target.tvPostedHomeworkSubtitle = null;

        // Listeners are removed so the card views stop referencing the activity.
        cvPostHomeworkView.setOnClickListener(null);
        cvPostHomeworkView = null;
        cvSavedHomeworkView.setOnClickListener(null);
        cvSavedHomeworkView = null;
        cvPostedHomeworkView.setOnClickListener(null);
        cvPostedHomeworkView = null;
    }
}
