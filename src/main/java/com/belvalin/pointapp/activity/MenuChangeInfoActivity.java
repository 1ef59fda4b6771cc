/*
 * Shows a form for changing a member's registered details, filled either from an EditInfoBean
 * passed in the launch bundle or, when the ORIGIN extra is ORIGIN_FACILIRYLISTFRAGMENT, from a
 * userEditInfo request. The activity's fields hold the form state. Radio groups, pickers and the
 * postcode lookup write to those fields directly, while checkParams copies the text fields into
 * them when the next button is tapped. After a successful check, onClick normalises the postcode,
 * address and followed-store values, and requestApi sends them with userUpdate. CreateSubscriber
 * then either closes the screen or opens MenuMyPageActivity, and on a field-level failure it maps
 * the server's keys to error labels. A prefecture list is fetched when data is set up and feeds
 * the prefecture picker and the postcode lookup's preselection.
 */
package com.belvalin.pointapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.belvalin.pointapp.bean.OccupationsBean;
import com.belvalin.pointapp.bean.PostcodeBean;
import com.belvalin.pointapp.bean.PrefectureBean;
import com.belvalin.pointapp.bean.StoresBean;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;
import com.belvalin.pointapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.common.utils.SystemUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会員情報编辑页面
 */
public class MenuChangeInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Overlay made visible before each server request and hidden again in the subscribers'
     * completion callbacks. Giving it a null click listener still marks it clickable, so it takes
     * taps meant for the form beneath while a request runs.
     */
    @BindView(R.id.rl_progressbar)
    RelativeLayout rlProgressbar;

    /**
     * Check marks beside the two name fields. They are shown when the form is filled and toggled
     * by the text watchers in initListener as each field gains or loses text.
     */
    @BindView(R.id.iv_last_name_ok)
    ImageView ivLastNameOk;

    @BindView(R.id.iv_last_name_error)
    ImageView ivLastNameError;

    @BindView(R.id.iv_first_name_ok)
    ImageView ivFirstNameOk;

    @BindView(R.id.iv_first_name_error)
    ImageView ivFirstNameError;

    @BindView(R.id.et_last_name)
    EditText etLastName;

    @BindView(R.id.layout_last_name)
    RelativeLayout layoutLastName;

    @BindView(R.id.et_first_name)
    EditText etFirstName;

    @BindView(R.id.rl_register_info_career)
    RelativeLayout rlRegisterInfoCareer;

    @BindView(R.id.rl_register_info_birthday)
    RelativeLayout rlRegisterInfoBirthday;

    /**
     * Single error label shared by both name fields. checkParams and CreateSubscriber write
     * combined, newline-separated messages into it.
     */
    @BindView(R.id.tv_name_error)
    TextView tvNameError;

    @BindView(R.id.sv_container)
    ScrollView svContainer;

    @BindView(R.id.rb_place_overseas)
    RadioButton rbPlaceOverseas;

    @BindView(R.id.tv_register_info_career)
    TextView tvRegisterInfoCareer;

    @BindView(R.id.tv_register_info_fav_facilities)
    TextView tvRegisterInfoFavFacilities;

    @BindView(R.id.rv_stores)
    RecyclerView rvStores;

    @BindView(R.id.tv_register_info_place)
    TextView tvRegisterInfoPlace;

    @BindView(R.id.rb_place_domestic)
    RadioButton rbPlaceDomestic;

    @BindView(R.id.rg_place)
    RadioGroup rgPlace;

    @BindView(R.id.layout_first_name)
    RelativeLayout layoutFirstName;

    @BindView(R.id.layout_katakana_last_change)
    LinearLayout layoutKatakanaLastChange;

    @BindView(R.id.layout_katakana_first_change)
    LinearLayout layoutKatakanaFirstChange;

    @BindView(R.id.tv_next)
    ImageView tvNext;

    @BindView(R.id.tv_register_info_gender)
    TextView tvRegisterInfoGender;

    @BindView(R.id.rb_gender_man)
    RadioButton rbGenderMan;

    @BindView(R.id.rb_gender_woman)
    RadioButton rbGenderWoman;

    @BindView(R.id.rb_gender_noanswer)
    RadioButton rbGenderNoanswer;

    @BindView(R.id.rg_gender)
    RadioGroup rgGender;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.tv_register_info_notice)
    TextView tvRegisterInfoNotice;

    @BindView(R.id.rb_receive_notice_yes)
    RadioButton rbReceiveNoticeYes;

    @BindView(R.id.rb_receive_notice_no)
    RadioButton rbReceiveNoticeNo;

    @BindView(R.id.rg_notice)
    RadioGroup rgNotice;

    @BindView(R.id.et_address3)
    EditText etAddress3;

    @BindView(R.id.et_address2)
    EditText etAddress2;

    @BindView(R.id.rl_address1)
    RelativeLayout rlAddress1;

    @BindView(R.id.view_post_no_line)
    View viewPostNoLine;

    @BindView(R.id.tv_address2_error)
    TextView tvAddress2Error;

    @BindView(R.id.layout_address2_change)
    LinearLayout layoutAddress2Change;

    @BindView(R.id.img_address2)
    ImageView imgAddress2;

    @BindView(R.id.tv_address3_error)
    TextView tvAddress3Error;

    @BindView(R.id.layout_address3_change)
    LinearLayout layoutAddress3Change;

    @BindView(R.id.img_address3)
    ImageView imgAddress3;

    @BindView(R.id.et_katakana_last_name)
    EditText etKatakanaLastName;

    @BindView(R.id.img_katakana_last_name)
    ImageView imgKatakanaLastName;

    /**
     * Shared error label for both kana fields, filled the same way as tvNameError.
     */
    @BindView(R.id.tv_katakana_name_error)
    TextView tvKatakanaNameError;

    @BindView(R.id.et_katakana_first_name)
    EditText etKatakanaFirstName;

    @BindView(R.id.img_katakana_first_name)
    ImageView imgKatakanaFirstName;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_register_info_katakana_name)
    TextView tvRegisterInfoKatakanaName;

    @BindView(R.id.tv_register_info_name)
    TextView tvRegisterInfoName;

    @BindView(R.id.tv_register_info_post_no)
    TextView tvRegisterInfoPostNo;

    @BindView(R.id.et_post_no1)
    EditText etPostNo1;

    @BindView(R.id.et_post_no2)
    EditText etPostNo2;

    @BindView(R.id.tv_address_search)
    TextView tvAddressSearch;

    @BindView(R.id.tv_register_info_address1)
    TextView tvRegisterInfoAddress1;

    @BindView(R.id.tv_address1)
    TextView tvAddress1;

    @BindView(R.id.tv_address1_error)
    TextView tvAddress1Error;

    @BindView(R.id.tv_address1_select)
    TextView tvAddress1Select;

    @BindView(R.id.tv_register_info_birthday_year)
    TextView tvRegisterInfoBirthdayYear;

    @BindView(R.id.tv_register_info_birthday_month)
    TextView tvRegisterInfoBirthdayMonth;

    @BindView(R.id.tv_register_info_birthday_day)
    TextView tvRegisterInfoBirthdayDay;
    /**
     * Values that requestApi sends. The text fields are copied in only by checkParams. address1
     * comes from the prefecture picker or the postcode lookup. postNo is rebuilt from the two
     * postcode fields on each submit.
     */
    private String origin, firstName, lastName, katakanaFirstName, katakanaLastName, postNo, address1, address2, address3;
    /**
     * gender holds 1, 2 or 9, and foreignerFlag and notification hold 0 or 1, matching the radio
     * buttons in onCheckedChanged. A birthday part of 0 means that part is not set. occupation is
     * a position in occupationsBeanArrayList, not a value read from an OccupationsBean.
     */
    private int gender, birthdayYear, birthdayMonth, birthdayDay, occupation, notification, foreignerFlag;

    /**
     * Rebuilt on every submit from the followed stores as underscore-joined ids, or "0" when none
     * is followed.
     */
    private StringBuilder storeId = new StringBuilder();
    private TimePickerView pvTime;
    private OptionsPickerView pvOccupationOptions, pvPrefectureOptions;
    /**
     * Backing list for the occupation picker. It is replaced by the list carried in EditInfoBean,
     * and occupation indexes into it.
     */
    private List<OccupationsBean> occupationsBeanArrayList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced when the prefecture request returns. The prefecture
     * row checks its data list to decide between opening the picker and requesting the list again.
     */
    private PrefectureBean prefectureBean = new PrefectureBean();
    private StoreAdapter storeAdapter;
    /**
     * Store list displayed by storeAdapter. Its is_follow values are read when storeId is built.
     */
    private List<StoresBean> storesBeanArrayList = new ArrayList<>();
    private EditInfoBean editInfoBean;
    /**
     * Set by checkParams and reset at the start of each run. nameErrorFlag also stops the name
     * text watchers from clearing the error display while the user edits.
     */
    private boolean nameErrorFlag, katakanaNameErrorFlag, address2ErrorFlag, address3ErrorFlag;// 输入校验错误标志
    /**
     * Message buffers built up by CreateSubscriber.onFailed from the server's error keys before
     * they are shown.
     */
    private String nameError = "";
    private String katakanaNameError = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_menu_change_info;
    }

    @Override
    protected void initViews() {
        // 文本填寫回显
        tvTitle.setText("登録情報変更");

        // ORIGIN decides whether initData fetches the details again and where a successful save
        // leads. EDIT_INFO carries details to show straight away. Without a bundle, or without
        // EDIT_INFO, the form starts empty.
        if (getBundle() != null) {
            origin = getBundle().getString("ORIGIN");
            editInfoBean = getBundle().getParcelable("EDIT_INFO");
            if (editInfoBean != null) {
                // firstName takes the surname and lastName the given name, and the kana fields
                // follow the same pairing. The fetch path in UserEditInfoSubscriber uses the same
                // mapping.
                firstName = editInfoBean.getInfo().getSurname();
                lastName = editInfoBean.getInfo().getName();
                katakanaFirstName = editInfoBean.getInfo().getKana_surname();
                katakanaLastName = editInfoBean.getInfo().getKana_name();

                gender = editInfoBean.getInfo().getGender();
                birthdayYear = editInfoBean.getInfo().getBirthday_year();
                birthdayMonth = editInfoBean.getInfo().getBirthday_month();
                birthdayDay = editInfoBean.getInfo().getBirthday_day();
                postNo = editInfoBean.getInfo().getPost_no();
                address1 = editInfoBean.getInfo().getAddress1();
                address2 = editInfoBean.getInfo().getAddress2();
                address3 = editInfoBean.getInfo().getAddress3();
                occupation = editInfoBean.getInfo().getOccupation();
                foreignerFlag = editInfoBean.getInfo().getForeigner_flag();
                notification = editInfoBean.getInfo().getNotification();
                occupationsBeanArrayList = editInfoBean.getOccupations();
                storesBeanArrayList = editInfoBean.getStores();

                // Both name check marks are made visible before the names are set, whatever the
                // stored names contain.
                ivFirstNameOk.setVisibility(View.VISIBLE);
                ivLastNameOk.setVisibility(View.VISIBLE);
                etFirstName.setText(firstName);
                etLastName.setText(lastName);
                etKatakanaFirstName.setText(katakanaFirstName);
                etKatakanaLastName.setText(katakanaLastName);

                // Values other than 1, 2 and 9 leave every gender button unchecked, and gender
                // keeps the stored value.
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
                }
                // A nonzero part is shown, and the birthday row loses its click listener, so the
                // date picker can no longer be opened from that row. Each part is tested on its
                // own: year 1985 with month and day 0 shows only the year.
                if (birthdayYear != 0) {
                    tvRegisterInfoBirthdayYear.setText(birthdayYear + "");
                    rlRegisterInfoBirthday.setOnClickListener(null);
                }
                if (birthdayMonth != 0) {
                    tvRegisterInfoBirthdayMonth.setText(birthdayMonth + "");
                    rlRegisterInfoBirthday.setOnClickListener(null);
                }
                if (birthdayDay != 0) {
                    tvRegisterInfoBirthdayDay.setText(birthdayDay + "");
                    rlRegisterInfoBirthday.setOnClickListener(null);
                }
                // occupation is used as a list index, so a name is shown only when the index falls
                // inside the list. With five occupations, a stored 5 or -1 shows nothing.
                if (occupationsBeanArrayList != null && occupation >= 0 && occupation < occupationsBeanArrayList.size()) {
                    tvRegisterInfoCareer.setText(occupationsBeanArrayList.get(occupation).getOccupation_name());
                }

                // Any value other than 0 or 1 leaves both residence buttons unchecked.
                switch (foreignerFlag) {
                    case 0:
                        rbPlaceDomestic.setChecked(true);
                        break;

                    case 1:
                        rbPlaceOverseas.setChecked(true);
                        break;
                }
                // Runs after foreignerFlag is loaded, so the postcode and prefecture controls are
                // enabled or dimmed to match the stored residence.
                setAddressSearchStatus();

                // Hyphens are removed and the seven digits are split 3 + 4. For example,
                // "123-4567" becomes "1234567" and fills "123" and "4567". Any other length leaves
                // both postcode fields empty.
                if (!TextUtils.isEmpty(postNo)) {
                    postNo = postNo.replaceAll("-", "");
                    if (!TextUtils.isEmpty(postNo) && postNo.length() == 7) {
                        etPostNo1.setText(postNo.substring(0, 3));
                        etPostNo2.setText(postNo.substring(3));
                    }
                }
                tvAddress1.setText(address1);
                etAddress2.setText(address2);
                etAddress3.setText(address3);

                // Values other than 0 and 1 leave both notice buttons unchecked.
                switch (notification) {
                    case 0:
                        rbReceiveNoticeNo.setChecked(true);
                        break;

                    case 1:
                        rbReceiveNoticeYes.setChecked(true);
                        break;
                }
            }
        }

        // 职业选择器
        pvOccupationOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                tvRegisterInfoCareer.setText(occupationsBeanArrayList.get(options1).getOccupation_name());
                // The picked position itself becomes occupation, so the value submitted later is
                // the index into occupationsBeanArrayList. The list is supplied to the picker in
                // onClick or UserEditInfoSubscriber.
                occupation = options1;
            }
        }).setCancelColor(R.color.colorBlack).setSubmitColor(R.color.colorBlack).setCancelText("キャンセル").setSubmitText("完了").build();

        // 都道府县选择器
        pvPrefectureOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                tvAddress1.setText(prefectureBean.getData().get(options1).getPref());
                // The picked prefecture name is what requestApi sends as address1. The prefecture
                // row opens this picker only once prefectureBean holds data, so the index lookup
                // has a list to read.
                address1 = prefectureBean.getData().get(options1).getPref();
            }
        }).setCancelColor(R.color.colorBlack).setSubmitColor(R.color.colorBlack).setCancelText("キャンセル").setSubmitText("完了").build();

        // 初始化年月日默认值
        Calendar selectedDate = Calendar.getInstance();// 当前日期
        // Starting selection of the picker when no birthday is stored. It is replaced below when
        // birthdayYear is nonzero.
        Calendar defaultDate = Calendar.getInstance();// 1970.1.1
        defaultDate.set(1970, Calendar.JANUARY, 1);
        Calendar rangeStartDate = Calendar.getInstance();// 1900.1.1
        rangeStartDate.set(1900, Calendar.JANUARY, 1);
        // The range ends at the current moment, so a birthday in the future cannot be picked.
        Calendar rangeEndDate = Calendar.getInstance();// 今日

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {  //选中事件回调
                // Calendar months are zero-based, hence the +1 when showing and storing. Picking 9
                // March 1985 gives MONTH 2, which is stored and shown as 3.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                tvRegisterInfoBirthdayYear.setText(calendar.get(Calendar.YEAR) + "");
                tvRegisterInfoBirthdayMonth.setText((calendar.get(Calendar.MONTH) + 1) + "");
                tvRegisterInfoBirthdayDay.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");

                birthdayYear = calendar.get(Calendar.YEAR);
                birthdayMonth = calendar.get(Calendar.MONTH) + 1;
                birthdayDay = calendar.get(Calendar.DAY_OF_MONTH);

            }
        }).setDate(defaultDate).setRangDate(rangeStartDate, rangeEndDate).isDialog(false)
                .setCancelColor(R.color.colorBlack).setSubmitColor(R.color.colorBlack).setLabel("年", "月", "日", "", "", "")
                .setCancelText("キャンセル").setSubmitText("完了")
                .build();

        // 设置默认显示时间
        if (birthdayYear != 0) {
            // Converts the stored 1-based month back to Calendar's zero-based month. A stored
            // 1985/3/9 sets MONTH 2, so the picker opens on that date. Only birthdayYear is tested
            // here.
            selectedDate.set(birthdayYear, birthdayMonth - 1, birthdayDay);
            pvTime.setDate(selectedDate);
        }
    }

    @Override
    protected void initListener() {
        // 姓名（姓）输入监听
        etFirstName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 校验出错时不更新提示状态
                if (!nameErrorFlag) {
                    // Any text clears the shaking warning, the shared tvNameError label and the
                    // grey highlight, and shows the check mark. Emptying the field only hides the
                    // check mark.
                    if (s.length() > 0) {
                        Utils.clearAnimationWarning(ivFirstNameError, getApplicationContext());
                        tvNameError.setText("");
                        ivFirstNameError.setVisibility(View.GONE);
                        layoutFirstName.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        ivFirstNameOk.setVisibility(View.VISIBLE);
                    } else {
                        ivFirstNameOk.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 姓名（名）输入监听
        etLastName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 校验出错时不更新提示状态
                if (!nameErrorFlag) {
                    // Same handling as the etFirstName watcher for the etLastName indicators.
                    // Either watcher clears the shared tvNameError label, including a message
                    // written about the other field.
                    if (s.length() > 0) {
                        Utils.clearAnimationWarning(ivLastNameError, getApplicationContext());
                        tvNameError.setText("");
                        ivLastNameError.setVisibility(View.GONE);
                        layoutLastName.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        ivLastNameOk.setVisibility(View.VISIBLE);
                    } else {
                        ivLastNameOk.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 姓名（姓）フリガナ输入监听
        etKatakanaFirstName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 姓名（名）フリガナ输入监听
        etKatakanaLastName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 市区町村输入监听
        etAddress2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // 番地・マンション・部屋番号输入监听
        etAddress3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //性別
        rgGender.setOnCheckedChangeListener(this);

        //居住国
        rgPlace.setOnCheckedChangeListener(this);

        //特典情報受信
        rgNotice.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // 適用店舗
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Vertical list of the stores the member can follow.
        rvStores.setLayoutManager(linearLayoutManager);

        // The adapter is created once around storesBeanArrayList as it stands now, either the
        // bundle's list or the empty initial list. A later fetch hands it new data through
        // setDatas instead of building a new adapter.
        if (storeAdapter == null) {
            storeAdapter = new StoreAdapter(this, storesBeanArrayList);
        }
        rvStores.setAdapter(storeAdapter);

        // 都道府县
        prefecturesApi();

        // From this origin the form is refilled from the server. Otherwise only the bundle data
        // set in initViews is shown.
        if ("ORIGIN_FACILIRYLISTFRAGMENT".equals(origin)) {
            // Making the overlay clickable blocks edits while the form is refilled.
            // UserEditInfoSubscriber.onFinish hides it again.
            rlProgressbar.setVisibility(View.VISIBLE);
            rlProgressbar.setOnClickListener(null);

            userEditInfoApi();
        }
    }

    private void userEditInfoApi() {
        // The request runs on the io scheduler and delivers on the main thread, because
        // UserEditInfoSubscriber writes straight to the views.
        ApiFactory.dataApi().userEditInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserEditInfoSubscriber());
    }

    /**
     * Repeats the bundle filling from initViews for the fetched data. Unlike that path, it also
     * loads the occupation picker and the store adapter.
     */
    private class UserEditInfoSubscriber extends BaseSubscriberCallBack<ApiResponse<EditInfoBean>> {

        @Override
        public void onResponse(ApiResponse<EditInfoBean> response) {
            // A null data field leaves the form as it was, and the container still scrolls to the
            // bottom.
            editInfoBean = response.data;
            if (editInfoBean != null) {
                // Same field mapping as initViews: the surname goes to firstName, the given name
                // to lastName, and the kana fields follow suit.
                firstName = editInfoBean.getInfo().getSurname();
                lastName = editInfoBean.getInfo().getName();
                katakanaFirstName = editInfoBean.getInfo().getKana_surname();
                katakanaLastName = editInfoBean.getInfo().getKana_name();

                gender = editInfoBean.getInfo().getGender();
                birthdayYear = editInfoBean.getInfo().getBirthday_year();
                birthdayMonth = editInfoBean.getInfo().getBirthday_month();
                birthdayDay = editInfoBean.getInfo().getBirthday_day();
                postNo = editInfoBean.getInfo().getPost_no();
                address1 = editInfoBean.getInfo().getAddress1();
                address2 = editInfoBean.getInfo().getAddress2();
                address3 = editInfoBean.getInfo().getAddress3();
                occupation = editInfoBean.getInfo().getOccupation();
                foreignerFlag = editInfoBean.getInfo().getForeigner_flag();
                notification = editInfoBean.getInfo().getNotification();
                occupationsBeanArrayList = editInfoBean.getOccupations();
                storesBeanArrayList = editInfoBean.getStores();

                ivFirstNameOk.setVisibility(View.VISIBLE);
                ivLastNameOk.setVisibility(View.VISIBLE);
                etFirstName.setText(firstName);
                etLastName.setText(lastName);
                etKatakanaFirstName.setText(katakanaFirstName);
                etKatakanaLastName.setText(katakanaLastName);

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
                }
                if (birthdayYear != 0) {
                    tvRegisterInfoBirthdayYear.setText(birthdayYear + "");
                    rlRegisterInfoBirthday.setOnClickListener(null);
                }
                if (birthdayMonth != 0) {
                    tvRegisterInfoBirthdayMonth.setText(birthdayMonth + "");
                    rlRegisterInfoBirthday.setOnClickListener(null);
                }
                if (birthdayDay != 0) {
                    tvRegisterInfoBirthdayDay.setText(birthdayDay + "");
                    rlRegisterInfoBirthday.setOnClickListener(null);
                }
                if (occupationsBeanArrayList != null && occupation >= 0 && occupation < occupationsBeanArrayList.size()) {
                    tvRegisterInfoCareer.setText(occupationsBeanArrayList.get(occupation).getOccupation_name());
                }

                switch (foreignerFlag) {
                    case 0:
                        rbPlaceDomestic.setChecked(true);
                        break;

                    case 1:
                        rbPlaceOverseas.setChecked(true);
                        break;
                }
                setAddressSearchStatus();

                if (!TextUtils.isEmpty(postNo)) {
                    postNo = postNo.replaceAll("-", "");
                    if (!TextUtils.isEmpty(postNo) && postNo.length() == 7) {
                        etPostNo1.setText(postNo.substring(0, 3));
                        etPostNo2.setText(postNo.substring(3));
                    }
                }
                tvAddress1.setText(address1);
                etAddress2.setText(address2);
                etAddress3.setText(address3);

                switch (notification) {
                    case 0:
                        rbReceiveNoticeNo.setChecked(true);
                        break;

                    case 1:
                        rbReceiveNoticeYes.setChecked(true);
                        break;
                }

                // The picker and adapter are fed here because both lists were replaced after
                // initData created them.
                pvOccupationOptions.setPicker(occupationsBeanArrayList);
                storeAdapter.setDatas(storesBeanArrayList);
            }

            // 滑动至页面底部
            svContainer.fullScroll(ScrollView.FOCUS_DOWN);
        }

        @Override
        public void onFailed(int code, String msg) {
            // No field-specific handling. Failures go only to the base callback.
            super.onFailed(code, msg);

        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the overlay shown in initData, whether the fetch succeeded or failed.
            rlProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestApi() {
        // Sends the fields as they stand after checkParams and the tv_next normalisation, so it is
        // called only after both. Names, kana and addresses pass through Utils.ToSBC. The postcode
        // and store ids pass through Utils.ToDBC. Birthday parts pass through setBirthdayParams.
        // gender, foreignerFlag, occupation and notification are sent unchanged.
        ApiFactory.dataApi().userUpdate(
                Utils.ToSBC(firstName),
                Utils.ToSBC(lastName),
                Utils.ToSBC(katakanaFirstName),
                Utils.ToSBC(katakanaLastName),
                setBirthdayParams(birthdayYear),
                setBirthdayParams(birthdayMonth),
                setBirthdayParams(birthdayDay),
                gender,
                Utils.ToDBC(postNo),
                Utils.ToSBC(address1),
                Utils.ToSBC(address2),
                Utils.ToSBC(address3),
                3099,
                foreignerFlag,
                occupation,
                notification,
                Utils.ToDBC(storeId.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateSubscriber());
    }

    /**
     * 没选生日时不传参
     */
    private String setBirthdayParams(int value) {
        // A value of 0 gives null, so that part is left out of the request, while 7 gives "7".
        if (value == 0) {
            return null;

        } else {
            return value + "";
        }
    }

    /**
     * Handles the userUpdate result. The overlay shown by tv_next is hidden in onFinish.
     */
    private class CreateSubscriber extends BaseSubscriberCallBack<ApiResponse> {

        @Override
        public void onResponse(ApiResponse response) {
            // Opened from that origin, the screen simply closes. Otherwise MenuMyPageActivity is
            // started with a message for its top dialog.
            if ("ORIGIN_FACILIRYLISTFRAGMENT".equals(origin)) {
                finish();

            } else {
                HashMap map = new HashMap<>();
                map.put("TOP_DIALOG_MSG", "登録情報変更を完了しました");
                startActivity(MenuMyPageActivity.class, map);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            // Only failures with code 10020 and a non-empty message are mapped to fields. The
            // message is read as a space-separated list of field keys; for example, "名字 カナ名前" puts
            // one message in each name label.
            if (code == 10020 && !TextUtils.isEmpty(msg)) {
                // Reset first, so messages from an earlier failed submit are not carried into this
                // one.
                nameError = "";
                katakanaNameError = "";
                for (String key : msg.split(" ")) {
                    switch (key) {
                        case "名字":
                            nameError = "入力頂いた氏名（姓）に不備があります。";
                            break;

                        case "カナ名字":
                            katakanaNameError = "入力頂いた氏名フリガナ（セイ）に不備があります。";
                            break;

                        case "名前":
                            // The given-name message goes on its own line when a surname message
                            // came first. For example, "名字 名前" yields two lines in tvNameError.
                            if (!TextUtils.isEmpty(nameError)) {
                                nameError += "\n";
                            }
                            nameError += "入力頂いた氏名（名）に不備があります。";
                            break;

                        case "カナ名前":
                            if (!TextUtils.isEmpty(katakanaNameError)) {
                                katakanaNameError += "\n";
                            }
                            katakanaNameError += "入力頂いた氏名フリガナ（メイ）に不備があります。";
                            break;

                        // Address keys write directly to their own labels instead of being
                        // collected like the name messages.
                        case "住所１":
                            tvAddress1Error.setText("入力頂いた都道府県に不備があります。");
                            break;

                        case "住所２":
                            tvAddress2Error.setText("入力頂いた市区町村に不備があります。");
                            break;

                        case "住所３":
                            tvAddress3Error.setText("入力頂いた番地・マンション・部屋番号に不備があります。");
                            break;
                    }
                }
                // Both name labels are set even when no key for them arrived. In that case they
                // are cleared.
                tvNameError.setText(nameError);
                tvKatakanaNameError.setText(katakanaNameError);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Hides the overlay shown before requestApi, for success and failure alike.
            rlProgressbar.setVisibility(View.GONE);
        }
    }

    private void postcodesApi(String no) {
        // no is the seven postcode digits without a hyphen, as assembled in onClick.
        ApiFactory.dataApi().postcodes(no, "YOUR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postcodesSubscriber());
    }

    /**
     * Returns a new observer for each lookup. Completion and error both hide the overlay that
     * onClick showed before the request.
     */
    private Observer<PostcodeBean> postcodesSubscriber() {

        return new Observer<PostcodeBean>() {
            @Override
            public void onCompleted() {
                rlProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                rlProgressbar.setVisibility(View.GONE);
                // No entry for the postcode, or the lookup failed.
                createTopTipDialog("該当する住所が見つかりませんでした");
            }

            @Override
            public void onNext(PostcodeBean postcodeBean) {
                // The first result's prefecture, city and town overwrite address1 to address3 and
                // their views, replacing whatever the user had typed there.
                if (postcodeBean != null) {
                    tvAddress1.setText(postcodeBean.getData().get(0).getPref());
                    address1 = postcodeBean.getData().get(0).getPref();

                    address2 = postcodeBean.getData().get(0).getCity();
                    address3 = postcodeBean.getData().get(0).getTown();
                    etAddress2.setText(address2);
                    etAddress3.setText(address3);

                    // Presets the prefecture picker by matching the found prefecture name. If the
                    // list has not arrived yet, prefecturesSubscriber performs the same match
                    // against address1 when it does.
                    if (prefectureBean != null) {
                        List<PrefectureBean.DataBean> prefectureBeanArrayList = prefectureBean.getData();
                        if (prefectureBeanArrayList != null) {
                            for (int i = 0; i < prefectureBeanArrayList.size(); i++) {
                                if (prefectureBeanArrayList.get(i).getPref().equals(address1)) {
                                    pvPrefectureOptions.setSelectOptions(i);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    private void prefecturesApi() {
        // Called from initData, and again from the prefecture row while no list is held.
        ApiFactory.dataApi().prefectures("YOUR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefecturesSubscriber());
    }

    private Observer<PrefectureBean> prefecturesSubscriber() {

        return new Observer<PrefectureBean>() {
            @Override
            public void onCompleted() {
            }

            // Failures are ignored here. prefectureBean keeps no data, so the next tap on the
            // prefecture row requests the list again.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(PrefectureBean prefecturesData) {
                if (prefecturesData != null) {
                    prefectureBean = prefecturesData;
                    // The prefecture list arrives asynchronously. Until it arrives, tapping the
                    // prefecture row asks for it again instead of opening the picker.
                    pvPrefectureOptions.setPicker(prefectureBean.getData());

                    // Preselects the stored or looked-up prefecture. Each match calls
                    // setSelectOptions, so the last matching index wins, and with no match the
                    // picker keeps its default position.
                    List<PrefectureBean.DataBean> prefectureBeanArrayList = prefectureBean.getData();
                    if (prefectureBeanArrayList != null) {
                        for (int i = 0; i < prefectureBeanArrayList.size(); i++) {
                            if (prefectureBeanArrayList.get(i).getPref().equals(address1)) {
                                pvPrefectureOptions.setSelectOptions(i);
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One switch serves all three groups because each button id is distinct. Ids of any other
        // views fall through with no change.
        switch (checkedId) {
            // 性別
            case R.id.rb_gender_man:
                gender = 1;
                break;

            case R.id.rb_gender_woman:
                gender = 2;
                break;

            case R.id.rb_gender_noanswer:
                gender = 9;
                break;

            // 居住国
            case R.id.rb_place_domestic:
                foreignerFlag = 0;
                // Switching residence refreshes the postcode and prefecture controls at once. A
                // later submit also picks the postcode handling by this flag.
                setAddressSearchStatus();
                break;

            case R.id.rb_place_overseas:
                foreignerFlag = 1;
                setAddressSearchStatus();
                break;

            // 特典情報受信
            case R.id.rb_receive_notice_yes:
                notification = 1;
                break;

            case R.id.rb_receive_notice_no:
                notification = 0;
                break;
        }
    }

    /**
     * For 0, shows the postcode and prefecture controls at full opacity and usable. For 1, dims
     * them, disables both postcode fields and makes the prefecture row and search button ignore
     * taps. Any other value leaves the views as they were.
     */
    private void setAddressSearchStatus() {
        if (foreignerFlag == 0) {
            tvRegisterInfoPostNo.setAlpha(1.0f);
            viewPostNoLine.setAlpha(1.0f);
            tvAddressSearch.setAlpha(1.0f);
            rlAddress1.setAlpha(1.0f);
            tvRegisterInfoAddress1.setAlpha(1.0f);
            tvAddress1Select.setAlpha(1.0f);
            etPostNo1.setAlpha(1.0f);
            etPostNo1.setEnabled(true);
            etPostNo2.setAlpha(1.0f);
            etPostNo2.setEnabled(true);
            rlAddress1.setClickable(true);
            tvAddressSearch.setClickable(true);

        } else if (foreignerFlag == 1) {
            tvRegisterInfoPostNo.setAlpha(0.7f);
            viewPostNoLine.setAlpha(0.5f);
            tvAddressSearch.setAlpha(0.5f);
            rlAddress1.setAlpha(0.7f);
            tvRegisterInfoAddress1.setAlpha(0.7f);
            tvAddress1Select.setAlpha(0.7f);
            etPostNo1.setAlpha(0.5f);
            etPostNo1.setEnabled(false);
            etPostNo2.setAlpha(0.5f);
            etPostNo2.setEnabled(false);
            rlAddress1.setClickable(false);
            tvAddressSearch.setClickable(false);
        }
    }

    /**
     * One handler for all the bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_register_info_career, R.id.rl_register_info_birthday, R.id.tv_next, R.id.tv_address_search, R.id.rl_address1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_register_info_birthday:
                // The keyboard is hidden before a picker opens so it does not sit over the picker.
                SystemUtils.hideKeyboard(this);
                pvTime.show();
                break;

            case R.id.rl_register_info_career:
                SystemUtils.hideKeyboard(this);
                // The picker opens only when an occupation list exists. Its data is set on each
                // open, and the stored position is preselected when it lies below the list size.
                if (occupationsBeanArrayList != null && occupationsBeanArrayList.size() != 0) {
                    pvOccupationOptions.setPicker(occupationsBeanArrayList);
                    if (occupation < occupationsBeanArrayList.size()) {
                        pvOccupationOptions.setSelectOptions(occupation);
                    }
                    pvOccupationOptions.show();
                }
                break;

            case R.id.rl_address1:
                SystemUtils.hideKeyboard(this);
                if (prefectureBean != null) {
                    if (prefectureBean.getData() != null) {
                        // A list is held, so the picker can map the chosen position back to a
                        // prefecture name.
                        pvPrefectureOptions.show();
                    } else {
                        // The list has not arrived (the request failed): ask for it again.
                        prefecturesApi();
                    }
                }
                break;

            case R.id.tv_address_search:
                SystemUtils.hideKeyboard(this);
                // The lookup runs only for exactly seven characters across both fields, such as
                // "123" + "4567". Shorter or longer input does nothing and shows no message.
                String no = etPostNo1.getText().toString() + etPostNo2.getText().toString();
                if (!TextUtils.isEmpty(no)) {
                    if (no.length() == 7) {
                        rlProgressbar.setVisibility(View.VISIBLE);
                        rlProgressbar.setOnClickListener(null);
                        postcodesApi(no);
                    }
                }
                break;

            case R.id.tv_next:
                // Every field check runs first. Nothing is sent while any of the four error flags
                // is set.
                if (checkParams()) {
                    imgKatakanaLastName.setVisibility(View.GONE);
                    imgKatakanaFirstName.setVisibility(View.GONE);
                    imgAddress2.setVisibility(View.GONE);
                    imgAddress3.setVisibility(View.GONE);

                    // Cleared before rebuilding, so repeated taps do not append to the previous
                    // value. Followed stores 5 and 12 give "5_12_", which is trimmed to "5_12";
                    // when no store is followed, "0" is sent.
                    storeId.setLength(0);
                    for (StoresBean storesBean : storesBeanArrayList) {
                        if ("1".equals(storesBean.getIs_follow())) {
                            storeId.append(storesBean.getStore_id() + "_");// 店舗ID
                        }
                    }
                    if (storeId.length() > 0) {
                        storeId.deleteCharAt(storeId.length() - 1);
                    } else {
                        storeId.append('0');
                    }

                    // 郵便番号・都道府県
                    if (foreignerFlag == 1) {//海外
                        // Overseas residence sends "0" as the postcode and a single space as the
                        // prefecture, replacing whatever those fields held.
                        postNo = "0";
                        address1 = " ";

                    } else if (foreignerFlag == 0) {//国内
                        // Read fresh from the two fields on each submit. "123" and "4567" become
                        // "123-4567", while six digits give null.
                        postNo = etPostNo1.getText().toString() + etPostNo2.getText().toString();
                        // 满7位时带横线提交，否则不传
                        if (!TextUtils.isEmpty(postNo) && postNo.length() == 7) {
                            postNo = etPostNo1.getText().toString() + "-" + etPostNo2.getText().toString();
                        } else {
                            postNo = null;
                        }
                    }

                    // Empty city and street values are sent as a single space instead of an empty
                    // string.
                    if (TextUtils.isEmpty(address2)) {
                        address2 = " ";
                    }
                    if (TextUtils.isEmpty(address3)) {
                        address3 = " ";
                    }

                    // The overlay blocks further taps until CreateSubscriber.onFinish hides it.
                    rlProgressbar.setVisibility(View.VISIBLE);
                    rlProgressbar.setOnClickListener(null);
                    requestApi();
                }
                break;
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Copies the text fields into the activity's fields, checks each group, updates the warnings
     * and labels, and returns true only when none of the four error flags is set. Both name fields
     * are required, while the kana and address fields may be left empty.
     */
    private boolean checkParams() {
        // Labels are cleared first so that messages from a previous run or a server failure do not
        // remain.
        tvNameError.setText(null);
        tvKatakanaNameError.setText(null);
        tvAddress2Error.setText(null);
        tvAddress3Error.setText(null);

        firstName = etFirstName.getText().toString();
        lastName = etLastName.getText().toString();
        katakanaFirstName = etKatakanaFirstName.getText().toString();
        katakanaLastName = etKatakanaLastName.getText().toString();
        address2 = etAddress2.getText().toString();
        address3 = etAddress3.getText().toString();

        // Flags start false on each run and are set only by the checks below.
        nameErrorFlag = false;
        katakanaNameErrorFlag = false;
        address2ErrorFlag = false;
        address3ErrorFlag = false;

        Glide.with(this).load(R.drawable.check_icon).into(ivLastNameOk);

        Glide.with(this).load(R.drawable.check_icon).into(ivLastNameOk);

        // Surname checks run in order: empty, longer than 20 after Utils.ToSBC, then
        // Utils.isLegalInput and Utils.isLegalCharacter. Only the first failing check adds a
        // message, each ending with a newline.
        String firstNameError = "";
        if (TextUtils.isEmpty(firstName)) {
            firstNameError += "氏名（姓）が正しく入力されていません" + '\n';
            svContainer.scrollTo(0, 0);
            ivFirstNameError.setVisibility(View.VISIBLE);
            layoutFirstName.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivFirstNameError, this);

        } else {
            if (!TextUtils.isEmpty(firstName) && Utils.ToSBC(firstName).length() > 20) {
                firstNameError += "氏名（姓）は20文字内で入力してください" + '\n';
                svContainer.scrollTo(0, 0);
                ivFirstNameError.setVisibility(View.VISIBLE);
                layoutFirstName.setBackgroundColor(getResources().getColor(R.color.colorF5));
                Utils.animationWarning(ivFirstNameError, this);

            } else {
                if (!TextUtils.isEmpty(firstName) && Utils.ToSBC(firstName).length() <= 20) {
                    if (!Utils.isLegalInput(firstName) || !Utils.isLegalCharacter(firstName)) {
                        firstNameError += "利用できない文字が含まれています" + '\n';
                        svContainer.scrollTo(0, 0);
                        ivFirstNameError.setVisibility(View.VISIBLE);
                        layoutFirstName.setBackgroundColor(getResources().getColor(R.color.colorF5));
                        Utils.animationWarning(ivFirstNameError, this);
                    } else {
                        Utils.clearAnimationWarning(ivFirstNameError, getApplicationContext());
                        ivFirstNameError.setVisibility(View.GONE);
                        layoutFirstName.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    }
                } else {
                    Utils.clearAnimationWarning(ivFirstNameError, getApplicationContext());
                    ivFirstNameError.setVisibility(View.GONE);
                    layoutFirstName.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }
            }
        }

        // Given-name messages are appended to the surname ones so that both appear in tvNameError.
        // Two empty fields give two lines.
        String lastNameError = firstNameError;
        if (TextUtils.isEmpty(lastName)) {
            lastNameError += "氏名（名）が正しく入力されていません" + '\n';
            svContainer.scrollTo(0, 0);
            ivLastNameError.setVisibility(View.VISIBLE);
            layoutLastName.setBackgroundColor(getResources().getColor(R.color.colorF5));
            Utils.animationWarning(ivLastNameError, this);

        } else {
            if (!TextUtils.isEmpty(lastName) && Utils.ToSBC(lastName).length() > 20) {
                lastNameError += "氏名（名）は20文字内で入力してください" + '\n';
                svContainer.scrollTo(0, 0);
                ivLastNameError.setVisibility(View.VISIBLE);
                layoutLastName.setBackgroundColor(getResources().getColor(R.color.colorF5));
                Utils.animationWarning(ivLastNameError, this);

            } else {
                if (!TextUtils.isEmpty(lastName) && Utils.ToSBC(lastName).length() <= 20) {

                    if (!Utils.isLegalInput(lastName) || !Utils.isLegalCharacter(lastName)) {
                        svContainer.scrollTo(0, 0);
                        ivLastNameError.setVisibility(View.VISIBLE);
                        layoutLastName.setBackgroundColor(getResources().getColor(R.color.colorF5));
                        Utils.animationWarning(ivLastNameError, this);

                        // 姓已有同样的提示时不重复追加，姓的错误状态保持不变
                        if (!(!TextUtils.isEmpty(firstName) && Utils.ToSBC(firstName).length() <= 20
                                && (!Utils.isLegalInput(firstName) || !Utils.isLegalCharacter(firstName)))) {
                            lastNameError += "利用できない文字が含まれています" + '\n';
                        }
                    } else {
                        Utils.clearAnimationWarning(ivLastNameError, getApplicationContext());
                        ivLastNameError.setVisibility(View.GONE);
                        layoutLastName.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    }
                } else {
                    Utils.clearAnimationWarning(ivLastNameError, getApplicationContext());
                    ivLastNameError.setVisibility(View.GONE);
                    layoutLastName.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }
            }
        }

        // Each message ends with a newline, and the last one is cut so the label has no trailing
        // blank line: "A\nB\n" becomes "A\nB".
        if (!TextUtils.isEmpty(lastNameError)) {
            lastNameError = lastNameError.substring(0, lastNameError.length() - 1);
            tvNameError.setText(lastNameError);
            nameErrorFlag = true;
        }

        // Kana checks apply only to non-empty input: longer than 20 after Utils.ToSBC, then
        // Utils.isKatakana. An empty kana field just clears its warning.
        String faganaFirstNameError = "";
        if (!TextUtils.isEmpty(katakanaFirstName)) {
            if (Utils.ToSBC(katakanaFirstName).length() > 20) {
                faganaFirstNameError += "氏名フリガナ（セイ）は20文字内で入力してください" + '\n';
                svContainer.scrollTo(0, 0);
                imgKatakanaFirstName.setVisibility(View.VISIBLE);
                layoutKatakanaFirstChange.setBackground(getResources().getDrawable(R.color.colorF5));
                // 异常抖动动画
                Utils.animationWarning(imgKatakanaFirstName, this);

            } else {
                if (!Utils.isKatakana(katakanaFirstName)) {
                    faganaFirstNameError += "氏名フリガナ（セイ）をカタカナで入力してください" + '\n';
                    svContainer.scrollTo(0, 0);
                    imgKatakanaFirstName.setVisibility(View.VISIBLE);
                    layoutKatakanaFirstChange.setBackground(getResources().getDrawable(R.color.colorF5));
                    // 异常抖动动画
                    Utils.animationWarning(imgKatakanaFirstName, this);

                } else {
                    Utils.clearAnimationWarning(imgKatakanaFirstName, getApplicationContext());
                    imgKatakanaFirstName.setVisibility(View.GONE);
                    layoutKatakanaFirstChange.setBackground(getResources().getDrawable(R.color.colorWhite));
                }
            }
        } else {
            Utils.clearAnimationWarning(imgKatakanaFirstName, getApplicationContext());
            imgKatakanaFirstName.setVisibility(View.GONE);
            layoutKatakanaFirstChange.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // Combined into one message for tvKatakanaNameError, the same way as the name messages.
        String faganaLastNameError = faganaFirstNameError;
        if (!TextUtils.isEmpty(katakanaLastName)) {
            if (Utils.ToSBC(katakanaLastName).length() > 20) {
                faganaLastNameError += "氏名フリガナ（メイ）は20文字内で入力してください" + '\n';
                svContainer.scrollTo(0, 0);
                imgKatakanaLastName.setVisibility(View.VISIBLE);
                layoutKatakanaLastChange.setBackground(getResources().getDrawable(R.color.colorF5));
                // 异常抖动动画
                Utils.animationWarning(imgKatakanaLastName, this);

            } else {
                if (!Utils.isKatakana(katakanaLastName)) {
                    faganaLastNameError += "氏名フリガナ（メイ）をカタカナで入力してください" + '\n';
                    svContainer.scrollTo(0, 0);
                    imgKatakanaLastName.setVisibility(View.VISIBLE);
                    layoutKatakanaLastChange.setBackground(getResources().getDrawable(R.color.colorF5));
                    // 异常抖动动画
                    Utils.animationWarning(imgKatakanaLastName, this);

                } else {
                    Utils.clearAnimationWarning(imgKatakanaLastName, getApplicationContext());
                    imgKatakanaLastName.setVisibility(View.GONE);
                    layoutKatakanaLastChange.setBackground(getResources().getDrawable(R.color.colorWhite));
                }
            }
        } else {
            Utils.clearAnimationWarning(imgKatakanaLastName, getApplicationContext());
            imgKatakanaLastName.setVisibility(View.GONE);
            layoutKatakanaLastChange.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        if (!TextUtils.isEmpty(faganaLastNameError)) {
            faganaLastNameError = faganaLastNameError.substring(0, faganaLastNameError.length() - 1);
            tvKatakanaNameError.setText(faganaLastNameError);
            katakanaNameErrorFlag = true;
        }

        // Address length uses the raw string length with a limit of 50 and no Utils.ToSBC step,
        // unlike the name checks. A field of 51 characters is rejected before the character check
        // runs.
        if (!TextUtils.isEmpty(address2)) {
            if (address2.length() > 50) {
                // Moves the view up 3000 pixels from its current position. ScrollView clamps the
                // target, so from nearer the top it stops at 0.
                svContainer.scrollTo(0, svContainer.getScrollY() - 3000);
                tvAddress2Error.setText("市区町村は50文字内で入力してください");
                imgAddress2.setVisibility(View.VISIBLE);
                layoutAddress2Change.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(imgAddress2, this);
                address2ErrorFlag = true;

            } else {
                if (!Utils.isLegalInput(address2) || !Utils.isLegalCharacter(address2)) {
                    svContainer.scrollTo(0, svContainer.getScrollY() - 3000);
                    tvAddress2Error.setText("利用できない文字が含まれています");
                    imgAddress2.setVisibility(View.VISIBLE);
                    layoutAddress2Change.setBackground(getResources().getDrawable(R.color.colorF5));
                    // 异常抖动动画
                    Utils.animationWarning(imgAddress2, this);
                    address2ErrorFlag = true;

                } else {
                    Utils.clearAnimationWarning(imgAddress2, getApplicationContext());
                    tvAddress2Error.setText("");
                    imgAddress2.setVisibility(View.GONE);
                    layoutAddress2Change.setBackground(getResources().getDrawable(R.color.colorWhite));
                }
            }
        } else {
            Utils.clearAnimationWarning(imgAddress2, getApplicationContext());
            tvAddress2Error.setText("");
            imgAddress2.setVisibility(View.GONE);
            layoutAddress2Change.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // Same rules as address2: at most 50 characters, then the two character checks, with an
        // empty field allowed.
        if (!TextUtils.isEmpty(address3)) {
            if (address3.length() > 50) {
                svContainer.scrollTo(0, svContainer.getScrollY() - 3000);
                tvAddress3Error.setText("番地・マンション・部屋番号は50文字内で入力してください");
                imgAddress3.setVisibility(View.VISIBLE);
                layoutAddress3Change.setBackground(getResources().getDrawable(R.color.colorF5));
                Utils.animationWarning(imgAddress3, this);
                address3ErrorFlag = true;

            } else {
                if (!Utils.isLegalInput(address3) || !Utils.isLegalCharacter(address3)) {
                    svContainer.scrollTo(0, svContainer.getScrollY() - 3000);
                    tvAddress3Error.setText("利用できない文字が含まれています");
                    imgAddress3.setVisibility(View.VISIBLE);
                    layoutAddress3Change.setBackground(getResources().getDrawable(R.color.colorF5));
                    // 异常抖动动画
                    Utils.animationWarning(imgAddress3, this);
                    address3ErrorFlag = true;

                } else {
                    Utils.clearAnimationWarning(imgAddress3, getApplicationContext());
                    tvAddress3Error.setText("");
                    imgAddress3.setVisibility(View.GONE);
                    layoutAddress3Change.setBackground(getResources().getDrawable(R.color.colorWhite));
                }
            }
        } else {
            Utils.clearAnimationWarning(imgAddress3, getApplicationContext());
            tvAddress3Error.setText("");
            imgAddress3.setVisibility(View.GONE);
            layoutAddress3Change.setBackground(getResources().getDrawable(R.color.colorWhite));
        }

        // Any one flag blocks the submit, even when the other fields pass.
        if (!nameErrorFlag && !katakanaNameErrorFlag && !address2ErrorFlag && !address3ErrorFlag) {
            return true;
        } else {
            return false;
        }
    }
}
