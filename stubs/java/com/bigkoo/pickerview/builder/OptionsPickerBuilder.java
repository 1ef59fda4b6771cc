/*
 * Stand-in for the Android-PickerView library, which no registry serves: collects the settings of
 * an options picker and builds it. Only the setters the app calls are here.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int cancelColorRes;
    private int submitColorRes;
    private String cancelText;
    private String submitText;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * @param colorRes colour resource id (R.color.*) for the cancel button text
     */
    public OptionsPickerBuilder setCancelColor(int colorRes) {
        // The colour is taken as a resource id and resolved with getColor when the picker shows,
        // where the library uses the int it is given directly as the text colour.
        cancelColorRes = colorRes;
        return this;
    }

    /**
     * @param colorRes colour resource id (R.color.*) for the submit button text
     */
    public OptionsPickerBuilder setSubmitColor(int colorRes) {
        submitColorRes = colorRes;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, cancelText, submitText, cancelColorRes, submitColorRes);
    }
}
