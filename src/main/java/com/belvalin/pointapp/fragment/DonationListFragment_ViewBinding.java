/*
 * Binds DonationListFragment's rvDonationList to the rv_donation_list view of its layout, failing
 * if that view is missing or is not a RecyclerView. unbind clears the field again and throws if
 * the bindings were already cleared.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class DonationListFragment_ViewBinding implements Unbinder {
  private DonationListFragment target;

  public DonationListFragment_ViewBinding(DonationListFragment target, View source) {
    this.target = target;

    target.rvDonationList = Utils.findRequiredViewAsType(source, R.id.rv_donation_list, "field 'rvDonationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DonationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDonationList = null;
  }
}
