/*
 * Binds the fragment's rvList field to the RecyclerView with id rvList in the given root view,
 * failing if the layout lacks it, and clears that field again on unbind.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class MyAttendanceFragment_ViewBinding implements Unbinder {
    private MyAttendanceFragment target;

    public MyAttendanceFragment_ViewBinding(MyAttendanceFragment myAttendanceFragment, View view) {
        this.target = myAttendanceFragment;
        myAttendanceFragment.rvList = Utils.findRequiredViewAsType(view, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyAttendanceFragment myAttendanceFragment = this.target;
        // A second unbind finds target already null and does nothing.
        if (myAttendanceFragment != null) {
            this.target = null;
            myAttendanceFragment.rvList = null;
        }
    }
}
