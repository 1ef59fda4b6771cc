/*
 * Stand-in for the Android-PickerView library, which no registry serves: collects the settings of
 * a date picker and builds it. Only the setters the app calls are here.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean dialog;
    private int cancelColorRes;
    private int submitColorRes;
    private String[] labels = {"/", "/", "", ":", ":", ""};
    private String cancelText;
    private String submitText;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param date the day the picker opens on
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * @param startDate earliest day that can be chosen
     * @param endDate   latest day that can be chosen
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * @param dialog true shows the picker in the middle of the screen, false at the bottom
     */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * @param colorRes colour resource id (R.color.*) for the cancel button text
     */
    public TimePickerBuilder setCancelColor(int colorRes) {
        // The colour is taken as a resource id and resolved with getColor when the picker shows,
        // where the library uses the int it is given directly as the text colour.
        cancelColorRes = colorRes;
        return this;
    }

    /**
     * @param colorRes colour resource id (R.color.*) for the submit button text
     */
    public TimePickerBuilder setSubmitColor(int colorRes) {
        submitColorRes = colorRes;
        return this;
    }

    /**
     * Units written after the year, month, day, hours, minutes and seconds. The picker chooses a
     * day, so the first three label the chosen date in its title.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, date, startDate, endDate, dialog, labels,
                cancelText, submitText, cancelColorRes, submitColorRes);
    }
}
