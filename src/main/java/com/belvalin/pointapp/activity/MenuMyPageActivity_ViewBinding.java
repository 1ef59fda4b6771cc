/*
 * Connects the my-page activity's fields to the views in its layout. It routes five tappable views
 * (back, change id, change password, edit and exit) to the activity's single onViewClicked,
 * passing the tapped view so the activity can branch on its id. Every field lookup requires the
 * view to exist with the stated type, and each listener is a debouncing one. The five tappable
 * views are kept in fields so unbind can later remove their listeners.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class MenuMyPageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private MenuMyPageActivity target;

  private View view7f0900bd;

  private View view7f0901fa;

  private View view7f0901fb;

  private View view7f090207;

  private View view7f09020b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MenuMyPageActivity_ViewBinding(MenuMyPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuMyPageActivity_ViewBinding(final MenuMyPageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is missing or the
    // view has another type. A layout without one of these ids therefore fails here rather than
    // later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    target.tvPostNo = Utils.findRequiredViewAsType(source, R.id.tv_post_no, "field 'tvPostNo'", TextView.class);
    target.tvReceiveNotice = Utils.findRequiredViewAsType(source, R.id.tv_receive_notice, "field 'tvReceiveNotice'", TextView.class);
    target.tvFavFacilities = Utils.findRequiredViewAsType(source, R.id.tv_fav_facilities, "field 'tvFavFacilities'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvKatakanaFirstName = Utils.findRequiredViewAsType(source, R.id.tv_katakana_first_name, "field 'tvKatakanaFirstName'", TextView.class);
    target.tvKatakanaLastName = Utils.findRequiredViewAsType(source, R.id.tv_katakana_last_name, "field 'tvKatakanaLastName'", TextView.class);
    target.tvBirthdayYear = Utils.findRequiredViewAsType(source, R.id.tv_birthday_year, "field 'tvBirthdayYear'", TextView.class);
    target.tvBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.tv_birthday_month, "field 'tvBirthdayMonth'", TextView.class);
    target.tvBirthdayDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday_day, "field 'tvBirthdayDay'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    // For click targets the description names the method instead of a field, for use in the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900bd = view;
    // A debouncing listener ignores taps that arrive right after one it has already accepted, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_id, "method 'onViewClicked'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuMyPageActivity target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the nineteen fields the constructor set, so the activity keeps no views after
    // unbind.
    target.tvTitle = null;
    target.tvEmail = null;
    target.tvFirstName = null;
    target.tvGender = null;
    target.tvCareer = null;
    target.tvResidence = null;
    target.tvPostNo = null;
    target.tvReceiveNotice = null;
    target.tvFavFacilities = null;
    target.tvPassword = null;
    target.tvLastName = null;
    target.tvKatakanaFirstName = null;
    target.tvKatakanaLastName = null;
    target.tvBirthdayYear = null;
    target.tvBirthdayMonth = null;
    target.tvBirthdayDay = null;
    target.tvAddress = null;
    target.rlProgressbar = null;
    target.llBirthday = null;

    // Removing each listener drops the anonymous listener, which holds the activity; the view
    // reference is cleared after it.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
  }
}
