/*
 * Connects a MenuChangeInfoActivity to the views in its layout and routes their taps back to it.
 * Construction looks up every required view by resource id, casts it to the expected widget type
 * and stores it in a field of the activity. Six clickable views get a debouncing listener that
 * forwards to the activity's single onClick(View) method, and this binder keeps a private
 * reference to each of those views. unbind() must be called at most once after construction: it
 * clears the activity's view fields and detaches the six listeners it attached.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

/**
 * Implements butterknife's Unbinder, so the owning activity can keep the instance returned by
 * binding and release every view reference through unbind() when its views go away.
 */
public class MenuChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until unbind() runs,
   * and that null check is what stops a second unbind.
   */
  private MenuChangeInfoActivity target;

  /**
   * Each of the six private View fields holds a view that got a click listener in the constructor.
   * unbind() needs them to call setOnClickListener(null), because some of these views, such as the
   * back button, have no matching field on the activity to reach them through.
   */
  private View rlRegisterInfoBirthdayView;

  private View rlRegisterInfoCareerView;

  private View rlAddress1View;

  private View tvNextView;

  private View tvAddressSearchView;

  /**
   * Holds the back button view. It is the only clicked view kept here but never assigned to the
   * activity, since its lookup string names only the method.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up in the whole
   * window content. The activity must already have set its content view, or the required lookups
   * fail.
   */
  public MenuChangeInfoActivity_ViewBinding(MenuChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same binding can run against any view tree that contains
   * these ids. Lookups run in order, and the first missing or wrongly typed view stops
   * construction with an exception, leaving earlier fields already assigned.
   */
  public MenuChangeInfoActivity_ViewBinding(final MenuChangeInfoActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field cast and a listener. It lets
    // the same looked-up instance be cast, stored and given its listener.
    View view;
    // findRequiredViewAsType fails with an exception whose message includes the quoted description
    // when the id is absent or the view is not the given class. So a layout change that drops or
    // retypes one of these views breaks at bind time rather than later.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRegisterInfoName = Utils.findRequiredViewAsType(source, R.id.tv_register_info_name, "field 'tvRegisterInfoName'", TextView.class);
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.ivFirstNameOk = Utils.findRequiredViewAsType(source, R.id.iv_first_name_ok, "field 'ivFirstNameOk'", ImageView.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.ivLastNameOk = Utils.findRequiredViewAsType(source, R.id.iv_last_name_ok, "field 'ivLastNameOk'", ImageView.class);
    target.tvRegisterInfoKatakanaName = Utils.findRequiredViewAsType(source, R.id.tv_register_info_katakana_name, "field 'tvRegisterInfoKatakanaName'", TextView.class);
    target.tvKatakanaNameError = Utils.findRequiredViewAsType(source, R.id.tv_katakana_name_error, "field 'tvKatakanaNameError'", TextView.class);
    target.etKatakanaFirstName = Utils.findRequiredViewAsType(source, R.id.et_katakana_first_name, "field 'etKatakanaFirstName'", EditText.class);
    target.etKatakanaLastName = Utils.findRequiredViewAsType(source, R.id.et_katakana_last_name, "field 'etKatakanaLastName'", EditText.class);
    target.tvRegisterInfoGender = Utils.findRequiredViewAsType(source, R.id.tv_register_info_gender, "field 'tvRegisterInfoGender'", TextView.class);
    target.rbGenderWoman = Utils.findRequiredViewAsType(source, R.id.rb_gender_woman, "field 'rbGenderWoman'", RadioButton.class);
    target.rbGenderMan = Utils.findRequiredViewAsType(source, R.id.rb_gender_man, "field 'rbGenderMan'", RadioButton.class);
    target.rbGenderNoanswer = Utils.findRequiredViewAsType(source, R.id.rb_gender_noanswer, "field 'rbGenderNoanswer'", RadioButton.class);
    // The radio group is bound separately from its buttons. The activity can then read the checked
    // id from the group while still reaching each button directly.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.tvRegisterInfoBirthdayYear = Utils.findRequiredViewAsType(source, R.id.tv_register_info_birthday_year, "field 'tvRegisterInfoBirthdayYear'", TextView.class);
    target.tvRegisterInfoBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_register_info_birthday_month, "field 'tvRegisterInfoBirthdayMonth'", TextView.class);
    target.tvRegisterInfoBirthdayDay = Utils.findRequiredViewAsType(source, R.id.tv_register_info_birthday_day, "field 'tvRegisterInfoBirthdayDay'", TextView.class);
    // Clickable views use a two-step lookup: findRequiredView first gets an untyped View, whose
    // description names both the field and the method, so a failure message shows what each
    // binding needs.
    view = Utils.findRequiredView(source, R.id.rl_register_info_birthday, "field 'rlRegisterInfoBirthday' and method 'onClick'");
    // castView checks the same instance against RelativeLayout. If the layout declares this id
    // with another widget type, binding fails here even though the lookup succeeded.
    target.rlRegisterInfoBirthday = Utils.castView(view, R.id.rl_register_info_birthday, "field 'rlRegisterInfoBirthday'", RelativeLayout.class);
    // Saved before the listener is attached so unbind() can later detach it from exactly this
    // view.
    rlRegisterInfoBirthdayView = view;
    // A debouncing listener ignores a rapid repeat tap, so a double tap on a row does not run the
    // activity's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same activity method with the tapped view. The
        // activity must tell the cases apart by the view's id.
        target.onClick(v);
      }
    });
    target.tvRegisterInfoCareer = Utils.findRequiredViewAsType(source, R.id.tv_register_info_career, "field 'tvRegisterInfoCareer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_info_career, "field 'rlRegisterInfoCareer' and method 'onClick'");
    target.rlRegisterInfoCareer = Utils.castView(view, R.id.rl_register_info_career, "field 'rlRegisterInfoCareer'", RelativeLayout.class);
    rlRegisterInfoCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRegisterInfoPlace = Utils.findRequiredViewAsType(source, R.id.tv_register_info_place, "field 'tvRegisterInfoPlace'", TextView.class);
    target.rbPlaceDomestic = Utils.findRequiredViewAsType(source, R.id.rb_place_domestic, "field 'rbPlaceDomestic'", RadioButton.class);
    target.rbPlaceOverseas = Utils.findRequiredViewAsType(source, R.id.rb_place_overseas, "field 'rbPlaceOverseas'", RadioButton.class);
    target.rgPlace = Utils.findRequiredViewAsType(source, R.id.rg_place, "field 'rgPlace'", RadioGroup.class);
    target.tvRegisterInfoPostNo = Utils.findRequiredViewAsType(source, R.id.tv_register_info_post_no, "field 'tvRegisterInfoPostNo'", TextView.class);
    target.etPostNo1 = Utils.findRequiredViewAsType(source, R.id.et_post_no1, "field 'etPostNo1'", EditText.class);
    target.etPostNo2 = Utils.findRequiredViewAsType(source, R.id.et_post_no2, "field 'etPostNo2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_address1, "field 'rlAddress1' and method 'onClick'");
    target.rlAddress1 = Utils.castView(view, R.id.rl_address1, "field 'rlAddress1'", RelativeLayout.class);
    rlAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress1Error = Utils.findRequiredViewAsType(source, R.id.tv_address1_error, "field 'tvAddress1Error'", TextView.class);
    target.tvAddress2Error = Utils.findRequiredViewAsType(source, R.id.tv_address2_error, "field 'tvAddress2Error'", TextView.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    target.tvAddress3Error = Utils.findRequiredViewAsType(source, R.id.tv_address3_error, "field 'tvAddress3Error'", TextView.class);
    target.etAddress3 = Utils.findRequiredViewAsType(source, R.id.et_address3, "field 'etAddress3'", EditText.class);
    target.tvRegisterInfoNotice = Utils.findRequiredViewAsType(source, R.id.tv_register_info_notice, "field 'tvRegisterInfoNotice'", TextView.class);
    target.rbReceiveNoticeYes = Utils.findRequiredViewAsType(source, R.id.rb_receive_notice_yes, "field 'rbReceiveNoticeYes'", RadioButton.class);
    target.rbReceiveNoticeNo = Utils.findRequiredViewAsType(source, R.id.rb_receive_notice_no, "field 'rbReceiveNoticeNo'", RadioButton.class);
    target.rgNotice = Utils.findRequiredViewAsType(source, R.id.rg_notice, "field 'rgNotice'", RadioGroup.class);
    target.tvRegisterInfoFavFacilities = Utils.findRequiredViewAsType(source, R.id.tv_register_info_fav_facilities, "field 'tvRegisterInfoFavFacilities'", TextView.class);
    // Only the RecyclerView reference is bound here; its adapter and layout manager are not set by
    // this class.
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    // The next control is cast to ImageView, so the layout must declare tv_next as an ImageView or
    // a subclass of it, whatever its name suggests.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", ImageView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewPostNoLine = Utils.findRequiredView(source, R.id.view_post_no_line, "field 'viewPostNoLine'");
    view = Utils.findRequiredView(source, R.id.tv_address_search, "field 'tvAddressSearch' and method 'onClick'");
    target.tvAddressSearch = Utils.castView(view, R.id.tv_address_search, "field 'tvAddressSearch'", TextView.class);
    tvAddressSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRegisterInfoAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_register_info_address1, "field 'tvRegisterInfoAddress1'", TextView.class);
    target.tvAddress1Select = Utils.findRequiredViewAsType(source, R.id.tv_address1_select, "field 'tvAddress1Select'", TextView.class);
    target.imgKatakanaFirstName = Utils.findRequiredViewAsType(source, R.id.img_katakana_first_name, "field 'imgKatakanaFirstName'", ImageView.class);
    target.imgKatakanaLastName = Utils.findRequiredViewAsType(source, R.id.img_katakana_last_name, "field 'imgKatakanaLastName'", ImageView.class);
    target.imgAddress2 = Utils.findRequiredViewAsType(source, R.id.img_address2, "field 'imgAddress2'", ImageView.class);
    target.imgAddress3 = Utils.findRequiredViewAsType(source, R.id.img_address3, "field 'imgAddress3'", ImageView.class);
    target.layoutFirstName = Utils.findRequiredViewAsType(source, R.id.layout_first_name, "field 'layoutFirstName'", RelativeLayout.class);
    target.layoutLastName = Utils.findRequiredViewAsType(source, R.id.layout_last_name, "field 'layoutLastName'", RelativeLayout.class);
    target.layoutKatakanaFirstChange = Utils.findRequiredViewAsType(source, R.id.layout_katakana_first_change, "field 'layoutKatakanaFirstChange'", LinearLayout.class);
    target.layoutKatakanaLastChange = Utils.findRequiredViewAsType(source, R.id.layout_katakana_last_change, "field 'layoutKatakanaLastChange'", LinearLayout.class);
    target.layoutAddress2Change = Utils.findRequiredViewAsType(source, R.id.layout_address2_change, "field 'layoutAddress2Change'", LinearLayout.class);
    target.layoutAddress3Change = Utils.findRequiredViewAsType(source, R.id.layout_address3_change, "field 'layoutAddress3Change'", LinearLayout.class);
    target.ivFirstNameError = Utils.findRequiredViewAsType(source, R.id.iv_first_name_error, "field 'ivFirstNameError'", ImageView.class);
    target.ivLastNameError = Utils.findRequiredViewAsType(source, R.id.iv_last_name_error, "field 'ivLastNameError'", ImageView.class);
    // Only the method is bound for iv_back. No cast is made and no activity field is written, so
    // any View type works here, and ivBackView is the only handle this class keeps on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity after this.target is reset.
    MenuChangeInfoActivity target = this.target;
    // A second call finds this.target null and throws, so callers must not unbind twice, for
    // example from two lifecycle callbacks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a call that fails partway still leaves this binder marked
    // as unbound.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the activity no longer holds
    // references to the view tree. The back button is not in this list because it was never stored
    // on the activity.
    target.svContainer = null;
    target.llContainer = null;
    target.tvTitle = null;
    target.tvRegisterInfoName = null;
    target.tvNameError = null;
    target.etFirstName = null;
    target.ivFirstNameOk = null;
    target.etLastName = null;
    target.ivLastNameOk = null;
    target.tvRegisterInfoKatakanaName = null;
    target.tvKatakanaNameError = null;
    target.etKatakanaFirstName = null;
    target.etKatakanaLastName = null;
    target.tvRegisterInfoGender = null;
    target.rbGenderWoman = null;
    target.rbGenderMan = null;
    target.rbGenderNoanswer = null;
    target.rgGender = null;
    target.tvRegisterInfoBirthdayYear = null;
    target.tvRegisterInfoBirthdayMonth = null;
    target.tvRegisterInfoBirthdayDay = null;
    target.rlRegisterInfoBirthday = null;
    target.tvRegisterInfoCareer = null;
    target.rlRegisterInfoCareer = null;
    target.tvRegisterInfoPlace = null;
    target.rbPlaceDomestic = null;
    target.rbPlaceOverseas = null;
    target.rgPlace = null;
    target.tvRegisterInfoPostNo = null;
    target.etPostNo1 = null;
    target.etPostNo2 = null;
    target.rlAddress1 = null;
    target.tvAddress1 = null;
    target.tvAddress1Error = null;
    target.tvAddress2Error = null;
    target.etAddress2 = null;
    target.tvAddress3Error = null;
    target.etAddress3 = null;
    target.tvRegisterInfoNotice = null;
    target.rbReceiveNoticeYes = null;
    target.rbReceiveNoticeNo = null;
    target.rgNotice = null;
    target.tvRegisterInfoFavFacilities = null;
    target.rvStores = null;
    target.tvNext = null;
    target.rlProgressbar = null;
    target.viewPostNoLine = null;
    target.tvAddressSearch = null;
    target.tvRegisterInfoAddress1 = null;
    target.tvAddress1Select = null;
    target.imgKatakanaFirstName = null;
    target.imgKatakanaLastName = null;
    target.imgAddress2 = null;
    target.imgAddress3 = null;
    target.layoutFirstName = null;
    target.layoutLastName = null;
    target.layoutKatakanaFirstChange = null;
    target.layoutKatakanaLastChange = null;
    target.layoutAddress2Change = null;
    target.layoutAddress3Change = null;
    target.ivFirstNameError = null;
    target.ivLastNameError = null;

    // Listeners are detached from the stored views, not the activity fields, which were nulled
    // just above. Removing them drops each anonymous listener and its captured activity reference,
    // so the views no longer keep the activity reachable.
    rlRegisterInfoBirthdayView.setOnClickListener(null);
    rlRegisterInfoBirthdayView = null;
    rlRegisterInfoCareerView.setOnClickListener(null);
    rlRegisterInfoCareerView = null;
    rlAddress1View.setOnClickListener(null);
    rlAddress1View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAddressSearchView.setOnClickListener(null);
    tvAddressSearchView = null;
    // The back button's listener can be removed only through this field, since the activity never
    // had a reference to that view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
