/*
 * Displays one message row and styles its title by whether a notification status record exists for
 * it. bindData queries the NOTIFICATION_STATUS store for a row matching both the message id and
 * the current member number, then sets the title, time and type. A click recolors the title and
 * opens MessageDetailFragment with the message id under "new_id".
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.view.adapter.BaseViewHolder;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.bean.MessageListBean;
import com.belvalin.pointapp.database.DbManager;
import com.belvalin.pointapp.database.dao.NotificationMsgStatusBeanDao;
import com.belvalin.pointapp.fragment.MessageDetailFragment;
import com.belvalin.pointapp.preference.PointPreferenceUtils;

import java.util.HashMap;
import java.util.List;

public class MessageHolder extends BaseViewHolder<MessageListBean.NewsBean> {

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;

    private Context context;

    public MessageHolder(ViewGroup parent, int res, Context context) {
        super(parent, res);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final MessageListBean.NewsBean data, int position) {
        // Runs a database query on every bind. The two conditions are combined with AND, so a
        // status saved for another member does not count.
        List list =
                new DbManager<>("NOTIFICATION_STATUS").queryAnd(
                        NotificationMsgStatusBeanDao.Properties.NotificationId.eq(data.getId()),
                        NotificationMsgStatusBeanDao.Properties.MemberNo.eq(PointPreferenceUtils.getMemberNo()));

        // Any match, for example a single row, gives colorGreyish, and no match gives
        // colorGreyishBrown. Both branches set a color, so a recycled row never keeps the previous
        // item's color.
        if (list != null && list.size() > 0) {
            tvMsgTitle.setTextColor(context.getColor(R.color.colorGreyish));
        } else {
            tvMsgTitle.setTextColor(context.getColor(R.color.colorGreyishBrown));
        }

        tvMsgTitle.setText(data.getTitle());

        // A null or empty time hides the time view, and a time shows it again on a recycled row.
        if (TextUtils.isEmpty(data.getTime())) {
            tvMsgTime.setVisibility(View.GONE);
        } else {
            tvMsgTime.setVisibility(View.VISIBLE);
        }
        tvMsgTime.setText(data.getTime());
        tvMsgType.setText(data.getType_name());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    // The title takes the matched-record color at once. This handler writes no
                    // status record itself, so the next bind again depends on the query.
                    tvMsgTitle.setTextColor(context.getColor(R.color.colorGreyish));

                    HashMap _map = new HashMap<>();
                    _map.put("new_id", data.getId());

                    ((MainActivity) context).startFragment(null, MessageDetailFragment.newInstance(), _map, true);
                }
            }
        });
    }
}
