/*
 * Connects MembershipCardFragment's eight view fields to views found by id under a root view, and
 * routes clicks on tv_donate through a debouncing listener to the fragment's no-argument onClick.
 * unbind clears the fields and the listener and can succeed only once.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class MembershipCardFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks bindings already cleared; unbind checks it.
   */
  private MembershipCardFragment target;

  /**
   * Holds the donate view only so unbind can detach its listener.
   */
  private View view7f090205;

  public MembershipCardFragment_ViewBinding(final MembershipCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.clBirthday = Utils.findRequiredViewAsType(source, R.id.cl_birthday, "field 'clBirthday'", ConstraintLayout.class);
    target.tvBirthdayTime = Utils.findRequiredViewAsType(source, R.id.tv_birthday_time, "field 'tvBirthdayTime'", TextView.class);
    target.tvBirthdayPoint = Utils.findRequiredViewAsType(source, R.id.tv_birthday_point, "field 'tvBirthdayPoint'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.tvLimitPoint = Utils.findRequiredViewAsType(source, R.id.tv_limit_point, "field 'tvLimitPoint'", TextView.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    // tv_donate has no field, only a click binding, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.tv_donate, "method 'onClick'");
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.clBirthday = null;
    target.tvBirthdayTime = null;
    target.tvBirthdayPoint = null;
    target.ivCode = null;
    target.tvPoint = null;
    target.tvExpired = null;
    target.tvLimitPoint = null;
    target.tvMemberNo = null;

    // The listener captures target, so removing it lets the fragment be released.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
  }
}
