package com.belvalin.pointapp.widget.dialog;

import android.view.View;

public interface OnCustomAlertDialogClickListener {
    /**
     * Receives the clicked view and an int mode chosen by the dialog.
     */
    void onClick(View view, int mode);
}
