/*
 * Displays one donation entry in a list row. bindData puts the title into tvName and loads the
 * image into ivHeader, and a click on tvSelect opens DonationDetailFragment through MainActivity
 * with the entry's title and image URL. onInitializeView binds the annotated view fields, so it
 * has to run before bindData touches them.
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.view.adapter.BaseViewHolder;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.bean.DonationListBean;
import com.belvalin.pointapp.fragment.DonationDetailFragment;

import java.util.HashMap;

import jp.co.calsazo.common.glide.ImageLoader;

public class DonationListHolder extends BaseViewHolder<DonationListBean.DonationInfoBean> {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_select)
    ImageView tvSelect;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Used for image loading and as the host check in the click handler. A Context that is not a
     * MainActivity makes the click do nothing.
     */
    private Context context;

    private DonationListBean.DonationInfoBean donationInfo;

    public DonationListHolder(ViewGroup parent, int res, Context context) {
        super(parent, res);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final DonationListBean.DonationInfoBean data, int position) {
        donationInfo = data;

        tvName.setText(data.getTitle());
        ImageLoader.loadImage(context, donationInfo.getImage_url(), ivHeader);

        // A fresh listener is set on each bind and captures this call's data, so a recycled row
        // opens the entry it now shows.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    HashMap<String, String> _map = new HashMap<>();
                    _map.put("title", data.getTitle());
                    _map.put("image_url", data.getImage_url());
                    ((MainActivity) context).startFragment(null, DonationDetailFragment.newInstance(), _map, true);
                }
            }
        });
    }
}
