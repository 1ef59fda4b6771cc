/*
 * Final registration screen that shows the member data gathered on earlier steps, read-only, and
 * sends it to the server. initViews copies the passed EditInfoBean, store and password extras into
 * fields and text views. A tap on the next button calls one of two create APIs, chosen by the
 * "IS_EXISTED_CARD" extra. CreateSubscriber either maps error codes onto this screen and the edit
 * screen, or saves the returned member number and token, registers the push ID and opens the main
 * screen in a fresh task.
 */
package com.belvalin.pointapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.EditInfoBean;
import com.belvalin.pointapp.bean.LoginBean;
import com.belvalin.pointapp.bean.OccupationsBean;
import com.belvalin.pointapp.constants.Constants;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员注册，确认会员信息
 */
public class RegisterInfoConfirmActivity extends BaseActivity {

    @BindView(R.id.image_step1)
    ImageView imageStep1;
    @BindView(R.id.image_step2)
    ImageView imageStep2;
    @BindView(R.id.image_step3)
    ImageView imageStep3;
    @BindView(R.id.image_step4)
    ImageView imageStep4;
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
    @BindView(R.id.constraint_step)
    ConstraintLayout constraintStep;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_error)
    TextView tvEmailError;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_password_error)
    TextView tvPasswordError;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_katakana_last_name)
    TextView tvKatakanaLastName;
    @BindView(R.id.tv_katakana_first_name)
    TextView tvKatakanaFirstName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_birthday_year)
    TextView tvBirthdayYear;
    @BindView(R.id.tv_birthday_month)
    TextView tvBirthdayMonth;
    @BindView(R.id.tv_birthday_day)
    TextView tvBirthdayDay;
    @BindView(R.id.scroll_view_five)
    ScrollView scrollViewFive;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_residence)
    TextView tvResidence;
    @BindView(R.id.tv_post_no)
    TextView tvPostNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_receive_notice)
    TextView tvReceiveNotice;
    @BindView(R.id.tv_fav_facilities)
    TextView tvFavFacilities;
    /**
     * Replaced by the parcelable from the bundle in initViews; every later read goes through its
     * getInfo().
     */
    private EditInfoBean editInfoBean = new EditInfoBean();
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String katakanaFirstName;
    private String katakanaLastName;
    /**
     * Default gender code used when no bundle arrives; setGenderText maps 9 to the no-answer
     * label.
     */
    private int gender = 9;
    /**
     * Birthday parts stay null when the bean holds 0, so the text views show nothing and the APIs
     * receive null for that part.
     */
    private String birthdayYear = null;
    private String birthdayMonth = null;
    private String birthdayDay = null;
    private String postNo;
    private String address1;
    private String address2;
    private String address3;
    /**
     * -1 means no occupation; it skips the career label and makes setOccupationParams send null.
     */
    private int occupation = -1;
    /**
     * Used as an index into Constants.FOREIGNER to pick the residence label.
     */
    private int foreignerFlag = 0;
    /**
     * Used as an index into Constants.NOTIFICATIONS for the notice label.
     */
    private int notification = 1;
    private List<OccupationsBean> occupationsBeanArrayList = new ArrayList<>();
    private String storeName;
    private String storeId;
    /**
     * Copied from the "IS_EXISTED_CARD" extra; onViewClicked calls noCardCreateApi for 0 and
     * hasCardCreateApi for 1.
     */
    private int origin;

    @Override
    protected int initLayout() {
        return R.layout.activity_register_info_confirm;
    }

    /**
     * Marks the fourth step indicator as active and the first three as inactive, then fills every
     * label from the bundle; with no bundle, the fields keep their defaults and the labels stay
     * unset.
     */
    @Override
    protected void initViews() {
        //title
        tvTitle.setText(getString(R.string.confirm_register_info));
        // 颜色
        int colorActive = ContextCompat.getColor(this, R.color.colorBlack);
        int colorInactive = ContextCompat.getColor(this, R.color.register_step_inactive);
        // text color
        textLabelStep1.setTextColor(colorInactive);
        textLabelStep2.setTextColor(colorInactive);
        textLabelStep3.setTextColor(colorInactive);
        textLabelStep4.setTextColor(colorActive);
        textNameStep1.setTextColor(colorInactive);
        textNameStep2.setTextColor(colorInactive);
        textNameStep3.setTextColor(colorInactive);
        textNameStep4.setTextColor(colorActive);
        // image
        imageStep1.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep2.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep3.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep4.setImageResource(R.drawable.icon_register_step_active);

        if (getBundle() != null) {
            origin = getBundle().getInt("IS_EXISTED_CARD");
            editInfoBean = getBundle().getParcelable("EDIT_INFO");
            //email --------------
            email = editInfoBean.getInfo().getEmail();
            //first/last name ----
            firstName = editInfoBean.getInfo().getSurname();
            // The surname goes into firstName and the given name into lastName, and each is shown
            // in the view of the same name.
            lastName = editInfoBean.getInfo().getName();
            //katakana name -------------
            katakanaFirstName = editInfoBean.getInfo().getKana_surname();
            katakanaLastName = editInfoBean.getInfo().getKana_name();
            //gender--------------------
            gender = editInfoBean.getInfo().getGender();
            //birthday
            if (editInfoBean.getInfo().getBirthday_year() == 0) {
                // The birthday row is hidden, but keeps its space, whenever the year is 0, even if
                // month or day are set.
                llBirthday.setVisibility(View.INVISIBLE);
            } else {
                llBirthday.setVisibility(View.VISIBLE);
            }
            // Each part becomes a decimal string only when non-zero, e.g. month 7 gives "7" and
            // month 0 leaves null.
            if (editInfoBean.getInfo().getBirthday_year() != 0) {
                birthdayYear = editInfoBean.getInfo().getBirthday_year() + "";
            }
            if (editInfoBean.getInfo().getBirthday_month() != 0) {
                birthdayMonth = editInfoBean.getInfo().getBirthday_month() + "";
            }
            if (editInfoBean.getInfo().getBirthday_day() != 0) {
                birthdayDay = editInfoBean.getInfo().getBirthday_day() + "";
            }
            //occupation
            occupation = editInfoBean.getInfo().getOccupation();
            // residence
            foreignerFlag = editInfoBean.getInfo().getForeigner_flag();
            // address
            postNo = editInfoBean.getInfo().getPost_no();
            address1 = editInfoBean.getInfo().getAddress1();
            address2 = editInfoBean.getInfo().getAddress2();
            address3 = editInfoBean.getInfo().getAddress3();
            // notification
            notification = editInfoBean.getInfo().getNotification();
            //occupations
            occupationsBeanArrayList = editInfoBean.getOccupations();
            //fav store
            storeName = getBundle().getString("STORE_NAME");
            // The store ID is only sent to the server, while the store name is only displayed.
            storeId = getBundle().getString("STORE_ID");
            // password
            password = getBundle().getString("PASSWORD");

            // set email first/last name katakana name
            tvEmail.setText(email);
            tvFirstName.setText(firstName);
            tvLastName.setText(lastName);
            tvKatakanaFirstName.setText(katakanaFirstName);
            tvKatakanaLastName.setText(katakanaLastName);
            // set gender
            tvGender.setText(setGenderText(gender));
            // set birth
            tvBirthdayYear.setText(birthdayYear);
            tvBirthdayMonth.setText(birthdayMonth);
            tvBirthdayDay.setText(birthdayDay);
            //set  career
            if (occupation > -1) {
                // The stored occupation code is used directly as a list index, e.g. code 2 shows
                // the name of the third OccupationsBean.
                if (occupationsBeanArrayList != null && occupationsBeanArrayList.size() > 0) {
                    tvCareer.setText(occupationsBeanArrayList.get(occupation).getOccupation_name());
                }
            }
            //set residence
            tvResidence.setText(Constants.FOREIGNER[foreignerFlag]);
            //set address
            if (!"0".equals(postNo)) {
                // A postal code of "0" counts as no postal code and leaves the label unset.
                tvPostNo.setText(postNo);
            }
            // The three parts are joined with single spaces as soon as any one is non-empty, e.g.
            // "A", "", "C" gives "A  C".
            if (!TextUtils.isEmpty(address1) || !TextUtils.isEmpty(address2) || !TextUtils.isEmpty(address3)) {
                tvAddress.setText(address1 + " " + address2 + " " + address3);
            }
            // notification
            tvReceiveNotice.setText(Constants.NOTIFICATIONS[notification]);
            // storeName
            tvFavFacilities.setText(storeName);
            // password
            tvPassword.setText(password);
        }
    }

    /**
     * 有卡会员注册API
     */
    private void hasCardCreateApi() {
        // ToDBC is applied to email, password, postal code and store ID, and ToSBC to names and
        // addresses. The email is passed twice, and the request runs on the IO scheduler with
        // results delivered on the main thread.
        ApiFactory.dataApi().userCreate(Utils.ToDBC(email), Utils.ToDBC(password), Utils.ToDBC(email), Utils.ToSBC(firstName), Utils.ToSBC(lastName), Utils.ToSBC(katakanaFirstName), Utils.ToSBC(katakanaLastName), birthdayYear, birthdayMonth, birthdayDay, gender, Utils.ToDBC(postNo), Utils.ToSBC(address1), Utils.ToSBC(address2), Utils.ToSBC(address3), 3099, foreignerFlag, setOccupationParams(occupation), notification, Utils.ToDBC(storeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * 无卡会员注册API
     */
    private void noCardCreateApi() {
        // Same arguments and conversions as hasCardCreateApi; only the endpoint differs, and both
        // report to a new CreateSubscriber.
        ApiFactory.dataApi().userCreateNoCard(Utils.ToDBC(email), Utils.ToDBC(password), Utils.ToDBC(email), Utils.ToSBC(firstName), Utils.ToSBC(lastName), Utils.ToSBC(katakanaFirstName), Utils.ToSBC(katakanaLastName), birthdayYear, birthdayMonth, birthdayDay, gender, Utils.ToDBC(postNo), Utils.ToSBC(address1), Utils.ToSBC(address2), Utils.ToSBC(address3), 3099, foreignerFlag, setOccupationParams(occupation), notification, Utils.ToDBC(storeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * 发送推送ID API
     */
    private void sendPushUpdateApi() {
        // Without a stored push ID, no request is made; CreateSubscriber calls this only after
        // saving the token.
        if (TextUtils.isEmpty(PointPreferenceUtils.getPushId())) {
            return;
        }
        ApiFactory.dataApi().pushUpdate(PointPreferenceUtils.getPushId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushUpdateSubscriber());
    }

    /**
     * @param occupation 职业
     * @return occupation参数
     */
    private String setOccupationParams(int occupation) {
        // Turns the occupation code into the string form the create APIs take: -1 gives null, e.g.
        // 4 gives "4".
        String occupationParam;
        if (occupation == -1) {
            occupationParam = null;
        } else {
            occupationParam = occupation + "";
        }
        return occupationParam;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestApi() {
    }

    /**
     * Back closes this screen and leaves the edit screen below it. Next clears old field errors
     * before sending, so only errors from this request are shown.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_next})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // 全部error msg为空
                tvEmailError.setText(null);
                tvPasswordError.setText(null);
                // 显示progressbar, 防止点击穿透
                rlProgressbar.setVisibility(View.VISIBLE);
                // Setting any click listener, even null, makes the overlay clickable, so it takes
                // the touches meant for the form under it.
                rlProgressbar.setOnClickListener(null);

                // With any other origin value, no request is sent.
                if (origin == 0) {
                    noCardCreateApi();
                } else if (origin == 1) {
                    hasCardCreateApi();
                }
                break;
        }
    }

    /**
     * Shared by both create calls, so either endpoint's errors and success end the same way.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<LoginBean>> {
        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
            // The base handling runs first. Codes not listed below get only that handling, and
            // onFinish still hides the progress overlay.
            switch (code) {
                case 73:
                case 74:
                case 75:
                case 90:
                case 99999:
                case 10001:
                case 10002:
                case 20:
                case 22:
                case 24:
                case 21:
                case 23:
                case 25:
                case 30:
                case 32:
                case 31:
                case 33:
                case 37:
                case 39:
                    createCenterTipDialog("\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u3082\u3046\u4e00\u5ea6\u65b0\u898f\u767b\u9332\u304b\u3089\u884c\u3063\u3066\u304f\u3060\u3055\u3044\u3002");
                    break;
                // Scrolls the form to the top so the email error and its animated warning icon are
                // in view.
                case 41:
                case 49:
                    scrollViewFive.scrollTo(0, 0);
                    tvEmailError.setText("\u5165\u529b\u9802\u3044\u305f\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9\u306b\u4e0d\u5099\u304c\u3042\u308a\u307e\u3059\u3002");
                    ivEmail.setVisibility(View.VISIBLE);
                    Utils.animationWarning(ivEmail, getApplicationContext());
                    break;
                // Keeps the current scroll position and marks the password row with the error text
                // and warning icon.
                case 44:
                    scrollViewFive.scrollTo(0, scrollViewFive.getScrollY());
                    tvPasswordError.setText("\u5165\u529b\u9802\u3044\u305f\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9\u306b\u4e0d\u5099\u304c\u3042\u308a\u307e\u3059\u3002");
                    ivPassword.setVisibility(View.VISIBLE);
                    Utils.animationWarning(ivPassword, getApplicationContext());
                    break;
                case 10020:
                    // The edit screen is singleTask: the form comes back to the front with what
                    // was entered, and reads ERROR_MESSAGE in onNewIntent.
                    Intent intent = new Intent(RegisterInfoConfirmActivity.this, RegisterInfoEditActivity.class);
                    intent.putExtra("ERROR_MESSAGE", message);
                    startActivity(intent);
                    break;
            }
        }

        /**
         * Hides the overlay shown in onViewClicked, so the form can be used again after a failure.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }

        /**
         * Saves the member number and token before anything else, so the later push update and the
         * main screen can read them.
         */
        @Override
        public void onResponse(ApiResponse<LoginBean> loginBeanApiResponse) {
            // save member_no
            PointPreference.save("member_num", loginBeanApiResponse.data.getMember_no());
            PointPreference.save("token", loginBeanApiResponse.data.getToken());

            // Its result goes to PushUpdateSubscriber and does not hold up opening the main
            // screen.
            sendPushUpdateApi();

            // 进入首页
            Intent intent = new Intent(RegisterInfoConfirmActivity.this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("TOP_DIALOG_MSG", "\u4f1a\u54e1\u767b\u9332\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f");
            intent.putExtra("type_bundle", bundle);
            // NEW_TASK with CLEAR_TASK removes this registration flow from the back stack, so back
            // cannot return to it. The bundle under "type_bundle" carries the message for the main
            // screen to show.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Failures get only the base handling, and a success is ignored, so registration never depends
     * on this call.
     */
    private class PushUpdateSubscriber extends BaseSubscriberCallBack<ApiResponse> {
        @Override
        public void onFailed(int code, String message) {
            super.onFailed(code, message);
        }

        @Override
        public void onResponse(ApiResponse apiResponse) {

        }
    }

    /**
     * Maps gender codes 1, 2 and 9 to fixed labels; any other code returns null, which leaves the
     * gender view empty.
     */
    private String setGenderText(int gender) {
        String genderText = null;
        switch (gender) {
            case 1:
                genderText = "男性";
                break;
            case 2:
                genderText = "女性";
                break;
            case 9:
                genderText = "未回答";
                break;
        }
        return genderText;
    }
}
