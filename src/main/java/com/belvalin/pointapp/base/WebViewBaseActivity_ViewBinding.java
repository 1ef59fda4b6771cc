/*
 * Binds the two views that WebViewBaseActivity needs from its layout and clears them again on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.belvalin.pointapp.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class WebViewBaseActivity_ViewBinding implements Unbinder {
  private WebViewBaseActivity target;

  public WebViewBaseActivity_ViewBinding(WebViewBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewBaseActivity_ViewBinding(WebViewBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // contain both views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_common, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewBaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
