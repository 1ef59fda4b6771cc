/*
 * Turns PointHistoryBean entries into PointHistoryHolder rows and hands each newly created holder
 * to the owning PointHistoryFragment. Binding follows the base class bind with a holder-specific
 * bindData call.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.allenex.view.adapter.BaseViewHolder;
import cn.allenex.view.adapter.RecyclerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.PointHistoryBean;
import com.belvalin.pointapp.fragment.PointHistoryFragment;
import com.belvalin.pointapp.holder.PointHistoryHolder;

import java.util.List;

public class PointHistoryAdapter extends RecyclerAdapter<PointHistoryBean> {

    /**
     * Held strongly for the adapter's lifetime. It must not be null, because
     * onCreateBaseViewHolder calls into it.
     */
    private PointHistoryFragment pointHistoryFragment;

    public PointHistoryAdapter(Context context, List<PointHistoryBean> list, PointHistoryFragment fragment) {
        super(context, list);
        this.pointHistoryFragment = fragment;
    }

    @Override
    public BaseViewHolder<PointHistoryBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        PointHistoryHolder holder =new PointHistoryHolder(parent, R.layout.holder_point_history_item, getContext());
        // This runs only when RecyclerView creates a holder, not on each bind, so recycled holders
        // are never registered again.
        pointHistoryFragment.setOnRvBottomListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PointHistoryBean> holder, int position) {
        // The base bind runs first, then bindData takes its item from holder.getData().
        super.onBindViewHolder(holder, position);
        if (holder instanceof PointHistoryHolder) {
            ((PointHistoryHolder) holder).bindData(holder.getData(), position);
        }
    }
}
