/*
 * Binds PointHistoryFragment's history list to its RecyclerView in a given root view, and nulls
 * that field on unbind. A second unbind throws because target is already cleared.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class PointHistoryFragment_ViewBinding implements Unbinder {
  private PointHistoryFragment target;

  public PointHistoryFragment_ViewBinding(PointHistoryFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a RecyclerView.
    target.rvPointHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_point_history_list, "field 'rvPointHistoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPointHistoryList = null;
  }
}
