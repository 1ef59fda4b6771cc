/*
 * Displays one store entry. bindData sets its title and image, and a tap on the llParent row opens
 * MenuWebActivity with the store's site URL in a bundle. It starts an Activity directly rather
 * than going through startFragment, but acts only when the context is a MainActivity.
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.view.adapter.BaseViewHolder;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;
import com.belvalin.pointapp.bean.StoreFavorite;

import jp.co.calsazo.common.glide.ImageLoader;

public class FacilityListHolder extends BaseViewHolder<StoreFavorite.StoreInfoBean> {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private final Context context;
    private StoreFavorite.StoreInfoBean storeInfoBean;

    public FacilityListHolder(ViewGroup parent, int res, Context context) {
        super(parent, res);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final StoreFavorite.StoreInfoBean data) {
        storeInfoBean = data;

        tvName.setText(storeInfoBean.getTitle());
        // This call also passes R.drawable.default_img to ImageLoader, unlike the three-argument
        // calls that load a URL alone.
        ImageLoader.loadImage(context, storeInfoBean.getImage_url(), ivHeader,R.drawable.default_img);

        llParent.setOnClickListener(v -> {
            if (context instanceof MainActivity) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, MenuWebActivity.class);
                // The two bundle keys carry the page type and the URL to MenuWebActivity. The URL
                // is read from the data captured at bind time, so whatever getSite_url returns,
                // null included, is passed on as is.
                bundle.putString("WEBVIEW_TYPE", "WEBVIEW_OTHER");
                bundle.putString("WEBVIEW_URL", data.getSite_url());

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
