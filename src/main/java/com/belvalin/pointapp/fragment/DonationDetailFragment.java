/*
 * Lets the member donate points to one recipient. initViews shows the balance, expiry and limit
 * from MembershipCardFragment's static fields, and the name and image from the arguments. The text
 * watcher enables the donate image only while the amount field has text, and onClick parses the
 * amount and opens a bottom confirmation dialog. Confirming re-checks the amount against the
 * stored balance, shows the loading indicator and calls requestApi, whose CreateSubscriber reports
 * success or maps failure states to the error row. requestApi sends whatever point and
 * donationName hold at that moment, so it relies on onClick having set point first.
 */
package com.belvalin.pointapp.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.OvalImageView;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import jp.co.calsazo.common.base.BaseAppFragment;
import jp.co.calsazo.common.glide.ImageLoader;
import jp.co.calsazo.common.utils.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DonationDetailFragment extends BaseAppFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_point)
    EditText etPoint;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_header)
    OvalImageView ivHeader;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_donate)
    ImageView tvDonate;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.tv_limit_point)
    TextView tvLimitPoint;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.tv_donation_detail_error)
    TextView tvDonationDetailError;
    private CustomAlertDialog mBottomDialog;
    /**
     * Recipient name read from the "title" argument in initViews and reused in the dialog title,
     * the request and the thank-you text; it stays null if no arguments were supplied.
     */
    private String donationName;
    /**
     * Amount parsed in onClick; requestApi sends this field, so it holds the most recently parsed
     * entry.
     */
    private int point;

    public static DonationDetailFragment newInstance() {
        return new DonationDetailFragment();
    }

    @Override
    protected void initViews(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).showMainTitleText(getString(R.string.donation_detail));
        }
        // These three values come from MembershipCardFragment's static fields, so they show
        // whatever was last stored there; the + "" concatenation turns any value type into text.
        tvPoint.setText(MembershipCardFragment.point + "");
        tvExpired.setText(MembershipCardFragment.expired + "");
        tvLimitPoint.setText(MembershipCardFragment.limitPoint + "");
        if (getArguments() != null) {
            donationName = getArguments().getString("title");
            tvName.setText(donationName);
            ImageLoader.loadImage(this, getArguments().getString("image_url"), ivHeader);
        }
        // Starts dimmed and unclickable because the amount field starts empty; the watcher in
        // initListener switches it on once text is typed.
        tvDonate.setAlpha(0.7f);
        tvDonate.setClickable(false);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestApi() {
        ApiFactory.dataApi()
                .pointUpdate(point, donationName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_donation_detail;
    }

    @Override
    protected void initListener() {
        etPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked here; whether the text is a positive amount is left to
                // onClick.
                if (editable.length() > 0) {
                    tvDonate.setAlpha(1f);
                    tvDonate.setClickable(true);
                } else {
                    tvDonate.setAlpha(0.7f);
                    tvDonate.setClickable(false);
                }

            }
        });
    }


    /**
     * 按钮点击监听
     */
    @OnClick({R.id.tv_donate})
    public void onClick() {
        // Guards a click that still gets through while the field is empty.
        if (TextUtils.isEmpty(etPoint.getText().toString())) {
            return;
        }
        // Example: typing 500 gives point = 500 and opens the dialog; typing 0 hits the next
        // check, shows the minimum-one-point message and returns without a dialog.
        point = Integer.parseInt(etPoint.getText().toString());
        if (point <= 0) {
            tvDonationDetailError.setText("寄付ポイント数は1ポイント以上を入力してください");
            ivError.setVisibility(View.VISIBLE);
            return;
        }

        mBottomDialog = new CustomAlertDialog.Builder(getActivity())
                .setContentView(R.layout.dialog_bottom)
                .setHasAnimation(true)
                .setAnimation(R.style.BottomDialogAnimation)
                .setBackground(R.id.tv_dialog_next, UIUtils.getDrawable(R.drawable.kifu_yes_btn))
                .setFromBottom()
                .setFullWidth()
                .setCancelable(true)
                .setText(R.id.tv_dialog_title, donationName + "に" + point + "ポイント寄付してよろしいですか？")
                .setVisibility(R.id.tv_dialog_content, View.GONE)
                .setOnClick(R.id.tv_dialog_next)
                .setOnClick(R.id.tv_dialog_cancel)
                .setOnCustomAlertDialogClickListener((view, which) -> {

                    // The dialog closes on either button before anything else, so cancel only
                    // dismisses it, since no case handles tv_dialog_cancel.
                    if (mBottomDialog.isShowing())
                        mBottomDialog.dismiss();
                    switch (view.getId()) {

                        case R.id.tv_dialog_next:
                            // The balance check runs only on confirm: with a stored balance of 300
                            // and point 500, the error row is shown and no request is sent.
                            if (!checkParams()) {
                                return;
                            }
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).showLoading();
                            }
                            // Loading is shown first so that CreateSubscriber.onFinish can hide it
                            // again.
                            requestApi();
                            break;
                    }
                })
                .create();
        mBottomDialog.show();

    }

    //条件判断
    private boolean checkParams() {
        // Clears any earlier message and icon, including the minimum-one-point message from
        // onClick, so a passing check leaves no stale error.
        tvDonationDetailError.setText(null);
        ivError.setVisibility(View.INVISIBLE);
        // Compares against the static balance in MembershipCardFragment, not a fresh server value;
        // the server's own answer is handled separately in CreateSubscriber.onFailed.
        if (point > MembershipCardFragment.point) {
            tvDonationDetailError.setText(getString(R.string.donation_detail_error));
            ivError.setVisibility(View.VISIBLE);
            return false;
        }


        return true;
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {
        @Override
        public void onResponse(ApiResponse response) {
            // Shows a thank-you banner naming the recipient, then moves to the point history
            // screen.
            createTopTipDialog(donationName + "への寄付を頂きありがとうございます。          ");
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).startPointHistoryFragment();
            }
        }

        @Override
        public void onFailed(int state, String message) {
            super.onFailed(state, message);
            // States 15 and 16 show a centered dialog about invalid membership, 18 shows the same
            // text as the local balance check, and any other state gets only the base handling.
            if (state == 15 || state == 16) {
                ivError.setVisibility(View.VISIBLE);
                createCenterTipDialog("会員情報が無効になっています。現在サービスをご利用いただけません。");
            } else if (state == 18) {
                ivError.setVisibility(View.VISIBLE);
                tvDonationDetailError.setText(getString(R.string.donation_detail_error));

            }

        }

        @Override
        public void onFinish() {
            // Hides the loading indicator that the confirm path showed before requestApi.
            super.onFinish();
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideLoading();
            }
        }
    }


}
