/*
 * Renders the HistoryInfoBean entries of a PointHistoryBean as rows of
 * holder_point_history_internal_item, using the same create-then-bind pattern as the other
 * RecyclerAdapter subclasses.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.allenex.view.adapter.BaseViewHolder;
import cn.allenex.view.adapter.RecyclerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.PointHistoryBean;
import com.belvalin.pointapp.holder.PointHistoryInternalHolder;

import java.util.List;

public class PointHistoryInternalAdapter extends RecyclerAdapter<PointHistoryBean.HistoryInfoBean> {
    public PointHistoryInternalAdapter(Context context, List<PointHistoryBean.HistoryInfoBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder<PointHistoryBean.HistoryInfoBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // All rows share one holder type and layout, whatever the view type.
        return new PointHistoryInternalHolder(parent, R.layout.holder_point_history_internal_item, getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PointHistoryBean.HistoryInfoBean> holder, int position) {
        // The base bind runs first; then, for PointHistoryInternalHolder only, bindData gets
        // holder.getData() and the position.
        super.onBindViewHolder(holder, position);
        if (holder instanceof PointHistoryInternalHolder) {
            ((PointHistoryInternalHolder) holder).bindData(holder.getData(), position);
        }
    }

}
