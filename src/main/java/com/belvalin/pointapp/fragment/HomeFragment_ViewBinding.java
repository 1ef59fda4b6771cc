/*
 * Connects HomeFragment's view fields and click handlers to the views under a root view, and
 * releases them again. The constructor finds each required view by id, assigns the typed ones to
 * the fragment's fields, and gives six views a debouncing click listener that forwards to
 * target.onClick. It keeps each clickable view in a field so that unbind can later detach its
 * listener. unbind can succeed only once; the target reference doubles as the "still bound" flag.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are gone, and a
   * second unbind then throws.
   */
  private HomeFragment target;

  /**
   * Each of these view fields holds one clickable view, kept only so unbind can remove its
   * listener; the field names stay as they are.
   */
  private View view7f090175;

  private View view7f090118;

  private View view7f090120;

  private View view7f090117;

  private View view7f090113;

  private View view7f090174;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from source (or has the
   * wrong type), and the quoted description is used in that error message, so a layout change that
   * drops one of these ids fails here rather than later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpFacilities = Utils.findRequiredViewAsType(source, R.id.vp_facilities, "field 'vpFacilities'", ViewPager.class);
    target.currentFacilityName = Utils.findRequiredViewAsType(source, R.id.current_facility_name, "field 'currentFacilityName'", TextView.class);
    target.shopNewsRecycler = Utils.findRequiredViewAsType(source, R.id.shop_news_recycler, "field 'shopNewsRecycler'", RecyclerView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_shop_news_load_more, "field 'shopNewsLoadMore' and method 'onClick'");
    target.shopNewsLoadMore = Utils.castView(view, R.id.rl_shop_news_load_more, "field 'shopNewsLoadMore'", RelativeLayout.class);
    view7f090175 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views only route clicks and have no field; all six listeners call the
    // same target.onClick, which has to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_facility, "method 'onClick'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_list, "method 'onClick'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_event_news, "method 'onClick'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cafe_and_restaurant, "method 'onClick'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sc_info, "method 'onClick'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any repeated unbind hit the check above.
    this.target = null;

    target.magicIndicator = null;
    target.vpFacilities = null;
    target.currentFacilityName = null;
    target.shopNewsRecycler = null;
    target.shopNewsLoadMore = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
  }
}
