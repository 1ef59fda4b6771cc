/*
 * Takes a membership card number and PIN, checks them with the server and moves the user to the
 * next registration step. Pressing next hides the keyboard and validates both fields in
 * checkParams; on success a progress overlay appears and requestApi sends the PIN. A good response
 * opens VerificationCardTwoActivity with the card number, or RegisterInfoEditActivity with user
 * info built from the response. Failure codes put an error text and icon on the field concerned,
 * and the overlay is hidden again in onFinish.
 */
package com.belvalin.pointapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.CheckBean;
import com.belvalin.pointapp.bean.UserInfoBean;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.HashMap;

import jp.co.calsazo.common.utils.SystemUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会員カード認証
 */
public class VerificationCardOneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_member_no)
    EditText etMemberNo;
    @BindView(R.id.iv_member_no)
    ImageView ivMemberNo;
    @BindView(R.id.tv_member_no_error)
    TextView tvMemberNoError;
    @BindView(R.id.et_pin_code)
    EditText etPinCode;
    @BindView(R.id.iv_pin_code)
    ImageView ivPinCode;
    @BindView(R.id.tv_pin_code_error)
    TextView tvPinCodeError;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;

    /**
     * Filled by checkParams from the fields each time next is pressed; memberNo is passed on to
     * VerificationCardTwoActivity.
     */
    private String memberNo, pinCode;
    /**
     * Reset at the start of each checkParams call, so they describe only the latest validation.
     */
    private boolean memberNoErrorFlag, pinCodeErrorFlag;

    @Override
    protected int initLayout() {
        return R.layout.activity_verfiacation_card_one;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.verification_card));
    }

    @Override
    protected void initData() {
        etMemberNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void requestApi() {
        // Only the PIN goes into this request, after Utils.ToDBC is applied to it.
        ApiFactory.dataApi().userCheck(Utils.ToDBC(pinCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    @Override
    protected void onViewClicked(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                SystemUtils.hideKeyboard(this);
                // Nothing is sent unless both fields are filled; otherwise checkParams has already
                // marked the empty ones.
                if (checkParams()) {
                    rlProgressbar.setVisibility(View.VISIBLE);
                    // setOnClickListener, even with null, makes the overlay clickable. The overlay
                    // then absorbs taps and blocks the form underneath while the request runs.
                    rlProgressbar.setOnClickListener(null);
                    requestApi();
                }
                break;
        }
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<CheckBean>> {

        @Override
        public void onResponse(ApiResponse<CheckBean> response) {
            // Neither branch finishes this activity, so pressing back on the next screen returns
            // here with the fields as typed.
            if (response.data.isNeedCheckName()) {// 需要进行身份验证
                HashMap<String, Object> memberNoMap = new HashMap<>();
                memberNoMap.put("MEMBER_NO", memberNo);
                startActivity(VerificationCardTwoActivity.class, memberNoMap);
            } else {// 跳过身份验证
                HashMap<String, Object> userInfoMap = new HashMap<>();
                // The edit screen gets a UserInfoBean assembled from the check response's info,
                // occupations and stores.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setInfo(response.data.getInfo());
                userInfoBean.setOccupations(response.data.getOccupations());
                userInfoBean.setStores(response.data.getStores());
                userInfoMap.put("USER_INFO", userInfoBean);
                startActivity(RegisterInfoEditActivity.class, userInfoMap);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            // Codes are grouped by the field they mark: 15, 16, 21 and 10007 go to the card
            // number, and 17 goes to the PIN. Any other code adds nothing here beyond the base
            // onFailed.
            switch (code) {
                case 15:
                case 16:
                case 21:// 该卡号不可用
                    tvMemberNoError.setText("入力頂いた会員カード番号が利用不可になっております");
                    ivMemberNo.setVisibility(View.VISIBLE);
                    // Loading through the application context ties the image request to the app's
                    // lifetime rather than to this activity's.
                    Glide.with(getApplicationContext()).load(R.drawable.ic_error).into(ivMemberNo);
                    break;
                case 17:// 错误的pin验证码
                    tvPinCodeError.setText("PINコードが間違っています");
                    ivPinCode.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_error).into(ivPinCode);
                    break;
                case 10007:// 该卡号已存在
                    tvMemberNoError.setText("入力頂いた会員カード番号は既に登録済みです");
                    ivMemberNo.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_error).into(ivMemberNo);
                    break;
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the overlay that onViewClicked showed before the request.
            rlProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Checks both fields independently so both errors can show at once. An empty field gets a
     * message, a warning icon with animation and the colorF5 background; a filled one has these
     * cleared and gets colorWhite. A field holding only spaces counts as filled, since
     * TextUtils.isEmpty tests length only.
     */
    private boolean checkParams() {
        memberNoErrorFlag = false;
        pinCodeErrorFlag = false;
        tvMemberNoError.setText(null);
        tvPinCodeError.setText(null);

        memberNo = etMemberNo.getText().toString();
        pinCode = etPinCode.getText().toString();

        if (TextUtils.isEmpty(memberNo)) {
            tvMemberNoError.setText("カード番号を入力してください");
            ivMemberNo.setVisibility(View.VISIBLE);
            etMemberNo.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivMemberNo, this);
            memberNoErrorFlag = true;
        } else {
            Utils.clearAnimationWarning(ivMemberNo, getApplicationContext());
            tvMemberNoError.setText("");
            ivMemberNo.setVisibility(View.GONE);
            etMemberNo.setBackground(getResources().getDrawable(R.color.colorWhite));
        }
        if (TextUtils.isEmpty(pinCode)) {
            tvPinCodeError.setText("カードPINコードを入力してください");
            ivPinCode.setVisibility(View.VISIBLE);
            etPinCode.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivPinCode, this);
            pinCodeErrorFlag = true;
        } else {
            Utils.clearAnimationWarning(ivPinCode, getApplicationContext());
            tvPinCodeError.setText("");
            ivPinCode.setVisibility(View.GONE);
            etPinCode.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        if (!memberNoErrorFlag && !pinCodeErrorFlag) {
            // The card number is saved under member_num only when both checks pass, before any
            // request is made.
            PointPreference.save("member_num", memberNo);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initListener() {
    }
}
