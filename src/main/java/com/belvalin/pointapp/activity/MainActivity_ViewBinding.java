/*
 * Binds the views of the MainActivity layout to its fields and sends clicks from seven of them to
 * its onViewClicked method. The constructor looks up each view by resource id under the given
 * root, casts it and stores it in the activity. For each clickable view it also keeps a private
 * reference, so that unbind can later detach the listener. Construction must come before unbind,
 * and unbind may run only once per instance.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * This field and the six below hold the clickable views, so that unbind can clear their
   * listeners after the activity's own fields are nulled.
   */
  private View view7f0900d4;

  private View view7f0900d3;

  private View view7f0900d5;

  private View view7f09015a;

  private View view7f09015b;

  private View view7f090156;

  private View view7f090155;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content; call only after the layout is set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found or the view has the wrong type; the quoted
   * description names the field or method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_main_menu, "field 'ivMainMenu' and method 'onViewClicked'");
    target.ivMainMenu = Utils.castView(view, R.id.iv_main_menu, "field 'ivMainMenu'", ImageView.class);
    view7f0900d4 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a double
    // tap yields one onViewClicked call. Every clickable view here shares that handler, which must
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_back, "field 'ivMainBack' and method 'onViewClicked'");
    target.ivMainBack = Utils.castView(view, R.id.iv_main_back, "field 'ivMainBack'", ImageView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_notice, "field 'ivMainNotice' and method 'onViewClicked'");
    target.ivMainNotice = Utils.castView(view, R.id.iv_main_notice, "field 'ivMainNotice'", ImageView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no stored
    // reference.
    target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_membership_card, "field 'rbMembershipCard' and method 'onViewClicked'");
    target.rbMembershipCard = Utils.castView(view, R.id.rb_membership_card, "field 'rbMembershipCard'", RadioButton.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_facilities, "field 'rbFacilities' and method 'onViewClicked'");
    target.rbFacilities = Utils.castView(view, R.id.rb_facilities, "field 'rbFacilities'", RadioButton.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_donation_list, "field 'rbDonationList' and method 'onViewClicked'");
    target.rbDonationList = Utils.castView(view, R.id.rb_donation_list, "field 'rbDonationList'", RadioButton.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
  }

  /**
   * Clears the activity's view fields and the stored views' listeners; the target must still be
   * set when this is called.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree after unbinding.
    target.ivMainMenu = null;
    target.ivMainBack = null;
    target.ivMainNotice = null;
    target.flMainContainer = null;
    target.rbHome = null;
    target.rbMembershipCard = null;
    target.rbFacilities = null;
    target.rbDonationList = null;
    target.rgMain = null;
    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.rlProgressbar = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from keeping
    // it reachable through the views.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
  }
}
