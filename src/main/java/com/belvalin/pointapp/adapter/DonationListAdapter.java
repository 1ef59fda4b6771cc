/*
 * Shows donation entries in a RecyclerView: every row gets a DonationListHolder inflated from
 * holder_donation_list_item, and each bind passes the row's data and position to the holder.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.allenex.view.adapter.BaseViewHolder;
import cn.allenex.view.adapter.RecyclerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.DonationListBean;
import com.belvalin.pointapp.holder.DonationListHolder;

import java.util.List;

public class DonationListAdapter extends RecyclerAdapter<DonationListBean.DonationInfoBean> {

  public DonationListAdapter(Context context) {
    super(context);
  }

  public DonationListAdapter(Context context, List<DonationListBean.DonationInfoBean> list) {
    super(context, list);
  }

  @Override
  public BaseViewHolder<DonationListBean.DonationInfoBean> onCreateBaseViewHolder(ViewGroup parent,
      int viewType) {
    // The viewType is ignored, so every row uses the same holder and layout.
    return new DonationListHolder(parent, R.layout.holder_donation_list_item,getContext());
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<DonationListBean.DonationInfoBean> holder,
      int position) {
    super.onBindViewHolder(holder, position);
    // Binding runs after the superclass bind, so the holder's data is already set when bindData
    // reads it.
    if (holder instanceof DonationListHolder) {
      ((DonationListHolder)holder).bindData(holder.getData(), position);
    }
  }
}
