/*
 * Lists shop news items and forwards a tap on a row to a weakly held listener. Only one tap is
 * accepted until enableSelecting clears the guard. updateDataList either appends a page of items
 * or swaps in a new list. Each path sends matching range notifications, so RecyclerView updates
 * only the affected rows.
 */
package com.belvalin.pointapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.ShopNewsListBean;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.co.calsazo.common.glide.ImageLoader;

public class HomeShopNewsRecyclerAdapter
        extends RecyclerView.Adapter<HomeShopNewsRecyclerAdapter.ViewHolder> {
    /**
     * Not final because replace mode swaps it. Append mode grows this list in place, so it must be
     * mutable.
     */
    private List<ShopNewsListBean.ShopNewsInfoBean> mData;
    private final WeakReference<OnShopNewsItemClick> mShopNewsItemClickRef;
    private boolean mSelecting = false;

    public HomeShopNewsRecyclerAdapter(List<ShopNewsListBean.ShopNewsInfoBean> data, OnShopNewsItemClick shopNewsItemClick) {
        mData = data;
        mShopNewsItemClickRef = new WeakReference<>(shopNewsItemClick);
    }

    public void enableSelecting() {
        mSelecting = false;
    }

    /**
     * Null input is ignored. For example, with 10 rows, appending 5 reports an insert at 10 of
     * count 5. Replacing them with 8 reports removal of rows 0 to 9 and then an insert at 0 of
     * count 8.
     */
    public void updateDataList(List<ShopNewsListBean.ShopNewsInfoBean> data, boolean append) {
        if (data == null)
            return;
        if (append) {
            final int oldSize = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(oldSize, data.size());
        } else {
            // The removal must be reported with the old size before the swap, since after the
            // assignment mData.size() returns the new size.
            notifyItemRangeRemoved(0, mData.size());
            mData = data;
            notifyItemRangeInserted(0, mData.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position));
        // The item passed to the listener is looked up by the position given to this bind call.
        holder.itemView.setOnClickListener((v) -> {
            if (mSelecting)
                return;
            // Further taps are dropped until enableSelecting is called.
            mSelecting = true;
            if (mShopNewsItemClickRef.get() != null)
                mShopNewsItemClickRef.get().onShopNewsItem(mData.get(position));

        });
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mShopNewsPhoto;
        private final TextView mShopTitle;
        private final TextView mShopNewsName;
        private final TextView mShopNewsFloor;
        private final TextView mShopNewsLabel;
        private final TextView mShopNewsPublishedTime;
        private final View mLineView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mShopNewsPhoto = itemView.findViewById(R.id.shop_news_photo);
            mShopTitle = itemView.findViewById(R.id.shop_news_title);
            mShopNewsName = itemView.findViewById(R.id.shop_news_name);
            mShopNewsFloor = itemView.findViewById(R.id.shop_news_floor);
            mShopNewsLabel = itemView.findViewById(R.id.shop_news_label);
            mShopNewsPublishedTime = itemView.findViewById(R.id.shop_news_published_time);
            mLineView = itemView.findViewById(R.id.line_view);
        }

        private void bind(ShopNewsListBean.ShopNewsInfoBean item) {
            // The photo is loaded through ImageLoader's no-cache path, with default_img as the
            // given drawable.
            ImageLoader.loadNoCacheImage(itemView.getContext(), item.getImg(), mShopNewsPhoto, R.drawable.default_img);
            mShopTitle.setText(item.getTitle());
            mShopNewsName.setText(item.getShop_name());
            mShopNewsFloor.setText(item.getShop_floor());
            // GONE collapses the label's space when the item is not new.
            mShopNewsLabel.setVisibility((item.isNewicon()) ? View.VISIBLE : View.GONE);
            mShopNewsPublishedTime.setText(item.getPublished_time());
            // The divider is shown when there is a published time or a new label. For example, an
            // empty time with no new icon hides it.
            mLineView.setVisibility((!(item.getPublished_time().isEmpty()) || item.isNewicon()) ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnShopNewsItemClick {
        void onShopNewsItem(ShopNewsListBean.ShopNewsInfoBean item);
    }
}
