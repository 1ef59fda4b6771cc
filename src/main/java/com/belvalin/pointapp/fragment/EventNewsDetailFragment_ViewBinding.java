/*
 * Binds EventNewsDetailFragment's WebView and comment field to its layout and sends taps on
 * tv_post to the fragment's onClick through a listener that ignores rapid repeat taps. unbind
 * clears both fields, removes that listener and throws if called a second time.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class EventNewsDetailFragment_ViewBinding implements Unbinder {
  private EventNewsDetailFragment target;

  /**
   * Only the tv_post view is kept here, because it has no matching target field and unbind still
   * needs it to remove the listener.
   */
  private View view2131296822;

  public EventNewsDetailFragment_ViewBinding(final EventNewsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.wbNewsDetail = Utils.findRequiredViewAsType(source, R.id.wb_news_detail, "field 'wbNewsDetail'", WebView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EventNewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbNewsDetail = null;
    target.etComment = null;

    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
