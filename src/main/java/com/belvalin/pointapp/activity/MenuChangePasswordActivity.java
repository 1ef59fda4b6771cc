/*
 * Lets the user change their password through three password fields, each with an eye icon that
 * switches between masked and plain text. Tapping the change button runs checkParams, which copies
 * the fields into oldPassword, newPassword and newPasswordAgain and sets three error flags. Only
 * when all three fields pass and the two new values match does onClick show the progress overlay
 * and call requestApi. requestApi sends the stored passwords off the main thread. CreateSubscriber
 * handles the result on the main thread: on success it opens the my-page screen, and on a failure
 * code it writes an error message under a field.
 */
package com.belvalin.pointapp.activity;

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

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * パスワード変更画面
 *
 */
public class MenuChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle; // ヘッダTitle

    @BindView(R.id.et_old_password)
    EditText etOldPassword; // 旧パスワード入力EditText
    @BindView(R.id.et_new_password)
    EditText etNewPassword; // 新パスワード入力EditText
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain; // 新パスワード(確認用)入力EditText

    @BindView(R.id.iv_old_password_show)
    ImageView ivOldPasswordShow; // 旧パスワード表示ImageView
    @BindView(R.id.iv_old_password_ok)
    ImageView ivOldPasswordOk; // 旧パスワード正常ImageView
    @BindView(R.id.iv_new_password_show)
    ImageView ivNewPasswordShow; // 新パスワード表示ImageView
    @BindView(R.id.iv_new_password_ok)
    ImageView ivNewPasswordOk; // 新パスワード正常ImageView
    @BindView(R.id.iv_new_password_again_show)
    ImageView ivNewPasswordAgainShow; // 新パスワード(確認用)表示ImageView
    @BindView(R.id.iv_new_password_again_ok)
    ImageView ivNewPasswordAgainOk; // 新パスワード(確認用)正常ImageView

    @BindView(R.id.tv_old_password_error)
    TextView tvOldPasswordError; // 旧パスワード入力エラー時に表示されるTextView
    @BindView(R.id.tv_new_password_error)
    TextView tvNewPasswordError; // 新パスワード入力エラー時に表示されるTextView
    @BindView(R.id.tv_new_password_again_error)
    TextView tvNewPasswordAgainError; // 新パスワード(確認用)入力エラー時に表示されるTextView

    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar; // 通信時表示ProgressBar

    @BindView(R.id.iv_old_password_error)
    ImageView ivOldPasswordError; // 旧パスワードエラーImageView
    @BindView(R.id.iv_new_password_error)
    ImageView ivNewPasswordError; // 新パスワードエラーImageView
    @BindView(R.id.iv_new_password_again_error)
    ImageView ivNewPasswordAgainError; // 新パスワード(確認用)エラーImageView

    @BindView(R.id.layout_old_pass)
    RelativeLayout layoutOldPass; // 旧パスワード入力部分RelativeLayout
    @BindView(R.id.layout_new_pass)
    RelativeLayout layoutNewPass; // 新パスワード入力部分RelativeLayout
    @BindView(R.id.layout_new_pass_again)
    RelativeLayout layoutNewPassAgain; // 新パスワード(確認用)入力部分RelativeLayout

    /**
     * Filled only by checkParams; requestApi reads oldPassword and newPassword from here, so it
     * must run after a checkParams call that returned true.
     */
    private String oldPassword; // 旧パスワード
    private String newPassword; // 新パスワード
    private String newPasswordAgain; // 新パスワード(確認用)

    /**
     * Reset to false at the start of each checkParams call and set by its per-field checks; the
     * match check between the two new passwords runs only when all three are still false.
     */
    private boolean oldPasswordErrorFlag; // 旧パスワードエラーフラグ
    private boolean newPasswordErrorFlag; // 新パスワードエラーフラグ
    private boolean newPasswordAgainErrorFlag; // 新パスワード(確認用)エラーフラグ

    /**
     * Flipped on each tap of the matching eye icon; they start false, so the first tap passes true
     * to setEditTextInputType and shows the text plainly, and the second tap masks it again.
     */
    private boolean isOldShowPassword; // 旧パスワード表示フラグ
    private boolean isNewShowPassword; // 新パスワード表示フラグ
    private boolean isNewShowPasswordAgain; // 新パスワード(確認用)表示フラグ

    @Override
    protected void initViews() {

        tvTitle.setText("パスワード変更"); // タイトル設置
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {

        return R.layout.activity_menu_change_password; // パスワード変更画面
    }

    @Override
    protected void initListener() {
        // The three watchers share one rule: any text shows the eye and OK icons and hides the
        // error icon. An empty field hides the eye and OK icons but leaves the error text and grey
        // background exactly as checkParams last set them.
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {

                    ivOldPasswordError.setVisibility(View.GONE);
                    ivOldPasswordShow.setVisibility(View.VISIBLE);
                    ivOldPasswordOk.setVisibility(View.VISIBLE);
                } else {

                    ivOldPasswordShow.setVisibility(View.GONE);
                    ivOldPasswordOk.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the old password watcher, for the new password field.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {

                    ivNewPasswordError.setVisibility(View.GONE);
                    ivNewPasswordShow.setVisibility(View.VISIBLE);
                    ivNewPasswordOk.setVisibility(View.VISIBLE);
                } else {

                    ivNewPasswordShow.setVisibility(View.GONE);
                    ivNewPasswordOk.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the old password watcher, for the confirmation field.
        etNewPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {

                    ivNewPasswordAgainError.setVisibility(View.GONE);
                    ivNewPasswordAgainShow.setVisibility(View.VISIBLE);
                    ivNewPasswordAgainOk.setVisibility(View.VISIBLE);
                } else {

                    ivNewPasswordAgainShow.setVisibility(View.GONE);
                    ivNewPasswordAgainOk.setVisibility(View.GONE);

                }

            }
        });

    }

    /**
     * All five clickable views share this handler; the binding class wraps each in a debouncing
     * listener, so rapid repeat taps are dropped before they reach it.
     */
    @OnClick({R.id.iv_back, R.id.tv_change, R.id.iv_new_password_again_show,
            R.id.iv_new_password_show, R.id.iv_old_password_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 戻るボタン
                finish(); // このActivityを終了
                break;
            case R.id.iv_old_password_show: // 旧パスワード表示ImageView

                // The flag flips before the call, so the field always ends in the state that the
                // flag now holds.
                isOldShowPassword = !isOldShowPassword; // 表示フラグ反転

                // 旧パスワードの表示・非表示切り替え
                setEditTextInputType(etOldPassword, isOldShowPassword);

                break;
            case R.id.iv_new_password_show: // 新パスワード表示ImageView

                isNewShowPassword = !isNewShowPassword; // 表示フラグ反転

                // 新パスワードの表示・非表示切り替え
                setEditTextInputType(etNewPassword, isNewShowPassword);
                break;
            case R.id.iv_new_password_again_show: // 新パスワード(確認用)表示ImageView

                isNewShowPasswordAgain = !isNewShowPasswordAgain; // 表示フラグ反転

                // 新パスワード(確認用)の表示・非表示切り替え
                setEditTextInputType(etNewPasswordAgain, isNewShowPasswordAgain);
                break;
            case R.id.tv_change: // OKボタン

                // When checkParams returns false, nothing is sent; its error texts and icons are
                // already on screen.
                if (checkParams()) { // 入力エラーなしの場合

                    rlProgressbar.setVisibility(View.VISIBLE); // ProgressBar表示
                    // Setting a listener, even a null one, makes the overlay clickable, so it
                    // consumes the touches it covers until onFinish hides it.
                    rlProgressbar.setOnClickListener(null); // 背後の画面へのクリックを遮る

                    requestApi(); // リクエスト開始
                }

                break;
            default:
                break;
        }
    }

    /**
     * 表示・非表示切り替え
     *
     * @param editText  パスワード入力EditText
     * @param isAllow   表示フラグ
     */
    private void setEditTextInputType(EditText editText, boolean isAllow) {

        // Changes only how the field renders its text, not the text itself. Moving the selection
        // to getText().length() keeps the cursor after the last character, e.g. at position 8 for
        // an 8-character password.
        if (isAllow) {

            // テキストを表示したい時
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        } else {

            // テキストを非表示にしたい時
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 入力エラーチェック
     * @return  入力エラーなしの場合true
     */
    private boolean checkParams() {

        // Flags and error texts are cleared first, so an error from an earlier tap never survives
        // a retry that fixed it.
        oldPasswordErrorFlag = false; // 旧パスワードエラーフラグ
        newPasswordErrorFlag = false; // 新パスワードエラーフラグ
        newPasswordAgainErrorFlag = false; // 新パスワード(確認用)エラーフラグ

        tvOldPasswordError.setText(null); // 旧パスワード入力エラーTextView
        tvNewPasswordError.setText(null); // 新パスワード入力エラーTextView
        tvNewPasswordAgainError.setText(null); // 新パスワード(確認用)エラーTextView

        // パスワード
        oldPassword = etOldPassword.getText().toString(); // 旧パスワード
        newPassword = etNewPassword.getText().toString(); // 新パスワード
        newPasswordAgain = etNewPasswordAgain.getText().toString(); // 新パスワード(確認用)

        // 旧パスワード
        if (TextUtils.isEmpty(oldPassword)) { // 旧パスワード未入力の場合

            // The old password is only checked for being non-empty; no format rule is applied to
            // it here.
            tvOldPasswordError.setText("現在のパスワードが正しく入力されていません"); // 文言
            ivOldPasswordError.setVisibility(View.VISIBLE); // エラーImageView表示
            layoutOldPass.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

            // Each failing branch pairs the shown icon with animationWarning, and each passing
            // branch calls clearAnimationWarning, so an animation started by an earlier failed
            // attempt stops once the field passes.
            Utils.animationWarning(ivOldPasswordError, this);

            oldPasswordErrorFlag = true; // エラーフラグON
        } else {

            ivOldPasswordError.setVisibility(View.GONE); // エラーImageView非表示
            Utils.clearAnimationWarning(ivOldPasswordError, getApplicationContext());
            tvOldPasswordError.setText(""); // 空文字列設置
            layoutOldPass.setBackground(getResources().getDrawable(R.color.colorWhite)); // 入力部分背景白
        }
         // 新パスワード
        if (TextUtils.isEmpty(newPassword)) { // 新パスワード未入力の場合

            tvNewPasswordError.setText("新しいパスワードが正しく入力されていません"); // 文言
            ivNewPasswordError.setVisibility(View.VISIBLE); // エラーImageView
            layoutNewPass.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

            Utils.animationWarning(ivNewPasswordError, this);
            newPasswordErrorFlag = true; // エラーフラグON
        } else { // パスワード入力済みの場合
            // Format is tested before allowed characters, so only the first failing rule's message
            // shows; a value that fails both rules gets the password_input_error text, not the
            // character message.
            if(!Utils.isPasswordOk(newPassword))
            {
                tvNewPasswordError.setText(getString(R.string.password_input_error)); // 文言
                ivNewPasswordError.setVisibility(View.VISIBLE); // エラーImageView表示
                layoutNewPass.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

                Utils.animationWarning(ivNewPasswordError, this);
                newPasswordErrorFlag = true; // エラーフラグON
            } else if(!Utils.isPasswordLegalInput(newPassword)) //有効文字列検出
            {
                tvNewPasswordError.setText("利用できない文字が含まれています");
                ivNewPasswordError.setVisibility(View.VISIBLE); // エラーImageView表示
                layoutNewPass.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

                Utils.animationWarning(ivNewPasswordError, this);
                newPasswordErrorFlag = true; // エラーフラグON
            }else {

                // パスワードフォーマット

                tvNewPasswordError.setText(""); // 空文字列設置
                ivNewPasswordError.setVisibility(View.GONE); // エラーImageView非表示
                layoutNewPass.setBackground(getResources().getDrawable(R.color.colorWhite)); // 入力部分背景白
                Utils.clearAnimationWarning(ivNewPasswordError, getApplicationContext());
            }
        }

        // 新パスワード(確認用)
        if (TextUtils.isEmpty(newPasswordAgain)) { // 新パスワード(確認用)未入力の場合

            tvNewPasswordAgainError.setText("新しいパスワード（確認用）が正しく入力されていません"); // 文言
            ivNewPasswordAgainError.setVisibility(View.VISIBLE); // エラーImageView表示
            layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

            Utils.animationWarning(ivNewPasswordAgainError, this);
            newPasswordAgainErrorFlag = true; // エラーフラグON
        } else { // 新パスワード(確認用)入力済みの場合

            // パスワードフォーマット
            if(!Utils.isPasswordOk(newPasswordAgain))
            {
                // The confirmation field runs the same two checks on its own, so a bad
                // confirmation is reported even when the new password is fine.
                tvNewPasswordAgainError.setText(getString(R.string.password_input_error)); // 文言
                ivNewPasswordAgainError.setVisibility(View.VISIBLE); // エラーImageView表示
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

                Utils.animationWarning(ivNewPasswordAgainError, this);
                newPasswordAgainErrorFlag = true; // エラーフラグON
            }else if(!Utils.isPasswordLegalInput(newPasswordAgain))
            {
                tvNewPasswordAgainError.setText("利用できない文字が含まれています");
                ivNewPasswordAgainError.setVisibility(View.VISIBLE); // エラーImageView表示
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー

                Utils.animationWarning(ivNewPasswordAgainError, this);
                newPasswordAgainErrorFlag = true; // エラーフラグON
            }
            else
            {
                tvNewPasswordAgainError.setText(""); // 空文字列設置
                ivNewPasswordAgainError.setVisibility(View.GONE); // エラーImageView非表示
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorWhite)); // 入力部分背景白
                Utils.clearAnimationWarning(ivNewPasswordAgainError, getApplicationContext());
            }

        }

        // 全パスワードチェックエラーなしの場合
        if (!oldPasswordErrorFlag && !newPasswordErrorFlag
                && !newPasswordAgainErrorFlag) {

            // 新パスワードと新パスワード(確認用)が等しいかどうか
            if (!newPassword.equals(newPasswordAgain)) {

                // A mismatch is reported only after every field passes on its own. For example,
                // two values that each pass the format checks but differ in one character reach
                // this branch and return false, while an empty confirmation returns false below
                // without this message.
                tvNewPasswordAgainError.setText("パスワードが一致しません");
                ivNewPasswordAgainError.setVisibility(View.VISIBLE); // エラーImageView表示
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorF5)); // 入力部分背景グレー
                Utils.animationWarning(ivNewPasswordAgainError, this);

                return false;
            } else {

                tvNewPasswordAgainError.setText("");
                ivNewPasswordAgainError.setVisibility(View.GONE); // エラーImageView非表示
                layoutNewPassAgain.setBackground(getResources().getDrawable(R.color.colorWhite)); // 入力部分背景白
                Utils.clearAnimationWarning(ivNewPasswordAgainError, getApplicationContext());
                return true;
            }
        } else {
            // At least one field failed; the match check is skipped, so its message never replaces
            // a field's own error.
            return false;
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void requestApi() {

        // Sends the values stored by the last checkParams call, not the current text of the
        // EditTexts. Only newPassword is sent, since checkParams confirmed that newPasswordAgain
        // equals it. The request is subscribed on the io scheduler and observed on the main
        // thread, so CreateSubscriber can update views.
        ApiFactory.dataApi()
                .userMypageUpdate("2", Utils.ToDBC(oldPassword), Utils.ToDBC(newPassword), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * Its callbacks run on the main thread through observeOn in requestApi, so they touch views
     * directly.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {

        @Override
        public void onResponse(ApiResponse response) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("TOP_DIALOG_MSG", "パスワードの変更が完了しました。");
            // The TOP_DIALOG_MSG entry carries the completion text to the my-page screen.
            startActivity(MenuMyPageActivity.class, params); // マイページ画面
        }

        @Override
        public void onFailed(int code, String msg) {
            // The base handling runs first. Codes 14 and 44 then write a message under the old or
            // the new password field; any other code adds nothing here.
            super.onFailed(code, msg);
            switch (code)
            {
                case 14:
                    tvOldPasswordError.setText("入力頂いた現在パスワードに不備があります。"); // 旧パスワードエラー
                    break;
                case 44:
                    tvNewPasswordError.setText(getString(R.string.password_input_error)); // 新パスワードエラー
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the overlay shown in onClick, which also lets touches reach the screen again.
            rlProgressbar.setVisibility(View.GONE); // ProgressBar非表示
        }
    }
}
