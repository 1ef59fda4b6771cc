/*
 * Login screen: it reads the login id and password and rejects empty input without a request.
 * Otherwise it calls the login API on an I/O thread and handles the reply on the main thread. A
 * success stores the token, the member number and the checkbox state in preferences, sends the
 * push update and starts MainActivity in a fresh task. A failure shows the server message, or the
 * generic input error when the server gives none. The other tappable texts open the recovery and
 * registration screens.
 */
package com.belvalin.pointapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.LoginBean;
import com.belvalin.pointapp.notification.PointMessagingService;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ログイン画面
 */
public class LoginActivity extends BaseActivity {

    private EditText etEmail;
    private EditText etPassword;
    private CheckBox cbLoginStatus;
    private TextView tvLoginError;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        cbLoginStatus = findViewById(R.id.cb_login_status);
        tvLoginError = findViewById(R.id.tv_login_error);
    }

    @Override
    protected void initListener() {
        // One listener serves all five views, and onViewClicked tells them apart by id.
        for (int id : new int[]{R.id.tv_login, R.id.tv_login_status, R.id.tv_forget_password, R.id.tv_forget_id, R.id.tv_register}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * 退会などの遷移元から渡された完了メッセージを上部に表示する
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TOP_DIALOG_MSG"))) {
            createTopTipDialog(getIntent().getStringExtra("TOP_DIALOG_MSG"));
        }
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                requestApi();
                break;
            case R.id.tv_login_status:
                // Tapping the label toggles the checkbox, so the text works as part of the tap
                // target.
                cbLoginStatus.toggle();
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_forget_id:
                startActivity(ForgetIdActivity.class);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 入力が空のときは送信せずにエラーを表示する
     */
    @Override
    protected void requestApi() {
        // The id is trimmed but the password is not, so spaces in a password are sent as typed.
        String loginId = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(loginId) || TextUtils.isEmpty(password)) {
            showError(getString(R.string.password_input_error));
            return;
        }
        // Hides any earlier error before the request; a new failure shows it again through
        // showError.
        tvLoginError.setVisibility(View.GONE);
        ApiFactory.dataApi().userLogin(loginId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber());
    }

    private void showError(String message) {
        tvLoginError.setText(message);
        tvLoginError.setVisibility(View.VISIBLE);
    }

    private class LoginSubscriber extends BaseSubscriberCallBack<ApiResponse<LoginBean>> {

        @Override
        public void onResponse(ApiResponse<LoginBean> response) {
            PointPreference.save("token", response.data.getToken());
            PointPreference.save("member_num", response.data.getMember_no());
            // Stored as a boolean and read from the checkbox when the response arrives, not when
            // Login was tapped.
            PointPreference.save("login_status", cbLoginStatus.isChecked());
            // The push id saved before the login reaches the server for this member.
            PointMessagingService.sendPushUpdateApi();
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so
            // Back from the main screen does not return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public void onFailed(int status, String message) {
            // The base handling runs first, and then the inline error replaces whatever was shown
            // before.
            super.onFailed(status, message);
            showError(TextUtils.isEmpty(message) ? getString(R.string.password_input_error) : message);
        }
    }
}
