/*
 * Collects an email address and a first and last name, validates all three, and sends them through
 * ApiFactory.dataApi().userSendEmail. A tap on the send view runs checkParams, which fills the
 * email and name fields, shows a progress overlay, and then calls requestApi, which reads those
 * fields. The result arrives in CreateSubscriber on the main thread. On success it stores the
 * returned member number and opens AuthenticationActivity with the email; on any outcome it hides
 * the overlay.
 */
package com.belvalin.pointapp.activity;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.SendEmailBean;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Set only by a successful checkParams, to the first and last name joined with no separator
     * (first "A", last "B" gives "AB"); static, so all instances share it and requestApi reads it
     * from here.
     */
    public static String name;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_first_name)
    EditText etFirstName;

    @BindView(R.id.et_last_name)
    EditText etLastName;

    @BindView(R.id.tv_send)
    ImageView tvSend;

    /**
     * Raw text of the three inputs as last captured by checkParams; requestApi and
     * CreateSubscriber read email, so checkParams must run before either.
     */
    private String email;

    private String firstName;

    private String lastName;

    @BindView(R.id.tv_email_error)
    TextView tvEmailError;

    @BindView(R.id.tv_name_error)
    TextView tvNameError;

    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @BindView(R.id.layout_email_forget)
    LinearLayout layoutEmailForget;

    @BindView(R.id.layout_first_forget)
    LinearLayout layoutFirstForget;

    @BindView(R.id.layout_last_forget)
    LinearLayout layoutLastForget;

    @BindView(R.id.iv_email_forget)
    ImageView ivEmailForget;

    @BindView(R.id.iv_first_forget)
    ImageView ivFirstForget;

    @BindView(R.id.iv_last_forget)
    ImageView ivLastForget;

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.forget_password));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestApi() {
        // The email goes through Utils.ToDBC and the name through Utils.ToSBC before sending; the
        // request runs on the io scheduler and its callbacks run on the main thread, so the
        // subscriber may touch views.
        ApiFactory.dataApi()
                .userSendEmail("3", Utils.ToDBC(email), Utils.ToSBC(name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_send})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The request starts only when every field passes; otherwise checkParams has already
            // marked the bad fields and nothing is sent.
            case R.id.tv_send:
                if (checkParams()) {
                    rlProgressbar.setVisibility(View.VISIBLE);
                    // A null listener still leaves the overlay clickable, so it takes taps meant
                    // for the form beneath while the request runs.
                    rlProgressbar.setOnClickListener(null);
                    requestApi();
                }
                break;
        }
    }

    /**
     * Checks every field in one pass rather than stopping at the first failure, so all bad fields
     * are marked together. For each field it shows or hides the warning icon, swaps the row
     * background between colorF5 and colorWhite, and starts or clears the warning animation.
     * Returns true only when both error texts end up empty.
     */
    private boolean checkParams() {
        // Clearing both labels first means a field fixed since the last attempt loses its old
        // message.
        String emailError = null, nameError = "";
        tvEmailError.setText(emailError);
        tvNameError.setText(nameError);

        email = etEmail.getText().toString();
        firstName = etFirstName.getText().toString();
        lastName = etLastName.getText().toString();

        //入力不正 && empty
        if (TextUtils.isEmpty(email)) {
            emailError = "メールアドレスが正しく入力されていません";
            ivEmailForget.setVisibility(View.VISIBLE);
            layoutEmailForget.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivEmailForget, this);
        }
        //入力不正 && invalid format
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailError = "メールアドレスが正しく入力されていません";
            ivEmailForget.setVisibility(View.VISIBLE);
            layoutEmailForget.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivEmailForget, this);
        }
        //入力正
        else {
            Utils.clearAnimationWarning(ivEmailForget, this);
            ivEmailForget.setVisibility(View.GONE);
            layoutEmailForget.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // first name && empty
        if (TextUtils.isEmpty(firstName)) {
            nameError = "";
            ivFirstForget.setVisibility(View.VISIBLE);
            layoutFirstForget.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivFirstForget, this);
            // first name && empty && last name && empty
            if (TextUtils.isEmpty(lastName)) {
                nameError = "氏名（姓）が正しく入力されていません\n";
                ivLastForget.setVisibility(View.VISIBLE);
                layoutLastForget.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivLastForget, this);
            }
            // first name && empty && last name not empty
            else {
                Utils.clearAnimationWarning(ivLastForget, this);
                ivLastForget.setVisibility(View.GONE);
                layoutLastForget.setBackground(getResources().getDrawable(R.color.colorWhite));
                nameError = "氏名（姓）が正しく入力されていません";
            }
        } else {
            Utils.clearAnimationWarning(ivFirstForget, this);
            ivFirstForget.setVisibility(View.GONE);
            layoutFirstForget.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        //last name && empty
        if (TextUtils.isEmpty(lastName)) {
            nameError = nameError + "氏名（名）が正しく入力されていません";

            ivLastForget.setVisibility(View.VISIBLE);
            layoutLastForget.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivLastForget, this);
        }
        //last name not empty
        else {
            Utils.clearAnimationWarning(ivLastForget, this);
            ivLastForget.setVisibility(View.GONE);
            layoutLastForget.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        tvEmailError.setText(emailError);
        tvNameError.setText(nameError);

        // Success is decided by the message strings, not the icons, so a message branch that left
        // its string empty would let the request through.
        if (TextUtils.isEmpty(emailError) && TextUtils.isEmpty(nameError)) {
            name = firstName + lastName;
            return true;
        }
        return false;
    }

    /**
     * Handles the userSendEmail result. The base callbacks run before this class's extra handling
     * in onFailed and onFinish.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<SendEmailBean>> {

        @Override
        public void onResponse(ApiResponse<SendEmailBean> response) {
            // The returned member number is stored under "member_num" before
            // AuthenticationActivity opens.
            PointPreference.save("member_num", response.data.getMember_no());

            HashMap data = new HashMap<>();
            data.put("EMAIL", email);
            // The same "3" that requestApi sends as the first argument of userSendEmail.
            data.put("EMAIL_TYPE", "3");
            startActivity(AuthenticationActivity.class, data);
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
            // Only error codes 34 and 48 put a message under the email field; other codes get just
            // the base handling.
            if (errorCode == 34 || errorCode == 48) {
                tvEmailError.setText("入力頂いたメールアドレスに不備があります");
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hiding the overlay lets taps reach the form again.
            rlProgressbar.setVisibility(View.GONE);
        }
    }
}
