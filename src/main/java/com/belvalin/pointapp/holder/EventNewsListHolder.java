/*
 * Displays one event or news row. bindData loads the image and sets the title and published time,
 * and a click anywhere on the row opens EventNewsDetailFragment through MainActivity. The detail
 * screen gets the entry's id and URL as strings. onInitializeView must bind the view fields before
 * bindData uses them.
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.view.adapter.BaseViewHolder;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.bean.EventNewsBean;
import com.belvalin.pointapp.fragment.EventNewsDetailFragment;

import java.util.HashMap;

import jp.co.calsazo.common.glide.ImageLoader;

public class EventNewsListHolder extends BaseViewHolder<EventNewsBean.ResponseBean.DataBean.RowsBean> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;

    private Context context;

    private EventNewsBean.ResponseBean.DataBean.RowsBean rowsBean;

    public EventNewsListHolder(ViewGroup parent, int res, Context context) {
        super(parent, res);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final EventNewsBean.ResponseBean.DataBean.RowsBean data, int position) {
        ImageLoader.loadImage(context, data.getImg(), ivImg);

        tvTitle.setText(data.getTitle());
        tvDatetime.setText(data.getPublished_time());

        // The whole row is the click target. The listener is replaced on every bind, so a recycled
        // row opens the item it is currently bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    HashMap<String, String> _map = new HashMap<>();
                    // Concatenating with an empty string turns the id into its string form, since
                    // the map holds only strings.
                    _map.put("event_id", "" + data.getId());
                    _map.put("url", data.getUrl());
                    ((MainActivity) context).startFragment(null, EventNewsDetailFragment.newInstance(), _map, true);
                }
            }
        });
    }
}
