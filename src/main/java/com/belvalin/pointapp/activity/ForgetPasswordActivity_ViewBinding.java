/*
 * Uses ButterKnife to tie ForgetPasswordActivity's view fields to views found under a root view,
 * and routes clicks on the back and send views to its onViewClicked. unbind reverses everything.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any root given.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of running twice.
   */
  private ForgetPasswordActivity target;

  /**
   * The back view and the send view are kept here only so that unbind can detach their listeners.
   */
  private View view7f0900bd;

  private View view7f09024e;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900bd = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap on send does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", ImageView.class);
    view7f09024e = view;
    // Back and send share one handler, which tells them apart with a switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.layoutEmailForget = Utils.findRequiredViewAsType(source, R.id.layout_email_forget, "field 'layoutEmailForget'", LinearLayout.class);
    target.layoutFirstForget = Utils.findRequiredViewAsType(source, R.id.layout_first_forget, "field 'layoutFirstForget'", LinearLayout.class);
    target.layoutLastForget = Utils.findRequiredViewAsType(source, R.id.layout_last_forget, "field 'layoutLastForget'", LinearLayout.class);
    target.ivEmailForget = Utils.findRequiredViewAsType(source, R.id.iv_email_forget, "field 'ivEmailForget'", ImageView.class);
    target.ivFirstForget = Utils.findRequiredViewAsType(source, R.id.iv_first_forget, "field 'ivFirstForget'", ImageView.class);
    target.ivLastForget = Utils.findRequiredViewAsType(source, R.id.iv_last_forget, "field 'ivLastForget'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure partway through still makes a later
    // unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.etEmail = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.tvSend = null;
    target.tvEmailError = null;
    target.tvNameError = null;
    target.rlProgressbar = null;
    target.layoutEmailForget = null;
    target.layoutFirstForget = null;
    target.layoutLastForget = null;
    target.ivEmailForget = null;
    target.ivFirstForget = null;
    target.ivLastForget = null;

    // Detaching the listeners matters because each one refers to the activity through target and
    // would otherwise keep it reachable from the views.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
