/*
 * Stand-in for the Android-PickerView library, which no registry serves: receives the choice made
 * in an OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 position chosen in the list given to setPicker
     * @param options2 always 0: only single-level lists are supported
     * @param options3 always 0: only single-level lists are supported
     * @param v        the submit button that confirmed the choice
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
