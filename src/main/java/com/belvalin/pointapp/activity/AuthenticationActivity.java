/*
 * Screen where the user enters an emailed verification code to confirm an address. It reads the
 * address, previous address and flow type from the launch bundle, learns whether the code view
 * holds a full code through two listener callbacks, and on the next button sends the code to the
 * server with RxJava, subscribing on the io scheduler and observing on the main thread. The flow
 * type decides whether the step indicator shows and which screen opens after success, while a
 * progress overlay covers the screen during the request.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.common.utils.SystemUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationActivity extends BaseActivity implements VerificationCodeView.OnCodeFinishListener, VerificationCodeView.OnFocusListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    @BindView(R.id.constraint_step)
    ConstraintLayout constraintStep;
    @BindView(R.id.text_label_step1)
    TextView textLabelStep1;
    @BindView(R.id.text_label_step2)
    TextView textLabelStep2;
    @BindView(R.id.text_label_step3)
    TextView textLabelStep3;
    @BindView(R.id.text_label_step4)
    TextView textLabelStep4;
    @BindView(R.id.text_name_step1)
    TextView textNameStep1;
    @BindView(R.id.text_name_step2)
    TextView textNameStep2;
    @BindView(R.id.text_name_step3)
    TextView textNameStep3;
    @BindView(R.id.text_name_step4)
    TextView textNameStep4;
    @BindView(R.id.image_step1)
    ImageView imageStep1;
    @BindView(R.id.image_step2)
    ImageView imageStep2;
    @BindView(R.id.image_step3)
    ImageView imageStep3;
    @BindView(R.id.image_step4)
    ImageView imageStep4;
    @BindView(R.id.view_verification_code)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;

    /**
     * email, oldEmail and type come from the launch bundle; type selects the branches below ("1",
     * "2" or "3").
     */
    private String email;
    private String oldEmail;
    private String type;
    /**
     * complete and code are filled by the code view callbacks and checked by checkParams before
     * any request is sent.
     */
    private boolean complete;
    private String code;

    Animation enterAnimation;
    Animation exitAnimation;

    @Override
    protected int initLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews() {
        // Highlights step 2 of the four-step registration indicator; the other steps get the
        // inactive color and icon.
        int colorActive = ContextCompat.getColor(this, R.color.colorBlack);
        int colorInactive = ContextCompat.getColor(this, R.color.register_step_inactive);
        textLabelStep1.setTextColor(colorInactive);
        textLabelStep2.setTextColor(colorActive);
        textLabelStep3.setTextColor(colorInactive);
        textLabelStep4.setTextColor(colorInactive);
        textNameStep1.setTextColor(colorInactive);
        textNameStep2.setTextColor(colorActive);
        textNameStep3.setTextColor(colorInactive);
        textNameStep4.setTextColor(colorInactive);
        imageStep1.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep2.setImageResource(R.drawable.icon_register_step_active);
        imageStep3.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep4.setImageResource(R.drawable.icon_register_step_inactive);

        if(null != getBundle()){
            oldEmail = getBundle().getString("OLD_EMAIL");
            email = getBundle().getString("EMAIL");
            type = getBundle().getString("EMAIL_TYPE");
            // Type "2" shows the step indicator, while "1" and "3" hide it but keep its space,
            // since INVISIBLE still takes part in layout; any other value leaves it as laid out.
            switch (type) {
                case "2":
                    constraintStep.setVisibility(View.VISIBLE);
                    break;
                case "1":
                case "3":
                    constraintStep.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        tvTitle.setText(getString(R.string.authentication_code_confirm));

        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.keyborad_bottom_enter);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.keyborad_bottom_exit);
        // Focuses the code view's current input field and raises the keyboard so typing can start
        // at once.
        verificationCodeView.currentEdittext.setFocusable(true);
        verificationCodeView.currentEdittext.setFocusableInTouchMode(true);
        verificationCodeView.currentEdittext.requestFocus();
        SystemUtils.showKeyboard(verificationCodeView.currentEdittext);
    }

    @Override
    protected void initListener() {
        verificationCodeView.setOnCodeFinishListener(this);
        verificationCodeView.setOnFocusListener(this);
    }

    @Override
    protected void initData() {
        if(null != getBundle()){
            // Reads EMAIL from the bundle again, the same key initViews stores into this field.
            email = getBundle().getString("EMAIL");
        }
    }

    @Override
    protected void requestApi() {
        // email fills both the second and fourth arguments; CreateSubscriber handles the reply on
        // the main thread.
        ApiFactory.dataApi().userAuthcode(code, email, type, email, oldEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                if (checkParams()) {
                    // setOnClickListener marks the overlay clickable even with a null listener, so
                    // it takes taps meant for the views beneath while the request runs.
                    rlProgressbar.setVisibility(View.VISIBLE);
                    rlProgressbar.setOnClickListener(null);
                    requestApi();
                }
                break;
        }
    }

    /**
     * Handles the reply to requestApi; it is an inner class so it can reach type, tvCodeError and
     * the overlay.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {

        @Override
        public void onResponse(ApiResponse response) {
            // The next screen depends on type: "3" opens password change with no extras, "2" opens
            // the card question, "1" opens my page. Other values start nothing.
            Map<String, Object> bundleSend = new HashMap<>();
            switch (type) {
                case "3":
                    startActivity(ChangePasswordActivity.class, bundleSend);
                    break;
                case "2":
                    bundleSend.put("TOP_DIALOG_MSG", "メールアドレスの認証が完了しました。");
                    startActivity(ExistedCardConfirmActivity.class, bundleSend);
                    break;
                case "1":
                    bundleSend.put("TOP_DIALOG_MSG", "メールアドレスの変更が完了しました。");
                    startActivity(MenuMyPageActivity.class, bundleSend);
                    break;
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            // Codes 41 and 49 get a fixed message about the entered address; any other failure
            // shows the server's message.
            if(code == 41 || code == 49){
                tvCodeError.setText("入力頂いたメールアドレスに不備があります。");
            }else {
                tvCodeError.setText(msg);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }
    }

    private boolean checkParams() {
        // Clears any earlier error first, so a passing check leaves no stale message on screen.
        tvCodeError.setText(null);
        if (!complete) {
            tvCodeError.setText("認証コードを正しく入力してください");
            return false;
        }
        return true;
    }

    @Override
    public void onComplete(String codeFull) {
        this.code = codeFull;
        complete = true;
    }

    @Override
    public void onFocus(boolean complete) {
        this.complete = verificationCodeView.isComplete;
    }
}
