/*
 * Shows one month of point history, with a header for the point balance, through a single adapter
 * item that each API response replaces. initData resets the paging state, builds the adapter with
 * its header and footer, and sends the first request. CreateSubscriber copies the returned date,
 * start number, page size and end flag into static fields for the next request. The scroll
 * listener signals an outside OnRvBottomListener near the list's end. Because the paging fields
 * are static, every instance shares them.
 */
package com.belvalin.pointapp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.adapter.PointHistoryAdapter;
import com.belvalin.pointapp.bean.PointHistoryBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.calsazo.common.base.BaseAppFragment;
import jp.co.calsazo.common.utils.ScreenUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PointHistoryFragment extends BaseAppFragment {


    public static PointHistoryFragment newInstance() {
        return new PointHistoryFragment();
    }

    @BindView(R.id.rv_point_history_list)
    RecyclerView rvPointHistoryList;

    private PointHistoryAdapter pointHistoryAdapter;
    private List<PointHistoryBean> pointHistoryBeanList;
    private TextView tvPoint;
    private TextView tvExpired;
    private TextView tvLimitPoint;

    /**
     * These are the start position and page size sent with the next request; onResponse overwrites
     * them with the server's values.
     */
    public static int startNo = 1;
    public static int number = 10;

    @Override
    protected void initViews(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMainTitleText(getString(R.string.point_history));
        }
    }


    @Override
    protected void initListener() {
        rvPointHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The last laid-out child's bottom equals the list's inner bottom edge when the
                // end is fully visible, which covers lists too short to reach the scroll
                // threshold.
                int lastChildBottom = rvPointHistoryList.getLayoutManager().getChildAt(rvPointHistoryList.getLayoutManager().getChildCount() - 1).getBottom();
                int rvBottom = rvPointHistoryList.getBottom() - rvPointHistoryList.getPaddingBottom();
                // The event fires when either end test passes, but only while no request is
                // running; isLoading is set in requestApi and cleared in onFinish.
                if (!isLoading && (scrollY - ScreenUtils.dp2px(scrollRefresh) >= 0 || lastChildBottom == rvBottom)) {
                    rvBottomListener.onBottom();
                }

            }
        });
    }

    private int scrollY;
    /**
     * This is the scroll distance in dp that triggers the bottom event. Each response for a start
     * number above 1 raises it by 1200, so 895 becomes 2095 after the first such response.
     */
    public static int scrollRefresh = 895;
    public static String date;
    public static  boolean isOver;
    public static boolean isLoading;

    @Override
    protected void initData() {
        startNo = 1;
        number = 10;
        isOver = false;
        scrollRefresh = 895;
        Calendar cal = Calendar.getInstance();
        // Gives the year followed by a two-digit month; Calendar months start at 0, so March
        // becomes month part 03.
        date = String.format("%d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoading();
        }
        requestApi();
        if (pointHistoryBeanList == null) {
            pointHistoryBeanList = new ArrayList<>();
        }
        // A placeholder bean with an empty history list gives the adapter one item before the
        // first response, which onResponse then clears and replaces.
        PointHistoryBean pointHistoryBean = new PointHistoryBean();
        pointHistoryBean.setHistory_info(new ArrayList<>());
        pointHistoryBeanList.add(pointHistoryBean);
        pointHistoryAdapter = new PointHistoryAdapter(getActivity(), pointHistoryBeanList,this);

        // Header
        View inflateView = LayoutInflater.from(getActivity()).inflate(R.layout.header_point_history, null);
        tvPoint = inflateView.findViewById(R.id.tv_point);
        tvExpired = inflateView.findViewById(R.id.tv_expired);
        tvLimitPoint = inflateView.findViewById(R.id.tv_limit_point);
        // The header views are kept in fields so onResponse can write the available points, expiry
        // and limit into them.
        pointHistoryAdapter.setHeader(inflateView);

        // Footer
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_point_history, null);
        pointHistoryAdapter.setFooter(footerView);

        // RV Init
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPointHistoryList.setLayoutManager(linearLayoutManager);
        rvPointHistoryList.setAdapter(pointHistoryAdapter);

        // Asks the host to refresh its unread message count, which showFragment also does each
        // time the fragment is shown again.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).notReadMessageApi();
        }
    }

    @Override
    protected void requestApi() {
        isLoading = true;
        ApiFactory.dataApi().pointHistory(date, startNo, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<PointHistoryBean>> {

        @Override
        public void onResponse(ApiResponse<PointHistoryBean> response) {
            if(PointHistoryFragment.startNo > 1) {
                PointHistoryFragment.scrollRefresh = PointHistoryFragment.scrollRefresh + 1200;
            }
            PointHistoryFragment.date = response.data.getDate();
            PointHistoryFragment.startNo = response.data.getStart_no();
            PointHistoryFragment.number = response.data.getNumber();
            PointHistoryFragment.isOver = response.data.getIs_over() == 1;
            tvPoint.setText("" + response.data.getPoint_info().getAvailable_point());
            tvExpired.setText("" + response.data.getPoint_info().getExpired_at());
            tvLimitPoint.setText(response.data.getPoint_info().getLimit_point() + getString(R.string.point_jp));
            // Clearing before add keeps the adapter at exactly one PointHistoryBean, the latest
            // page.
            pointHistoryAdapter.clear();
            pointHistoryAdapter.add(response.data);
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            // Codes 15 and 16 also show a centered dialog saying the membership information is
            // invalid and the service cannot be used.
            if (code == 15 || code == 16) {
                createCenterTipDialog("会員情報が無効になっています。現在サービスをご利用いただけません。");
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideLoading();
            }
            PointHistoryFragment.isLoading = false;
        }
    }

    private OnRvBottomListener rvBottomListener;
    public interface OnRvBottomListener{
        void onBottom();
    }
    /**
     * Must be set before the user scrolls, since the scroll listener calls rvBottomListener
     * directly.
     */
    public void setOnRvBottomListener(OnRvBottomListener listener){
        this.rvBottomListener = listener;
    }

    @Override
    protected void showFragment() {
        super.showFragment();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).notReadMessageApi();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_point_history;
    }
}
