/*
 * Stand-in for the Android-PickerView library, which no registry serves: lets the user pick one
 * entry of a list in a dialog with a single-choice list, a cancel and a submit button. Submitting
 * hands the chosen position to the OnOptionsSelectListener. Entries are shown by their toString().
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private final int cancelColorRes;
    private final int submitColorRes;
    private List<?> items;
    private int selected;
    private int checked;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText, String submitText,
                             int cancelColorRes, int submitColorRes) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.cancelColorRes = cancelColorRes;
        this.submitColorRes = submitColorRes;
    }

    /**
     * @param items the entries to choose from
     */
    public void setPicker(List<?> items) {
        this.items = items;
    }

    /**
     * @param option1 position that is checked when the picker opens
     */
    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Entries are written with String.valueOf, so an entry that implements the library's
            // IPickerViewData shows its toString() here instead of its getPickerViewText().
            labels[i] = String.valueOf(items.get(i));
        }
        checked = selected;
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        checked = which;
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The submitted position becomes the one checked next time the picker opens.
                selected = checked;
                listener.onOptionsSelect(selected, 0, 0, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            }
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(cancelColorRes));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(submitColorRes));
    }
}
