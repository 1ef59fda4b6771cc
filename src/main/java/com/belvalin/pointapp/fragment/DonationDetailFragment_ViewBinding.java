/*
 * Connects DonationDetailFragment's view fields to the views in its inflated layout and routes
 * taps on tv_donate to the fragment's onClick. The constructor looks up each id in source and
 * fails on a missing or mistyped view. unbind clears every field and the listener so the fragment
 * keeps no views after its layout is gone, and it throws if called a second time.
 */
package com.belvalin.pointapp.fragment;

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
import com.belvalin.pointapp.widget.OvalImageView;

public class DonationDetailFragment_ViewBinding implements Unbinder {
  private DonationDetailFragment target;

  /**
   * Keeps the tv_donate view so that unbind can detach its click listener.
   */
  private View view2131296773;

  public DonationDetailFragment_ViewBinding(final DonationDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'etPoint'", EditText.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", OvalImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // tv_donate both fills the tvDonate field and carries the click handler, so it is looked up
    // once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.tv_donate, "field 'tvDonate' and method 'onClick'");
    target.tvDonate = Utils.castView(view, R.id.tv_donate, "field 'tvDonate'", ImageView.class);
    view2131296773 = view;
    // The debouncing listener ignores repeat taps in quick succession, so a fast double tap does
    // not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.tvLimitPoint = Utils.findRequiredViewAsType(source, R.id.tv_limit_point, "field 'tvLimitPoint'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.tvDonationDetailError = Utils.findRequiredViewAsType(source, R.id.tv_donation_detail_error, "field 'tvDonationDetailError'", TextView.class);
  }

  @Override
  public void unbind() {
    DonationDetailFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etPoint = null;
    target.ivError = null;
    target.ivHeader = null;
    target.tvPoint = null;
    target.llParent = null;
    target.tvDonate = null;
    target.tvExpired = null;
    target.tvLimitPoint = null;
    target.rlProgressbar = null;
    target.tvDonationDetailError = null;

    view2131296773.setOnClickListener(null);
    view2131296773 = null;
  }
}
