/*
 * Supplies a two-page ViewPager for one posted exam. Page 0 builds a details fragment from the
 * exam id, name, date, subject and the detail flag, count and note. Page 1 builds a reply list
 * fragment from the reply exam id, name and reply count. The constructor captures all these values
 * once, and every fragment the pager requests is built from them.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments.ExamReplyListFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.Fragments.OnlineExamDetailsFragment;

public class ExamPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The title order must match the page order chosen in getItem. Any position other than 0 or 1 throws
     * here.
     */
    private String[] titles = {"Details", "Reply"};
    private Context context;
    String examId, examName, examDate, examSubject, replyExamId, replyExamName;
    final int pageCount = 2;
    int replyCount, detailsFlag, detailsCount;
    String detailsNote;

    public ExamPagerAdapter(FragmentManager fm, Context context,
                            String examId, String examName, String examDate, String examSubject,
                            String replyExamId, String replyExamName, int replyCount,
                            int detailsFlag, int detailsCount, String detailsNote) {
        super(fm);
        this.context = context;
        this.examId = examId;
        this.examName = examName;
        this.examDate = examDate;
        this.examSubject = examSubject;
        this.replyExamId = replyExamId;
        this.replyExamName = replyExamName;
        this.replyCount = replyCount;
        this.detailsFlag = detailsFlag;
        this.detailsCount = detailsCount;
        this.detailsNote = detailsNote;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Builds a new fragment each time the pager asks for a page. As a FragmentStatePagerAdapter,
     * pages that leave the screen may be destroyed with their state saved and later rebuilt
     * through this method. Position 1 gives the reply list and every other position falls to the
     * details page.
     */
    @Override
    public Fragment getItem(int position) {


        switch (position) {
            case 1:
                return ExamReplyListFragment.newInstance(replyExamId,
                        replyExamName, replyCount);

            default:
                return OnlineExamDetailsFragment.newInstance(examId, examName,
                        examDate, examSubject , detailsFlag, detailsCount, detailsNote);
        }
    }
}
