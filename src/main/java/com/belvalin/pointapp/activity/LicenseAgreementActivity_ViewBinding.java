/*
 * Uses ButterKnife to tie LicenseAgreementActivity's four view fields to views found under a root
 * view. It also routes clicks from the next, back and tv_license_agree views to onViewClicked.
 * unbind clears those fields, detaches the three listeners, and throws if it is called a second
 * time.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class LicenseAgreementActivity_ViewBinding implements Unbinder {
  private LicenseAgreementActivity target;

  /**
   * The next, back and agree views are held only so that unbind can remove their click listeners.
   */
  private View view7f090217;

  private View view7f0900bd;

  private View view7f090216;

  public LicenseAgreementActivity_ViewBinding(LicenseAgreementActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LicenseAgreementActivity_ViewBinding(final LicenseAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.cbLicenseAgree = Utils.findRequiredViewAsType(source, R.id.cb_license_agree, "field 'cbLicenseAgree'", CheckBox.class);
    // A missing id or a view of another type throws, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_license_next, "field 'tvLicenseNext' and method 'onViewClicked'");
    target.tvLicenseNext = Utils.castView(view, R.id.tv_license_next, "field 'tvLicenseNext'", ImageView.class);
    view7f090217 = view;
    // Repeat clicks that come before the previous one has been dispatched are dropped, so a double
    // tap on next does not start LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The back and agree views get only a listener and no field, since the activity keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_agree, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseAgreementActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLicenseAgree = null;
    target.tvLicenseNext = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listeners drops the views' references to the activity held through target.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
