/*
 * Fills one point-history entry row. bindData copies the reason, trading date, store and tenants
 * from the bean, then shows a sign and an amount whose color depends on the change flag. A flag of
 * 0 gives "-" in brownish grey, and any other value gives "+" in pink red, applied to the sign,
 * the amount and tvPoint.
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.view.adapter.BaseViewHolder;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.PointHistoryBean;

public class PointHistoryInternalHolder extends BaseViewHolder<PointHistoryBean.HistoryInfoBean> {

    @BindView(R.id.tv_point_reason)
    TextView tvPointReason;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_trading_store)
    TextView tvTradingStore;
    @BindView(R.id.tv_trading_tenants)
    TextView tvTradingTenants;
    @BindView(R.id.tv_change_flag)
    TextView tvChangeFlag;
    @BindView(R.id.tv_change_sum)
    TextView tvChangeSum;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    private Context context;

    public PointHistoryInternalHolder(ViewGroup parent, int res, Context context) {
        super(parent, res);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(PointHistoryBean.HistoryInfoBean data, int position) {
        tvPointReason.setText(data.getReason());
        tvDatetime.setText(data.getTrading_date());
        tvTradingStore.setText(data.getTrading_store());
        tvTradingTenants.setText(data.getTrading_tenants());
        tvChangeFlag.setText(getSymbol(data.getChange_flag()));
        // Concatenating with an empty string hands setText the amount's string form.
        tvChangeSum.setText("" + data.getChange_sum());

        setTextColor(data.getChange_flag());
    }

    private String getSymbol(int changeFlag){
        // Only 0 means minus, so flags 1 and 2 both return "+".
        if (changeFlag==0){
            return "-";
        }
        return "+";
    }

    /**
     * Both branches set all three views, so a recycled row never keeps the previous entry's
     * colors. For example, flag 1 with sum 300 shows "+" and "300" in pink red. tvPoint is only
     * recolored here.
     */
    private void setTextColor(int changeFlag) {
        if (changeFlag == 0) {
            tvChangeFlag.setTextColor(context.getColor(R.color.colorBrownishGrey));
            tvChangeSum.setTextColor(context.getColor(R.color.colorBrownishGrey));
            tvPoint.setTextColor(context.getColor(R.color.colorBrownishGrey));
        } else {
            tvChangeFlag.setTextColor(context.getColor(R.color.colorPinkRed));
            tvChangeSum.setTextColor(context.getColor(R.color.colorPinkRed));
            tvPoint.setTextColor(context.getColor(R.color.colorPinkRed));
        }
    }
}
