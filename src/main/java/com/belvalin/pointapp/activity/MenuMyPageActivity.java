/*
 * Shows the user's profile on the my-page screen and offers id change, password change, profile
 * edit and account withdrawal. Loading first shows a progress overlay that absorbs taps. It then
 * fetches the profile on an io thread and delivers it on the main thread to CreateSubscriber,
 * which fills the text views and keeps the response in editInfoBean. The change-id and edit
 * actions read that stored response, so they do nothing until a load has returned data. Withdrawal
 * is confirmed in a bottom dialog; WithdrawalSubscriber then clears stored preferences and moves
 * to the login screen.
 */
package com.belvalin.pointapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.EditInfoBean;
import com.belvalin.pointapp.bean.StoresBean;
import com.belvalin.pointapp.constants.Constants;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuMyPageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.tv_residence)
    TextView tvResidence;
    @BindView(R.id.tv_post_no)
    TextView tvPostNo;
    @BindView(R.id.tv_receive_notice)
    TextView tvReceiveNotice;
    @BindView(R.id.tv_fav_facilities)
    TextView tvFavFacilities;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_katakana_first_name)
    TextView tvKatakanaFirstName;
    @BindView(R.id.tv_katakana_last_name)
    TextView tvKatakanaLastName;
    @BindView(R.id.tv_birthday_year)
    TextView tvBirthdayYear;
    @BindView(R.id.tv_birthday_month)
    TextView tvBirthdayMonth;
    @BindView(R.id.tv_birthday_day)
    TextView tvBirthdayDay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    /**
     * Holds the most recently built withdrawal dialog. The dialog's click lambda reads this field
     * to dismiss it, so the field is reassigned before show on every exit tap.
     */
    private CustomAlertDialog mBottomDialog;

    /**
     * Null until a profile response carries data, and change-id and edit are ignored while it is
     * null. Each reload replaces it.
     */
    private EditInfoBean editInfoBean;
    @Override
    protected int initLayout() {
        return R.layout.activity_menu_my_page;
    }

    @Override
    protected void initViews() {
        tvTitle.setText("マイページ");
    }

    @Override
    protected void initData() {
        rlProgressbar.setVisibility(View.VISIBLE);
        // A null listener still marks the overlay clickable, so it swallows taps meant for the
        // views beneath it until onFinish hides it.
        rlProgressbar.setOnClickListener(null);
        requestApi();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Network work runs on an io thread and the result arrives on the main thread, because the
     * subscriber writes to views.
     */
    @Override
    protected void requestApi() {
        ApiFactory.dataApi().userEditInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }
    private void withdrawalApi(){
        ApiFactory.dataApi().userWithdrawal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawalSubscriber());
    }
    @Override
    @OnClick({R.id.iv_back,R.id.tv_change_id,R.id.tv_change_password,R.id.tv_edit,R.id.tv_exit})
    protected void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_id:
                // Passes the current email under OLD_EMAIL so the id change screen has the old
                // value.
                if(editInfoBean!=null){
                    HashMap<String,Object> changeInfo = new HashMap<>();
                    changeInfo.put("OLD_EMAIL",editInfoBean.getInfo().getEmail());
                    startActivity(MenuChangeIdActivity.class,changeInfo);
                }
                break;
            case R.id.tv_change_password:
                startActivity(MenuChangePasswordActivity.class);
                break;
            case R.id.tv_edit:
                // Hands the whole loaded response, including its occupation and store lists, to
                // the edit screen under EDIT_INFO.
                if(editInfoBean!=null){
                    HashMap<String,Object> info = new HashMap<>();
                    info.put("EDIT_INFO",editInfoBean);
                    startActivity(MenuChangeInfoActivity.class,info);
                }
                break;
            case R.id.tv_exit:
                // A new dialog is built on every tap. Only the next button starts withdrawal; the
                // cancel button just closes the dialog, because the inner switch has no case for
                // it.
                mBottomDialog = new CustomAlertDialog.Builder(this)
                        .setContentView(R.layout.dialog_bottom)
                        .setHasAnimation(true)
                        .setAnimation(R.style.BottomDialogAnimation)
                        .setBackground(R.id.tv_dialog_next, getDrawable(R.drawable.withdraw_btn))
                        .setFromBottom()
                        .setFullWidth()
                        .setCancelable(true)
                        .setText(R.id.tv_dialog_title, "退会しますか？")
                        .setText(R.id.tv_dialog_content, "退会すると保有ポイントが失効します")
                        .setOnClick(R.id.tv_dialog_next)
                        .setOnClick(R.id.tv_dialog_cancel)
                        .setOnCustomAlertDialogClickListener((view, dialog) -> {
                            // The dialog is closed before acting on either button.
                            if (mBottomDialog.isShowing()) mBottomDialog.dismiss();
                            switch (view.getId()) {
                                case R.id.tv_dialog_next:
                                    // Uses the same overlay as loading, held until the withdrawal
                                    // call finishes.
                                    rlProgressbar.setVisibility(View.VISIBLE);
                                    rlProgressbar.setOnClickListener(null);
                                    withdrawalApi();
                                    break;
                            }
                        })
                        .create();
                mBottomDialog.show();
                break;
        }
    }

    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<EditInfoBean>> {
        @Override
        public void onResponse(ApiResponse<EditInfoBean> data) {
            // Stored before the null check, so a response without data clears an earlier profile.
            editInfoBean = data.data;
            if(editInfoBean!=null){
                tvEmail.setText(editInfoBean.getInfo().getEmail());
                tvFirstName.setText(editInfoBean.getInfo().getSurname());
                tvLastName.setText(editInfoBean.getInfo().getName());
                tvKatakanaFirstName.setText(editInfoBean.getInfo().getKana_surname());
                tvKatakanaLastName.setText(editInfoBean.getInfo().getKana_name());
                tvGender.setText(setGenderText(editInfoBean.getInfo().getGender()));
                // A zero year hides the birthday row with INVISIBLE, which keeps its space in the
                // layout.
                if (editInfoBean.getInfo().getBirthday_year() == 0) {
                    llBirthday.setVisibility(View.INVISIBLE);
                } else {
                    llBirthday.setVisibility(View.VISIBLE);
                }
                // Each birthday part is written only when it is non-zero, so a zero month or day
                // leaves whatever text the view already had.
                if (editInfoBean.getInfo().getBirthday_year() != 0)
                    tvBirthdayYear.setText( editInfoBean.getInfo().getBirthday_year()+"");
                if (editInfoBean.getInfo().getBirthday_month() != 0)
                    tvBirthdayMonth.setText( editInfoBean.getInfo().getBirthday_month()+"");
                if (editInfoBean.getInfo().getBirthday_day() != 0)
                    tvBirthdayDay.setText(editInfoBean.getInfo().getBirthday_day()+"");
                // The occupation value is an index into the response's occupation list. For
                // example, index 2 with three entries shows the third name, while index 3 leaves
                // the career text unchanged.
                if(editInfoBean.getOccupations() != null&&editInfoBean.getInfo().getOccupation()<editInfoBean.getOccupations().size())tvCareer.setText(editInfoBean.getOccupations().get(editInfoBean.getInfo().getOccupation()).getOccupation_name());
                // The foreigner flag and the notification value are used directly as positions in
                // the Constants label arrays.
                tvResidence.setText(Constants.FOREIGNER[editInfoBean.getInfo().getForeigner_flag()]);
                tvPostNo.setText(editInfoBean.getInfo().getPost_no());
                // The three address parts are joined with single spaces, so "A", "B" and "C"
                // become "A B C".
                tvAddress.setText(editInfoBean.getInfo().getAddress1() + " " +
                        editInfoBean.getInfo().getAddress2() + " " +
                        editInfoBean.getInfo().getAddress3());
                tvReceiveNotice.setText(Constants.NOTIFICATIONS[editInfoBean.getInfo().getNotification()]);
                // Collects the titles of stores whose is_follow is the string "1", one per line,
                // then cuts the trailing newline. Followed stores A and B give "A\nB", and no
                // followed store gives empty text.
                StringBuilder stringBuilder = new StringBuilder();
                for(StoresBean item : editInfoBean.getStores()){
                    if("1".equals(item.getIs_follow()))stringBuilder.append(item.getTitle()+"\n");
                }
                if(stringBuilder.length() >0)stringBuilder.deleteCharAt(stringBuilder.length()-1);
                tvFavFacilities.setText(stringBuilder);

            }
        }
        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }
    }

    private class WithdrawalSubscriber extends BaseSubscriberCallBack<ApiResponse>{
        @Override
        public void onResponse(ApiResponse data) {
            // Clears every stored preference first, then opens login with a completion message
            // extra and closes this screen.
            PointPreferenceUtils.clearAllSp();
            Intent intent = new Intent(MenuMyPageActivity.this,LoginActivity.class);
            intent.putExtra("TOP_DIALOG_MSG","退会処理が完了しました");
            startActivity(intent);
            finish();
        }
        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }

    }
    /**
     * Maps the gender code to its label. Codes 1, 2 and 9 have labels; any other code returns
     * null, which a TextView shows as empty text.
     */
    private String setGenderText(int genderType) {
        switch (genderType){
            case 1:
                return "男性";
            case 2:
                return "女性";
            case 9:
                return "未回答";
        }
        return null;
    }
    /**
     * When the activity receives a new intent, it reloads the profile. It also shows a top tip
     * dialog if the intent's "type_bundle" bundle holds a non-empty TOP_DIALOG_MSG.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
        if(intent!=null&&intent.getBundleExtra("type_bundle")!=null&&!TextUtils.isEmpty(intent.getBundleExtra("type_bundle").getString("TOP_DIALOG_MSG"))){
            createTopTipDialog(intent.getBundleExtra("type_bundle").getString("TOP_DIALOG_MSG"));
        }
    }
}
