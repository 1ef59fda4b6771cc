/*
 * Looks up a StoreHolder's checkbox and store-name view, and routes clicks on the name view
 * through a DebouncingOnClickListener to the holder's onClick(). It keeps the name view so
 * unbind() can detach that listener after clearing the holder's fields.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class StoreHolder_ViewBinding implements Unbinder {
    private StoreHolder target;

    /**
     * Kept so unbind() can remove the click listener from the same view it was set on.
     */
    private View view7f09024f;

    public StoreHolder_ViewBinding(final StoreHolder target, View source) {
        this.target = target;

        View view;
        target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
        // One lookup serves both the field and the click binding, so the description names both.
        view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onClick'");
        target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view7f09024f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbStore = null;
        target.tvStoreName = null;

        // Detaching the listener drops its captured target, so the view no longer reaches the
        // holder.
        view7f09024f.setOnClickListener(null);
        view7f09024f = null;
    }
}
