/*
 * Connects AuthenticationActivity's annotated fields and its click handler to views in the
 * activity's layout, and undoes that on unbind. The constructor looks up each required view by id
 * and assigns it to the activity, then attaches debouncing click listeners on the back and next
 * views that forward to onViewClicked. unbind reverses all of it and may run only once per
 * binding.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.widget.VerificationCodeView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AuthenticationActivity target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvNextView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found or the view has another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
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
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.view_verification_code, "field 'verificationCodeView'", VerificationCodeView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the main
    // thread, so a quick double tap on next does not send the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second call fails here instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvCodeError = null;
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
    target.verificationCodeView = null;
    target.rlProgressbar = null;

    // Detaching the listeners drops the references to the activity held by the anonymous listener
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
