/*
 * Shows the member's favourite facilities in a RecyclerView with a header text and a footer edit
 * button, and reloads them from the server on every resume. initData builds the adapter, header
 * and footer. onResume shows the loading indicator and calls requestApi, whose CreateSubscriber
 * fills the adapter, records an analytics event with the member number and hides the indicator
 * again. The subscriber uses the adapter and header view created in initData, so that method must
 * have run before a response arrives.
 */
package com.belvalin.pointapp.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.activity.MenuChangeInfoActivity;
import com.belvalin.pointapp.adapter.FacilityListAdapter;
import com.belvalin.pointapp.bean.StoreFavorite;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.treasuredata.android.TDCallback;
import com.treasuredata.android.TreasureData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.common.base.BaseAppFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FacilityListFragment extends BaseAppFragment {

    /**
     * This list is handed to the adapter and replaced by each server response; it is created empty
     * only while still null, so a second initData keeps the earlier list.
     */
    private List<StoreFavorite.StoreInfoBean> storeInfoBeanList;

    @BindView(R.id.rv_facility_list) RecyclerView rvFacilityList;

    private String memberNo;
    private TextView headerTextView;

    private FacilityListAdapter facilityListAdapter;

    public static FacilityListFragment newInstance(){
        return new FacilityListFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_facility_list;
    }

    @Override
    protected void initViews(View view) {
        // Only MainActivity gets the menu button and title; any other host is left unchanged.
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).showMenuButton();
            ((MainActivity) getActivity()).showMainTitleText("施設一覧");
        }
    }

    @Override
    protected void initData() {
        if (storeInfoBeanList == null) {
            storeInfoBeanList = new ArrayList<>();
        }
        facilityListAdapter = new FacilityListAdapter(getActivity(), storeInfoBeanList);
        // Header and footer are inflated without a parent and handed to the adapter;
        // headerTextView is kept so the response handler can set its text later.
        View headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.header_facility_list, null);
        headerTextView = headerLayout.findViewById(R.id.tv_header);
        facilityListAdapter.setHeader(headerLayout);

        View footerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.footer_facility_list, null);
        Button flEdit = footerLayout.findViewById(R.id.rl_facility_edit);
        flEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes an ORIGIN value naming this fragment as a parameter to
                // MenuChangeInfoActivity.
                Map<String, String> params = new HashMap<>();
                params.put("ORIGIN", "ORIGIN_FACILIRYLISTFRAGMENT");
                startActivity(MenuChangeInfoActivity.class, params);
            }
        });
        facilityListAdapter.setFooter(footerLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFacilityList.setLayoutManager(layoutManager);
        rvFacilityList.setAdapter(facilityListAdapter);

        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).notReadMessageApi();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestApi() {
        // Fetches favourites on the io scheduler and delivers the result on the main thread, since
        // the subscriber updates views.
        ApiFactory.dataApi().storeFavorite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @Override
    protected void showFragment() {
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).showMenuButton();
            ((MainActivity) getActivity()).showMainTitleText("施設一覧");

            ((MainActivity) getActivity()).notReadMessageApi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).showLoading();
        }
        requestApi();
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<StoreFavorite>> {

        @Override
        public void onResponse(ApiResponse<StoreFavorite> response) {
            // A null store_info leaves the adapter and header untouched; otherwise the adapter is
            // cleared before addAll so rows are not duplicated across resumes.
            storeInfoBeanList = response.data.getStore_info();
            if (storeInfoBeanList != null){
                headerTextView.setText("お気に入り施設を表示します");
                facilityListAdapter.clear();
                facilityListAdapter.addAll(storeInfoBeanList);
            }

            // Each successful response records one event carrying the member number under ID, then
            // asks the library to upload queued events; both callbacks only log the outcome.
            memberNo = PointPreferenceUtils.getMemberNo();

            Map<String, Object> map = new HashMap<>();
            map.put("ID", memberNo);

            TreasureData.sharedInstance().addEventWithCallback("tokyu_plaza_db", "tokyu_plaza_applog_android",
                    map, new TDCallback() {
                        @Override
                        public void onSuccess() {
                            Log.d("TAG", "onSuccess: ");
                        }

                        @Override
                        public void onError(String errorCode, Exception e) {
                            Log.d("TAG", "errorCode: " + errorCode + ", detail: " + e.toString());
                        }
                    });

            TreasureData.sharedInstance().uploadEventsWithCallback(new TDCallback() {
                @Override
                public void onSuccess() {
                    Log.d("TAG", "onSuccess: ");
                }

                @Override
                public void onError(String s, Exception e) {
                    Log.d("TAG", "errorCode: " + s + ", detail: " + e.toString());
                }
            });
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            // Beyond the base handling, only failure codes 15 and 16 show the centred dialog with
            // its fixed message.
            if (code == 15 || code == 16) {
                createCenterTipDialog("会員情報が無効になっています。現在サービスをご利用いただけません。");
            }
        }

        @Override
        public void onFinish() {
            // Hides the indicator shown in onResume, again only when the host is MainActivity,
            // matching where it was shown.
            super.onFinish();
            if (getActivity() instanceof MainActivity){
                ((MainActivity) getActivity()).hideLoading();
            }
        }
    }
}
