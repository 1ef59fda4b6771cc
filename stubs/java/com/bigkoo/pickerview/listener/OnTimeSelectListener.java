/*
 * Stand-in for the Android-PickerView library, which no registry serves: receives the date chosen
 * in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the chosen day, at midnight local time
     * @param v    the submit button that confirmed the choice
     */
    void onTimeSelect(Date date, View v);
}
