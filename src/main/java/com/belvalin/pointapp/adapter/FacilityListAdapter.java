/*
 * Shows favorite store entries in a RecyclerView. Every row uses a FacilityListHolder built from
 * holder_facility_list_item, and only the row's data is passed on bind.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.allenex.view.adapter.BaseViewHolder;
import cn.allenex.view.adapter.RecyclerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.StoreFavorite;
import com.belvalin.pointapp.holder.FacilityListHolder;

import java.util.List;

public class FacilityListAdapter extends RecyclerAdapter<StoreFavorite.StoreInfoBean> {

  public FacilityListAdapter(Context context,
      List<StoreFavorite.StoreInfoBean> list) {
    super(context, list);
  }

  @Override
  public BaseViewHolder<StoreFavorite.StoreInfoBean> onCreateBaseViewHolder(ViewGroup parent,
      int viewType) {
    // viewType is not used, so all rows share this holder and layout.
    return new FacilityListHolder(parent, R.layout.holder_facility_list_item, getContext());
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<StoreFavorite.StoreInfoBean> holder,
      int position) {
    super.onBindViewHolder(holder, position);
    // Unlike the other list adapters, only the data is passed, not the position, after the
    // superclass bind has set it.
    if (holder instanceof FacilityListHolder) {
      ((FacilityListHolder) holder).bindData(holder.getData());
    }
  }
}
