/*
 * Callbacks the calendar screen gives its presenter: download result, data ready, both error
 * kinds, progress and the grid's day list.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity;

import com.peldavel.shikshyashikshyak.model.itemModels.CDayItem;

import java.util.List;

public interface CalendarView {


    void onCalendarDownloaded();

    void onDataReady();

    void showConnectionError();

    void showServerError();

    void showProgress();

    void showDays(final List<CDayItem> cDayItemList);


}
