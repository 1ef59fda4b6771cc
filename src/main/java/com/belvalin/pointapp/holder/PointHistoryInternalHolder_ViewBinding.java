/*
 * Connects a point-history row's seven TextViews to the fields of a PointHistoryInternalHolder,
 * then releases them again. The constructor looks each view up by id under the source view and
 * stores it in the holder. unbind() later sets the same fields back to null. The constructor must
 * run before the holder touches those fields.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

/**
 * Keeps the holder only so unbind() can clear it later.
 */
public class PointHistoryInternalHolder_ViewBinding implements Unbinder {

    private PointHistoryInternalHolder target;

    /**
     * A missing id or a view of another type makes findRequiredViewAsType throw, and the quoted
     * field names appear in that error.
     */
    public PointHistoryInternalHolder_ViewBinding(PointHistoryInternalHolder target, View source) {
        this.target = target;

        target.tvPointReason = Utils.findRequiredViewAsType(source, R.id.tv_point_reason, "field 'tvPointReason'", TextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        target.tvTradingStore = Utils.findRequiredViewAsType(source, R.id.tv_trading_store, "field 'tvTradingStore'", TextView.class);
        target.tvTradingTenants = Utils.findRequiredViewAsType(source, R.id.tv_trading_tenants, "field 'tvTradingTenants'", TextView.class);
        target.tvChangeFlag = Utils.findRequiredViewAsType(source, R.id.tv_change_flag, "field 'tvChangeFlag'", TextView.class);
        target.tvChangeSum = Utils.findRequiredViewAsType(source, R.id.tv_change_sum, "field 'tvChangeSum'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    }

    @Override
    public void unbind() {
        PointHistoryInternalHolder target = this.target;
        // A second unbind() call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so any later call hits the check above.
        this.target = null;

        target.tvPointReason = null;
        target.tvDatetime = null;
        target.tvTradingStore = null;
        target.tvTradingTenants = null;
        target.tvChangeFlag = null;
        target.tvChangeSum = null;
        target.tvPoint = null;
    }
}
