/*
 * Connects a HomeFragment to a view tree: the constructor looks up each annotated id in the source
 * view, assigns it to the matching field, and attaches click listeners that call the fragment's
 * handler methods. Every lookup is required, so a layout without one of these ids fails while
 * binding. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind then clears all view references, and it may run only once per binding.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been cleared.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove it again.
   */
  private View noticeOneView;

  private View noticeTwoView;

  private View moreView;

  private View tvNoticesView;

  private View accountView;

  private View complainView;

  private View homeWorkView;

  private View eventsView;

  private View calendarView;

  private View attendanceView;

  private View contactsView;

  private View onlineClassView;

  private View studentInfoView;

  private View examScheduleView;

  /**
   * Must run on the UI thread; every listener captures target, so clicks reach this fragment until
   * unbind removes them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvDetail1 = Utils.findRequiredViewAsType(source, R.id.tvDetail1, "field 'tvDetail1'", TextView.class);
    target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tvDetail2, "field 'tvDetail2'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tvDate1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tvDate2, "field 'tvDate2'", TextView.class);
    // The description names both the field and the handler, so a lookup failure reports both uses
    // of the id.
    view = Utils.findRequiredView(source, R.id.cvNotice1, "field 'cvNotice1' and method 'notice1Clickded'");
    // castView checks that the view found is a ConstraintLayout before it is assigned.
    target.cvNotice1 = Utils.castView(view, R.id.cvNotice1, "field 'cvNotice1'", ConstraintLayout.class);
    noticeOneView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice1Clickded();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNotice2, "field 'cvNotice2' and method 'notice2Clicked'");
    target.cvNotice2 = Utils.castView(view, R.id.cvNotice2, "field 'cvNotice2'", ConstraintLayout.class);
    noticeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notice2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore, "field 'btMore' and method 'btMoreClicked'");
    target.btMore = Utils.castView(view, R.id.btMore, "field 'btMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btMoreClicked();
      }
    });
    // The field vBar is bound to the vDivider id; their names differ, but the id decides which
    // view is found.
    target.vBar = Utils.findRequiredView(source, R.id.vDivider, "field 'vBar'");
    target.clNoNotice = Utils.findRequiredViewAsType(source, R.id.clNoNotice, "field 'clNoNotice'", ConstraintLayout.class);
    target.ivLoadingNotices = Utils.findRequiredViewAsType(source, R.id.ivLoadingNotices, "field 'ivLoadingNotices'", ImageView.class);
    target.pv2Slider = Utils.findRequiredViewAsType(source, R.id.pv2Slider, "field 'pv2Slider'", ViewPager2.class);
    target.cvSlider = Utils.findRequiredViewAsType(source, R.id.cvSlider, "field 'cvSlider'", CardView.class);
    target.clCardSlider = Utils.findRequiredViewAsType(source, R.id.clCardSlider, "field 'clCardSlider'", ConstraintLayout.class);
    target.clNotice = Utils.findRequiredViewAsType(source, R.id.clNotice, "field 'clNotice'", ConstraintLayout.class);
    // This view is only clickable and has no field in the fragment, so it is kept just here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvNotices, "method 'tvNoticesClicked'");
    tvNoticesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNoticesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAccount, "method 'cvAccountClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvAccountClicked();
      }
    });
    // The complaint card is wired to cvExamClicked, which starts the complaint screen.
    view = Utils.findRequiredView(source, R.id.cvComplain, "method 'cvExamClicked'");
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvExamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvHomeWork, "method 'cvHomeWorkClicked'");
    homeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvHomeWorkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvEvents, "method 'cvEventsClicked'");
    eventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvEventsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvCalendar, "method 'cvCalendarClicked'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAttendance, "method 'cvAttendanceClicked'");
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvAttendanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvContacts, "method 'cvContactsClicked'");
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvContactsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvOnlineClass, "method 'cvOnlineClassClicked'");
    onlineClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvOnlineClassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvStudentInfo, "method 'cvStudentInfoClicked'");
    studentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvStudentInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvExamSchedule, "method 'cvExamScheduleClicked'");
    examScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvExamScheduleClicked();
      }
    });
  }

  /**
   * Clears every view field in the fragment and detaches each listener, so the fragment keeps no
   * views from a destroyed layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway still marks this binding as used.
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvDetail1 = null;
    target.tvDetail2 = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.cvNotice1 = null;
    target.cvNotice2 = null;
    target.btMore = null;
    target.vBar = null;
    target.clNoNotice = null;
    target.ivLoadingNotices = null;
    target.pv2Slider = null;
    target.cvSlider = null;
    target.clCardSlider = null;
    target.clNotice = null;

    // Removing each listener drops the listener's hold on the fragment as well as on the view.
    noticeOneView.setOnClickListener(null);
    noticeOneView = null;
    noticeTwoView.setOnClickListener(null);
    noticeTwoView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    tvNoticesView.setOnClickListener(null);
    tvNoticesView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    homeWorkView.setOnClickListener(null);
    homeWorkView = null;
    eventsView.setOnClickListener(null);
    eventsView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    onlineClassView.setOnClickListener(null);
    onlineClassView = null;
    studentInfoView.setOnClickListener(null);
    studentInfoView = null;
    examScheduleView.setOnClickListener(null);
    examScheduleView = null;
  }
}
