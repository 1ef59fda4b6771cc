/*
 * Looks up the six message detail views of a MessageDetailFragment inside a given root view and
 * stores them in its fields. On unbind it clears the stored target and sets each of those fields
 * back to null. The constructor fills the fields, and unbind may run only once per instance.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class MessageDetailFragment_ViewBinding implements Unbinder {
  private MessageDetailFragment target;

  public MessageDetailFragment_ViewBinding(MessageDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.ivMsgImage = Utils.findRequiredViewAsType(source, R.id.iv_msg_image, "field 'ivMsgImage'", ImageView.class);
    target.tvMsgBody = Utils.findRequiredViewAsType(source, R.id.tv_msg_body, "field 'tvMsgBody'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTime = null;
    target.tvMsgType = null;
    target.tvMsgTitle = null;
    target.ivMsgImage = null;
    target.tvMsgBody = null;
    target.tvDetail = null;
  }
}
