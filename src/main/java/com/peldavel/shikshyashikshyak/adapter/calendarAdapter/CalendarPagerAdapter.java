/*
 * Supplies a two-page view pager: position 0 builds a holidays fragment and position 1 an events
 * fragment, each given its page index plus the two integers passed to the constructor, with titles
 * taken from pageTitles by position. getCount, getPageTitle and getItem must agree on how many
 * pages exist.
 */
package com.peldavel.shikshyashikshyak.adapter.calendarAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.eventsFragment.EventFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.subFragment.holidaysFragment.HolidaysFragment;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must match the length of pageTitles and the cases handled in getItem, or getPageTitle
     * indexes past the array.
     */
    final int pageCount = 2;
    private String pageTitles[] = new String[]{"Holidays", "Events"};
    private Context context;
    int firstArg=0;
    int secondArg=0;
    public CalendarPagerAdapter(FragmentManager fm, Context context,int firstArg,int secondArg) {
        super(fm);
        this.context = context;
        this.firstArg=firstArg;
        this.secondArg=secondArg;
    }
    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return pageTitles[position];
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HolidaysFragment.newInstance(0,firstArg,secondArg);
            case 1:
                return EventFragment.newInstance(1,firstArg,secondArg);

        }
        // Any position other than 0 or 1 falls back to the holidays page instead of returning
        // null.
        return HolidaysFragment.newInstance(0,firstArg,secondArg);
    }


}
