package com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity;

import android.util.Log;

import com.peldavel.shikshyashikshyak.dao.SchoolRepository;
import com.peldavel.shikshyashikshyak.model.eventHolidays.Holiday;
import com.peldavel.shikshyashikshyak.model.itemModels.CDayItem;
import com.peldavel.shikshyashikshyak.model.responseModel.HolidayEventResponse;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The calendar screen's presenter (its static TAG is also the log tag of other classes). It builds
 * the day grid of a Nepali month and downloads the holidays and events into their tables.
 */
public class CalendarActivityTags {

    public static final String TAG = "CalendarActivity";

    private CalendarView view;
    private SchoolRepository repository;
    private SchoolApi apiService;

    public CalendarActivityTags(CalendarView view, SchoolRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Builds the cells of date's month (month 1 to 12), Sunday first: blank cells up to the
     * weekday of the 1st, then one cell per day with its English day of month. Days in the Holiday
     * table are flagged; day today (-1 for none) is flagged as today.
     */
    public void loadMonthDays(NepaliDate date, int today) {
        NepaliDateConverter converter = new NepaliDateConverter();
        Calendar day = converter.getEnglishDate(date.getYear(), date.getMonth(), 1);
        Calendar nextMonth = date.getMonth() == 12
                ? converter.getEnglishDate(date.getYear() + 1, 1, 1)
                : converter.getEnglishDate(date.getYear(), date.getMonth() + 1, 1);

        List<Integer> holidayDays = new ArrayList<>();
        for (Holiday holiday : repository.getHolidays(date.getYear(), date.getMonth())) {
            holidayDays.add(holiday.getNepDay());
        }

        List<CDayItem> days = new ArrayList<>();
        for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(new CDayItem());
        }
        int nepDay = 1;
        while (day.before(nextMonth)) {
            days.add(new CDayItem(nepDay, day.get(Calendar.DAY_OF_MONTH), holidayDays.contains(nepDay), nepDay == today));
            day.add(Calendar.DAY_OF_MONTH, 1);
            nepDay++;
        }
        view.showDays(days);
    }

    /**
     * Downloads the holidays and events, stores them, and tells the view the data is ready.
     */
    public void downloadCalendar(String token) {
        if (apiService == null) {
            apiService = ApiServices.coreApi();
        }
        apiService.getHolidayEvents("bearer " + token).enqueue(new Callback<HolidayEventResponse>() {
            @Override
            public void onResponse(Call<HolidayEventResponse> call, Response<HolidayEventResponse> response) {
                Log.d(TAG, "downloadCalendar: " + response.code());
                if (response.isSuccessful() && response.body() != null) {
                    HolidayEventResponse body = response.body();
                    if (body.getHolidays() != null) {
                        repository.saveHolidays(body.getHolidays());
                    }
                    if (body.getEvents() != null) {
                        repository.saveEvents(body.getEvents());
                    }
                    view.onCalendarDownloaded();
                    view.onDataReady();
                } else {
                    view.showServerError();
                }
            }

            @Override
            public void onFailure(Call<HolidayEventResponse> call, Throwable t) {
                Log.d(TAG, "downloadCalendar: " + t);
                view.showConnectionError();
            }
        });
    }
}
