/*
 * Validates the two email fields together, then shows a blocking progress overlay and sends the
 * email request with type "2". A success stores the address and opens AuthenticationActivity with
 * the address and the type. A failure shows the server message under the first field. The overlay
 * is hidden in onFinish, and the step indicator is painted once in initViews.
 */
package com.belvalin.pointapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.SendEmailBean;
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
 * 仮登録: Step 1 of the four-step registration flow. The email address is entered twice, the
 * authentication code is emailed to it, and the address is kept as "EMAIL" for the later steps.
 */
public class RegisterActivity extends BaseActivity {

    private EditText etEmail;
    private EditText etEmailAgain;
    private ImageView ivEmail;
    private ImageView ivEmailAgain;
    private TextView tvEmailError;
    private TextView tvEmailAgainError;
    private RelativeLayout rlProgressbar;

    private String email;

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        etEmail = findViewById(R.id.et_email);
        etEmailAgain = findViewById(R.id.et_email_again);
        ivEmail = findViewById(R.id.iv_email);
        ivEmailAgain = findViewById(R.id.iv_email_again);
        tvEmailError = findViewById(R.id.tv_email_error);
        tvEmailAgainError = findViewById(R.id.tv_email_again_error);
        rlProgressbar = findViewById(R.id.rl_progressbar);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.temporary_register));

        // Step 1 of the four-step indicator is current.
        int colorActive = ContextCompat.getColor(this, R.color.colorBlack);
        int colorInactive = ContextCompat.getColor(this, R.color.register_step_inactive);
        int[] labels = {R.id.text_label_step1, R.id.text_label_step2, R.id.text_label_step3, R.id.text_label_step4};
        int[] names = {R.id.text_name_step1, R.id.text_name_step2, R.id.text_name_step3, R.id.text_name_step4};
        int[] images = {R.id.image_step1, R.id.image_step2, R.id.image_step3, R.id.image_step4};
        // Index 0 is painted active and indices 1–3 inactive; the three id arrays must keep the
        // same length and order.
        for (int i = 0; i < 4; i++) {
            ((TextView) findViewById(labels[i])).setTextColor(i == 0 ? colorActive : colorInactive);
            ((TextView) findViewById(names[i])).setTextColor(i == 0 ? colorActive : colorInactive);
            ((ImageView) findViewById(images[i])).setImageResource(i == 0 ? R.drawable.icon_register_step_active : R.drawable.icon_register_step_inactive);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_next).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The keyboard is hidden on every Next tap, even when validation then fails.
                SystemUtils.hideKeyboard(this);
                if (checkParams()) {
                    rlProgressbar.setVisibility(View.VISIBLE);
                    // setOnClickListener makes the overlay clickable even with a null listener, so
                    // it takes the taps meant for the form below while the request runs.
                    rlProgressbar.setOnClickListener(null);
                    requestApi();
                }
                break;
        }
    }

    @Override
    protected void requestApi() {
        // email was set by checkParams just before; Utils.ToDBC is applied only to the value sent,
        // while onResponse saves email as entered, and the same "2" is passed on as EMAIL_TYPE.
        ApiFactory.dataApi().userSendEmail("2", Utils.ToDBC(email), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * Both fields are checked every time, so both errors can show at once. The second entry is
     * compared with the first only when both are filled in.
     */
    private boolean checkParams() {
        // Errors are cleared first, so a field that is now valid loses its old message.
        tvEmailError.setText(null);
        tvEmailAgainError.setText(null);
        // Kept in a field because requestApi and the response handler use it after this method
        // returns.
        email = etEmail.getText().toString().trim();
        String emailAgain = etEmailAgain.getText().toString().trim();
        boolean emailOk = !TextUtils.isEmpty(email) && Utils.isEmail(email);
        if (!emailOk) {
            tvEmailError.setText("メールアドレスが正しく入力されていません");
        }
        showWarning(ivEmail, !emailOk);
        String againError = null;
        if (TextUtils.isEmpty(emailAgain)) {
            againError = "メールアドレス（確認用）が正しく入力されていません";
        } else if (emailOk && !email.equals(emailAgain)) {
            againError = "メールアドレスが一致しません";
        }
        tvEmailAgainError.setText(againError);
        showWarning(ivEmailAgain, againError != null);
        // True only when neither error was set.
        return emailOk && againError == null;
    }

    private void showWarning(ImageView icon, boolean error) {
        // The warning icon is animated when it is shown, and its animation is cleared before it is
        // hidden.
        if (error) {
            icon.setVisibility(View.VISIBLE);
            Utils.animationWarning(icon, this);
        } else {
            Utils.clearAnimationWarning(icon, this);
            icon.setVisibility(View.GONE);
        }
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<SendEmailBean>> {

        @Override
        public void onResponse(ApiResponse<SendEmailBean> response) {
            // The profile form shows this address, and the account is created under it.
            PointPreference.save("EMAIL", email);
            HashMap<String, Object> data = new HashMap<>();
            // The next screen gets the address and the type through the extras map as well as
            // through preferences.
            data.put("EMAIL", email);
            data.put("EMAIL_TYPE", "2");
            startActivity(AuthenticationActivity.class, data);
        }

        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            // The server message is shown under the first field; the confirmation field keeps what
            // checkParams set.
            tvEmailError.setText(message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // The overlay is hidden only here, not in onResponse or onFailed, so clearing it
            // depends on onFinish being called when the request ends.
            rlProgressbar.setVisibility(View.GONE);
        }
    }
}
