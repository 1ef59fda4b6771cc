/*
 * Binds message NewsBean items into rows built from holder_message_item through the
 * RecyclerAdapter base class.
 */
package com.belvalin.pointapp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.allenex.view.adapter.BaseViewHolder;
import cn.allenex.view.adapter.RecyclerAdapter;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.MessageListBean;
import com.belvalin.pointapp.holder.MessageHolder;

public class MessageAdapter extends RecyclerAdapter<MessageListBean.NewsBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MessageListBean.NewsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same MessageHolder and layout, whatever the view type.
        return new MessageHolder(parent, R.layout.holder_message_item, getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MessageListBean.NewsBean> holder, int position) {
        // bindData runs after the base class bind and takes its item from holder.getData() rather
        // than from the list. The instanceof check skips holders of other types.
        super.onBindViewHolder(holder, position);
        if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).bindData(holder.getData(), position);
        }
    }


}
