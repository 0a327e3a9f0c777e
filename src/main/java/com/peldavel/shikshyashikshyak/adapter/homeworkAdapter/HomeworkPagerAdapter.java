/*
 * Feeds a two-tab pager for one posted homework. The constructor stores every value the pages
 * need, and the FragmentPagerAdapter base then calls getCount, getPageTitle and getItem to build
 * the tabs. Page 0 shows the homework details, built from the homework id, subject, topic, due
 * date, file URL, class, section, teacher and remarks. Page 1 lists the replies, built from the
 * reply id, title and count. The stored values reach the fragments only through the newInstance
 * calls in getItem.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments.HomeworkDetailsFragment;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments.ReplyListFragment;

public class HomeworkPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must equal the length of titles, since getPageTitle indexes titles by position.
     */
    final int PAGE_COUNT = 2;
    /**
     * Order matches the positions in getItem: 0 is Details, 1 is Reply.
     */
    private String titles[] = new String[]{"Details", "Reply"};

    private Context context;

    /**
     * The first five values go only to the details page; replyHomeworkId and replyTitle go only to
     * the reply page.
     */
    String homeworkId, subjectName, topic, dueDate, fileUrl, replyHomeworkId, replyTitle;

    /**
     * The class, teacher and section ids and the remarks are passed only to the details page.
     */
    int classId, teacherId, sectionId;
    String remarks;

    /**
     * Passed only to ReplyListFragment.newInstance.
     */
    int replyCount;

    public HomeworkPagerAdapter(FragmentManager fm, Context context,
                                String homeworkId,
                                String subjectName,
                                String topic,
                                String dueDate,
                                String fileUrl,
                                String replyHomeworkId,
                                String replyTitle,
                                int replyCount,
                                int classId,
                                int sectionId,
                                int teacherId,
                                String remarks) {
        // The given FragmentManager hosts the fragments that getItem returns.
        super(fm);
        this.context = context;
        this.homeworkId=homeworkId;
        this.subjectName=subjectName;
        this.topic=topic;
        this.dueDate=dueDate;
        this.fileUrl=fileUrl;
        this.replyHomeworkId=replyHomeworkId;
        this.replyTitle=replyTitle;
        this.replyCount=replyCount;
        this.classId=classId;
        this.teacherId=teacherId;
        this.sectionId=sectionId;
        this.remarks=remarks;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException, but the pager asks only
        // for positions below getCount.
        return titles[position];
    }

    @Override
    public Fragment getItem(int i) {
        // Default falls through to case 0, so any index other than 1 gets the details page, and
        // unlike getPageTitle this never throws.
        switch (i) {
            default:
            case 0:
                // The ids are passed in the order classId, sectionId, teacherId, which matches the
                // constructor's parameter order.
                return HomeworkDetailsFragment.newInstance(homeworkId, subjectName,topic,dueDate,fileUrl,classId,sectionId,teacherId,remarks);
            case 1:
                return ReplyListFragment.newInstance(replyHomeworkId, replyTitle,replyCount);
        }
    }


}
