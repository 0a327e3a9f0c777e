/*
 * Stand-in for the Nepali (Bikram Sambat) date picker dialog of the date converter library
 * com.hornet.dateconverter, which no package registry serves. Written from what its callers
 * (PostHomeworkActivity, PostOnlineExamActivity) use: a dialog fragment made with
 * newInstance(listener), a version setting, the BS date it opens on, and a listener that is told
 * the chosen BS year, 0-based month and day when OK is pressed. Year, month and day are chosen
 * with three NumberPickers built in code; month lengths come from the app's BS/AD converter.
 */
package com.hornet.dateconverter.DatePicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.peldavel.shikshyashikshyak.utility.date.NepaliDate;
import com.peldavel.shikshyashikshyak.utility.date.NepaliDateConverter;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    /**
     * Told the chosen BS date: monthOfYear is 0-based (0 = Baisakh), dayOfMonth starts at 1.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Look of the dialog. This stand-in has one look, so the value is only kept.
     */
    public enum Version {
        VERSION_1
    }

    /** Years offered on either side of the year the dialog opens on. */
    private static final int YEAR_SPAN = 10;

    private OnDateSetListener listener;
    private Version version = Version.VERSION_1;
    private boolean initialDateSet = false;
    private int year, monthOfYear, dayOfMonth;

    public static DatePickerDialog newInstance(OnDateSetListener listener) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        return dialog;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    /**
     * The BS date the dialog opens on; monthOfYear is 0-based. Without it the dialog opens on
     * today's BS date.
     */
    public void setInitialDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        initialDateSet = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!initialDateSet) {
            NepaliDate today = new NepaliDateConverter().getCurrentNepaliDate();
            setInitialDate(today.getYear(), today.getMonth(), today.getDay());
        }
        Context context = requireContext();

        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(year - YEAR_SPAN);
        yearPicker.setMaxValue(year + YEAR_SPAN);
        yearPicker.setValue(year);

        final NumberPicker monthPicker = new NumberPicker(context);
        String[] monthNames = new String[12];
        for (int i = 0; i < 12; i++) {
            monthNames[i] = NepaliDateConverter.getNepaliMonthName(i);
        }
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(monthNames);
        monthPicker.setValue(monthOfYear);

        final NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(daysInMonth(year, monthOfYear));
        dayPicker.setValue(Math.min(Math.max(dayOfMonth, 1), dayPicker.getMaxValue()));

        // The day range follows the chosen year and month.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(monthChanged);
        monthPicker.setOnValueChangedListener(monthChanged);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(yearPicker, params);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(params));
        layout.addView(dayPicker, new LinearLayout.LayoutParams(params));

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        year = yearPicker.getValue();
                        monthOfYear = monthPicker.getValue();
                        dayOfMonth = dayPicker.getValue();
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this, year, monthOfYear, dayOfMonth);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Days in a BS month (monthOfYear 0-based): the AD days between its first day and the first
     * day of the next month. Outside the converter's table the picker offers 32 days.
     */
    static int daysInMonth(int year, int monthOfYear) {
        try {
            NepaliDateConverter converter = new NepaliDateConverter();
            Calendar first = converter.getEnglishDate(year, monthOfYear + 1, 1);
            Calendar next = monthOfYear == 11
                    ? converter.getEnglishDate(year + 1, 1, 1)
                    : converter.getEnglishDate(year, monthOfYear + 2, 1);
            long days = Math.round((next.getTimeInMillis() - first.getTimeInMillis()) / 86400000.0);
            return (int) days;
        } catch (RuntimeException e) {
            return 32;
        }
    }
}
