/*
 * Supplies two attendance pages to a ViewPager. Position 0 builds a MyAttendanceFragment and every
 * other position an AllAttendanceFragment, and each title is read from the array at the same
 * index.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.AllAttendanceFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory.MyAttendanceFragment;

public class AttendancePagerAdapter extends FragmentPagerAdapter {

    /**
     * The title order must match the page order in getItem. A position above 1 throws here.
     */
    private String[] titles = {"My Attendance","All Attendance"};
    private Context context;

    final int pageCount = 2;

    public AttendancePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // As a FragmentPagerAdapter, it has the FragmentManager keep each fragment built here, so
        // getItem is called only when no fragment for that position exists yet.
        switch (position) {
            case 0:
                return MyAttendanceFragment.newInstance();

            default:
                return AllAttendanceFragment.newInstance();
        }
    }
}
