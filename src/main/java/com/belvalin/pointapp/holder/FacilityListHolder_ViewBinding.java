/*
 * Assigns FacilityListHolder's ivHeader, tvName and llParent from the row view by id at
 * construction, failing with the quoted field name if one is missing or of another type. unbind
 * sets them back to null.
 */
package com.belvalin.pointapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class FacilityListHolder_ViewBinding implements Unbinder {
  private FacilityListHolder target;

  public FacilityListHolder_ViewBinding(FacilityListHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacilityListHolder target = this.target;
    // Nulling target first makes any second unbind throw here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.llParent = null;
  }
}
