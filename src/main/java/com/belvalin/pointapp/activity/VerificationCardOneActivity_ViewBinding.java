/*
 * Binds the views of VerificationCardOneActivity to its fields and sends clicks on the back and
 * next controls to its onViewClicked method, then undoes all of this in unbind. The constructor
 * fills the activity's fields and attaches debounced listeners. It also keeps the two clicked
 * views in fields, so unbind can detach their listeners later. Call unbind at most once per
 * binding.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class VerificationCardOneActivity_ViewBinding implements Unbinder {
  private VerificationCardOneActivity target;

  private View view7f0900bd;

  private View view7f09022c;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public VerificationCardOneActivity_ViewBinding(VerificationCardOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCardOneActivity_ViewBinding(final VerificationCardOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source hierarchy or the view has
    // another type, so a layout change fails here and not later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMemberNo = Utils.findRequiredViewAsType(source, R.id.et_member_no, "field 'etMemberNo'", EditText.class);
    target.etPinCode = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'etPinCode'", EditText.class);
    target.tvMemberNoError = Utils.findRequiredViewAsType(source, R.id.tv_member_no_error, "field 'tvMemberNoError'", TextView.class);
    target.tvPinCodeError = Utils.findRequiredViewAsType(source, R.id.tv_pin_code_error, "field 'tvPinCodeError'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.ivMemberNo = Utils.findRequiredViewAsType(source, R.id.iv_member_no, "field 'ivMemberNo'", ImageView.class);
    target.ivPinCode = Utils.findRequiredViewAsType(source, R.id.iv_pin_code, "field 'ivPinCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900bd = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCardOneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMemberNo = null;
    target.etPinCode = null;
    target.tvMemberNoError = null;
    target.tvPinCodeError = null;
    target.rlProgressbar = null;
    target.ivMemberNo = null;
    target.ivPinCode = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
  }
}
