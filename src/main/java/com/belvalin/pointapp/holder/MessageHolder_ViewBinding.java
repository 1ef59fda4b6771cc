/*
 * Binds MessageHolder's title, time and type TextViews from the row view by id, failing at
 * construction with the quoted field name if any is missing or not a TextView. unbind releases
 * them.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageHolder target = this.target;
    // Since target is nulled just below, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.tvMsgTime = null;
    target.tvMsgType = null;
  }
}
