/*
 * Hosts the attendance history screen: a toolbar titled "Attendance History", a two-page ViewPager
 * filled by AttendancePagerAdapter, and two tab-like buttons above it. Clicking a button selects
 * its page. A scroll listener restyles the buttons so that the page being moved toward is
 * highlighted. Two static fields are filled by AllAttendanceFragment.showDatum with a chosen
 * record's marked student list and its day.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.attendanceHistory;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.attendanceAdapter.AttendancePagerAdapter;
import com.peldavel.shikshyashikshyak.model.attendance.AttendStudentInfo;

import java.util.Calendar;
import java.util.List;

public class AttendanceHistoryActivity extends AppCompatActivity {

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindColor(R.color.colorPrimaryDark)
    int primaryDarkColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindDrawable(R.drawable.rounded_dialog)
    Drawable roundedDialog;
    AttendancePagerAdapter pagerAdapter;
    @BindView(R.id.btDetails)
    TextView btDetails;
    @BindView(R.id.btReply)
    TextView btReply;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Static, so one value is shared by every instance of this activity and outlives each of them;
     * it holds whichever list was written last.
     */
    public static List<AttendStudentInfo> attendanceList;

    /**
     * The day of the record shown from AllAttendanceFragment.showDatum, set along with
     * attendanceList.
     */
    public static Calendar attendanceDate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Relies on the toolbar installed as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Attendance History");

        // The adapter gets the support fragment manager, so the pages are this activity's child
        // fragments.
        pagerAdapter = new AttendancePagerAdapter(getSupportFragmentManager(), this);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds position plus offset from the previous callback, used to tell the scroll
            // direction. A value of 0 also covers the case where no callback has run yet.
            float lastPositionSum = 0;

            @Override
            public void onPageScrolled(int positin, float positionOffset, int positionOffsetPixels) {
                Log.v("CHECK", "Postion is " + positin);
                Log.v("CHECK", "PostionOffset is " + positionOffset);
                Log.v("CHECK", "Postionsum is " + lastPositionSum);

                // Worked example: swiping from page 0 to 1 gives sums such as 0.0, 0.3, 0.7, 1.0.
                // At 0.0 and 0.3 the last sum is still 0, so Details stays highlighted. At 0.7 the
                // sum has grown from a nonzero 0.3, so Reply takes the highlight. Swiping back
                // gives 0.8 after 1.0, a drop, so Details is highlighted again.
                float positionSum = positin + positionOffset;

                // Highlight the tab the pager is scrolling toward
                if (positionSum < lastPositionSum || lastPositionSum == 0) {
                    btDetails.setBackground(roundedDialog);
                    btReply.setBackgroundColor(primaryDarkColor);
                    btDetails.setTextColor(primaryDarkColor);
                    btReply.setTextColor(whiteColor);
                    btDetails.setTypeface(null, Typeface.BOLD);
                    btReply.setTypeface(null, Typeface.NORMAL);
                } else if (positionSum >= lastPositionSum && lastPositionSum != 0) {
                    btReply.setBackground(roundedDialog);
                    btDetails.setBackgroundColor(primaryDarkColor);
                    btDetails.setTextColor(whiteColor);
                    btReply.setTextColor(primaryDarkColor);
                    btReply.setTypeface(null, Typeface.BOLD);
                    btDetails.setTypeface(null, Typeface.NORMAL);
                }
                // Saved after styling, so the next callback compares against this sum.
                lastPositionSum = positionSum;
            }

            @Override
            public void onPageScrollStateChanged(int positin) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.v("CHECK", "page selected is " + position);
            }
        });
    }

    @OnClick({R.id.btDetails, R.id.btReply})
    public void onViewClicked(View view) {
        // Details opens page 0 and Reply opens page 1, matching the button each highlight branch
        // above favours; any other id is ignored.
        switch (view.getId()) {
            case R.id.btDetails:
                viewpager.setCurrentItem(0);
                break;
            case R.id.btReply:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
