/*
 * Copies the seven views of the details layout into HomeworkDetailsFragment's fields by id, and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView builds this class,
 * so every id must exist in the layout with the declared type.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeworkDetailsFragment_ViewBinding implements Unbinder {
    private HomeworkDetailsFragment target;


    public HomeworkDetailsFragment_ViewBinding(HomeworkDetailsFragment target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if a view is missing or has another type; the quoted field
        // name appears only in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.rvMaterials =Utils.findRequiredViewAsType(source, R.id.rvMaterials, "field 'rvMaterials'", RecyclerView.class);
        target.tvMaterials = Utils.findRequiredViewAsType(source, R.id.tvMaterials, "field 'tvMaterials'", TextView.class);
        target.tvTotal =Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvSubmitted =Utils.findRequiredViewAsType(source, R.id.tvSubmitted, "field 'tvSubmitted'", TextView.class);
        target.tvChecked =Utils.findRequiredViewAsType(source, R.id.tvChecked, "field 'tvChecked'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeworkDetailsFragment target = this.target;
        // A second unbind throws. The fragment's view fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDetail = null;
        target.rvMaterials = null;
        target.tvMaterials = null;
        target.tvTotal = null;
        target.tvSubmitted = null;
        target.tvChecked = null;

    }
}
