/*
 * Binds ExistedCardConfirmActivity's title view and wires iv_back, tv_ok and tv_cancel to
 * target.onViewClicked, where the view id picks the action. Those three views are looked up only
 * for their listeners and are not stored on the activity. unbind may run only once; it clears the
 * title field and detaches all three listeners.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class ExistedCardConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private ExistedCardConfirmActivity target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View ivBackClickView;
  private View tvOkClickView;
  private View tvCancelClickView;

  public ExistedCardConfirmActivity_ViewBinding(ExistedCardConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExistedCardConfirmActivity_ViewBinding(final ExistedCardConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // If the layout lacks this id, the exception message includes this description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    // Debounced, so a quick double tap does not run the handler twice in one pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExistedCardConfirmActivity target = this.target;
    // Stops a second unbind from running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
