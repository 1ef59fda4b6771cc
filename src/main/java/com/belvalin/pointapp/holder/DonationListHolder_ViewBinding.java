/*
 * Fills DonationListHolder's view fields from the row view by id when constructed, and clears them
 * again in unbind. Each lookup is required, so a view that is missing or of another type fails at
 * construction, with the quoted field name in the error.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class DonationListHolder_ViewBinding implements Unbinder {
  private DonationListHolder target;

  public DonationListHolder_ViewBinding(DonationListHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DonationListHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvSelect = null;
    target.llParent = null;
  }
}
