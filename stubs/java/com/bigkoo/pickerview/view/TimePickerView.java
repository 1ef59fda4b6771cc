/*
 * Stand-in for the Android-PickerView library, which no registry serves: lets the user pick a day
 * with an android.widget.DatePicker in a dialog with a cancel and a submit button. The title shows
 * the day being picked, written with the builder's labels. Submitting hands the day, at midnight,
 * to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean dialogStyle;
    private final String[] labels;
    private final String cancelText;
    private final String submitText;
    private final int cancelColorRes;
    private final int submitColorRes;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, boolean dialogStyle, String[] labels, String cancelText,
                          String submitText, int cancelColorRes, int submitColorRes) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dialogStyle = dialogStyle;
        this.labels = labels;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.cancelColorRes = cancelColorRes;
        this.submitColorRes = submitColorRes;
    }

    /**
     * @param date the day the picker opens on
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        Calendar opening = date != null ? date : Calendar.getInstance();
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(cancelText, null)
                .create();
        picker.init(opening.get(Calendar.YEAR), opening.get(Calendar.MONTH), opening.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        dialog.setTitle(title(year, month, day));
                    }
                });
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        // The range may have moved the opening day, so the title is taken from the picker.
        dialog.setTitle(title(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                Calendar chosen = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                // The submitted day is where the picker opens next time.
                date = chosen;
                listener.onTimeSelect(chosen.getTime(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            }
        });
        if (!dialogStyle) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(cancelColorRes));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(submitColorRes));
    }

    /**
     * @param month 0-based, as Calendar and DatePicker count it
     */
    private String title(int year, int month, int day) {
        // Only the year, month and day labels are used, joined into the dialog title; in the
        // library each label is drawn beside its own wheel, and hours, minutes and seconds can
        // also be picked there, which this stub never offers.
        return year + labels[0] + (month + 1) + labels[1] + day + labels[2];
    }
}
