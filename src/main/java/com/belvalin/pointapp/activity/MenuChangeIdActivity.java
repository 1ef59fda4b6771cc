/*
 * Lets the user enter a new email address twice, validates both entries, and on success sends the
 * new address to the server before opening an authentication screen. The old address arrives in
 * the launch bundle under OLD_EMAIL and is shown read-only. Tapping the change button runs
 * checkParams, which fills newEmail and newEmailAgain and updates the error texts, icons and
 * backgrounds. Only when it returns true is the progress overlay shown and requestApi called.
 * CreateSubscriber handles the reply on the main thread: it passes oldEmail and newEmail on or
 * shows an error by code, then hides the overlay when finished.
 */
package com.belvalin.pointapp.activity;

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

import com.bumptech.glide.Glide;
import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuChangeIdActivity extends BaseActivity {

    @BindView(R.id.layout_change_email)
    LinearLayout layoutChangeEmail;
    @BindView(R.id.layout_change_email_again)
    LinearLayout layoutChangeEmailAgain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_old_email_error)
    TextView tvOldEmailError;
    @BindView(R.id.tv_old_email)
    TextView tvOldEmail;
    @BindView(R.id.tv_new_email_error)
    TextView tvNewEmailError;
    @BindView(R.id.et_new_email)
    EditText etNewEmail;
    @BindView(R.id.tv_new_email_again_error)
    TextView tvNewEmailAgainError;
    @BindView(R.id.et_new_email_again)
    EditText etNewEmailAgain;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.img_new_email)
    ImageView imgNewEmail;
    @BindView(R.id.img_new_email_again)
    ImageView imgNewEmailAgain;

    /**
     * oldEmail is set once in initViews. newEmail and newEmailAgain are refreshed by each
     * checkParams call and read later by requestApi and the subscriber.
     */
    private String oldEmail, newEmail, newEmailAgain;
    /**
     * A flag is set when its field is empty or malformed; the equality check runs only if both
     * stay false.
     */
    private boolean newEmailErrorFlag, newEmailAgainErrorFlag;

    @Override
    protected int initLayout() {
        return R.layout.activity_menu_change_id;
    }

    @Override
    protected void initViews() {
        // Without a bundle oldEmail stays null, and that null is what the success handler
        // forwards.
        if(getBundle() != null){
            oldEmail = getBundle().getString("OLD_EMAIL");
            tvOldEmail.setText(oldEmail);
        }
        tvTitle.setText("メールアドレス変更");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etNewEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNewEmailAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void requestApi() {
        // The request runs on an IO thread and its callbacks on the main thread, so the subscriber
        // may touch views directly. newEmail must already be filled by checkParams.
        ApiFactory.dataApi()
                .userSendEmail("1", newEmail, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    @Override
    protected void onViewClicked(View view) {}

    /**
     * Clicks on these two ids arrive through the binding class's debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                if (checkParams()) {
                    // Icons are hidden before the request so stale error markers vanish while the
                    // overlay is up.
                    imgNewEmail.setVisibility(View.GONE);
                    imgNewEmailAgain.setVisibility(View.GONE);
                    rlProgressbar.setVisibility(View.VISIBLE);
                    // Setting a listener, even a null one, makes the overlay clickable, so taps on
                    // it are consumed instead of reaching the form beneath during the request.
                    rlProgressbar.setOnClickListener(null);
                    requestApi();
                }
                break;
        }
    }

    /**
     * Returns true only when both fields hold a well-formed address and the two are equal. Each
     * failing field gets a message, a shaking icon and a grey background, and each passing field
     * has those cleared.
     */
    private boolean checkParams() {
        // State is reset on every call so earlier errors do not linger, including any old-address
        // error left by a failed request.
        newEmailErrorFlag = false;
        newEmailAgainErrorFlag = false;

        tvOldEmailError.setText(null);
        tvNewEmailError.setText(null);
        tvNewEmailAgainError.setText(null);

        newEmail = etNewEmail.getText().toString();
        newEmailAgain = etNewEmailAgain.getText().toString();

        // The error icon is loaded into both image views up front, so it is ready whichever of
        // them is made visible below.
        Glide.with(getApplicationContext()).load(R.drawable.form_error_icon).into(imgNewEmail);
        Glide.with(getApplicationContext()).load(R.drawable.form_error_icon).into(imgNewEmailAgain);

        // An empty entry and one the platform email pattern rejects get the same message; for
        // example, "abc" fails the pattern and sets the flag.
        if(TextUtils.isEmpty(newEmail)) {
            tvNewEmailError.setText("メールアドレスが正しく入力されていません");
            imgNewEmail.setVisibility(View.VISIBLE);
            layoutChangeEmail.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(imgNewEmail, this);
            newEmailErrorFlag = true;
        } else {
            if(!android.util.Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()){
                tvNewEmailError.setText("メールアドレスが正しく入力されていません");
                imgNewEmail.setVisibility(View.VISIBLE);
                layoutChangeEmail.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(imgNewEmail, this);
                newEmailErrorFlag = true;
            } else {
                Utils.clearAnimationWarning(imgNewEmail, getApplicationContext());
                tvNewEmailError.setText("");
                imgNewEmail.setVisibility(View.GONE);
                layoutChangeEmail.setBackground(getResources().getDrawable(R.color.colorWhite));
            }
        }

        // The confirmation field is checked on its own, so both errors can show at once.
        if(TextUtils.isEmpty(newEmailAgain)) {
            tvNewEmailAgainError.setText("メールアドレス（確認用）が正しく入力されていません");
            imgNewEmailAgain.setVisibility(View.VISIBLE);
            layoutChangeEmailAgain.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(imgNewEmailAgain, this);
            newEmailAgainErrorFlag = true;
        } else {
            if(!android.util.Patterns.EMAIL_ADDRESS.matcher(newEmailAgain).matches()){
                tvNewEmailAgainError.setText("メールアドレス（確認用）が正しく入力されていません");
                imgNewEmailAgain.setVisibility(View.VISIBLE);
                layoutChangeEmailAgain.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(imgNewEmailAgain, this);
                newEmailAgainErrorFlag = true;
            } else {
                Utils.clearAnimationWarning(imgNewEmailAgain, getApplicationContext());
                tvNewEmailAgainError.setText("");
                imgNewEmailAgain.setVisibility(View.GONE);
                layoutChangeEmailAgain.setBackground(getResources().getDrawable(R.color.colorWhite));
            }
        }

        if(!newEmailErrorFlag && !newEmailAgainErrorFlag) {
            if(!newEmail.equals(newEmailAgain)) {
                tvNewEmailAgainError.setText("メールアドレスが一致していません");
                imgNewEmailAgain.setVisibility(View.VISIBLE);
                layoutChangeEmailAgain.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(imgNewEmailAgain, this);
                return false;
            } else {
                Utils.clearAnimationWarning(imgNewEmailAgain, getApplicationContext());
                tvNewEmailAgainError.setText("");
                imgNewEmailAgain.setVisibility(View.GONE);
                layoutChangeEmailAgain.setBackground(getResources().getDrawable(R.color.colorWhite));
                return true;
            }
        }

        // Reached when either field failed its own check; the mismatch check is skipped in that
        // case.
        return false;
    }

    /**
     * Reports the outcome of the send request. It is an inner class so it can read the activity's
     * email fields and views.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {

        @Override
        public void onResponse(ApiResponse response) {
            // Success hands OLD_EMAIL, EMAIL and EMAIL_TYPE on to the next screen; this activity
            // is not finished here.
            HashMap<String, String> map = new HashMap<>();
            map.put("OLD_EMAIL", oldEmail);
            map.put("EMAIL", newEmail);
            map.put("EMAIL_TYPE", "1");
            startActivity(AuthenticationActivity.class, map);
        }

        @Override
        public void onFailed(int errorCode, String message) {
            // The base handling runs first. Only codes 48 and 34 get a field-specific message
            // here, and other codes show nothing extra.
            super.onFailed(errorCode, message);
            switch (errorCode) {
                // Code 48 puts the message under the old address; code 34 puts it under the new
                // address and shows that field's error icon.
                case 48:
                    tvOldEmailError.setText("入力頂いたメールアドレスに不備があります。");
                    break;
                case 34:
                    tvNewEmailError.setText("入力頂いたメールアドレスに不備があります。");
                    imgNewEmail.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onFinish() {
            // The overlay shown before requestApi is hidden only here.
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }
    }
}
