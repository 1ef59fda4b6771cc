/*
 * Shows a block of point history in a nested RecyclerView and loads further pages into it when the
 * fragment reports the bottom. bindData builds a new PointHistoryInternalAdapter from the bean's
 * entries. onBottom calls requestApi, which fetches the next page and hands it to
 * CreateSubscriber. The paging state lives in static fields of PointHistoryFragment, shared with
 * the fragment and every holder, and is both read and overwritten here. bindData must run before a
 * response arrives, since onResponse appends to the adapter that bindData creates.
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.view.adapter.BaseViewHolder;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.adapter.PointHistoryInternalAdapter;
import com.belvalin.pointapp.bean.PointHistoryBean;
import com.belvalin.pointapp.fragment.PointHistoryFragment;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PointHistoryHolder extends BaseViewHolder<PointHistoryBean> implements PointHistoryFragment.OnRvBottomListener {

    @BindView(R.id.rv_point_history_internal_list)
    RecyclerView rvPointHistoryInternalList;
    @BindView(R.id.rl_point_history)
    RelativeLayout rlPointHistory;

    private Context context;

    PointHistoryInternalAdapter pointHistoryInternalAdapter;

    public PointHistoryHolder(ViewGroup parent, int res, Context context) {
        super(parent, res);
        this.context = context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        ButterKnife.bind(this, itemView);
    }

    public void bindData(PointHistoryBean data, int position) {
        // The block is visible only when there is at least one entry.
        if (data.getHistory_info() != null && data.getHistory_info().size() > 0) {
            rlPointHistory.setVisibility(View.VISIBLE);
        } else {
            rlPointHistory.setVisibility(View.GONE);
        }

        rvPointHistoryInternalList.setFocusableInTouchMode(false);
        rvPointHistoryInternalList.requestFocus();

        // A new layout manager and adapter are set on every bind, so rebinding shows only the
        // bean's own entries and drops any pages appended before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvPointHistoryInternalList.setLayoutManager(layoutManager);

        pointHistoryInternalAdapter = new PointHistoryInternalAdapter(context, data.getHistory_info());
        // a full page of 10 entries means more may follow
        if (data.getHistory_info() != null && data.getHistory_info().size() >= 10) {
            pointHistoryInternalAdapter.setLoadMoreEnable(true);
        }
        rvPointHistoryInternalList.setAdapter(pointHistoryInternalAdapter);
    }

    protected void requestApi() {
        // Marks a request as in flight. onFinish clears this flag again.
        PointHistoryFragment.isLoading = true;
        // The network work runs on the io scheduler, and results are delivered on the main thread,
        // where the adapter may be changed.
        ApiFactory.dataApi().pointHistory(PointHistoryFragment.date, PointHistoryFragment.startNo, PointHistoryFragment.number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @Override
    public void onBottom() {
        // Once a response has set isOver, reaching the bottom fetches nothing more.
        if (!PointHistoryFragment.isOver) {
            requestApi();
        }
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<PointHistoryBean>> {
        @Override
        public void onResponse(ApiResponse<PointHistoryBean> response) {
            // This reads startNo before the lines below overwrite it, so scrollRefresh grows by
            // 1200 only when the stored start number was above 1.
            if (PointHistoryFragment.startNo > 1) {
                PointHistoryFragment.scrollRefresh += 1200;
            }
            // The response supplies the parameters for the next request. isOver is true only for
            // an is_over value of exactly 1.
            PointHistoryFragment.startNo = response.data.getStart_no();
            PointHistoryFragment.number = response.data.getNumber();
            PointHistoryFragment.isOver = response.data.getIs_over() == 1;
            PointHistoryFragment.date = response.data.getDate();

            pointHistoryInternalAdapter.addAll(response.data.getHistory_info());
            // A page shorter than 10 entries, for example 7, ends paging in the adapter: load more
            // is turned off and the no-more state is shown.
            if (response.data.getHistory_info().size() < 10) {
                pointHistoryInternalAdapter.setLoadMoreEnable(false);
                pointHistoryInternalAdapter.setShowNoMoreEnable(true);
                pointHistoryInternalAdapter.showNoMore();
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            super.onFailed(errorCode, message);

            // Error codes 15 and 16 also get a centered tip dialog after the base class handling.
            if (errorCode == 15 || errorCode == 16) {
                createCenterTipDialog("会員情報が無効になっています。現在サービスをご利用いただけません。");
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            PointHistoryFragment.isLoading = false;
        }
    }
}
