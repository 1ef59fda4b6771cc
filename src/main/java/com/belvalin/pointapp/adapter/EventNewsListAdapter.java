/*
 * Lists event news rows in a RecyclerView. Each row is an EventNewsListHolder built from
 * holder_event_news_list_item, and on bind the holder receives its data and position.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.allenex.view.adapter.BaseViewHolder;
import cn.allenex.view.adapter.RecyclerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.EventNewsBean;
import com.belvalin.pointapp.holder.EventNewsListHolder;

import java.util.List;

public class EventNewsListAdapter extends RecyclerAdapter<EventNewsBean.ResponseBean.DataBean.RowsBean> {

  public EventNewsListAdapter(Context context) {
    super(context);
  }

  public EventNewsListAdapter(Context context, List<EventNewsBean.ResponseBean.DataBean.RowsBean> list) {
    super(context, list);
  }

  @Override
  public BaseViewHolder<EventNewsBean.ResponseBean.DataBean.RowsBean> onCreateBaseViewHolder(ViewGroup parent,
      int viewType) {
    // One holder type for all rows, whatever viewType says.
    return new EventNewsListHolder(parent, R.layout.holder_event_news_list_item,getContext());
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<EventNewsBean.ResponseBean.DataBean.RowsBean> holder,
      int position) {
    super.onBindViewHolder(holder, position);
    // super.onBindViewHolder runs first so holder.getData() returns this position's item, which
    // then goes to bindData with the position.
    if (holder instanceof EventNewsListHolder) {
      ((EventNewsListHolder)holder).bindData(holder.getData(), position);
    }
  }
}
