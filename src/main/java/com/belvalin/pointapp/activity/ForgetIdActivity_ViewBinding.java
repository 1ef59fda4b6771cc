/*
 * Binds ForgetIdActivity's title view and sends clicks on iv_back to target.onViewClicked through
 * a debouncing listener. unbind may run only once; it clears the title field and the listener.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class ForgetIdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ForgetIdActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View ivBackClickView;

  public ForgetIdActivity_ViewBinding(ForgetIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetIdActivity_ViewBinding(final ForgetIdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws, naming this description, if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetIdActivity target = this.target;
    // Stops a second unbind from running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops the anonymous class that holds the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
