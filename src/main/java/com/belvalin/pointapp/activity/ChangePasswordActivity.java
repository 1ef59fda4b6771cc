/*
 * Lets the user set a new password by typing it twice, checks both entries locally, sends the new
 * password to the server, and on success opens the login screen with a completion message. Text
 * watchers show a field's eye and check icons only while that field holds text. The eye icons flip
 * isShowPassword or isShowPasswordAgain and switch their field between masked and plain text. A
 * tap on the change button runs checkParams, which fills password and marks the error views; only
 * a true result leads to onChange, which shows the progress overlay and calls requestApi.
 * CreateSubscriber handles the reply and hides the overlay in onFinish.
 */
package com.belvalin.pointapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @BindView(R.id.iv_new_password_ok)
        ImageView ivNewPasswordOk;

    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;

    @BindView(R.id.iv_new_password_again_ok)
    ImageView ivNewPasswordAgainOk;

    @BindView(R.id.tv_change)
        ImageView tvChange;

    @BindView(R.id.iv_new_password_show)
        ImageView ivNewPasswordShow;

    @BindView(R.id.iv_new_password_again_show)
        ImageView ivNewPasswordAgainShow;

    @BindView(R.id.tv_new_password_error)
        TextView tvNewPasswordError;

    @BindView(R.id.tv_new_password_again_error)
        TextView tvNewPasswordAgainError;

    /**
     * Overlay shown by onChange and hidden again in CreateSubscriber.onFinish, whether the request
     * succeeds or fails.
     */
    @BindView(R.id.rl_progressbar)
        RelativeLayout rlProgressbar;
    @BindView(R.id.iv_new_password_error)
        ImageView ivNewPasswordError;
    @BindView(R.id.iv_new_password_again_error)
        ImageView ivNewPasswordAgainError;

    @BindView(R.id.layout_new_pass)
        RelativeLayout layoutNewPass;
    @BindView(R.id.layout_new_pass_again)
        RelativeLayout layoutNewPassAgain;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.change_password));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Both icons appear as soon as one character is typed and go away when the field is
        // cleared, so the eye toggle cannot be tapped on an empty field.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0 )
                {
                    ivNewPasswordShow.setVisibility(View.VISIBLE);
                    ivNewPasswordOk.setVisibility(View.VISIBLE);
                }else
                {ivNewPasswordShow.setVisibility(View.GONE);
                    ivNewPasswordOk.setVisibility(View.GONE);
                }
            }
        });

        // The confirmation field follows the same rule with its own pair of icons.
        etNewPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length()>0)
                {
                    ivNewPasswordAgainShow.setVisibility(View.VISIBLE);
                    ivNewPasswordAgainOk.setVisibility(View.VISIBLE);
                }else
                {ivNewPasswordAgainShow.setVisibility(View.GONE);
                    ivNewPasswordAgainOk.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_new_password_show, R.id.tv_change ,R.id.iv_new_password_again_show})
    protected void onViewClicked(View view) {
        // An id that is not listed in the @OnClick annotation above never reaches this method, and
        // any id without a case does nothing.
        switch (view.getId()) {
            case R.id.iv_new_password_again_show:
                // The flag starts false, so the first tap reveals the confirmation text and the
                // second tap masks it again.
                boolean isShowNewPasswordAgain = !ChangePasswordActivity.this.isShowPasswordAgain;
                ChangePasswordActivity.this.isShowPasswordAgain = isShowNewPasswordAgain;
                setEditTextInputType(etNewPasswordAgain, isShowNewPasswordAgain);
                break;
            case R.id.iv_new_password_show:
                boolean isShowNewPassword = !ChangePasswordActivity.this.isShowPassword;
                ChangePasswordActivity.this.isShowPassword = isShowNewPassword;
                setEditTextInputType(etNewPassword, isShowNewPassword);
                break;
            case R.id.tv_change:
                // checkParams also stores the typed text in password, and requestApi sends that
                // field, so validation must run before onChange.
                if (checkParams())
                {
                    onChange();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void onChange() {
        rlProgressbar.setVisibility(View.VISIBLE);
        // Android's setOnClickListener marks the view clickable even when given null, so the
        // overlay takes taps meant for the form behind it while the request runs.
        rlProgressbar.setOnClickListener(null);
        requestApi();

    }

    /**
     * When isShow is true the text appears as typed, otherwise each character is masked. In both
     * cases the cursor is moved to the end so further typing appends.
     */
    private void setEditTextInputType(EditText editText, boolean isShow) {
        if (isShow) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    protected void requestApi() {
        // The call runs on an IO thread and delivers its result on the main thread, where
        // CreateSubscriber changes views. The first argument is the fixed "3", the password passes
        // through Utils.ToDBC, and the last argument is whatever the static
        // ForgetPasswordActivity.name holds at submit time.
        ApiFactory.dataApi().userMypageUpdate("3",null, Utils.ToDBC(password),ForgetPasswordActivity.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }


    /**
     * These hold each field's current display state, toggled by the eye icons; false means masked.
     */
    private boolean isShowPassword=false;
    private boolean isShowPasswordAgain=false;
    /**
     * checkParams fills these on every submit; password is the value that requestApi sends.
     */
    private String password, passwordAgain;
    /**
     * Both flags are reset at the start of every checkParams call, so a field the user has
     * corrected stops counting as an error on the next try.
     */
    private boolean passwordErrorFlag = false, passwordAgainErrorFlag = false;
    /**
     * Validates the two fields separately, so both can show errors at once. Each field is checked
     * in turn for empty, then Utils.isPasswordOk, then Utils.isPasswordLegalInput. The first
     * failing check sets its message, shows and animates the warning icon and tints the row; a
     * pass clears all of these. Returns true only when both fields pass and their texts are equal.
     */
    private boolean checkParams() {
        passwordErrorFlag = false;
        passwordAgainErrorFlag = false;
        // Clearing both messages first stops text from an earlier attempt from staying on screen
        // after a field passes.
        tvNewPasswordError.setText(null);
        tvNewPasswordAgainError.setText(null);
        password = etNewPassword.getText().toString();
        passwordAgain = etNewPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(password)) {
            tvNewPasswordError.setText("パスワードが正しく入力されていません");
            ivNewPasswordError.setVisibility(View.VISIBLE);
            layoutNewPass.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivNewPasswordError,this);
            passwordErrorFlag = true;
        } else if (!Utils.isPasswordOk(password)) {
            tvNewPasswordError.setText(getString(R.string.password_input_error));
            ivNewPasswordError.setVisibility(View.VISIBLE);
            layoutNewPass.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivNewPasswordError,this);
            passwordErrorFlag = true;
        } else if (!Utils.isPasswordLegalInput(password)) {
            tvNewPasswordError.setText("利用できない文字が含まれています");
            ivNewPasswordError.setVisibility(View.VISIBLE);
            layoutNewPass.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivNewPasswordError,this);
            passwordErrorFlag = true;
        } else {
            Utils.clearAnimationWarning(ivNewPasswordError, this);
            ivNewPasswordError.setVisibility(View.GONE);
            layoutNewPass.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            tvNewPasswordAgainError.setText("パスワード確認が正しく入力されていません");
            ivNewPasswordAgainError.setVisibility(View.VISIBLE);
            layoutNewPassAgain.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivNewPasswordAgainError,this);
            passwordAgainErrorFlag = true;
        } else if (!Utils.isPasswordOk(passwordAgain)) {
            tvNewPasswordAgainError.setText(getString(R.string.password_input_error));
            ivNewPasswordAgainError.setVisibility(View.VISIBLE);
            layoutNewPassAgain.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivNewPasswordAgainError,this);
            passwordAgainErrorFlag = true;
        } else if (!Utils.isPasswordLegalInput(passwordAgain)) {
            tvNewPasswordAgainError.setText("利用できない文字が含まれています");
            ivNewPasswordAgainError.setVisibility(View.VISIBLE);
            layoutNewPassAgain.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivNewPasswordAgainError,this);
            passwordAgainErrorFlag = true;
        } else {
            Utils.clearAnimationWarning(ivNewPasswordAgainError, this);
            ivNewPasswordAgainError.setVisibility(View.GONE);
            layoutNewPassAgain.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        // The match test runs only when both fields passed on their own. Two entries that each
        // pass but differ get a mismatch message on the confirmation field and return false. If
        // either field is empty, this test is skipped and the method reaches the final return
        // false.
        if (!passwordErrorFlag && !passwordAgainErrorFlag)
            if (!password.equals(passwordAgain)) {
                tvNewPasswordAgainError.setText("パスワードが一致しません");
                ivNewPasswordAgainError.setVisibility(View.VISIBLE);
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivNewPasswordAgainError,this);
                return false;
            }else {
                // When the two entries match, the confirmation row gets its normal look back
                // before the method returns true.
                tvNewPasswordAgainError.setText("");
                ivNewPasswordAgainError.setVisibility(View.GONE);
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorWhite));
                Utils.clearAnimationWarning(ivNewPasswordAgainError, getApplicationContext());

                return true;
            }
        // Reached when either field failed its own checks.
        return false;

    }
    /**
     * Handles the reply to requestApi; its callbacks run on the main thread because of observeOn.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {

        @Override
        public void onResponse(ApiResponse response) {
            // Passes the completion message under TOP_DIALOG_MSG, the same key that
            // ExistedCardConfirmActivity reads to show a top tip dialog.
            Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
            intent.putExtra("TOP_DIALOG_MSG", "パスワード変更が完了しました");
            startActivity(intent);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Base handling runs first; for error code 44 the shared password error text is also
            // put under the confirmation field.
            super.onFailed(errorCode, errorMsg);
            if (errorCode == 44)
                tvNewPasswordAgainError.setText(getString(R.string.password_input_error));
        }

        @Override
        public void onFinish() {
            // Hides the overlay that onChange showed, so the form takes input again.
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }
    }
}
