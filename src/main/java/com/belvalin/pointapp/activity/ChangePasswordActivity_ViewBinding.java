/*
 * Connects ChangePasswordActivity to its layout. Each bound field is found by id in the source
 * view and checked against its declared type, and the four clickable views get listeners that
 * forward to target.onViewClicked. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. unbind reverses all of this once: it clears the
 * target's view fields and the listeners, so the views no longer reach the activity.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings were already cleared.
   */
  private ChangePasswordActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View ivBackClickView;
  private View tvChangeClickView;
  private View ivNewPasswordShowClickView;
  private View ivNewPasswordAgainShowClickView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description string when the id is missing,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before it is assigned.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores a further tap that comes before its re-enable step runs on
    // the main thread. This stops a double tap from running onViewClicked twice, for example
    // submitting the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.ivNewPasswordOk = Utils.findRequiredViewAsType(source, R.id.iv_new_password_ok, "field 'ivNewPasswordOk'", ImageView.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    target.ivNewPasswordAgainOk = Utils.findRequiredViewAsType(source, R.id.iv_new_password_again_ok, "field 'ivNewPasswordAgainOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    // tv_change is bound as an ImageView, so the layout view with that id must be an ImageView or
    // castView throws.
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", ImageView.class);
    tvChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password_show, "field 'ivNewPasswordShow' and method 'onViewClicked'");
    target.ivNewPasswordShow = Utils.castView(view, R.id.iv_new_password_show, "field 'ivNewPasswordShow'", ImageView.class);
    ivNewPasswordShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password_again_show, "field 'ivNewPasswordAgainShow' and method 'onViewClicked'");
    target.ivNewPasswordAgainShow = Utils.castView(view, R.id.iv_new_password_again_show, "field 'ivNewPasswordAgainShow'", ImageView.class);
    ivNewPasswordAgainShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_new_password_error, "field 'tvNewPasswordError'", TextView.class);
    target.tvNewPasswordAgainError = Utils.findRequiredViewAsType(source, R.id.tv_new_password_again_error, "field 'tvNewPasswordAgainError'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.ivNewPasswordError = Utils.findRequiredViewAsType(source, R.id.iv_new_password_error, "field 'ivNewPasswordError'", ImageView.class);
    target.ivNewPasswordAgainError = Utils.findRequiredViewAsType(source, R.id.iv_new_password_again_error, "field 'ivNewPasswordAgainError'", ImageView.class);
    target.layoutNewPass = Utils.findRequiredViewAsType(source, R.id.layout_new_pass, "field 'layoutNewPass'", RelativeLayout.class);
    target.layoutNewPassAgain = Utils.findRequiredViewAsType(source, R.id.layout_new_pass_again, "field 'layoutNewPassAgain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call to unbind fails here instead of running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etNewPassword = null;
    target.ivNewPasswordOk = null;
    target.etNewPasswordAgain = null;
    target.ivNewPasswordAgainOk = null;
    target.tvChange = null;
    target.ivNewPasswordShow = null;
    target.ivNewPasswordAgainShow = null;
    target.tvNewPasswordError = null;
    target.tvNewPasswordAgainError = null;
    target.rlProgressbar = null;
    target.ivNewPasswordError = null;
    target.ivNewPasswordAgainError = null;
    target.layoutNewPass = null;
    target.layoutNewPassAgain = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
    ivNewPasswordShowClickView.setOnClickListener(null);
    ivNewPasswordShowClickView = null;
    ivNewPasswordAgainShowClickView.setOnClickListener(null);
    ivNewPasswordAgainShowClickView = null;
  }
}
