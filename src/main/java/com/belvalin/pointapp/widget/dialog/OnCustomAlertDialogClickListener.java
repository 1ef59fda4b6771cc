package com.belvalin.pointapp.widget.dialog;

import android.view.View;

public interface OnCustomAlertDialogClickListener {
    /**
     * Receives the clicked view and its position, the order of its Builder.setOnClick call.
     */
    void onClick(View view, int position);
}
