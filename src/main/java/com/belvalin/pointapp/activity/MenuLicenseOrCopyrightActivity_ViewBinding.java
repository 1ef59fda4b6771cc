package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class MenuLicenseOrCopyrightActivity_ViewBinding implements Unbinder {
  private MenuLicenseOrCopyrightActivity target;

  private View view7f0900bd;

  public MenuLicenseOrCopyrightActivity_ViewBinding(MenuLicenseOrCopyrightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuLicenseOrCopyrightActivity_ViewBinding(final MenuLicenseOrCopyrightActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MenuLicenseOrCopyrightActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
