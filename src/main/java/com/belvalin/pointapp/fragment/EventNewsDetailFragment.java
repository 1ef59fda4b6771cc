/*
 * Shows one event's page in a WebView and lets the member post a comment on it. initData reads the
 * event id and page url from the arguments and loads the page. onClick stores the comment text,
 * shows loading and calls requestApi, which sends the event id, EventNewsListFragment's static cid
 * and the comment. CreateSubscriber clears the input after a successful post and hides the loading
 * indicator when the request finishes.
 */
package com.belvalin.pointapp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import jp.co.calsazo.common.base.BaseAppFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventNewsDetailFragment extends BaseAppFragment {
    @BindView(R.id.wb_news_detail)
    WebView wbNewsDetail;
    @BindView(R.id.et_comment)
    EditText etComment;
    private String eventId;
    private String url;
    /**
     * Text captured in onClick and sent by requestApi; it keeps the last posted value even after
     * the input is cleared.
     */
    private String commentInfo;

    public static EventNewsDetailFragment newInstance() {
        return new EventNewsDetailFragment();
    }

    @Override
    protected void initViews(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNoticeButton();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).showMainTitleText("イベント詳細");
        }

    }

    @Override
    protected void initData() {

        // Without arguments, eventId and url stay null.
        if (getArguments() != null) {
            eventId = getArguments().getString("event_id");
            url = getArguments().getString("url");
        }

        wbNewsDetail.loadUrl(url);
    }

    @Override
    protected void requestApi() {
        // cid is read from EventNewsListFragment's static field, so it carries whatever that
        // screen last stored.
        ApiFactory.dataApi().eventCommentCreate(eventId,
                EventNewsListFragment.cid,
                commentInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @OnClick(R.id.tv_post)
    public void onClick() {
        commentInfo = etComment.getText().toString();
        // An empty field posts nothing and shows no loading indicator; text made only of spaces
        // still counts as non-empty.
        if (TextUtils.isEmpty(commentInfo)) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showLoading();
        }
        requestApi();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_event_news_detail;
    }

    @Override
    protected void initListener() {

    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {
        @Override
        public void onResponse(ApiResponse response) {
            createTopTipDialog("コメント投稿しました");
            // Clearing the field after success means a second tap finds it empty and posts
            // nothing.
            etComment.setText(null);

        }

        @Override
        public void onFailed(int state, String message) {
            super.onFailed(state, message);
        }

        @Override
        public void onFinish() {
            // Hides the loading indicator shown in onClick.
            super.onFinish();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideLoading();
            }
        }
    }
}
