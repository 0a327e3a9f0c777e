/*
 * Binds HomeworkSHActivity's views to its fields and routes clicks on the two arrow images to
 * btRightClicked and btLeftClicked. unbind clears every field and both listeners, and it throws if
 * called a second time.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.homworkSHActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeworkSHActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which uses that to detect a repeated call.
     */
    private HomeworkSHActivity target;

    /**
     * The arrow views are kept here so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View viewBtRight;
    private View viewBtLeft;

    public HomeworkSHActivity_ViewBinding(final HomeworkSHActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout passed as source lacks the id or the view's type
        // differs, so the layout must contain all of them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btRight, "field 'btRight' and method 'btRightClicked'");
        target.btRight = Utils.castView(view, R.id.btRight, "field 'btRight'", ImageView.class);
        viewBtRight = view;
        // Debouncing drops a second tap that comes before the first is handled, so a rapid double
        // tap moves the date by one day only.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btRightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btLeft, "field 'btLeft' and method 'btLeftClicked'");
        target.btLeft = Utils.castView(view, R.id.btLeft, "field 'btLeft'", ImageView.class);
        viewBtLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btLeftClicked();
            }
        });
        target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
        // The field swipeRl binds to the id swipeRL; the casing differs between the field and the
        // id.
        target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRL, "field 'swipeRl'", SwipeRefreshLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvNpDate = Utils.findRequiredViewAsType(source, R.id.tvNpDate, "field 'tvNpDate'", TextView.class);
        target.tvEngDate = Utils.findRequiredViewAsType(source, R.id.tvEngDate, "field 'tvEngDate'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeworkSHActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvList = null;
        target.btRight = null;
        target.btLeft = null;
        target.clEmpty = null;
        target.swipeRl = null;
        target.tvToolbarTitle = null;
        target.tvNpDate = null;
        target.tvEngDate = null;

        // Removing the listeners ends the references that the anonymous listeners hold to the
        // activity.
        viewBtRight.setOnClickListener(null);
        viewBtRight = null;
        viewBtLeft.setOnClickListener(null);
        viewBtLeft = null;
    }
}
