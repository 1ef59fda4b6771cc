/*
 * A date picker dialog with three number wheels for year, month and day. The year runs from 1900
 * to the current year, and the month from 1 to 12. The initial date is today's month and day
 * twenty years back, unless updateDatePicker has supplied a full date before the dialog is built.
 * Each wheel's change handler carries wrap-arounds into the neighbouring wheels. It then calls
 * updateDayActualMaximum to fit the day range to the chosen month, and updateMaximumToNow to keep
 * the date from passing today. OK passes the values to the listener as (month, day, year).
 */
package com.belvalin.pointapp.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.belvalin.pointapp.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog extends DialogFragment {

    public static String TAG = "DatePickerDialog";

    /**
     * Held weakly, so the dialog does not keep the listener alive; if it has been cleared, OK does
     * nothing and the dialog stays open.
     */
    private final WeakReference<SelectedDatePicker> mSelectedDatePickerRef;

    private Dialog mDialog;

    /**
     * A zero in any of these three means no preset date, so the computed default is shown instead.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private NumberPicker mNumberPickerYear;
    private NumberPicker mNumberPickerMonth;
    private NumberPicker mNumberPickerDay;

    public DatePickerDialog(SelectedDatePicker listener) {
        mSelectedDatePickerRef = new WeakReference<>(listener);
    }

    /**
     * Used when the system recreates the dialog; it comes back without a listener.
     */
    public DatePickerDialog() {
        this(null);
    }

    public interface SelectedDatePicker {
        /**
         * The month is 1-based, as shown on the month wheel.
         */
        void onSelectedDate(int month, int day, int year);
    }

    /**
     * Only takes effect if called before the first onCreateDialog, because the values are read
     * once when the dialog is built.
     */
    public void updateDatePicker(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog and its wheels are built once and then reused, so later calls return the same
        // instance with its current selection.
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), R.style.AppTheme);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.popup_datepicker);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.popup_animation;

            mNumberPickerYear = mDialog.findViewById(R.id.number_picker_year);
            mNumberPickerMonth = mDialog.findViewById(R.id.number_picker_month);
            mNumberPickerDay = mDialog.findViewById(R.id.number_picker_day);

            mDialog.findViewById(R.id.picker_cancel).setOnClickListener(v -> mDialog.dismiss());

            mDialog.findViewById(R.id.picker_ok).setOnClickListener(v -> {
                if (mSelectedDatePickerRef.get() != null) {
                    mSelectedDatePickerRef.get().onSelectedDate(mNumberPickerMonth.getValue(), mNumberPickerDay.getValue(), mNumberPickerYear.getValue());
                    mDialog.dismiss();
                }
            });

            initNumberPicker();

            // The day maximum is recomputed before the day is set, because setValue clamps to the
            // current range. For example, with a preset of 2000/2/29 the day range becomes 1–29,
            // so 29 is accepted rather than taken from the default month's range.
            if (mYear != 0 && mMonth != 0 && mDay != 0) {
                mNumberPickerYear.setValue(mYear);
                mNumberPickerMonth.setValue(mMonth);
                updateDayActualMaximum();
                mNumberPickerDay.setValue(mDay);
            }

            // The first child of each wheel is hidden. Any exception is only logged, so the dialog
            // is still returned.
            try {
                mNumberPickerYear.getChildAt(0).setVisibility(View.INVISIBLE);
                mNumberPickerMonth.getChildAt(0).setVisibility(View.INVISIBLE);
                mNumberPickerDay.getChildAt(0).setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mDialog;
    }

    /**
     * 各 NumberPicker を設定する
     */
    private void initNumberPicker() {
        // 初期表示値
        Calendar calendar = Calendar.getInstance();
        // Only the year is moved back; the month and day stay at today's values for the default
        // selection.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 20);// 年は-20歳
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 年の最大値
        int maxYear = year + 20;// 年は+20歳が最大
        // 年の最小値
        int minYear = 1900; // とりあえず1900

        // 月の最大値
        int maxMonth = calendar.getActualMaximum(Calendar.MONTH);
        // 月の最小値
        int minMonth = 0;

        // 日の最大値
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        // 日の最小値
        int minDay = 0;

        // 年
        mNumberPickerYear.setFormatter(value -> String.format(Locale.getDefault(), "%d年", value));
        // The maximum works out to the current year, because year was moved back 20 years above.
        mNumberPickerYear.setMaxValue(maxYear);
        mNumberPickerYear.setMinValue(minYear);
        mNumberPickerYear.setValue(year);
        mNumberPickerYear.setWrapSelectorWheel(false);
        mNumberPickerYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDayActualMaximum();
            updateMaximumToNow();
        });

        // 月
        mNumberPickerMonth.setFormatter(value -> String.format(Locale.getDefault(), "%d月", value));
        // For the Gregorian calendar getActualMaximum(MONTH) is 11 (zero-based), so the wheel
        // shows 1–12.
        mNumberPickerMonth.setMaxValue(maxMonth+1);
        mNumberPickerMonth.setMinValue(minMonth+1);
        mNumberPickerMonth.setValue(month+1);
        mNumberPickerMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // 12月と1月の間で回り込んだら年を進める・戻す
            if (picker.getMaxValue() == oldVal && picker.getMinValue() == newVal) {
                if (picker.getMaxValue() == 12) {
                    mNumberPickerYear.setValue(mNumberPickerYear.getValue() + 1);
                }
            }
            if (picker.getMinValue() == oldVal && picker.getMaxValue() == newVal) {
                if (picker.getMaxValue() == 12) {
                    mNumberPickerYear.setValue(mNumberPickerYear.getValue() - 1);
                }
            }
            updateDayActualMaximum();
            updateMaximumToNow();
        });

        // 日
        mNumberPickerDay.setFormatter(value -> String.format(Locale.getDefault(), "%d日", value));
        mNumberPickerDay.setMaxValue(maxDay);
        mNumberPickerDay.setMinValue(minDay+1);
        mNumberPickerDay.setValue(day);
        mNumberPickerDay.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (picker.getMaxValue() == oldVal && picker.getMinValue() == newVal) {
                // December 31 to 1 is January 1 of the next year, and back.
                if (mNumberPickerMonth.getValue() == 12) {
                    mNumberPickerYear.setValue(mNumberPickerYear.getValue() + 1);
                }
                // From month 11 this gives 12. At 12 the year has already been raised above.
                mNumberPickerMonth.setValue(mNumberPickerMonth.getValue() + 1);
            }
            if (picker.getMinValue() == oldVal && picker.getMaxValue() == newVal) {
                if (mNumberPickerMonth.getValue() == 1) {
                    mNumberPickerYear.setValue(mNumberPickerYear.getValue() - 1);
                }
                mNumberPickerMonth.setValue(mNumberPickerMonth.getValue() - 1);
            }
            updateDayActualMaximum();
            updateMaximumToNow();
            // When the day lands on 1, the day maximum is recomputed again for the month now
            // shown, after updateMaximumToNow has run.
            if (picker.getValue() == 1) {
                updateDayActualMaximum();
            }
        });
    }

    /**
     * 年月の変更に合わせて、日を選択した年に合わせたカレンダーの値に変える
     */
    private void updateDayActualMaximum() {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so that changing the month cannot overflow. If today is the
        // 31st, setting February would otherwise roll into March and give March's length.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, mNumberPickerMonth.getValue()-1);
        calendar.set(Calendar.YEAR, mNumberPickerYear.getValue());
        mNumberPickerDay.setWrapSelectorWheel(true);
        // If the current day is above the new maximum, setMaxValue pulls it down; for example, 31
        // becomes 30 when April is chosen.
        mNumberPickerDay.setMaxValue(calendar.getActualMaximum(Calendar.DATE));
    }

    /**
     * 当日まで
     */
    private void updateMaximumToNow() {
        // Caps apply only when the last year, the current year, is selected; otherwise the month
        // range goes back to 1–12 with wrapping.
        if (mNumberPickerYear.getValue() == mNumberPickerYear.getMaxValue()) {
            Calendar calendar = Calendar.getInstance();
            int nowMonth = calendar.get(Calendar.MONTH);
            int nowDay = calendar.get(Calendar.DATE);
            //MaxValue を超えてはいけない
            if (mNumberPickerMonth.getValue() >= nowMonth +1) {
                mNumberPickerMonth.setMaxValue(nowMonth+1);
                mNumberPickerMonth.setWrapSelectorWheel(false);
            } else {
                mNumberPickerMonth.setWrapSelectorWheel(true);
                mNumberPickerMonth.setMaxValue(12);
            }
            if (mNumberPickerMonth.getValue() == mNumberPickerMonth.getMaxValue()) {
                mNumberPickerDay.setMaxValue(nowDay);
                mNumberPickerDay.setWrapSelectorWheel(false);
            }
        } else {
            mNumberPickerMonth.setWrapSelectorWheel(true);
            mNumberPickerMonth.setMaxValue(12);
        }
    }
}
