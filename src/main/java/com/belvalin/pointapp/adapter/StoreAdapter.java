/*
 * Feeds a list of StoresBean into StoreHolder rows on top of BaseRecyclerAdapter, reading its
 * context and datas fields directly.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.StoresBean;
import com.belvalin.pointapp.holder.StoreHolder;

import java.util.List;

import jp.co.calsazo.common.base.BaseRecyclerAdapter;
import jp.co.calsazo.common.base.BaseRecyclerHolder;

/**
 * 店舗一覧リスト画面-リスト表示アダプター
 */
public class StoreAdapter extends BaseRecyclerAdapter<StoresBean> {

    public StoreAdapter(Context context, List<StoresBean> list) {
        super(context, list);
    }

    @Override
    public BaseRecyclerHolder<StoresBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view comes from the base class getView with the parent, and the holder also
        // receives the adapter's context.
        return new StoreHolder(getView(R.layout.holder_info_store_item, parent), context);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder<StoresBean> holder, int position) {
        // The item is read from datas by position, and the position is passed along to the holder.
        holder.bindData(datas.get(position), position);
    }
}
