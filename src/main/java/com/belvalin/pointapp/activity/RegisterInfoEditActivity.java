/*
 * Lets a member edit the registration details in step 3 of a four-step flow, then passes the
 * result to RegisterInfoConfirmActivity. initViews fills the form from the USER_INFO parcel in the
 * launch bundle and builds the occupation, prefecture and birthday pickers. initData then loads
 * prefectures and, when origin is 0, also loads occupations and stores from the server; these
 * replace the lists that the pickers and the store adapter read. Pickers, radio groups and the
 * postcode search all write into shared fields such as gender, occupation, foreignerFlag and
 * address1. On the next button, checkParams copies and validates the text fields before they are
 * packed into an EditInfoBean and a bundle. Server-side field errors come back through onNewIntent
 * and appear in the same error views.
 */
package com.belvalin.pointapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.belvalin.pointapp.R;
import com.belvalin.pointapp.adapter.StoreAdapter;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.bean.EditInfoBean;
import com.belvalin.pointapp.bean.MasterInfoBean;
import com.belvalin.pointapp.bean.OccupationsBean;
import com.belvalin.pointapp.bean.PostcodeBean;
import com.belvalin.pointapp.bean.PrefectureBean;
import com.belvalin.pointapp.bean.StoresBean;
import com.belvalin.pointapp.bean.UserInfoBean;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.common.utils.SystemUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onCheckedChanged serves all three radio groups (gender, place and notice) and tells them
 * apart by button id.
 */
public class RegisterInfoEditActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.constraint_step)
    ConstraintLayout constraintStep;
    @BindView(R.id.image_step1)
    ImageView imageStep1;
    @BindView(R.id.text_name_step1)
    TextView textNameStep1;
    @BindView(R.id.text_label_step1)
    TextView textLabelStep1;
    @BindView(R.id.image_step2)
    ImageView imageStep2;
    @BindView(R.id.text_name_step2)
    TextView textNameStep2;
    @BindView(R.id.text_label_step2)
    TextView textLabelStep2;
    @BindView(R.id.image_step3)
    ImageView imageStep3;
    @BindView(R.id.text_name_step3)
    TextView textNameStep3;
    @BindView(R.id.text_label_step3)
    TextView textLabelStep3;
    @BindView(R.id.image_step4)
    ImageView imageStep4;
    @BindView(R.id.text_name_step4)
    TextView textNameStep4;
    @BindView(R.id.text_label_step4)
    TextView textLabelStep4;
    @BindView(R.id.scroll_view_step4)
    ScrollView scrollView;
    /**
     * Display only: initViews fills it from PointPreference under EMAIL, and checkParams reads the
     * email back from this view.
     */
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_katakana_first_name)
    EditText etKatakanaFirstName;
    @BindView(R.id.et_katakana_last_name)
    EditText etKatakanaLastName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_gender_noanswer)
    RadioButton rbGenderNoanswer;
    @BindView(R.id.rb_gender_man)
    RadioButton rbGenderMan;
    @BindView(R.id.rb_gender_woman)
    RadioButton rbGenderWoman;
    @BindView(R.id.rl_register_info_birthday)
    RelativeLayout rlRegisterInfoBirthday;
    @BindView(R.id.tv_register_info_birthday_year)
    TextView tvRegisterInfoBirthdayYear;
    @BindView(R.id.tv_register_info_birthday_month)
    TextView tvRegisterInfoBirthdayMonth;
    @BindView(R.id.tv_register_info_birthday_day)
    TextView tvRegisterInfoBirthdayDay;
    @BindView(R.id.rl_register_info_career)
    RelativeLayout rlRegisterInfoCareer;
    @BindView(R.id.tv_register_info_career)
    TextView tvRegisterInfoCareer;
    @BindView(R.id.rg_place)
    RadioGroup rgPlace;
    @BindView(R.id.rb_place_domestic)
    RadioButton rbPlaceDomestic;
    @BindView(R.id.rb_place_overseas)
    RadioButton rbPlaceOverseas;
    @BindView(R.id.tv_register_info_address_search)
    TextView tvRegisterInfoAddressSearch;
    @BindView(R.id.et_post_no1)
    EditText etPostNo1;
    @BindView(R.id.et_post_no2)
    EditText etPostNo2;
    @BindView(R.id.view_post_no_line)
    View viewPostNoLine;
    @BindView(R.id.rl_address1)
    RelativeLayout rlAddress1;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.et_address2)
    EditText etAddress2;
    @BindView(R.id.et_address3)
    EditText etAddress3;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.rg_notice)
    RadioGroup rgNotice;
    @BindView(R.id.rb_receive_notice_yes)
    RadioButton rbReceiveNoticeYes;
    @BindView(R.id.rb_receive_notice_no)
    RadioButton rbReceiveNoticeNo;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Progress overlay. It is shown during the master-info and postcode requests and hidden by
     * their subscribers.
     */
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题栏的标题
    @BindView(R.id.iv_first_name_error)
    ImageView ivFirstNameError;
    @BindView(R.id.iv_last_name_error)
    ImageView ivLastNameError;
    @BindView(R.id.tv_email_error)
    TextView tvEmailError;
    @BindView(R.id.tv_name_error)
    TextView tvNameError;
    @BindView(R.id.iv_password_error)
    ImageView ivPasswordError;
    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;
    @BindView(R.id.tv_password_error)
    TextView tvPasswordError;
    @BindView(R.id.tv_address1_error)
    TextView tvAddress1Error;
    @BindView(R.id.tv_address2_error)
    TextView tvAddress2Error;
    @BindView(R.id.tv_address3_error)
    TextView tvAddress3Error;
    @BindView(R.id.layout_first_name_edit)
    RelativeLayout layoutFirst;
    @BindView(R.id.layout_last_name_edit)
    RelativeLayout layoutLast;
    @BindView(R.id.layout_password)
    RelativeLayout layoutPassword;
    @BindView(R.id.layout_address2)
    LinearLayout layoutAddress2;
    @BindView(R.id.layout_address3)
    LinearLayout layoutAddress3;
    @BindView(R.id.iv_first_name_ok)
    ImageView ivFirstNameOk;
    @BindView(R.id.iv_last_name_ok)
    ImageView ivLastNameOk;
    @BindView(R.id.iv_email_ok)
    ImageView ivEmailOk;
    @BindView(R.id.iv_password_ok)
    ImageView ivPasswordOk;
    @BindView(R.id.iv_address2)
    ImageView ivAddress2;
    @BindView(R.id.iv_address3)
    ImageView ivAddress3;

    @BindView(R.id.tv_katakana_name_error)
    TextView tvKatakanaNameError;
    @BindView(R.id.iv_katakana_first_name)
    ImageView ivKatakanaFirstName;
    @BindView(R.id.layout_katakana_first)
    LinearLayout layoutKatakanaFirst;
    @BindView(R.id.iv_katakana_last_name)
    ImageView ivKatakanaLastName;
    @BindView(R.id.layout_katakana_last)
    LinearLayout layoutKatakanaLast;
    @BindView(R.id.tv_register_info_name)
    TextView tvRegisterInfoName;
    @BindView(R.id.tv_register_info_gender)
    TextView tvRegisterInfoGender;
    @BindView(R.id.tv_register_info_post_no)
    TextView tvRegisterInfoPostNo;
    @BindView(R.id.tv_address1_select)
    TextView tvAddress1Select;
    @BindView(R.id.tv_register_info_address1)
    TextView tvRegisterInfoAddress1;
    @BindView(R.id.tv_register_info_address2)
    TextView tvRegisterInfoAddress2;
    @BindView(R.id.tv_register_info_address3)
    TextView tvRegisterInfoAddress3;
    @BindView(R.id.tv_register_info_fav_facilities)
    TextView tvRegisterInfoFavFacilities;
    @BindView(R.id.tv_register_info_notice)
    TextView tvRegisterInfoNotice;
    @BindView(R.id.tv_register_info_password)
    TextView tvRegisterInfoPassword;
    @BindView(R.id.tv_register_info_address)
    TextView tvRegisterInfoAddress;

    /**
     * Flipped on each tap of iv_password_show. true shows the password as plain text and false
     * masks it.
     */
    private boolean isShowPassword;

    private OptionsPickerView pvPrefectureOptions;//都道府县(对应tvAddress1)
    private OptionsPickerView pvOccupationOptions;//職業

    private TimePickerView pvTime;//生日

    private StoreAdapter storeAdapter;

    /**
     * Read from IS_EXISTED_CARD, which defaults to 1 when absent. Only 0 makes initData fetch
     * master info, and the value is passed on unchanged to the confirm screen.
     */
    private int origin;
    /**
     * Parcel of the member's saved details. While it is present, initViews reads every field from
     * its getInfo() without a null check.
     */
    private UserInfoBean userInfoBean;
    /**
     * Shared by the occupation picker, initViews and the confirm bundle. masterInfoApi can replace
     * the whole list, so an occupation position always refers to whichever list is current.
     */
    private List<OccupationsBean> occupationsBeanArrayList = new ArrayList<>();
    private PrefectureBean prefectureBean = new PrefectureBean();
    /**
     * Backs StoreAdapter. On next, entries whose getIs_follow() is "1" are joined into the
     * STORE_ID and STORE_NAME strings.
     */
    private List<StoresBean> storesBeanArrayList = new ArrayList<>();

    //性别
    private int gender = 9;

    /**
     * Position in the occupation list, taken from the picker's first column. It stays -1 until a
     * value is loaded or picked.
     */
    private int occupation = -1;
    //是否接受信息 0 不接受 1 接受
    private int notification = 1;

    /**
     * Birthday parts, with the month 1-based (1 is January). A part of 0 means unset and is not
     * written to its text view.
     */
    private int birthdayYear;
    private int birthdayMonth;
    private int birthdayDay;
    /**
     * Holds the loaded postcode with dashes removed. On next it is rebuilt as three digits, a dash
     * and four digits, or it becomes null, or "0" for overseas.
     */
    private String postNo;
    /**
     * Prefecture name. The prefecture picker, the postcode lookup or the loaded info sets it, and
     * it is used to preselect the matching picker row.
     */
    private String address1;
    private String address2;
    private String address3;
    /**
     * Copies of the input fields. checkParams refreshes them from the views, so they only match
     * the screen right after it runs.
     */
    private String firstName;
    private String lastName;
    private String katakanaFirstName;
    private String katakanaLastName;
    private String email;
    private String storeId;
    private String password;

    /**
     * checkParams resets each flag to false and sets it again on failure. nameErrorFlag and
     * passwordErrorFlag also change how the text watchers update icons between checks.
     */
    private boolean nameErrorFlag;
    private boolean katakanaNameErrorFlag;
    private boolean emailErrorFlag;
    private boolean address2ErrorFlag;
    private boolean address3ErrorFlag;
    private boolean passwordErrorFlag;

    /**
     * Built by appending lines that end in \n. checkParams trims the last \n before display, and
     * onNewIntent adds server messages to the same strings.
     */
    private String nameError = "";
    private String katakanaNameError = "";

    /**
     * 0 means domestic and 1 means overseas. Any other value leaves the address controls untouched
     * in setAddressSearchStatus.
     */
    private int foreignerFlag;

    @Override
    protected int initLayout() {
        // Layout in which the bound views above are looked up.
        return R.layout.activity_register_info_edit;
    }

    @Override
    protected void initViews() {

        // Marks step 3 of the four step markers as current and greys out the rest.
        int colorBlack = ContextCompat.getColor(this, R.color.colorBlack);
        int stepInactive = ContextCompat.getColor(this, R.color.register_step_inactive);
        textLabelStep1.setTextColor(stepInactive);
        textLabelStep2.setTextColor(stepInactive);
        textLabelStep3.setTextColor(colorBlack);
        textLabelStep4.setTextColor(stepInactive);

        textNameStep1.setTextColor(stepInactive);
        textNameStep2.setTextColor(stepInactive);
        textNameStep3.setTextColor(colorBlack);
        textNameStep4.setTextColor(stepInactive);

        imageStep1.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep2.setImageResource(R.drawable.icon_register_step_inactive);
        imageStep3.setImageResource(R.drawable.icon_register_step_active);
        imageStep4.setImageResource(R.drawable.icon_register_step_inactive);

        // Everything in this block depends on the bundle. Without one, the form keeps the field
        // defaults: gender 9, no birthday, domestic address and notices on.
        if (getBundle() != null) {
            String message = getBundle().getString("TOP_DIALOG_MSG");
            if (!TextUtils.isEmpty(message)) {
                createTopTipDialog(message);
            }
            // The default is 1, so only an explicit 0 in the bundle triggers the master-info load
            // in initData.
            origin = getBundle().getInt("IS_EXISTED_CARD", 1);

            // When the parcel is present, getInfo() must be non-null, because every field below is
            // read from it without a check.
            userInfoBean = getBundle().getParcelable("USER_INFO");
            if (userInfoBean != null) {
                firstName = userInfoBean.getInfo().getSurname();
                lastName = userInfoBean.getInfo().getName();
                katakanaFirstName = userInfoBean.getInfo().getKana_surname();
                katakanaLastName = userInfoBean.getInfo().getKana_name();
                gender = userInfoBean.getInfo().getGender();
                birthdayYear = userInfoBean.getInfo().getBirthday_year();
                birthdayMonth = userInfoBean.getInfo().getBirthday_month();
                birthdayDay = userInfoBean.getInfo().getBirthday_day();
                postNo = userInfoBean.getInfo().getPost_no();
                address1 = userInfoBean.getInfo().getAddress1();
                address2 = userInfoBean.getInfo().getAddress2();
                address3 = userInfoBean.getInfo().getAddress3();
                occupation = userInfoBean.getInfo().getOccupation();
                foreignerFlag = userInfoBean.getInfo().getForeigner_flag();
                occupationsBeanArrayList = userInfoBean.getOccupations();
                storesBeanArrayList = userInfoBean.getStores();
                //初始化会员信息
                etFirstName.setText(firstName);
                etLastName.setText(lastName);
                etKatakanaFirstName.setText(katakanaFirstName);
                etKatakanaLastName.setText(katakanaLastName);
                // Gender codes are 1 for man, 2 for woman and 9 for no answer. Any other code
                // leaves all three buttons as the layout set them.
                switch (gender) {
                    case 1:
                        rbGenderMan.setChecked(true);
                        break;
                    case 2:
                        rbGenderWoman.setChecked(true);
                        break;
                    case 9:
                        rbGenderNoanswer.setChecked(true);
                        break;
                    default:
                        break;
                }
                // Only nonzero parts are written. Adding "" turns the int into text, so 1985 shows
                // as "1985".
                if (birthdayYear != 0)
                    tvRegisterInfoBirthdayYear.setText(birthdayYear + "");
                if (birthdayMonth != 0)
                    tvRegisterInfoBirthdayMonth.setText(birthdayMonth + "");
                if (birthdayDay != 0)
                    tvRegisterInfoBirthdayDay.setText(birthdayDay + "");

                // occupation is a position in occupationsBeanArrayList, not an id, and -1 means none
                // chosen. The size check keeps a stored position from running past the end of a
                // shorter list.
                if (occupationsBeanArrayList != null && occupation >= 0 && occupation < occupationsBeanArrayList.size())
                    tvRegisterInfoCareer.setText(occupationsBeanArrayList.get(occupation).getOccupation_name());

                // 0 checks domestic and 1 checks overseas. Other values leave both buttons as laid
                // out.
                switch (foreignerFlag) {
                    case 0:
                        rbPlaceDomestic.setChecked(true);
                        break;
                    case 1:
                        rbPlaceOverseas.setChecked(true);
                        break;
                    default:
                        break;
                }
                // Dims and disables the postcode and prefecture controls when the loaded flag is
                // overseas, before those fields are filled.
                setAddressSearchStatus();

                // Dashes are removed before the length test. "123-4567" becomes "1234567", passes
                // as 7 characters and is split into "123" and "4567". Any other length leaves both
                // boxes empty. The assignment inside the condition also rewrites postNo itself.
                if (!TextUtils.isEmpty(postNo) && !TextUtils.isEmpty(postNo = postNo.replaceAll("-", "")) && postNo.length() == 7) {
                    etPostNo1.setText(postNo.substring(0, 3));
                    etPostNo2.setText(postNo.substring(3));
                }
                tvAddress1.setText(address1);
                etAddress2.setText(address2);
                etAddress3.setText(address3);

                // notification is not read from userInfoBean, so here it still holds its initial 1
                // and the yes button gets checked.
                switch (notification) {
                    case 0:
                        rbReceiveNoticeNo.setChecked(true);
                        break;
                    case 1:
                        rbReceiveNoticeYes.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
        }

        // The shown email comes from preferences, not from the loaded info.
        tvTitle.setText(getString(R.string.edit_register_info));
        tvEmail.setText(PointPreference.getString("EMAIL"));
        // options1 is the chosen row of the list the picker currently shows. masterInfoApi passes
        // its new list to setPicker, so that row and occupationsBeanArrayList stay aligned.
        pvOccupationOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvRegisterInfoCareer.setText(occupationsBeanArrayList.get(options1).getOccupation_name());
                //获取用户的选中的job
                occupation = options1;
            }
        })
                .setCancelColor(R.color.colorBlack)
                .setSubmitColor(R.color.colorBlack)
                .setCancelText("キャンセル")
                .setSubmitText("完了")
                .build();
        // The picker gets rows here only when the loaded list is non-empty; otherwise
        // CreateSubscriber sets them later. The size check keeps the preselected row inside the
        // list.
        if (occupationsBeanArrayList != null && occupationsBeanArrayList.size() != 0) {
            //重新为 OptionsPickerView设定的选择列表
            pvOccupationOptions.setPicker(occupationsBeanArrayList);
            //选中已填写过的occupation
            if(occupation < occupationsBeanArrayList.size())
            pvOccupationOptions.setSelectOptions(occupation);
        }

        // options1 indexes prefectureBean.getData(). prefecturesSubscriber sets that list and the
        // picker rows from the same response, so the indexes match.
        pvPrefectureOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The name goes both to the visible text and to address1. On next, domestic
                // submissions read address1 back from tvAddress1.
                tvAddress1.setText(prefectureBean.getData().get(options1).getPref());
                address1 = prefectureBean.getData().get(options1).getPref();
            }
        })
                .setCancelColor(R.color.colorBlack)
                .setSubmitColor(R.color.colorBlack)
                .setCancelText("キャンセル")
                .setSubmitText("完了")
                .build();

        // The picker opens on 1 January 1970 by default. Its range runs from 1 January 1900 up to
        // now, because endDate is a fresh Calendar holding the current time.
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(1970, Calendar.JANUARY, 1);
        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.set(1900, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();//终止时间

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Calendar months start at 0, so 1 is added. Picking 15 March 1985 gives MONTH 2,
                // which is stored and shown as 3.
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                tvRegisterInfoBirthdayYear.setText(instance.get(Calendar.YEAR) + "");
                tvRegisterInfoBirthdayMonth.setText((instance.get(Calendar.MONTH) + 1) + "");
                tvRegisterInfoBirthdayDay.setText(instance.get(Calendar.DAY_OF_MONTH) + "");
                birthdayYear = instance.get(Calendar.YEAR);
                birthdayMonth = instance.get(Calendar.MONTH) + 1;
                birthdayDay = instance.get(Calendar.DAY_OF_MONTH);

            }
        })
                .setDate(defaultDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .setCancelColor(R.color.colorBlack)
                .setSubmitColor(R.color.colorBlack)
                .setLabel("年", "月", "日", "", "", "")
                .setCancelText("キャンセル")
                .setSubmitText("完了")
                .build();
        // Reverses that shift: birthdayMonth 3 becomes month index 2. A saved birthday replaces
        // 1970-01-01 as the date the picker opens on.
        if (birthdayYear != 0) {
            Calendar instance = Calendar.getInstance();
            instance.set(birthdayYear, birthdayMonth - 1, birthdayDay);
            pvTime.setDate(instance);
        }
        // Runs even without USER_INFO. In that case foreignerFlag is 0, so the domestic postcode
        // and prefecture controls are set enabled.
        setAddressSearchStatus();
    }

    @Override
    protected void initListener() {
        //姓名的输入监视
        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While nameErrorFlag is true after a failed check, typing leaves the name icons
                // alone. Otherwise a non-empty field clears the warning and shows the tick, and an
                // emptied field hides the tick.
                if (!nameErrorFlag) {
                    if (editable.length() > 0) {
                        Utils.clearAnimationWarning(ivFirstNameError, getApplicationContext());
                        ivFirstNameError.setVisibility(View.GONE);
                        layoutFirst.setBackground(getResources().getDrawable(R.color.colorWhite));
                        ivFirstNameOk.setVisibility(View.VISIBLE);
                    } else {
                        ivFirstNameOk.setVisibility(View.GONE);
                    }
                }
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the first-name watcher, applied to the last-name icons and
                // background.
                if (!nameErrorFlag) {
                    if (editable.length() > 0) {
                        Utils.clearAnimationWarning(ivLastNameError, getApplicationContext());
                        ivLastNameError.setVisibility(View.GONE);
                        layoutLast.setBackground(getResources().getDrawable(R.color.colorWhite));
                        ivLastNameOk.setVisibility(View.VISIBLE);
                    } else {
                        ivLastNameOk.setVisibility(View.GONE);
                    }
                }
            }
        });

        //个人密碼
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text shows the show-password toggle and the tick and hides the
                // error icon, whatever passwordErrorFlag says. The flag only decides whether the
                // warning animation is cleared. Emptying the field hides the toggle and tick only
                // when no password error is pending.
                if (editable.length() > 0) {
                    //passwordErrorFlag为 true说明 password不是合规密码
                    ivPasswordOk.setVisibility(View.GONE);
                    ivPasswordShow.setVisibility(View.VISIBLE);
                    ivPasswordOk.setVisibility(View.VISIBLE);
                    if(!passwordErrorFlag){
                        Utils.clearAnimationWarning(ivPasswordError, getApplicationContext());
                    }
                    ivPasswordError.setVisibility(View.GONE);
                    layoutPassword.setBackground(getResources().getDrawable(R.color.colorWhite));
                    ivPasswordOk.setVisibility(View.VISIBLE);
                } else {
                    if(!passwordErrorFlag) {
                        ivPasswordShow.setVisibility(View.GONE);
                        ivPasswordOk.setVisibility(View.GONE);
                    }
                }
            }
        });

        //カナ
        etKatakanaFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //カナ
        etKatakanaLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //市区町村
        etAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //番地・マンション・部屋番号
        etAddress3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //RadioBtn的选中事件
        rgGender.setOnCheckedChangeListener(this);

        //国内・国外RadioBtn的选中事件
        rgPlace.setOnCheckedChangeListener(this);

        //是否接受信息
        rgNotice.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is created once and reused. It starts with the stores from USER_INFO, and
        // CreateSubscriber later swaps its data through setDatas.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvStores.setLayoutManager(linearLayoutManager);
        if (storeAdapter == null) {
            storeAdapter = new StoreAdapter(this, storesBeanArrayList);
        }
        rvStores.setAdapter(storeAdapter);
        //从服务器拿到所有的都道府县
        prefecturesApi();
        // Occupations and stores are fetched only when origin is 0. The overlay stays up until
        // CreateSubscriber.onFinish hides it.
        if (origin == 0) {
            //显示ProgressBar
            rlProgressbar.setVisibility(View.VISIBLE);
            // Setting a click listener, even a null one, makes the overlay clickable, so it takes
            // touches and blocks the form beneath while the request runs.
            rlProgressbar.setOnClickListener(null);
            masterInfoApi();
        }

    }

    /**
     * 从服务器拿到所有的都道府县
     */
    private void prefecturesApi() {
        // The request runs on the io scheduler and delivers on the main thread, so the subscriber
        // can update views directly.
        ApiFactory.dataApi().prefectures("API_KEY_PLACEHOLDER")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefecturesSubscriber());
    }

    /**
     * @return 都道府县列表的订阅者
     */
    private Observer<PrefectureBean> prefecturesSubscriber() {
        return new Observer<PrefectureBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            // The prefecture list replaces the empty bean from the field initialiser. The picker
            // then opens on the entry equal to address1, and with no match it keeps its default
            // position. After an error the picker stays closed until a tap on its row asks again.
            @Override
            public void onNext(PrefectureBean response) {
                // When several entries equal address1, the loop keeps going, so the last matching
                // index is the one selected.
                if (response != null) {
                    prefectureBean = response;
                    pvPrefectureOptions.setPicker(response.getData());
                    List<PrefectureBean.DataBean> list = response.getData();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getPref().equals(address1)) {
                                pvPrefectureOptions.setSelectOptions(i);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * @param code 郵便番号
     */
    private void postcodesApi(String code) {
        // code is the 7 characters from both postcode boxes, joined without a dash in
        // onViewClicked.
        ApiFactory.dataApi().postcodes(code, "API_KEY_PLACEHOLDER")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postcodesSubscriber());
    }

    /**
     * 拿到 postCode详细对应address
     */
    private Observer<PostcodeBean> postcodesSubscriber() {
        return new Observer<PostcodeBean>() {
            @Override
            public void onCompleted() {
                // RxJava ends a stream with either onCompleted or onError, so hiding the overlay
                // in both covers every outcome.
                rlProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rlProgressbar.setVisibility(View.GONE);
                // No entry for the postcode, or the lookup failed.
                createTopTipDialog("該当する住所が見つかりませんでした");
            }

            @Override
            public void onNext(PostcodeBean response) {
                // Only the first result is used. Its prefecture, city and town fill address1,
                // address2 and address3, overwriting whatever was typed in those boxes. The picker
                // then moves to the same prefecture row so it opens there next time.
                if (response != null) {
                    tvAddress1.setText(response.getData().get(0).getPref());
                    address1 = response.getData().get(0).getPref();
                    address2 = response.getData().get(0).getCity();
                    address3 = response.getData().get(0).getTown();
                    etAddress2.setText(address2);
                    etAddress3.setText(address3);
                    if (prefectureBean != null) {
                        List<PrefectureBean.DataBean> list = prefectureBean.getData();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getPref().equals(response.getData().get(0).getPref())) {
                                    pvPrefectureOptions.setSelectOptions(i);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * 获取 occupations 職業 和 stores 店舗
     */
    private void masterInfoApi() {
        // Called only from initData when origin is 0. CreateSubscriber applies the result to the
        // pickers and the store list.
        ApiFactory.dataApi().userMasterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * Replaces the occupation and store lists that came with USER_INFO. The earlier occupation
     * position is kept, so afterwards it points into the new list. onFinish hides the overlay that
     * initData showed.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse<MasterInfoBean>> {
        @Override
        public void onResponse(ApiResponse<MasterInfoBean> response) {
            //职业列表
            occupationsBeanArrayList = response.data.getOccupations();
            pvOccupationOptions.setPicker(occupationsBeanArrayList);

            //店舗列表
            storesBeanArrayList = response.data.getStores();
            storeAdapter.setDatas(storesBeanArrayList);
        }

        @Override
        public void onFailed(int code, String desc) {
            super.onFailed(code, desc);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            rlProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * RadioGroup的选中事件
     * 根据选中的按钮设定性别，是否海外和是否接收信息对应的值
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids are unique across the three groups, so one switch covers them all. Only the
        // place buttons also refresh the address controls.
        switch (checkedId) {
            case R.id.rb_gender_man:
                gender = 1;
                break;
            case R.id.rb_gender_woman:
                gender = 2;
                break;
            case R.id.rb_gender_noanswer:
                gender = 9;
                break;
            case R.id.rb_place_domestic:
                foreignerFlag = 0;
                setAddressSearchStatus();
                break;
            case R.id.rb_place_overseas:
                foreignerFlag = 1;
                setAddressSearchStatus();
                break;
            case R.id.rb_receive_notice_yes:
                notification = 1;
                break;
            case R.id.rb_receive_notice_no:
                notification = 0;
                break;
            default:
                break;
        }
    }

    /**
     * foreignerFlag 0 restores full opacity and enables the postcode boxes, the search link and
     * the prefecture row. 1 dims them to 0.5 or 0.7 alpha and makes them unclickable, so neither
     * the lookup nor the prefecture picker can open.
     */
    private void setAddressSearchStatus() {
        if (foreignerFlag == 0) {
            tvRegisterInfoPostNo.setAlpha(1.0f);
            viewPostNoLine.setAlpha(1.0f);
            tvRegisterInfoAddressSearch.setAlpha(1.0f);
            rlAddress1.setAlpha(1.0f);
            tvRegisterInfoAddress1.setAlpha(1.0f);
            tvAddress1Select.setAlpha(1.0f);
            etPostNo1.setAlpha(1.0f);
            etPostNo1.setEnabled(true);
            etPostNo2.setAlpha(1.0f);
            etPostNo2.setEnabled(true);
            rlAddress1.setClickable(true);
            tvRegisterInfoAddressSearch.setClickable(true);
        } else if (foreignerFlag == 1) {
            tvRegisterInfoPostNo.setAlpha(0.7f);
            viewPostNoLine.setAlpha(0.7f);
            tvRegisterInfoAddressSearch.setAlpha(0.5f);
            rlAddress1.setAlpha(0.7f);
            tvRegisterInfoAddress1.setAlpha(0.5f);
            tvAddress1Select.setAlpha(0.7f);
            etPostNo1.setEnabled(false);
            etPostNo1.setAlpha(0.5f);
            etPostNo2.setEnabled(false);
            etPostNo2.setAlpha(0.5f);
            rlAddress1.setClickable(false);
            tvRegisterInfoAddressSearch.setClickable(false);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_next, R.id.rl_register_info_birthday, R.id.rl_register_info_career, R.id.rl_address1, R.id.iv_password_show, R.id.tv_register_info_address_search})
    protected void onViewClicked(View view) {
        // Each handled id must also appear in the @OnClick list above, or its tap never reaches
        // this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_show:
                // Each tap flips the flag and reapplies the transformation, so two taps bring back
                // the masked state.
                isShowPassword = !isShowPassword;
                setEditTextInputType(etPassword, isShowPassword);
                break;
            case R.id.rl_register_info_birthday:
                SystemUtils.hideKeyboard(this);
                pvTime.show();
                break;
            case R.id.rl_register_info_career:
                // With no occupation rows the tap only hides the keyboard, because the picker
                // would have nothing to show.
                SystemUtils.hideKeyboard(this);
                if (occupationsBeanArrayList != null && occupationsBeanArrayList.size() != 0)
                    pvOccupationOptions.show();
                break;
            case R.id.rl_address1:
                SystemUtils.hideKeyboard(this);
                // The prefecture data stays null until prefecturesSubscriber receives a response,
                // so the picker cannot open before then; a tap until then asks for it again.
                if (prefectureBean != null && prefectureBean.getData() != null)
                    pvPrefectureOptions.show();
                else
                    prefecturesApi();
                break;
            case R.id.tv_register_info_address_search:
                SystemUtils.hideKeyboard(this);
                // Both boxes are joined without a dash, and a lookup starts only at exactly 7
                // characters. "123" + "4567" is sent, while "12" + "4567" gives 6 characters and
                // does nothing.
                String code = etPostNo1.getText().toString() +
                        etPostNo2.getText().toString();
                if (!TextUtils.isEmpty(code) && code.length() == 7) {
                    //显示ProgressBar
                    rlProgressbar.setVisibility(View.VISIBLE);
                    rlProgressbar.setOnClickListener(null);
                    postcodesApi(code);
                }
                break;
            case R.id.tv_next:
                // checkParams must run first. Besides validating, it copies every text field into
                // email, firstName, address2, password and the rest, which the code below reads.
                if (checkParams()) {
                    // Calls Utils.clearAnimationWarning on both name ticks and hides the kana and
                    // address error icons before moving to the confirm screen.
                    Utils.clearAnimationWarning(ivFirstNameOk, RegisterInfoEditActivity.this);
                    Utils.clearAnimationWarning(ivLastNameOk, RegisterInfoEditActivity.this);
                    ivKatakanaFirstName.setVisibility(View.GONE);
                    ivKatakanaLastName.setVisibility(View.GONE);
                    ivAddress2.setVisibility(View.GONE);
                    ivAddress3.setVisibility(View.GONE);
                    StringBuilder storeNames = new StringBuilder();
                    StringBuilder storeIdBuilder = new StringBuilder();
                    // Followed stores build two strings, and the last separator is removed
                    // afterwards. Stores "A" id 3 followed, "B" id 5 not followed and "C" id 8
                    // followed give names "A\nC" and ids "3_8". With none followed, both strings
                    // stay empty.
                    for (StoresBean storesBean : storesBeanArrayList) {
                        if ("1".equals(storesBean.getIs_follow())) {
                            storeNames.append(storesBean.getTitle() + "\n");
                            storeIdBuilder.append(storesBean.getStore_id() + "_");
                        }
                    }
                    //去掉最后的换行符的处理
                    if (storeNames.length() > 0) {
                        storeNames.deleteCharAt(storeNames.length() - 1);
                    }
                    //去掉 _的处理
                    if (storeIdBuilder.length() > 0) {
                        storeIdBuilder.deleteCharAt(storeIdBuilder.length() - 1);
                    }
                    // Overseas members always send postNo "0" and address1 " ", whatever the
                    // disabled boxes hold.
                    if (foreignerFlag == 1) {
                        postNo = "0";
                        address1 = " ";
                    } else if (foreignerFlag == 0) {
                        // For domestic, "123" and "4567" become "123-4567", and any total other
                        // than 7 characters sends null. address1 comes from the visible prefecture
                        // text.
                        postNo = etPostNo1.getText().toString() +
                                etPostNo2.getText().toString();
                        if (!TextUtils.isEmpty(postNo) && postNo.length() == 7) {
                            postNo = etPostNo1.getText().toString() + "-" + etPostNo2.getText().toString();
                        } else {
                            postNo = null;
                        }
                        address1 = tvAddress1.getText().toString();
                    }
                    // EditInfoBean carries the values the confirm screen shows. occupation also
                    // goes as a string, so row 4 is sent as "4" and none as "-1".
                    EditInfoBean editInfoBean = new EditInfoBean();
                    EditInfoBean.InfoBean info = new EditInfoBean.InfoBean();
                    info.setEmail(email);
                    info.setSurname(firstName);
                    info.setName(lastName);
                    info.setKana_surname(katakanaFirstName);
                    info.setKana_name(katakanaLastName);
                    info.setGender(gender);
                    info.setBirthday_year(birthdayYear);
                    info.setBirthday_month(birthdayMonth);
                    info.setBirthday_day(birthdayDay);
                    info.setAddress1(address1);
                    info.setAddress2(address2);
                    info.setAddress3(address3);
                    info.setPost_no(postNo);
                    info.setForeigner_flag(foreignerFlag);
                    info.setNotification(notification);
                    info.setOccupation(occupation);
                    editInfoBean.setInfo(info);
                    editInfoBean.setOccupations(occupationsBeanArrayList);
                    // Everything travels in one Bundle under type_bundle. IS_EXISTED_CARD returns
                    // origin, so the confirm screen gets the flag this screen was started with.
                    Intent intent = new Intent(this, RegisterInfoConfirmActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EDIT_INFO", editInfoBean);
                    bundle.putString("OCCUPATION", String.valueOf(occupation));
                    bundle.putString("STORE_ID", storeIdBuilder.toString());
                    bundle.putString("STORE_NAME", storeNames.toString());
                    bundle.putString("PASSWORD", password);
                    bundle.putInt("IS_EXISTED_CARD", origin);
                    intent.putExtra("type_bundle", bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
     * them. Both branches then move the cursor after the last character.
     */
    private void setEditTextInputType(EditText editText, boolean isShowPassword) {
        if (isShowPassword) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 检测数据发送提交时数据是否正确
     *
     * @return true 表示检测通过 ;false 表示检测不通过
     */
    private boolean checkParams() {
        // Clears the messages and flags from the previous run, so each call judges only the
        // current input. Every check below runs even after an earlier one fails, so all problems
        // appear at once.
        tvEmailError.setText(null);
        tvNameError.setText(null);
        tvKatakanaNameError.setText(null);
        tvAddress2Error.setText(null);
        tvAddress3Error.setText(null);
        tvPasswordError.setText(null);
        email = tvEmail.getText().toString();
        firstName = etFirstName.getText().toString();
        lastName = etLastName.getText().toString();
        katakanaFirstName = etKatakanaFirstName.getText().toString();
        katakanaLastName = etKatakanaLastName.getText().toString();
        address2 = etAddress2.getText().toString();
        address3 = etAddress3.getText().toString();
        password = etPassword.getText().toString();

        nameError = "";
        katakanaNameError = "";
        emailErrorFlag = false;
        nameErrorFlag = false;
        katakanaNameErrorFlag = false;
        address2ErrorFlag = false;
        address3ErrorFlag = false;
        passwordErrorFlag = false;
        // Reloads the check image into the three ticks before the checks below show or hide them.
        Glide.with(this).load(R.drawable.check_icon).into(ivFirstNameOk);
        Glide.with(this).load(R.drawable.check_icon).into(ivLastNameOk);
        Glide.with(this).load(R.drawable.check_icon).into(ivPasswordOk);
        // Email is only checked for being empty.
        if (TextUtils.isEmpty(email)) {
            tvEmailError.setText("入力してください");
            emailErrorFlag = true;
        }

        // The first name is tested in order for being empty, for a Utils.ToSBC length over 20, and
        // then against Utils.isLegalInput and Utils.isLegalCharacter. The first test that fails
        // adds its line to nameError, marks the field and scrolls to the top.
        if (TextUtils.isEmpty(firstName)) {
            scrollView.scrollTo(0, 0);
            nameError += "氏名（姓）が正しく入力されていません\n";
            ivFirstNameOk.setVisibility(View.GONE);
            ivFirstNameError.setVisibility(View.VISIBLE);
            layoutFirst.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivFirstNameError, this);
        } else if (!TextUtils.isEmpty(firstName) && Utils.ToSBC(firstName).length() > 20) {
            scrollView.scrollTo(0, 0);
            nameError += "氏名（姓）は20文字内で入力してください\n";
            ivFirstNameOk.setVisibility(View.GONE);
            ivFirstNameError.setVisibility(View.VISIBLE);
            layoutFirst.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivFirstNameError, this);
        } else if (!TextUtils.isEmpty(firstName) && Utils.ToSBC(firstName).length() <= 20 && (!Utils.isLegalInput(firstName) || !Utils.isLegalCharacter(firstName))) {
            scrollView.scrollTo(0, 0);
            nameError += "利用できない文字が含まれています\n";
            ivFirstNameOk.setVisibility(View.GONE);
            ivFirstNameError.setVisibility(View.VISIBLE);
            layoutFirst.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivFirstNameError, this);
        } else {
            Utils.clearAnimationWarning(ivFirstNameError, getApplicationContext());
            nameError += "";
            ivFirstNameError.setVisibility(View.GONE);
            layoutFirst.setBackground(getResources().getDrawable(R.color.colorWhite));
            ivFirstNameOk.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(lastName)) {
            scrollView.scrollTo(0, 0);
            nameError += "氏名（名）が正しく入力されていません\n";
            ivLastNameOk.setVisibility(View.GONE);
            ivLastNameError.setVisibility(View.VISIBLE);
            layoutLast.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivLastNameError, this);
        } else if (!TextUtils.isEmpty(lastName) && Utils.ToSBC(lastName).length() > 20) {
            scrollView.scrollTo(0, 0);
            nameError += "氏名（名）は20文字内で入力してください\n";
            ivLastNameOk.setVisibility(View.GONE);
            ivLastNameError.setVisibility(View.VISIBLE);
            layoutLast.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivLastNameError, this);
        } else if (!TextUtils.isEmpty(lastName) && Utils.ToSBC(lastName).length() <= 20 && (!Utils.isLegalInput(lastName) || !Utils.isLegalCharacter(lastName))) {
            scrollView.scrollTo(0, 0);
            ivLastNameOk.setVisibility(View.GONE);
            ivLastNameError.setVisibility(View.VISIBLE);
            layoutLast.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivLastNameError, this);
            // The "characters not allowed" line is shared by both names. With a valid first name
            // it is added here for the last name. If the first name was already rejected for
            // characters, the line exists and is not added again. If the first name was empty or
            // too long, it is added now and the first name is marked failed too.
            if (!TextUtils.isEmpty(firstName) && Utils.ToSBC(firstName).length() <= 20 && Utils.isLegalInput(firstName) && Utils.isLegalCharacter(firstName)) {
                Utils.clearAnimationWarning(ivFirstNameError, getApplicationContext());
                nameError += "利用できない文字が含まれています\n";
                ivFirstNameError.setVisibility(View.GONE);
                layoutFirst.setBackground(getResources().getDrawable(R.color.colorWhite));
                ivFirstNameOk.setVisibility(View.VISIBLE);
            } else {
                scrollView.scrollTo(0, 0);
                // A first name with a disallowed character has added this message already.
                if (TextUtils.isEmpty(firstName) || Utils.ToSBC(firstName).length() > 20) {
                    nameError += "利用できない文字が含まれています\n";
                }
                ivFirstNameOk.setVisibility(View.GONE);
                ivFirstNameError.setVisibility(View.VISIBLE);
                layoutFirst.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivFirstNameError, this);
            }
        } else {
            Utils.clearAnimationWarning(ivLastNameError, getApplicationContext());
            tvNameError.setText("");
            ivLastNameError.setVisibility(View.GONE);
            layoutLast.setBackground(getResources().getDrawable(R.color.colorWhite));
            ivLastNameOk.setVisibility(View.VISIBLE);
        }

        // Both names empty adds two lines, each ending in \n. substring drops the final \n, the
        // two lines are shown together, and nameErrorFlag makes the check fail.
        if (!TextUtils.isEmpty(nameError)) {
            nameError = nameError.substring(0, nameError.length() - 1);
            tvNameError.setText(nameError);
            nameErrorFlag = true;
        }

        // Kana names are optional, so an empty field passes. A non-empty one fails when its
        // Utils.ToSBC length is over 20 or when Utils.isKatakana rejects it.
        if (!TextUtils.isEmpty(katakanaFirstName)) {
            if (Utils.ToSBC(katakanaFirstName).length() > 20) {
                scrollView.scrollTo(0, 0);
                katakanaNameError += "氏名フリガナ（セイ）は20文字内で入力してください\n";
                ivKatakanaFirstName.setVisibility(View.VISIBLE);
                layoutKatakanaFirst.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivKatakanaFirstName, this);
            } else if (!Utils.isKatakana(katakanaFirstName)) {
                scrollView.scrollTo(0, 0);
                katakanaNameError += "氏名フリガナ（セイ）をカタカナで入力してください\n";
                ivKatakanaFirstName.setVisibility(View.VISIBLE);
                layoutKatakanaFirst.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivKatakanaFirstName, this);
            } else {
                Utils.clearAnimationWarning(ivKatakanaFirstName, getApplicationContext());
                katakanaNameError += "";
                ivKatakanaFirstName.setVisibility(View.GONE);
                layoutKatakanaFirst.setBackground(getResources().getDrawable(R.color.colorWhite));
            }
        } else {
            Utils.clearAnimationWarning(ivKatakanaFirstName, getApplicationContext());
            katakanaNameError += "";
            ivKatakanaFirstName.setVisibility(View.GONE);
            layoutKatakanaFirst.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        if (!TextUtils.isEmpty(katakanaLastName)) {
            if (Utils.ToSBC(katakanaLastName).length() > 20) {
                scrollView.scrollTo(0, 0);
                katakanaNameError += "氏名フリガナ（メイ）は20文字内で入力してください\n";
                ivKatakanaLastName.setVisibility(View.VISIBLE);
                layoutKatakanaLast.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivKatakanaLastName, this);
            } else if (!Utils.isKatakana(katakanaLastName)) {
                scrollView.scrollTo(0, 0);
                katakanaNameError += "氏名フリガナ（メイ）をカタカナで入力してください\n";
                ivKatakanaLastName.setVisibility(View.VISIBLE);
                layoutKatakanaLast.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivKatakanaLastName, this);
            } else {
                Utils.clearAnimationWarning(ivKatakanaLastName, getApplicationContext());
                katakanaNameError += "";
                ivKatakanaLastName.setVisibility(View.GONE);
                layoutKatakanaLast.setBackground(getResources().getDrawable(R.color.colorWhite));
            }
        } else {
            Utils.clearAnimationWarning(ivKatakanaLastName, getApplicationContext());
            katakanaNameError += "";
            ivKatakanaLastName.setVisibility(View.GONE);
            layoutKatakanaLast.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // Same trimming as for nameError. One line per failing kana field ends up in
        // tvKatakanaNameError.
        if (!TextUtils.isEmpty(katakanaNameError)) {
            katakanaNameError = katakanaNameError.substring(0, katakanaNameError.length() - 1);
            tvKatakanaNameError.setText(katakanaNameError);
            katakanaNameErrorFlag = true;
        }

        // Optional field. The 50 limit counts raw characters without Utils.ToSBC. getScrollY() -
        // 3000 moves 3000 pixels up from the current position, and ScrollView.scrollTo clamps the
        // result, so from lower positions it stops at the top.
        if (!TextUtils.isEmpty(address2)) {
            if (address2.length() > 50) {
                scrollView.scrollTo(0, scrollView.getScrollY() - 3000);
                tvAddress2Error.setText("市区町村は50文字内で入力してください");
                ivAddress2.setVisibility(View.VISIBLE);
                layoutAddress2.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivAddress2, this);
                address2ErrorFlag = true;
            } else if (Utils.isLegalInput(address2) && Utils.isLegalCharacter(address2)) {
                Utils.clearAnimationWarning(ivAddress2, getApplicationContext());
                tvAddress2Error.setText("");
                ivAddress2.setVisibility(View.GONE);
                layoutAddress2.setBackground(getResources().getDrawable(R.color.colorWhite));
            } else {
                scrollView.scrollTo(0, scrollView.getScrollY() - 3000);
                tvAddress2Error.setText("利用できない文字が含まれています");
                ivAddress2.setVisibility(View.VISIBLE);
                layoutAddress2.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivAddress2, this);
                address2ErrorFlag = true;
            }
        } else {
            Utils.clearAnimationWarning(ivAddress2, getApplicationContext());
            tvAddress2Error.setText("");
            ivAddress2.setVisibility(View.GONE);
            layoutAddress2.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // Same rules, limit and scrolling as address2, applied to the third address line.
        if (!TextUtils.isEmpty(address3)) {
            if (address3.length() > 50) {
                scrollView.scrollTo(0, scrollView.getScrollY() - 3000);
                tvAddress3Error.setText("番地・マンション・部屋番号は50文字内で入力してください");
                ivAddress3.setVisibility(View.VISIBLE);
                layoutAddress3.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivAddress3, this);
                address3ErrorFlag = true;
            } else if (Utils.isLegalInput(address3) && Utils.isLegalCharacter(address3)) {
                Utils.clearAnimationWarning(ivAddress3, getApplicationContext());
                tvAddress3Error.setText("");
                ivAddress3.setVisibility(View.GONE);
                layoutAddress3.setBackground(getResources().getDrawable(R.color.colorWhite));
            } else {
                scrollView.scrollTo(0, scrollView.getScrollY() - 3000);
                tvAddress3Error.setText("利用できない文字が含まれています");
                ivAddress3.setVisibility(View.VISIBLE);
                layoutAddress3.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(ivAddress3, this);
                address3ErrorFlag = true;
            }
        } else {
            Utils.clearAnimationWarning(ivAddress3, getApplicationContext());
            tvAddress3Error.setText("");
            ivAddress3.setVisibility(View.GONE);
            layoutAddress3.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // The password is required and must then pass Utils.isPasswordOk and
        // Utils.isPasswordLegalInput. Scrolling to the current Y leaves the position as it is.
        if (TextUtils.isEmpty(password)) {
            scrollView.scrollTo(0, scrollView.getScrollY());
            tvPasswordError.setText("パスワードが正しく入力されていません");
            ivPasswordOk.setVisibility(View.GONE);
            ivPasswordError.setVisibility(View.VISIBLE);
            layoutPassword.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivPasswordError, this);
            passwordErrorFlag = true;
        } else if (!Utils.isPasswordOk(password)) {
            scrollView.scrollTo(0, scrollView.getScrollY());
            tvPasswordError.setText(getString(R.string.password_input_error));
            ivPasswordOk.setVisibility(View.GONE);
            ivPasswordError.setVisibility(View.VISIBLE);
            layoutPassword.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivPasswordError, this);
            passwordErrorFlag = true;
        } else if (!Utils.isPasswordLegalInput(password)) {
            scrollView.scrollTo(0, scrollView.getScrollY());
            tvPasswordError.setText("利用できない文字が含まれています");
            ivPasswordOk.setVisibility(View.GONE);
            ivPasswordError.setVisibility(View.VISIBLE);
            layoutPassword.setBackground(getResources().getDrawable(R.color.colorF5));
            Utils.animationWarning(ivPasswordError, this);
            passwordErrorFlag = true;
        } else {
            Utils.clearAnimationWarning(ivPasswordError, getApplicationContext());
            tvPasswordError.setText("");
            ivPasswordError.setVisibility(View.GONE);
            layoutPassword.setBackground(getResources().getDrawable(R.color.colorWhite));
            ivPasswordOk.setVisibility(View.VISIBLE);
        }

        // Passes only when all six flags are false. address1, gender, birthday and occupation are
        // not validated here.
        return !emailErrorFlag && !nameErrorFlag && !katakanaNameErrorFlag && !address2ErrorFlag && !address3ErrorFlag && !passwordErrorFlag;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ERROR_MESSAGE is split on single spaces, and each known token adds a message; unknown
        // tokens are ignored. "名字" replaces nameError while "名前" appends, so "名字 名前" shows both
        // lines but "名前 名字" leaves only the surname line. The kana pair behaves the same way.
        String exception = intent.getStringExtra("ERROR_MESSAGE");
        if (!TextUtils.isEmpty(exception)) {
            String[] split = exception.split(" ");
            for (String s : split) {
                switch (s) {
                    case "名前":
                        if (!TextUtils.isEmpty(nameError)) {
                            nameError += "\n";
                        }
                        nameError += "入力頂いた氏名（名）に不備があります。";
                        break;
                    case "名字":
                        nameError = "入力頂いた氏名（姓）に不備があります。";
                        break;
                    case "住所１":
                        tvAddress1Error.setText("入力頂いた都道府県に不備があります。");
                        break;
                    case "住所２":
                        tvAddress2Error.setText("入力頂いた市区町村に不備があります。");
                        break;
                    case "住所３":
                        tvAddress3Error.setText("入力頂いた番地・マンション・部屋番号に不備があります。");
                        break;
                    case "カナ名前":
                        if (!TextUtils.isEmpty(katakanaNameError)) {
                            katakanaNameError += "\n";
                        }
                        katakanaNameError += "入力頂いた氏名フリガナ（メイ）に不備があります。";
                        break;
                    case "カナ名字":
                        katakanaNameError = "入力頂いた氏名フリガナ（セイ）に不備があります。";
                        break;
                    default:
                        break;
                }
            }
            // Name messages are assembled in the strings and shown once after the loop, while
            // address messages go straight to their views. The strings start from what the last
            // checkParams left, which is empty after a passing check.
            tvNameError.setText(nameError);
            tvKatakanaNameError.setText(katakanaNameError);
        }
    }

    @Override
    protected void requestApi() {

    }
}
