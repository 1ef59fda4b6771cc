/*
 * Hosts the main fragments: the radio buttons replace the root fragment in the container, while
 * the header icons open the menu sheet, go back or push the message list. Fragments call its
 * public methods to switch the header between menu and back and between logo and text title, and
 * to show the loading overlay. While the activity is started it receives the notification
 * broadcast and shows it as a top dialog that opens the message detail. After the message list
 * loads, it sends the locally read ids to the server and sets the notice icon from the unread
 * count.
 */
package com.belvalin.pointapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseFragmentActivity;
import com.belvalin.pointapp.bean.MessageListBean;
import com.belvalin.pointapp.bean.MessageNotReadBean;
import com.belvalin.pointapp.database.DbManager;
import com.belvalin.pointapp.database.bean.NotificationMsgStatusBean;
import com.belvalin.pointapp.database.dao.NotificationMsgStatusBeanDao;
import com.belvalin.pointapp.fragment.FacilityListFragment;
import com.belvalin.pointapp.fragment.MessageDetailFragment;
import com.belvalin.pointapp.fragment.MessageListFragment;
import com.belvalin.pointapp.fragment.MenuFragment;
import com.belvalin.pointapp.fragment.DonationListFragment;
import com.belvalin.pointapp.fragment.HomeFragment;
import com.belvalin.pointapp.fragment.MembershipCardFragment;
import com.belvalin.pointapp.fragment.PointHistoryFragment;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * メイン画面：ヘッダー、4つのタブ、ローディング
 */
public class MainActivity extends BaseFragmentActivity implements MessageListFragment.OnMessageListLoadedListener {

    @BindView(R.id.iv_main_menu)
    ImageView ivMainMenu;
    @BindView(R.id.iv_main_back)
    ImageView ivMainBack;
    @BindView(R.id.iv_main_notice)
    ImageView ivMainNotice;
    @BindView(R.id.fl_main_container)
    FrameLayout flMainContainer;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_membership_card)
    RadioButton rbMembershipCard;
    @BindView(R.id.rb_facilities)
    RadioButton rbFacilities;
    @BindView(R.id.rb_donation_list)
    RadioButton rbDonationList;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected int fragmentId() {
        return R.id.fl_main_container;
    }

    @Override
    protected void initViews() {
        // The screen starts with the home fragment as its root.
        startRootFragment(HomeFragment.newInstance());
    }

    @Override
    protected void initListener() {
    }

    /**
     * 登録完了などの遷移元から渡されたメッセージを上部に表示する
     */
    @Override
    protected void initData() {
        Bundle bundle = getBundle();
        // A missing bundle or an empty message shows nothing.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("TOP_DIALOG_MSG"))) {
            createTopTipDialog(bundle.getString("TOP_DIALOG_MSG"));
        }
    }

    @Override
    protected void requestApi() {
    }

    @OnClick({R.id.iv_main_menu, R.id.iv_main_back, R.id.iv_main_notice, R.id.rb_home, R.id.rb_membership_card, R.id.rb_facilities, R.id.rb_donation_list})
    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                new MenuFragment().show(getSupportFragmentManager(), "MenuFragment");
                break;
            case R.id.iv_main_back:
                onBackPressed();
                break;
            case R.id.iv_main_notice:
                // Pushed from mCurrentFragment instead of started as a root fragment, unlike the
                // tab buttons.
                startFragment(mCurrentFragment, MessageListFragment.newInstance(), true);
                break;
            case R.id.rb_facilities:
                // Only the notice icon is set here; the menu or back button and the title keep
                // their current state.
                showNoticeButton();
                startRootFragment(FacilityListFragment.newInstance());
                break;
            case R.id.rb_home:
                showTabHeader();
                startRootFragment(HomeFragment.newInstance());
                break;
            case R.id.rb_membership_card:
                showTabHeader();
                startRootFragment(MembershipCardFragment.newInstance());
                break;
            case R.id.rb_donation_list:
                startRootFragment(DonationListFragment.newInstance());
                break;
        }
    }

    /**
     * The header of the home and card tabs: menu, notice icon and logo (the donation list sets its own).
     */
    public void showTabHeader() {
        showMenuButton();
        showNoticeButton();
        showMainTitleImage();
    }

    /**
     * Shows the point history as the root screen, as after a donation.
     */
    public void startPointHistoryFragment() {
        // The header is set first and then the history fragment replaces the root; the title is
        // left as it was.
        showMenuButton();
        showNoticeButton();
        startRootFragment(PointHistoryFragment.newInstance());
    }

    public void showLoading() {
        rlProgressbar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        rlProgressbar.setVisibility(View.GONE);
    }

    /**
     * Back and menu share one slot: showing one hides the other, as showMenuButton does the other
     * way round.
     */
    public void showBackButton() {
        ivMainBack.setVisibility(View.VISIBLE);
        ivMainMenu.setVisibility(View.GONE);
    }

    public void showMenuButton() {
        ivMainMenu.setVisibility(View.VISIBLE);
        ivMainBack.setVisibility(View.GONE);
    }

    public void showNoticeButton() {
        ivMainNotice.setVisibility(View.VISIBLE);
    }

    public void hideNoticeButton() {
        ivMainNotice.setVisibility(View.GONE);
    }

    /**
     * The text title and the logo title exclude each other in the same way.
     */
    public void showMainTitleText(String title) {
        tvMainTitle.setText(title);
        tvMainTitle.setVisibility(View.VISIBLE);
        ivMainTitle.setVisibility(View.GONE);
    }

    public void showMainTitleImage() {
        ivMainTitle.setVisibility(View.VISIBLE);
        tvMainTitle.setVisibility(View.GONE);
    }

    /**
     * 既読にしたメッセージのIDを送り、未読があればお知らせアイコンを切り替える
     */
    public void notReadMessageApi() {
        // Read state is kept locally per member, so every stored row for the current member number
        // is collected.
        List<NotificationMsgStatusBean> readList = new DbManager<NotificationMsgStatusBean>("NOTIFICATION_STATUS").queryAnd(
                NotificationMsgStatusBeanDao.Properties.MemberNo.eq(PointPreferenceUtils.getMemberNo()));
        List<String> readIds = new ArrayList<>();
        for (NotificationMsgStatusBean bean : readList) {
            readIds.add(bean.getNotificationId());
        }
        // The ids go as one comma-separated string, so ids 12 and 15 are sent as "12,15".
        ApiFactory.dataApi().messageNotRead(TextUtils.join(",", readIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotReadSubscriber());
    }

    /**
     * メッセージ一覧を取得したら、お知らせアイコンの未読表示も更新する
     */
    @Override
    public void onMessageListLoaded(List<MessageListBean.NewsBean> newsBeanList) {
        // The loaded list itself is not used; only the server's unread count changes the icon.
        notReadMessageApi();
    }

    private class NotReadSubscriber extends BaseSubscriberCallBack<ApiResponse<MessageNotReadBean>> {
        @Override
        public void onResponse(ApiResponse<MessageNotReadBean> response) {
            // Any unread message selects notice_icon; a count of zero selects notice_icon_non.
            ivMainNotice.setImageResource(response.data.getNot_read_count() > 0 ? R.drawable.notice_icon : R.drawable.notice_icon_non);
        }
    }

    /**
     * Kept in a field so the click lambda, which is built before the dialog exists, can dismiss
     * it.
     */
    private CustomAlertDialog mNotificationDialog;

    /**
     * PointMessagingServiceが受け取ったプッシュ通知（"com.main.notification"）を表示中に受ける
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The title, body and id extras are passed on unchanged; the id is parsed only when
            // the dialog is tapped.
            showNotificationDialog(intent.getStringExtra("title"), intent.getStringExtra("body"), intent.getStringExtra("id"));
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so a broadcast sent while the screen is
        // stopped is not received here.
        IntentFilter filter = new IntentFilter("com.main.notification");
        // From API 33 the export flag can be passed; NOT_EXPORTED keeps broadcasts from other apps
        // away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(notificationReceiver);
    }

    /**
     * 通知のタイトルと本文を上部に表示し、タップで閉じる
     */
    private void showNotificationDialog(String title, String body, String id) {
        // Each notification builds a new dialog and overwrites the field; an older dialog that is
        // still showing is not dismissed here.
        mNotificationDialog = new CustomAlertDialog.Builder(this)
                .setContentView(R.layout.dialog_notification)
                .setAnimation(R.style.TopDialogAnimation)
                .setFromTop()
                .setFullWidth()
                .setCancelable(true)
                .setText(R.id.tv_dialog_title, title)
                .setText(R.id.tv_dialog_content, body)
                .setOnClick(R.id.ll_notification)
                .setOnCustomAlertDialogClickListener((view, which) -> {
                    mNotificationDialog.dismiss();
                    HashMap<String, Integer> map = new HashMap<>();
                    // The id extra is parsed as an int and handed to the detail fragment under
                    // "new_id"; a non-numeric id throws NumberFormatException.
                    map.put("new_id", Integer.parseInt(id));
                    // Started with null as the source fragment, unlike the notice button, which
                    // passes mCurrentFragment.
                    startFragment(null, MessageDetailFragment.newInstance(), map, true);
                })
                .create();
        mNotificationDialog.show();
    }
}
