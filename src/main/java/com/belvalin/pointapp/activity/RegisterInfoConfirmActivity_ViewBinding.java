/*
 * Binds the views of a registration-confirmation screen's layout to fields on its activity. It
 * also routes clicks from the back icon and the next button to the activity's single onViewClicked
 * handler. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and stores it on the target, keeping its own references to the two clickable views.
 * unbind is meant to run once after binding: it nulls the target's view fields, detaches both
 * listeners and drops its own references, and a second call throws.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

/**
 * An instance is the Unbinder the activity holds; its target field doubles as the "still bound"
 * flag checked in unbind.
 */
public class RegisterInfoConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a non-null value means the bindings are
   * live.
   */
  private RegisterInfoConfirmActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls the target's field before it needs this
   * view to remove its click listener.
   */
  private View ivBackView;

  /**
   * Held only here, since the next button has no field on the activity, only a click handler.
   */
  private View tvNextView;

  public RegisterInfoConfirmActivity_ViewBinding(RegisterInfoConfirmActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window content;
    // the activity's content view has to be set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. A required id that is missing or of the wrong type
   * makes the lookup throw with the quoted field name in the message, and fields assigned before
   * that point stay set on the activity.
   */
  public RegisterInfoConfirmActivity_ViewBinding(final RegisterInfoConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Lookup and cast are split because the same view serves both a field and a click handler; the
    // description names both uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once; both listeners call the same handler with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    target.tvPostNo = Utils.findRequiredViewAsType(source, R.id.tv_post_no, "field 'tvPostNo'", TextView.class);
    target.tvReceiveNotice = Utils.findRequiredViewAsType(source, R.id.tv_receive_notice, "field 'tvReceiveNotice'", TextView.class);
    target.tvFavFacilities = Utils.findRequiredViewAsType(source, R.id.tv_fav_facilities, "field 'tvFavFacilities'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvKatakanaFirstName = Utils.findRequiredViewAsType(source, R.id.tv_katakana_first_name, "field 'tvKatakanaFirstName'", TextView.class);
    target.tvKatakanaLastName = Utils.findRequiredViewAsType(source, R.id.tv_katakana_last_name, "field 'tvKatakanaLastName'", TextView.class);
    target.tvBirthdayYear = Utils.findRequiredViewAsType(source, R.id.tv_birthday_year, "field 'tvBirthdayYear'", TextView.class);
    target.tvBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_birthday_month, "field 'tvBirthdayMonth'", TextView.class);
    target.tvBirthdayDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday_day, "field 'tvBirthdayDay'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Fields from here on are not text: a progress overlay container, the birthday row, icons, a
    // scroll container and a four-step indicator made of a label, a name and an image per step.
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.scrollViewFive = Utils.findRequiredViewAsType(source, R.id.scroll_view_five, "field 'scrollViewFive'", ScrollView.class);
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
    // The next button is looked up only for its click handler, and nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInfoConfirmActivity target = this.target;
    // After the first call target is null, so a second call throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the view fields and listeners are touched, so this binding counts as
    // released from this point on.
    this.target = null;

    // Nulling each field drops the activity's hold on the views; code that reads these fields
    // after this point gets null.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvEmail = null;
    target.tvEmailError = null;
    target.tvPasswordError = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvGender = null;
    target.tvCareer = null;
    target.tvResidence = null;
    target.tvPostNo = null;
    target.tvReceiveNotice = null;
    target.tvFavFacilities = null;
    target.tvPassword = null;
    target.tvKatakanaFirstName = null;
    target.tvKatakanaLastName = null;
    target.tvBirthdayYear = null;
    target.tvBirthdayMonth = null;
    target.tvBirthdayDay = null;
    target.tvAddress = null;
    target.rlProgressbar = null;
    target.llBirthday = null;
    target.ivEmail = null;
    target.ivPassword = null;
    target.scrollViewFive = null;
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

    // Removing the listeners breaks the chain from view to anonymous listener to activity, since
    // each listener captures the final target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
