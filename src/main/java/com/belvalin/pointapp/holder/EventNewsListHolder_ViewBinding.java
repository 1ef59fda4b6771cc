/*
 * Looks up EventNewsListHolder's three view fields by id in the row view and assigns them at
 * construction, and unbind sets them back to null. A missing or wrongly typed view makes
 * construction fail with the quoted field name.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class EventNewsListHolder_ViewBinding implements Unbinder {
  private EventNewsListHolder target;

  public EventNewsListHolder_ViewBinding(EventNewsListHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
  }

  @Override
  public void unbind() {
    EventNewsListHolder target = this.target;
    // A second unbind call finds target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDatetime = null;
  }
}
