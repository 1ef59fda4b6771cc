/*
 * Drives the home screen: a facility picker dialog, an image carousel with a dot indicator for the
 * chosen facility, shortcuts that open facility web pages, and a two-column shop news grid with a
 * load-more row. requestApi loads all facilities into FacilitiesDialog, then the favourites, which
 * mark matching facilities and pick the current one; that choice loads the carousel and the first
 * page of shop news. Picking another facility in the dialog calls onFacilityItem, which resets
 * paging and repeats the carousel and news load. The shared counter mApiTotal decides when the
 * activity's loading indicator is hidden.
 */
package com.belvalin.pointapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;
import com.belvalin.pointapp.adapter.HomeFacilitiesViewPagerAdapter;
import com.belvalin.pointapp.adapter.HomeFacilityRecyclerAdapter;
import com.belvalin.pointapp.adapter.HomeShopNewsRecyclerAdapter;
import com.belvalin.pointapp.bean.ShopNewsListBean;
import com.belvalin.pointapp.bean.StoreFavorite;
import com.belvalin.pointapp.bean.StoreListBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.GlobalUtils;
import com.belvalin.pointapp.widget.GridSpacingItemDecoration;
import com.belvalin.pointapp.widget.dialog.FacilitiesDialog;

import java.util.List;

import jp.co.calsazo.common.base.BaseAppFragment;
import jp.co.calsazo.common.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseAppFragment implements HomeFacilityRecyclerAdapter.OnFacilityItemClick,
        HomeShopNewsRecyclerAdapter.OnShopNewsItemClick {

    /**
     * Half of this value is the base for the carousel's starting position in getImageStartItem.
     */
    public static final int MAX_COUNT = 500;
    private HomeFacilitiesViewPagerAdapter homeFacilitiesViewPagerAdapter;
    private FacilitiesDialog mFacilitiesPopup;
    /**
     * mApiTotal counts hideApiLoading calls, and the indicator is hidden when it reaches MAX_API.
     * The initial load takes three steps (store list, favourites, shop news), while facility
     * changes and load-more preset the counter to 2 so that one news call completes it.
     */
    private final int MAX_API = 3;
    private int mApiTotal;

    @BindView(R.id.vp_facilities) ViewPager vpFacilities;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;

    @BindView(R.id.current_facility_name) TextView currentFacilityName;

    @BindView(R.id.shop_news_recycler) RecyclerView shopNewsRecycler;
    @BindView(R.id.rl_shop_news_load_more) RelativeLayout shopNewsLoadMore;

    private HomeShopNewsRecyclerAdapter mHomeShopNewsAdapter;
    private StoreListBean.StoreInfoBean mCurrentFacility;

    /**
     * This is the page offset sent with the next shop news request; it is reset to 0 for a new
     * facility and advanced once per received page.
     */
    private int mOffsetShopNews;
    /**
     * True once the offset passes the server's last offset; hideApiLoading then hides the
     * load-more row.
     */
    private boolean mIsOverShopNews;

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    protected void initViews(View view) {
        // Side padding is 40% of the screen width minus the indicator bar width and both banner
        // paddings, halved. For example, 1080 px wide with a 100 px bar and 16 px padding gives
        // (432 - 100 - 32) / 2 = 150 px on each side.
        int padding = (int) ((ScreenUtils.screenWidth() * 0.4 - getResources().getDimension(R.dimen.vi_bar_width) -
                        getResources().getDimension(R.dimen.banner_padding) * 2) / 2);
        vpFacilities.setPadding(padding,0,padding,0);
        shopNewsRecycler.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(4), false));
    }

    private int getImageStartItem() {
        // With no facility or no images the start is 0, which also keeps the modulo below from
        // dividing by zero.
        if (getImageRealCount() == 0) {
            return 0;
        }
        // Rounds MAX_COUNT / 2 up to a multiple of the image count, so the position is 0 modulo
        // that count. With 3 images, 250 rises to 252; with 5 images, 250 is kept.
        int currentItem = (MAX_COUNT/2);
        if (currentItem % getImageRealCount() == 0) {
            return currentItem;
        }
        for (; currentItem % getImageRealCount() != 0; currentItem++) ;
        return currentItem;
    }

    private int getImageRealCount() {
        return mCurrentFacility == null ? 0 : mCurrentFacility.getData().size();
    }

    private void initMagicIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(getActivity());
        circleNavigator.setFollowTouch(false);
        circleNavigator.setTouchable(false); // 禁止点击
        if (getActivity() != null) {
            circleNavigator.setRadius(UIUtil.dip2px(getActivity(), 6));
            circleNavigator.setCircleSpacing(UIUtil.dip2px(getActivity(), 16)); // 圆间距
        }
        // The dot count follows the current facility's images, which is why the indicator is
        // rebuilt after each news load.
        circleNavigator.setCircleCount(getImageRealCount()); // 圆个数
        if (getActivity() != null) {
            circleNavigator.setCircleColor(getActivity().getColor(R.color.colorGreyish)); // 未选中颜色
            circleNavigator.setSelectCircleColor(getActivity().getColor(R.color.colorBlackSix)); // 选中颜色
        }
        circleNavigator.setCircleClickListener(index -> vpFacilities.setCurrentItem(index));
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, vpFacilities);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

        requestApi();

    }

    @Override
    protected void requestApi() {
        showApiLoading();
        ApiFactory.dataApi().storeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreListCreateSubscriber());

        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).notReadMessageApi();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_facility, R.id.ll_cafe_and_restaurant, R.id.ll_event_news, R.id.ll_shop_list,
            R.id.rl_sc_info, R.id.rl_shop_news_load_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_facility:
                // The dialog exists only after the first non-empty store list; the isAdded check
                // stops a second tap from showing it twice.
                if (mFacilitiesPopup != null && !mFacilitiesPopup.isAdded()) {
                    mFacilitiesPopup.enableSelecting();
                    mFacilitiesPopup.show(getChildFragmentManager(), FacilitiesDialog.TAG);
                }
                break;
            case R.id.ll_cafe_and_restaurant:
                openMenuWebActivity(mCurrentFacility.getRestau_caffe_url());
                break;
            case R.id.ll_event_news:
                // Facility values are passed through static fields of EventNewsListFragment, which
                // are set before the new instance is started.
                EventNewsListFragment.cid = mCurrentFacility.getCid();
                EventNewsListFragment.scInfoUrl = mCurrentFacility.getSc_info_url();
                startFragment(EventNewsListFragment.newInstance());
                break;
            case R.id.ll_shop_list:
                openMenuWebActivity(mCurrentFacility.getShop_list_url());
                break;
            case R.id.rl_sc_info:
                openMenuWebActivity(mCurrentFacility.getSc_info_url());
                break;
            case R.id.rl_shop_news_load_more:
                // Preset to 2 so that completing the single news request hides the indicator. The
                // offset is not reset, so the next page is fetched and passed on with isLoadMore
                // true.
                mApiTotal = 2;
                showApiLoading();
                getShopNewsInCurrentFacility(true);
                break;
            default:
                break;
        }
    }

    private void openMenuWebActivity(String url) {
        Bundle loadUrl = new Bundle();

        Intent intent = new Intent(getActivity(), MenuWebActivity.class);
        loadUrl.putString("WEBVIEW_TYPE", "WEBVIEW_OTHER");
        loadUrl.putString("WEBVIEW_URL", url);
        intent.putExtras(loadUrl);
        startActivity(intent);
    }

    @Override
    public void onFacilityItem(StoreListBean.StoreInfoBean storeInfoBean) {
        // Stores the choice globally by cid, then swaps the carousel data, creating the adapter
        // only on first use.
        GlobalUtils.getInstance().setSelectedFacility(storeInfoBean.getCid());
        mCurrentFacility = storeInfoBean;
        currentFacilityName.setText(storeInfoBean.getName());

        if (homeFacilitiesViewPagerAdapter == null) {
            homeFacilitiesViewPagerAdapter = new HomeFacilitiesViewPagerAdapter(getActivity(), mCurrentFacility.getData());
            vpFacilities.setAdapter(homeFacilitiesViewPagerAdapter);
        } else {
            homeFacilitiesViewPagerAdapter.setDataList(mCurrentFacility.getData());
        }

        // The start position is recomputed for the new facility's image count.
        vpFacilities.setCurrentItem(getImageStartItem());
        homeFacilitiesViewPagerAdapter.notifyDataSetChanged();

        // make facility dialog disappear
        new Handler(Looper.getMainLooper()).postDelayed(() -> requireActivity().runOnUiThread(() -> mFacilitiesPopup.dismiss()), 300);

        // A new facility restarts paging at offset 0, and mApiTotal is set to 2 so this one news
        // call finishes the loading cycle.
        mApiTotal = 2;
        mOffsetShopNews = 0;
        showApiLoading();
        getShopNewsInCurrentFacility(false);

    }

    private void getShopNewsInCurrentFacility(boolean isLoadMore) {
        // The request URL is built from the facility's sc_info_url plus the news path and the
        // current offset.
        ApiFactory.dataApi().getShopNews(mCurrentFacility.getSc_info_url() + "/app.api/shopnews.php?apitoken=YOUR_API_TOKEN&offset=" + mOffsetShopNews)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getShopNewsSubscriber(isLoadMore));

    }

    private Observer<ShopNewsListBean> getShopNewsSubscriber(boolean isLoadMore) {
        return new Observer<ShopNewsListBean>() {
            @Override
            public void onCompleted() {
                // On completion the dot indicator is rebuilt for the current facility and one step
                // is counted toward hiding the loading indicator; an error only counts the step.
                initMagicIndicator();
                hideApiLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideApiLoading();
            }

            @Override
            public void onNext(ShopNewsListBean shopNewsListBean) {
                // The offset advances for every emission, even an empty one. With a last offset of
                // 2, the third page makes it 3 and marks the news as exhausted.
                mOffsetShopNews++;
                if (shopNewsListBean != null && shopNewsListBean.getShopNewsInfoBean() != null) {
                    // The first page creates the adapter; later pages are handed to updateDataList
                    // with the isLoadMore flag captured when this observer was made.
                    if (mHomeShopNewsAdapter == null) {
                        mHomeShopNewsAdapter = new HomeShopNewsRecyclerAdapter(shopNewsListBean.getShopNewsInfoBean(), HomeFragment.this);
                        shopNewsRecycler.setAdapter(mHomeShopNewsAdapter);

                    } else {
                        mHomeShopNewsAdapter.updateDataList(shopNewsListBean.getShopNewsInfoBean(), isLoadMore);
                    }
                    mIsOverShopNews = mOffsetShopNews > shopNewsListBean.getResponse().getData().getLastoffset();
                }
            }
        };
    }

    @Override
    public void onShopNewsItem(ShopNewsListBean.ShopNewsInfoBean shopNewsInfoBean) {
        openMenuWebActivity(shopNewsInfoBean.getUrl());
        mHomeShopNewsAdapter.enableSelecting();
    }

    private class StoreListCreateSubscriber extends BaseSubscriberCallBack<ApiResponse<StoreListBean>> {
        @Override
        public void onResponse(ApiResponse<StoreListBean> response) {
            List<StoreListBean.StoreInfoBean> list = response.data.getStore_info();
            // Only the first non-empty store list creates the dialog and requests favourites;
            // later responses, or an empty list, change nothing.
            if (!list.isEmpty()) {
                if (mFacilitiesPopup == null) {
                    mFacilitiesPopup = new FacilitiesDialog(list, HomeFragment.this);
                    ApiFactory.dataApi().storeFavorite()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FavoriteFacilitySubscriber());
                }
            }
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Counts one step toward MAX_API in hideApiLoading.
            hideApiLoading();
        }
    }

    private class FavoriteFacilitySubscriber extends BaseSubscriberCallBack<ApiResponse<StoreFavorite>> {

        @Override
        public void onResponse(ApiResponse<StoreFavorite> response) {
            List<StoreFavorite.StoreInfoBean> favoriteList = response.data.getStore_info();

            List<StoreListBean.StoreInfoBean> facilityList = mFacilitiesPopup.getAdapter().getData();
            if (favoriteList != null && facilityList != null) {
                // Marks each facility whose name equals a favourite's title. The inner break stops
                // at the first match, so with duplicate names only the first is marked.
                for (StoreFavorite.StoreInfoBean favoriteFacility : favoriteList) {
                    for (StoreListBean.StoreInfoBean allFacility : facilityList) {
                        if (allFacility.getName().equals(favoriteFacility.getTitle())) {
                            allFacility.setFavorite(true);
                            break;
                        }
                    }
                }
                mFacilitiesPopup.getAdapter().notifyItemRangeChanged(0, facilityList.size());
            }

            // The dialog adapter picks its default selection after favourites are marked, and that
            // selection becomes the current facility.
            mFacilitiesPopup.getAdapter().updateDefaultSelectedFavoriteFacility();
            mCurrentFacility = mFacilitiesPopup.getAdapter().getSelectedFacility();

            currentFacilityName.setText(mCurrentFacility.getName());

            // Starts the first news page at offset 0; its completion is the step that brings the
            // initial count to MAX_API.
            mOffsetShopNews = 0;
            getShopNewsInCurrentFacility(false);

            // The carousel adapter is created here only if one was not already created through
            // onFacilityItem.
            if (homeFacilitiesViewPagerAdapter == null) {
                homeFacilitiesViewPagerAdapter = new HomeFacilitiesViewPagerAdapter(getActivity(), mCurrentFacility.getData());

                vpFacilities.setAdapter(homeFacilitiesViewPagerAdapter);
                vpFacilities.setCurrentItem(getImageStartItem());
                homeFacilitiesViewPagerAdapter.notifyDataSetChanged();
            }

            initMagicIndicator();
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideApiLoading();
        }
    }

    private void showApiLoading(){
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).showLoading();
        }
    }

    private void hideApiLoading(){
        // Each call counts one finished step. The activity indicator is hidden only when the count
        // equals MAX_API exactly, while the load-more row is updated from mIsOverShopNews on every
        // call.
        mApiTotal ++;
        if (mApiTotal == MAX_API) {
            if (getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).hideLoading();
            }
        }
        shopNewsLoadMore.setVisibility(mIsOverShopNews ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void showFragment() {
        // Returning to this fragment shows the tab header in the host activity.
        super.showFragment();
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).showTabHeader();
            ((MainActivity) getActivity()).notReadMessageApi();
        }
    }
}
