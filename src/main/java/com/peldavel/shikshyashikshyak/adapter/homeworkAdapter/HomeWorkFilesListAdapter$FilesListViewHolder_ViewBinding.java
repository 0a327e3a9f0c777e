/*
 * Connects the thumbnail, delete and label views of a file row to FilesListViewHolder's fields,
 * and clears them again on unbind. Each lookup throws if the row layout lacks that id or holds a
 * view of another class. A layout change must therefore keep all three ids and their view types.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeWorkFilesListAdapter$FilesListViewHolder_ViewBinding implements Unbinder {
    private HomeWorkFilesListAdapter.FilesListViewHolder target;

    public HomeWorkFilesListAdapter$FilesListViewHolder_ViewBinding(HomeWorkFilesListAdapter.FilesListViewHolder target, View source) {
        this.target = target;

        // These three assignments fill the fields that onBindViewHolder uses without any null
        // checks.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeWorkFilesListAdapter.FilesListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind call fails at once.
        this.target = null;

        target.thumbnail = null;
        target.delete = null;
        target.label = null;
    }
}
