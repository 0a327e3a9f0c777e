/*
 * Shows one leave request using the extras of the Intent that launched it: a coloured status
 * badge, the message text and a relative time for the request date. onCreate inflates the layout,
 * binds the views and badge drawables through ButterKnife, sets up the toolbar with an up arrow
 * that acts as back, and then fills in the views. Binding has to happen before bindLeaveDetails,
 * because that method reads the bound fields.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveDetail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LeaveDetailActivity extends AppCompatActivity {
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindDrawable(R.drawable.rounded_rectangle_green)
    Drawable greenBack;

    @BindDrawable(R.drawable.rounded_rectangle_red)
    Drawable redBack;

    @BindDrawable(R.drawable.rounded_rectangle_orange)
    Drawable orangeBack;


    /**
     * The "status" extra is matched case-insensitively. "yes" gives a green Approved badge, "no"
     * gives a red Refused badge, and any other value, such as "pending", gives an orange Pending
     * badge. The text is white on all three.
     */
    private void bindLeaveDetails(){
        tvStatus.setTextColor(Color.WHITE);
        if(getIntent().getStringExtra("status").equalsIgnoreCase("yes")){
            tvStatus.setText("Approved");
            tvStatus.setBackground(greenBack);
        }else if(getIntent().getStringExtra("status").equalsIgnoreCase("no")){
            tvStatus.setText("Refused");
            tvStatus.setBackground(redBack);
        }else{
            tvStatus.setText("Pending");
            tvStatus.setBackground(orangeBack);
        }

        tvDetail.setText(getIntent().getStringExtra("message"));
        tvDate.setText(formatRelativeDate(getIntent().getStringExtra("date")));
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and describes how far it is from now in abbreviated
     * form. For example, a date three hours in the past comes back as a short "3 hours ago" style
     * phrase.
     */
    public String formatRelativeDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Falls back to the current time when the date can't be parsed
        Date d = new Date();
        try {
             d = formatter.parse(date);
        } catch (ParseException e) { }

        // SECOND_IN_MILLIS sets the minimum resolution, so a span of 30 seconds is reported in
        // seconds instead of being rounded to minutes.
        CharSequence relativeDate = DateUtils.getRelativeTimeSpanString(
                d.getTime(),
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);

        return relativeDate.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);

        // This must follow setContentView, because the views are looked up in the layout inflated
        // there.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tvToolbarTitle.setText("Leave Detail");
        // Tapping the up arrow behaves the same as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs last so that every bound view and drawable is already in place.
        bindLeaveDetails();
    }
}
