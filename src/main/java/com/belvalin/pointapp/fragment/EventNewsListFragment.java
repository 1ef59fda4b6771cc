/*
 * Shows a paged list of events and news, loading the next page through the adapter's load-more
 * action. Each requestApi call asks scInfoUrl's event endpoint for the page at offset. The
 * observer appends the returned rows, moves offset on by one, and sets isOver once the server's
 * last offset is not beyond the offset just requested; after that, further load-more calls only
 * show a no-more marker. The static cid and scInfoUrl are shared with other screens, and scInfoUrl
 * forms the start of every request address.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.allenex.view.adapter.Action;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.adapter.EventNewsListAdapter;
import com.belvalin.pointapp.bean.EventNewsBean;
import com.belvalin.pointapp.request.ApiFactory;

import java.util.List;

import jp.co.calsazo.common.base.BaseAppFragment;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventNewsListFragment extends BaseAppFragment {
    @BindView(R.id.rv_event_news_list)
    RecyclerView rvEventNewsList;
    private EventNewsListAdapter eventNewsListAdapter;
    private List<EventNewsBean.ResponseBean.DataBean.RowsBean> rowsBeanList;
    /**
     * Shared with EventNewsDetailFragment, which sends it with each comment.
     */
    public static int cid;
    public static String scInfoUrl;
    /**
     * Page index for the next request; it starts at 0 and grows by one after each reply.
     */
    private int offset;
    private boolean isOver;

    public static EventNewsListFragment newInstance() {
        return new EventNewsListFragment();
    }

    @Override
    protected void initViews(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNoticeButton();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).showMainTitleText("イベント&ニュース");
        }

        // The adapter outlives view re-creation and keeps its rows, but addLoadMoreAction is
        // called again on each initViews run.
        if (eventNewsListAdapter == null) {
            eventNewsListAdapter = new EventNewsListAdapter(getActivity());
        }
        //添加加载更多方法
        eventNewsListAdapter.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                requestApi();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvEventNewsList.setLayoutManager(layoutManager);
        rvEventNewsList.setAdapter(eventNewsListAdapter);
    }

    @Override
    protected void initData() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoading();
        }
        requestApi();
    }

    @Override
    protected void requestApi() {
        // Once isOver is set, no request is made and the adapter just shows its end marker.
        if (isOver) {
            eventNewsListAdapter.showNoMore();
            return;
        }
        ApiFactory.dataApi()
                .getRegionNews(scInfoUrl + "app.api/event.php?apitoken=YOUR_API_TOKEN&offset=" + offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventNewsSubscriber());
    }

    private Observer<EventNewsBean> eventNewsSubscriber() {
        return new Observer<EventNewsBean>() {
            // onCompleted and onError both hide the loading indicator shown in initData; an error
            // leaves offset and isOver unchanged.
            @Override
            public void onCompleted() {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideLoading();
                }
            }

            @Override
            public void onNext(EventNewsBean eventNewsBean) {
                if (eventNewsBean != null) {
                    // Rows are appended and never replaced, so pages accumulate in the order
                    // received.
                    eventNewsListAdapter.addAll(eventNewsBean.getResponse().getData().getRows());
                    // Example: with lastoffset 3, the reply at offset 2 leaves isOver false; the
                    // reply at offset 3 sets it true because 3 <= 3, so the following load-more
                    // call stops.
                    isOver = eventNewsBean.getResponse().getData().getLastoffset() <= offset;
                }
                // Advances even when the reply is null, so the next call moves on to the following
                // page.
                offset += 1;
            }
        };
    }


    @Override
    protected void showFragment() {
        super.showFragment();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNoticeButton();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).showMainTitleText("イベント&ニュース");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_event_news_list;
    }

    @Override
    protected void initListener() {

    }
}
