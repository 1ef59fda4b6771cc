/*
 * The base binding runs first, and only then are the title and arrow fields looked up and the
 * click listeners attached. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind releases this class's fields and listeners and then calls the base unbind, so
 * the layers are torn down in reverse order.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.WebViewBaseActivity_ViewBinding;

/**
 * Binds the title and navigation views of the target on top of the web view binding of its base
 * class, and routes taps on the close and navigation icons to its methods.
 */
public class MenuWebActivity_ViewBinding extends WebViewBaseActivity_ViewBinding {
  private MenuWebActivity target;

  private View view7f0900bf;

  private View view7f0900e0;

  private View view7f0900e1;

  public MenuWebActivity_ViewBinding(MenuWebActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MenuWebActivity_ViewBinding(final MenuWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigate_before, "field 'ivNavigateBefore' and method 'onNavigateBefore'");
    target.ivNavigateBefore = Utils.castView(view, R.id.iv_navigate_before, "field 'ivNavigateBefore'", ImageView.class);
    view7f0900e0 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls the target
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigate_next, "field 'ivNavigateNext' and method 'onNavigateNext'");
    target.ivNavigateNext = Utils.castView(view, R.id.iv_navigate_next, "field 'ivNavigateNext'", ImageView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateNext();
      }
    });
    // The close icon has no field on the target; only its view is kept here so the listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseWebView'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseWebView();
      }
    });
  }

  @Override
  public void unbind() {
    MenuWebActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivNavigateBefore = null;
    target.ivNavigateNext = null;

    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;

    // The base unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
