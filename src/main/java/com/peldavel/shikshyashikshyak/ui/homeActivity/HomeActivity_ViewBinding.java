/*
 * Connects HomeActivity's four view fields and two arrow drawables to an inflated view, and later
 * clears them. The constructor finds each view by id and throws if one is missing. It loads both
 * drawables through ContextCompat, using the view's context. unbind nulls the four view fields but
 * leaves the drawables set, and it may run only once.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;
import com.google.android.material.navigation.NavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
        target.nvDrawer = Utils.findRequiredViewAsType(source, R.id.nvView, "field 'nvDrawer'", NavigationView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        Context context = source.getContext();
        target.ibDown = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_black_24dp);
        target.ibUp = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_up_black_24dp);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mDrawer = null;
        target.nvDrawer = null;
        target.tvToolbarTitle = null;
    }
}
