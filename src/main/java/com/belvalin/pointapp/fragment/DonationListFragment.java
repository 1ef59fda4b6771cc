/*
 * Shows the list of donation recipients in a RecyclerView below a fixed header row. initData
 * starts two requests and then builds the adapter over an empty list. PointSubscriber copies the
 * member's available, expiry and limit points into MembershipCardFragment's static fields, and
 * CreateSubscriber replaces the adapter's contents with the returned recipients. Both responses
 * are delivered on the main thread after initData has returned, so the adapter they use already
 * exists.
 */
package com.belvalin.pointapp.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.adapter.DonationListAdapter;
import com.belvalin.pointapp.bean.DonationListBean;
import com.belvalin.pointapp.bean.PointInquiriesBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.common.base.BaseAppFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DonationListFragment extends BaseAppFragment {
    @BindView(R.id.rv_donation_list)
    RecyclerView rvDonationList;
    /**
     * Starts empty; CreateSubscriber reassigns it to the server's list, and that new list, not
     * this original object, is what goes into the adapter.
     */
    private List<DonationListBean.DonationInfoBean> donationInfoList;
    private DonationListAdapter donationListAdapter;

    public static DonationListFragment newInstance() {
        return new DonationListFragment();
    }

    @Override
    protected void initViews(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNoticeButton();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).showMainTitleText("寄付先一覧");
        }


    }

    @Override
    protected void initData() {
        // Called before the adapter is created; this works because responses are posted to the
        // main thread and so run only after initData returns.
        requestApi();
        if (donationInfoList == null) {
            donationInfoList = new ArrayList<>();
        }
        donationListAdapter = new DonationListAdapter(getActivity(), donationInfoList);
        // Inflated without a parent and handed to the adapter as a header row above the
        // recipients.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_donation_list, null);
        donationListAdapter.setHeader(header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDonationList.setLayoutManager(layoutManager);
        rvDonationList.setAdapter(donationListAdapter);    }

    @Override
    protected void requestApi() {
        // The detail shows and checks the balance held in MembershipCardFragment's fields, so they
        // are read for this member here too, also when the card tab was not opened.
        ApiFactory.dataApi()
                .pointInquiries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PointSubscriber());
        // The two requests run independently, so the list can appear before or after the balance
        // is stored.
        ApiFactory.dataApi()
                .donationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_donation_list;
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void showFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideNoticeButton();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).showMainTitleText("寄付先一覧");
        }
    }

    @Override
    protected void hideFragment() {

    }
    private class PointSubscriber extends BaseSubscriberCallBack<ApiResponse<PointInquiriesBean>> {
        @Override
        public void onResponse(ApiResponse<PointInquiriesBean> info) {
            // Overwrites the shared balance that DonationDetailFragment displays and checks
            // amounts against.
            MembershipCardFragment.point = info.data.getPoint_info().getAvailable_point();
            MembershipCardFragment.expired = info.data.getPoint_info().getExpired_at();
            MembershipCardFragment.limitPoint = info.data.getPoint_info().getLimit_point();
        }
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<DonationListBean>> {
        @Override
        public void onResponse(ApiResponse<DonationListBean> response) {
            donationInfoList = response.data.getDonation_info();
            // A null list leaves the adapter unchanged; otherwise clear followed by addAll
            // replaces the rows rather than appending, so repeated responses add no duplicates.
            if (donationInfoList != null) {
                donationListAdapter.clear();
                donationListAdapter.addAll(donationInfoList);
            }


        }

        @Override
        public void onFailed(int state, String message) {
            super.onFailed(state, message);
        }


    }
}
