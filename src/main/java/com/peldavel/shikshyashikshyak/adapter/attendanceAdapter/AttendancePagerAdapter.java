package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.fragment.app.v;

import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AllAttendanceFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.MyAttendanceFragment;

/**
 * Two fixed pages: own attendance at position 0 and all attendance after it.
 */
public class AttendancePagerAdapter extends v {

    /**
     * The title order must match the page order in p. A position above 1 throws here.
     */
    private String[] titles = {"My Attendance","All Attendance"};
    private Context context;

    final int pageCount = 2;

    public AttendancePagerAdapter(n fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int c() {
        return pageCount;
    }

    @Override
    public CharSequence e(int position) {
        return titles[position];
    }

    @Override
    public Fragment p(int position) {
        switch (position) {
            case 0:
                return MyAttendanceFragment.newInstance();

            // Every position other than 0 gets the all-attendance page.
            default:
                return AllAttendanceFragment.newInstance();
        }
    }
}
