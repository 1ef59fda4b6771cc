/*
 * Binds the registration-info edit screen's views to fields on a RegisterInfoEditActivity and
 * routes its clicks back to that activity. The constructor looks up each required view by resource
 * id under a source view, casts it to the expected widget type and writes it into the activity's
 * field. Seven views also get a DebouncingOnClickListener that forwards to target.onViewClicked,
 * and the binding keeps a reference to each of those views. unbind() reverses this by nulling the
 * activity's view fields and detaching the seven listeners, and it may be called only once per
 * binding.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release its view
 * references when its views are torn down.
 */
public class RegisterInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind(), and
   * null afterwards marks the binding as already cleared.
   */
  private RegisterInfoEditActivity target;

  /**
   * Raw references to the seven views that receive click listeners. They exist only so unbind()
   * can remove those listeners. iv_back and tv_next have no activity field, so these are the only
   * references to them.
   */
  private View birthdayView;
  private View careerView;
  private View addressSearchView;
  private View passwordShowView;
  private View address1View;
  private View backView;
  private View nextView;

  /**
   * Uses the window's decor view as the search root. Run it only after the activity's layout has
   * been set, or the required lookups below will not find their ids and will throw.
   */
  public RegisterInfoEditActivity_ViewBinding(RegisterInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field in one pass, in a fixed order. Each lookup is "required", so a single id
   * missing from the source hierarchy, or a view of the wrong class, aborts the constructor with
   * an exception. That exception's message includes the quoted description string. Fields set
   * before the failure stay assigned on target, and no listeners after that point are attached.
   */
  public RegisterInfoEditActivity_ViewBinding(final RegisterInfoEditActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every view that needs both a field and a click listener. It is
    // reassigned before each use, so its value never carries over from one block to the next.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text names the
    // field only so a failure message can say which binding broke.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    target.tvRegisterInfoCareer = Utils.findRequiredViewAsType(source, R.id.tv_register_info_career, "field 'tvRegisterInfoCareer'", TextView.class);
    target.tvRegisterInfoBirthdayYear = Utils.findRequiredViewAsType(source, R.id.tv_register_info_birthday_year, "field 'tvRegisterInfoBirthdayYear'", TextView.class);
    target.tvRegisterInfoBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_register_info_birthday_month, "field 'tvRegisterInfoBirthdayMonth'", TextView.class);
    target.tvRegisterInfoBirthdayDay = Utils.findRequiredViewAsType(source, R.id.tv_register_info_birthday_day, "field 'tvRegisterInfoBirthdayDay'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvRegisterInfoName = Utils.findRequiredViewAsType(source, R.id.tv_register_info_name, "field 'tvRegisterInfoName'", TextView.class);
    // The four name EditTexts bound here are distinct from the ImageView indicators further down.
    // Those indicators use different ids and are bound separately.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etKatakanaFirstName = Utils.findRequiredViewAsType(source, R.id.et_katakana_first_name, "field 'etKatakanaFirstName'", EditText.class);
    target.etKatakanaLastName = Utils.findRequiredViewAsType(source, R.id.et_katakana_last_name, "field 'etKatakanaLastName'", EditText.class);
    target.tvRegisterInfoGender = Utils.findRequiredViewAsType(source, R.id.tv_register_info_gender, "field 'tvRegisterInfoGender'", TextView.class);
    // The three gender radio buttons and their RadioGroup are bound as separate fields. The
    // activity can therefore read either a button's checked state or the group's selection.
    target.rbGenderMan = Utils.findRequiredViewAsType(source, R.id.rb_gender_man, "field 'rbGenderMan'", RadioButton.class);
    target.rbGenderWoman = Utils.findRequiredViewAsType(source, R.id.rb_gender_woman, "field 'rbGenderWoman'", RadioButton.class);
    target.rbGenderNoanswer = Utils.findRequiredViewAsType(source, R.id.rb_gender_noanswer, "field 'rbGenderNoanswer'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    // Two-step form for a view that is both a field and a click target. findRequiredView gets the
    // plain View, castView checks its class and assigns the field, and the raw view is kept for
    // unbind(). The description mentions both the field and the method so an error names both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_register_info_birthday, "field 'rlRegisterInfoBirthday' and method 'onViewClicked'");
    target.rlRegisterInfoBirthday = Utils.castView(view, R.id.rl_register_info_birthday, "field 'rlRegisterInfoBirthday'", RelativeLayout.class);
    // Without this saved reference, unbind() would have no way to reach this view to clear its
    // listener.
    birthdayView = view;
    // Every listener in this class forwards to the same target.onViewClicked. That method must
    // tell the sources apart by the clicked view it receives, which is the same view the listener
    // was set on. The debouncing base class suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-listener pattern as the birthday row, applied to the career row.
    view = Utils.findRequiredView(source, R.id.rl_register_info_career, "field 'rlRegisterInfoCareer' and method 'onViewClicked'");
    target.rlRegisterInfoCareer = Utils.castView(view, R.id.rl_register_info_career, "field 'rlRegisterInfoCareer'", RelativeLayout.class);
    careerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The domestic/overseas radio pair and its group follow, and after them the two postcode
    // EditTexts. The activity gets separate fields for each part.
    target.tvRegisterInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_info_address, "field 'tvRegisterInfoAddress'", TextView.class);
    target.rbPlaceDomestic = Utils.findRequiredViewAsType(source, R.id.rb_place_domestic, "field 'rbPlaceDomestic'", RadioButton.class);
    target.rbPlaceOverseas = Utils.findRequiredViewAsType(source, R.id.rb_place_overseas, "field 'rbPlaceOverseas'", RadioButton.class);
    target.rgPlace = Utils.findRequiredViewAsType(source, R.id.rg_place, "field 'rgPlace'", RadioGroup.class);
    target.tvRegisterInfoPostNo = Utils.findRequiredViewAsType(source, R.id.tv_register_info_post_no, "field 'tvRegisterInfoPostNo'", TextView.class);
    target.etPostNo1 = Utils.findRequiredViewAsType(source, R.id.et_post_no1, "field 'etPostNo1'", EditText.class);
    target.etPostNo2 = Utils.findRequiredViewAsType(source, R.id.et_post_no2, "field 'etPostNo2'", EditText.class);
    // The address-search text is a click target as well as a field. Its clicks arrive at the
    // shared onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tv_register_info_address_search, "field 'tvRegisterInfoAddressSearch' and method 'onViewClicked'");
    target.tvRegisterInfoAddressSearch = Utils.castView(view, R.id.tv_register_info_address_search, "field 'tvRegisterInfoAddressSearch'", TextView.class);
    addressSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvRegisterInfoAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_register_info_address2, "field 'tvRegisterInfoAddress2'", TextView.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    target.tvRegisterInfoAddress3 = Utils.findRequiredViewAsType(source, R.id.tv_register_info_address3, "field 'tvRegisterInfoAddress3'", TextView.class);
    target.etAddress3 = Utils.findRequiredViewAsType(source, R.id.et_address3, "field 'etAddress3'", EditText.class);
    // Notice-preference label, its yes/no radio buttons and their group, bound as plain fields
    // with no listeners.
    target.tvRegisterInfoNotice = Utils.findRequiredViewAsType(source, R.id.tv_register_info_notice, "field 'tvRegisterInfoNotice'", TextView.class);
    target.rbReceiveNoticeYes = Utils.findRequiredViewAsType(source, R.id.rb_receive_notice_yes, "field 'rbReceiveNoticeYes'", RadioButton.class);
    target.rbReceiveNoticeNo = Utils.findRequiredViewAsType(source, R.id.rb_receive_notice_no, "field 'rbReceiveNoticeNo'", RadioButton.class);
    target.rgNotice = Utils.findRequiredViewAsType(source, R.id.rg_notice, "field 'rgNotice'", RadioGroup.class);
    target.tvRegisterInfoFavFacilities = Utils.findRequiredViewAsType(source, R.id.tv_register_info_fav_facilities, "field 'tvRegisterInfoFavFacilities'", TextView.class);
    target.tvRegisterInfoPassword = Utils.findRequiredViewAsType(source, R.id.tv_register_info_password, "field 'tvRegisterInfoPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The password-visibility icon is the only ImageView wired to the shared click handler. The OK
    // and error icons beside it are bound as fields only.
    view = Utils.findRequiredView(source, R.id.iv_password_show, "field 'ivPasswordShow' and method 'onViewClicked'");
    target.ivPasswordShow = Utils.castView(view, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    passwordShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the error TextViews and OK ImageViews are plain fields. The activity is expected
    // to show or hide them itself, since nothing here changes their visibility.
    target.ivPasswordOk = Utils.findRequiredViewAsType(source, R.id.iv_password_ok, "field 'ivPasswordOk'", ImageView.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
    target.tvKatakanaNameError = Utils.findRequiredViewAsType(source, R.id.tv_katakana_name_error, "field 'tvKatakanaNameError'", TextView.class);
    target.tvAddress1Error = Utils.findRequiredViewAsType(source, R.id.tv_address1_error, "field 'tvAddress1Error'", TextView.class);
    target.tvAddress2Error = Utils.findRequiredViewAsType(source, R.id.tv_address2_error, "field 'tvAddress2Error'", TextView.class);
    target.tvAddress3Error = Utils.findRequiredViewAsType(source, R.id.tv_address3_error, "field 'tvAddress3Error'", TextView.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    target.ivEmailOk = Utils.findRequiredViewAsType(source, R.id.iv_email_ok, "field 'ivEmailOk'", ImageView.class);
    target.ivFirstNameOk = Utils.findRequiredViewAsType(source, R.id.iv_first_name_ok, "field 'ivFirstNameOk'", ImageView.class);
    target.ivLastNameOk = Utils.findRequiredViewAsType(source, R.id.iv_last_name_ok, "field 'ivLastNameOk'", ImageView.class);
    // The first address row is clickable as a whole, through its RelativeLayout. Its inner
    // TextViews tvAddress1 and tvAddress1Select are bound without listeners.
    view = Utils.findRequiredView(source, R.id.rl_address1, "field 'rlAddress1' and method 'onViewClicked'");
    target.rlAddress1 = Utils.castView(view, R.id.rl_address1, "field 'rlAddress1'", RelativeLayout.class);
    address1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    // Uses findRequiredView with no cast, so viewPostNoLine is typed only as View. Any widget
    // class at that id is accepted.
    target.viewPostNoLine = Utils.findRequiredView(source, R.id.view_post_no_line, "field 'viewPostNoLine'");
    target.tvRegisterInfoAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_register_info_address1, "field 'tvRegisterInfoAddress1'", TextView.class);
    target.tvAddress1Select = Utils.findRequiredViewAsType(source, R.id.tv_address1_select, "field 'tvAddress1Select'", TextView.class);
    target.ivKatakanaFirstName = Utils.findRequiredViewAsType(source, R.id.iv_katakana_first_name, "field 'ivKatakanaFirstName'", ImageView.class);
    target.ivKatakanaLastName = Utils.findRequiredViewAsType(source, R.id.iv_katakana_last_name, "field 'ivKatakanaLastName'", ImageView.class);
    target.ivAddress2 = Utils.findRequiredViewAsType(source, R.id.iv_address2, "field 'ivAddress2'", ImageView.class);
    target.ivAddress3 = Utils.findRequiredViewAsType(source, R.id.iv_address3, "field 'ivAddress3'", ImageView.class);
    // The field name and the resource id differ here (scrollView versus scroll_view_step4). The
    // lookup goes only by the id, so renaming the field does not change which view is found.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_step4, "field 'scrollView'", ScrollView.class);
    // These container layouts use ids unlike their field names. The declared classes,
    // RelativeLayout or LinearLayout, must match the layout file or castView throws.
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first_name_edit, "field 'layoutFirst'", RelativeLayout.class);
    target.layoutLast = Utils.findRequiredViewAsType(source, R.id.layout_last_name_edit, "field 'layoutLast'", RelativeLayout.class);
    target.layoutKatakanaFirst = Utils.findRequiredViewAsType(source, R.id.layout_katakana_first, "field 'layoutKatakanaFirst'", LinearLayout.class);
    target.layoutKatakanaLast = Utils.findRequiredViewAsType(source, R.id.layout_katakana_last, "field 'layoutKatakanaLast'", LinearLayout.class);
    target.layoutAddress2 = Utils.findRequiredViewAsType(source, R.id.layout_address2, "field 'layoutAddress2'", LinearLayout.class);
    target.layoutAddress3 = Utils.findRequiredViewAsType(source, R.id.layout_address3, "field 'layoutAddress3'", LinearLayout.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", RelativeLayout.class);
    target.ivPasswordError = Utils.findRequiredViewAsType(source, R.id.iv_password_error, "field 'ivPasswordError'", ImageView.class);
    target.ivFirstNameError = Utils.findRequiredViewAsType(source, R.id.iv_first_name_error, "field 'ivFirstNameError'", ImageView.class);
    target.ivLastNameError = Utils.findRequiredViewAsType(source, R.id.iv_last_name_error, "field 'ivLastNameError'", ImageView.class);
    // The step-indicator group: a container plus four label, four name and four image views,
    // numbered 1 to 4. They are bound as fields only.
    target.constraintStep = Utils.findRequiredViewAsType(source, R.id.constraint_step, "field 'constraintStep'", ConstraintLayout.class);
    target.textLabelStep1 = Utils.findRequiredViewAsType(source, R.id.text_label_step1, "field 'textLabelStep1'", TextView.class);
    target.textLabelStep2 = Utils.findRequiredViewAsType(source, R.id.text_label_step2, "field 'textLabelStep2'", TextView.class);
    target.textLabelStep3 = Utils.findRequiredViewAsType(source, R.id.text_label_step3, "field 'textLabelStep3'", TextView.class);
    target.textLabelStep4 = Utils.findRequiredViewAsType(source, R.id.text_label_step4, "field 'textLabelStep4'", TextView.class);
    target.textNameStep1 = Utils.findRequiredViewAsType(source, R.id.text_name_step1, "field 'textNameStep1'", TextView.class);
    target.textNameStep2 = Utils.findRequiredViewAsType(source, R.id.text_name_step2, "field 'textNameStep2'", TextView.class);
    target.textNameStep3 = Utils.findRequiredViewAsType(source, R.id.text_name_step3, "field 'textNameStep3'", TextView.class);
    target.textNameStep4 = Utils.findRequiredViewAsType(source, R.id.text_name_step4, "field 'textNameStep4'", TextView.class);
    target.imageStep1 = Utils.findRequiredViewAsType(source, R.id.image_step1, "field 'imageStep1'", ImageView.class);
    target.imageStep2 = Utils.findRequiredViewAsType(source, R.id.image_step2, "field 'imageStep2'", ImageView.class);
    target.imageStep3 = Utils.findRequiredViewAsType(source, R.id.image_step3, "field 'imageStep3'", ImageView.class);
    target.imageStep4 = Utils.findRequiredViewAsType(source, R.id.image_step4, "field 'imageStep4'", ImageView.class);
    // Back and next are bound only for their click listeners. The description names just the
    // method, and there is no target field to assign.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. Only once it succeeds have all seven listener views been captured, which
    // unbind() relies on.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding exactly once. A second call throws IllegalStateException because target
   * was set to null on the first call.
   */
  @Override
  public void unbind() {
    // Copies target to a local first, so the field can be nulled right away while the rest of the
    // method still uses the activity.
    RegisterInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the field resets means any later call to unbind() sees null and throws,
    // even if something below fails.
    this.target = null;

    // Nulls every view field assigned in the constructor, so the activity no longer holds its view
    // tree after unbinding. Any later use of these fields in the activity will meet null.
    target.tvTitle = null;
    target.rvStores = null;
    target.tvRegisterInfoCareer = null;
    target.tvRegisterInfoBirthdayYear = null;
    target.tvRegisterInfoBirthdayMonth = null;
    target.tvRegisterInfoBirthdayDay = null;
    target.tvEmail = null;
    target.tvRegisterInfoName = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etKatakanaFirstName = null;
    target.etKatakanaLastName = null;
    target.tvRegisterInfoGender = null;
    target.rbGenderMan = null;
    target.rbGenderWoman = null;
    target.rbGenderNoanswer = null;
    target.rgGender = null;
    target.rlRegisterInfoBirthday = null;
    target.rlRegisterInfoCareer = null;
    target.tvRegisterInfoAddress = null;
    target.rbPlaceDomestic = null;
    target.rbPlaceOverseas = null;
    target.rgPlace = null;
    target.tvRegisterInfoPostNo = null;
    target.etPostNo1 = null;
    target.etPostNo2 = null;
    target.tvRegisterInfoAddressSearch = null;
    target.tvAddress1 = null;
    target.tvRegisterInfoAddress2 = null;
    target.etAddress2 = null;
    target.tvRegisterInfoAddress3 = null;
    target.etAddress3 = null;
    target.tvRegisterInfoNotice = null;
    target.rbReceiveNoticeYes = null;
    target.rbReceiveNoticeNo = null;
    target.rgNotice = null;
    target.tvRegisterInfoFavFacilities = null;
    target.tvRegisterInfoPassword = null;
    target.etPassword = null;
    target.ivPasswordShow = null;
    target.ivPasswordOk = null;
    target.tvEmailError = null;
    target.tvNameError = null;
    target.tvKatakanaNameError = null;
    target.tvAddress1Error = null;
    target.tvAddress2Error = null;
    target.tvAddress3Error = null;
    target.tvPasswordError = null;
    target.ivEmailOk = null;
    target.ivFirstNameOk = null;
    target.ivLastNameOk = null;
    target.rlAddress1 = null;
    target.rlProgressbar = null;
    target.viewPostNoLine = null;
    target.tvRegisterInfoAddress1 = null;
    target.tvAddress1Select = null;
    target.ivKatakanaFirstName = null;
    target.ivKatakanaLastName = null;
    target.ivAddress2 = null;
    target.ivAddress3 = null;
    target.scrollView = null;
    target.layoutFirst = null;
    target.layoutLast = null;
    target.layoutKatakanaFirst = null;
    target.layoutKatakanaLast = null;
    target.layoutAddress2 = null;
    target.layoutAddress3 = null;
    target.layoutPassword = null;
    target.ivPasswordError = null;
    target.ivFirstNameError = null;
    target.ivLastNameError = null;
    target.constraintStep = null;
    target.textLabelStep1 = null;
    target.textLabelStep2 = null;
    target.textLabelStep3 = null;
    target.textLabelStep4 = null;
    target.textNameStep1 = null;
    target.textNameStep2 = null;
    target.textNameStep3 = null;
    target.textNameStep4 = null;
    target.imageStep1 = null;
    target.imageStep2 = null;
    target.imageStep3 = null;
    target.imageStep4 = null;

    // Detaches each anonymous listener, which captures target, then drops the saved view. The
    // seven views were all assigned in a successful constructor, so none of these calls sees null.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    careerView.setOnClickListener(null);
    careerView = null;
    addressSearchView.setOnClickListener(null);
    addressSearchView = null;
    passwordShowView.setOnClickListener(null);
    passwordShowView = null;
    address1View.setOnClickListener(null);
    address1View = null;
    // Back and next are detached the same way, although the activity itself never held them as
    // fields.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
