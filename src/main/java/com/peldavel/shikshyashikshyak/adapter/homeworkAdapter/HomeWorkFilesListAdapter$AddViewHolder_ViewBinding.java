/*
 * Connects the add-file tile's one thumbnail ImageView to its view in the row layout, and releases
 * it again on unbind. AddViewHolder's constructor reaches this class through ButterKnife.bind,
 * which finds it by the holder's class name.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeWorkFilesListAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private HomeWorkFilesListAdapter.AddViewHolder target;

    public HomeWorkFilesListAdapter$AddViewHolder_ViewBinding(HomeWorkFilesListAdapter.AddViewHolder target, View source) {
        this.target = target;

        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeWorkFilesListAdapter.AddViewHolder target = this.target;
        // The first call sets target to null, so a second call throws instead of clearing the
        // field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnail = null;
    }
}
