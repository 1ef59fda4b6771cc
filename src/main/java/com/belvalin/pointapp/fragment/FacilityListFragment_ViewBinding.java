/*
 * Looks up the required RecyclerView in the given layout for the facility list fragment's field,
 * and sets that field to null again when unbind is called.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class FacilityListFragment_ViewBinding implements Unbinder {
  private FacilityListFragment target;

  public FacilityListFragment_ViewBinding(FacilityListFragment target, View source) {
    this.target = target;

    target.rvFacilityList = Utils.findRequiredViewAsType(source, R.id.rv_facility_list, "field 'rvFacilityList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FacilityListFragment target = this.target;
    // Because the target is dropped on the first unbind, calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFacilityList = null;
  }
}
