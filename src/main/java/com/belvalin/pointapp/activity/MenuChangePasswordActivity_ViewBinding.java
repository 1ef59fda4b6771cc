/*
 * Connects MenuChangePasswordActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each bound id under the given root, casts it to the field's
 * type and stores it in the activity. For the three eye icons, the back button and the change
 * button, it installs a debouncing listener that forwards the tap to the activity's onClick. Those
 * five clickable views are also kept here so that unbind can detach their listeners. unbind then
 * clears every field and the target, and can succeed only once.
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

public class MenuChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MenuChangePasswordActivity target;

  /**
   * These five references are kept only so unbind can remove their listeners. The back and change
   * views have no activity field, so these references are the only handle on them.
   */
  private View viewOldPasswordShow;

  private View viewNewPasswordShow;

  private View viewNewPasswordAgainShow;

  private View viewBack;

  private View viewChange;

  public MenuChangePasswordActivity_ViewBinding(MenuChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MenuChangePasswordActivity_ViewBinding(final MenuChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or has
    // another type, so a layout that drops one of these views stops binding here instead of
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    // Clickable views are fetched first as a plain View and then cast, so the same reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_old_password_show, "field 'ivOldPasswordShow' and method 'onClick'");
    target.ivOldPasswordShow = Utils.castView(view, R.id.iv_old_password_show, "field 'ivOldPasswordShow'", ImageView.class);
    viewOldPasswordShow = view;
    // The debouncing listener drops taps that arrive too soon after the previous one and passes
    // the rest to doClick. doClick hands on the clicked view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivOldPasswordOk = Utils.findRequiredViewAsType(source, R.id.iv_old_password_ok, "field 'ivOldPasswordOk'", ImageView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password_show, "field 'ivNewPasswordShow' and method 'onClick'");
    target.ivNewPasswordShow = Utils.castView(view, R.id.iv_new_password_show, "field 'ivNewPasswordShow'", ImageView.class);
    viewNewPasswordShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivNewPasswordOk = Utils.findRequiredViewAsType(source, R.id.iv_new_password_ok, "field 'ivNewPasswordOk'", ImageView.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password_again_show, "field 'ivNewPasswordAgainShow' and method 'onClick'");
    target.ivNewPasswordAgainShow = Utils.castView(view, R.id.iv_new_password_again_show, "field 'ivNewPasswordAgainShow'", ImageView.class);
    viewNewPasswordAgainShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivNewPasswordAgainOk = Utils.findRequiredViewAsType(source, R.id.iv_new_password_again_ok, "field 'ivNewPasswordAgainOk'", ImageView.class);
    target.tvOldPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_old_password_error, "field 'tvOldPasswordError'", TextView.class);
    target.tvNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_new_password_error, "field 'tvNewPasswordError'", TextView.class);
    target.tvNewPasswordAgainError = Utils.findRequiredViewAsType(source, R.id.tv_new_password_again_error, "field 'tvNewPasswordAgainError'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.ivOldPasswordError = Utils.findRequiredViewAsType(source, R.id.iv_old_password_error, "field 'ivOldPasswordError'", ImageView.class);
    target.ivNewPasswordError = Utils.findRequiredViewAsType(source, R.id.iv_new_password_error, "field 'ivNewPasswordError'", ImageView.class);
    target.ivNewPasswordAgainError = Utils.findRequiredViewAsType(source, R.id.iv_new_password_again_error, "field 'ivNewPasswordAgainError'", ImageView.class);
    target.layoutOldPass = Utils.findRequiredViewAsType(source, R.id.layout_old_pass, "field 'layoutOldPass'", RelativeLayout.class);
    target.layoutNewPass = Utils.findRequiredViewAsType(source, R.id.layout_new_pass, "field 'layoutNewPass'", RelativeLayout.class);
    target.layoutNewPassAgain = Utils.findRequiredViewAsType(source, R.id.layout_new_pass_again, "field 'layoutNewPassAgain'", RelativeLayout.class);
    // The back and change buttons are needed only for their clicks, so no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MenuChangePasswordActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.ivOldPasswordShow = null;
    target.ivOldPasswordOk = null;
    target.etNewPassword = null;
    target.ivNewPasswordShow = null;
    target.ivNewPasswordOk = null;
    target.etNewPasswordAgain = null;
    target.ivNewPasswordAgainShow = null;
    target.ivNewPasswordAgainOk = null;
    target.tvOldPasswordError = null;
    target.tvNewPasswordError = null;
    target.tvNewPasswordAgainError = null;
    target.rlProgressbar = null;
    target.ivOldPasswordError = null;
    target.ivNewPasswordError = null;
    target.ivNewPasswordAgainError = null;
    target.layoutOldPass = null;
    target.layoutNewPass = null;
    target.layoutNewPassAgain = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    viewOldPasswordShow.setOnClickListener(null);
    viewOldPasswordShow = null;
    viewNewPasswordShow.setOnClickListener(null);
    viewNewPasswordShow = null;
    viewNewPasswordAgainShow.setOnClickListener(null);
    viewNewPasswordAgainShow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
