/*
 * Binds the views of VerificationCardTwoActivity to its fields and sends clicks on the back and
 * send controls to its onViewClicked method. unbind clears both the fields and the listeners. The
 * two clicked views are kept in fields so unbind can reach them, and a second unbind call throws.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class VerificationCardTwoActivity_ViewBinding implements Unbinder {
  private VerificationCardTwoActivity target;

  private View view7f0900bd;

  private View view7f09024e;

  public VerificationCardTwoActivity_ViewBinding(VerificationCardTwoActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCardTwoActivity_ViewBinding(final VerificationCardTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong type, so a broken layout
    // fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900bd = view;
    // Both controls share onViewClicked, which tells them apart by view id, and the debounced
    // listener drops a second click that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCardTwoActivity target = this.target;
    // Nulling target before the fields is what lets a repeated unbind be caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.tvNameError = null;
    target.rlProgressbar = null;

    // Removing the listeners lets the activity be released even if these views outlive it.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
