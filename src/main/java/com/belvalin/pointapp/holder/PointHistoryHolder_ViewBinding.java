/*
 * Looks up PointHistoryHolder's nested RecyclerView and its surrounding RelativeLayout by id,
 * failing at construction with the quoted field name if either is missing or of another type.
 * unbind clears both.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class PointHistoryHolder_ViewBinding implements Unbinder {
  private PointHistoryHolder target;

  public PointHistoryHolder_ViewBinding(PointHistoryHolder target, View source) {
    this.target = target;

    target.rvPointHistoryInternalList = Utils.findRequiredViewAsType(source, R.id.rv_point_history_internal_list, "field 'rvPointHistoryInternalList'", RecyclerView.class);
    target.rlPointHistory = Utils.findRequiredViewAsType(source, R.id.rl_point_history, "field 'rlPointHistory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PointHistoryHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPointHistoryInternalList = null;
    target.rlPointHistory = null;
  }
}
