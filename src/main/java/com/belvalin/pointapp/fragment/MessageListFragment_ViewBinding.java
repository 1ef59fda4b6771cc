/*
 * Binds MessageListFragment's list and empty-state frame to their views in a given root view. On
 * unbind it nulls them so the fragment releases those views, and it works once per instance.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.view.RefreshRecyclerView;

import com.belvalin.pointapp.R;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.mRvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'mRvMessageList'", RefreshRecyclerView.class);
    target.mNoDataFrame = Utils.findRequiredViewAsType(source, R.id.no_data_frame, "field 'mNoDataFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessageList = null;
    target.mNoDataFrame = null;
  }
}
