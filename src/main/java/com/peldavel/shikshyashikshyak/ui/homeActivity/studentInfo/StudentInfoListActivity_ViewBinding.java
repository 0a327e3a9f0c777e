package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavel.shikshyashikshyak.R;

public class StudentInfoListActivity_ViewBinding implements Unbinder {
  private StudentInfoListActivity target;

  public StudentInfoListActivity_ViewBinding(StudentInfoListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvStudentInfoList = Utils.c(source, R.id.rvStudentInfoList, "field 'rvStudentInfoList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.c(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvEmpty = Utils.c(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }
}
