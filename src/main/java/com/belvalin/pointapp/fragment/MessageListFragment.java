/*
 * Shows the user's message list in a load-more list and reports each loaded batch to the host
 * activity. initViews builds the adapter and hooks its load-more action to requestApi, and
 * initData shows the host's loading indicator and makes the first request. CreateSubscriber puts
 * each response into the adapter on the main thread, passes the batch to the listener captured in
 * onAttach, and hides the loading indicator in onFinish. onAttach must therefore run before any
 * response arrives.
 */
package com.belvalin.pointapp.fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.allenex.view.RefreshRecyclerView;
import cn.allenex.view.adapter.Action;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.adapter.MessageAdapter;
import com.belvalin.pointapp.bean.MessageListBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.common.base.BaseAppFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListFragment extends BaseAppFragment {

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @BindView(R.id.rv_message_list)
    RefreshRecyclerView mRvMessageList;

    @BindView(R.id.no_data_frame)
    FrameLayout mNoDataFrame;

    private CustomAlertDialog mNoticeDialog;

    private MessageAdapter messageAdapter;

    /**
     * page is private and never reassigned in this class, so every request asks for page 1 with up
     * to 1000 items, and each response replaces the list.
     */
    private int page = 1;
    private int limit = 1000;
    private List<MessageListBean.NewsBean> newsBeanList;
    OnMessageListLoadedListener messageListLoadedListener;

    @Override
    protected int initLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews(View view) {
        // Keeping an existing adapter means a recreated view reuses the items already loaded.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(getContext());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvMessageList.setLayoutManager(layoutManager);
        messageAdapter.setLoadMoreEnable(true);
        mRvMessageList.setAdapter(messageAdapter);
        messageAdapter.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                requestApi();
            }
        });
        newsBeanList = new ArrayList<>();
        messageAdapter.addAll(newsBeanList);
        // Opening the list removes every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    protected void initListener() {

    }



    @Override
    protected void initData() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoading();
        }
        requestApi();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnMessageListLoadedListener; any other host fails at attach
        // time with a clearer message.
        try
        {
            messageListLoadedListener = (OnMessageListLoadedListener)activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnMessageListLoadedListener");
        }
    }


    /**
     * 请求列表数据接口
     */
    @Override
    protected void requestApi() {
        // The footer is set to its no-more state before every request, including those made by the
        // load-more action.
        messageAdapter.showNoMore();
        // Work runs on the io scheduler and results arrive on the main thread, where the adapter
        // and the host can be touched.
        ApiFactory.dataApi().messageList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * Receives only the items of the latest response, not the whole adapter contents.
     */
    public interface OnMessageListLoadedListener{
        void onMessageListLoaded(List<MessageListBean.NewsBean> newsBeanList);
    }

    private boolean isOver;

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<MessageListBean>> {

        @Override
        public void onResponse(ApiResponse<MessageListBean> response) {
            // With page fixed at 1 the adapter is cleared first, so addAll never appends copies of
            // earlier batches.
            if (page == 1) {
                messageAdapter.clear();
            }
            // 是否还有更多数据
            isOver = !response.data.getPagination().isHas_many();
            messageAdapter.addAll(response.data.getNews());
            messageListLoadedListener.onMessageListLoaded(response.data.getNews());
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the loading indicator that initData showed, under the same MainActivity check.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideLoading();
            }
        }
    }
}
