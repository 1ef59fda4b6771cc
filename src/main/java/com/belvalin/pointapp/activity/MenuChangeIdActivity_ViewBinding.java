/*
 * Binds the MenuChangeIdActivity layout views to the activity's fields and forwards clicks on the
 * back and change views to its onClick method. The constructor fills twelve fields and keeps the
 * two clickable views so that unbind can detach their listeners. unbind clears everything and may
 * run only once.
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

public class MenuChangeIdActivity_ViewBinding implements Unbinder {
  private MenuChangeIdActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View view7f0900bd;

  private View view7f0901f8;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public MenuChangeIdActivity_ViewBinding(MenuChangeIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing or of another type. Both clickable views share
   * onClick, which switches on the view id.
   */
  public MenuChangeIdActivity_ViewBinding(final MenuChangeIdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOldEmailError = Utils.findRequiredViewAsType(source, R.id.tv_old_email_error, "field 'tvOldEmailError'", TextView.class);
    target.tvOldEmail = Utils.findRequiredViewAsType(source, R.id.tv_old_email, "field 'tvOldEmail'", TextView.class);
    target.tvNewEmailError = Utils.findRequiredViewAsType(source, R.id.tv_new_email_error, "field 'tvNewEmailError'", TextView.class);
    target.etNewEmail = Utils.findRequiredViewAsType(source, R.id.et_new_email, "field 'etNewEmail'", EditText.class);
    target.tvNewEmailAgainError = Utils.findRequiredViewAsType(source, R.id.tv_new_email_again_error, "field 'tvNewEmailAgainError'", TextView.class);
    target.etNewEmailAgain = Utils.findRequiredViewAsType(source, R.id.et_new_email_again, "field 'etNewEmailAgain'", EditText.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.imgNewEmail = Utils.findRequiredViewAsType(source, R.id.img_new_email, "field 'imgNewEmail'", ImageView.class);
    target.imgNewEmailAgain = Utils.findRequiredViewAsType(source, R.id.img_new_email_again, "field 'imgNewEmailAgain'", ImageView.class);
    target.layoutChangeEmail = Utils.findRequiredViewAsType(source, R.id.layout_change_email, "field 'layoutChangeEmail'", LinearLayout.class);
    target.layoutChangeEmailAgain = Utils.findRequiredViewAsType(source, R.id.layout_change_email_again, "field 'layoutChangeEmailAgain'", LinearLayout.class);
    // Only a listener is attached here, because onClick takes the view but no field holds it. The
    // debouncing listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuChangeIdActivity target = this.target;
    // The target is nulled first, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOldEmailError = null;
    target.tvOldEmail = null;
    target.tvNewEmailError = null;
    target.etNewEmail = null;
    target.tvNewEmailAgainError = null;
    target.etNewEmailAgain = null;
    target.rlProgressbar = null;
    target.imgNewEmail = null;
    target.imgNewEmailAgain = null;
    target.layoutChangeEmail = null;
    target.layoutChangeEmailAgain = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
