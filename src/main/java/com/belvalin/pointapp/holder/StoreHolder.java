/*
 * Shows one store row with its title and a checkbox that mirrors and edits the row's StoresBean
 * is_follow flag. "1" means followed and "0" means not. bindData writes the bean's flag into the
 * checkbox and then attaches listeners that write checkbox changes back into the same bean. The
 * bean list therefore holds the user's follow choices. Tapping the store name flips the flag as
 * well as the box.
 */
package com.belvalin.pointapp.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.bean.StoresBean;

import jp.co.calsazo.common.base.BaseRecyclerHolder;

/**
 * Rows are reused, so every bind must reset both the check state and the listeners for the new
 * bean.
 */
public class StoreHolder extends BaseRecyclerHolder<StoresBean> {


    @BindView(R.id.cb_store)
    CheckBox cbStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    public StoreHolder(View itemView) {
        super(itemView);

    }

    public StoreHolder(View itemView, Context context) {
        super(itemView, context);

    }

    public StoreHolder(View itemView, View.OnClickListener onItemClickListener) {
        super(itemView, onItemClickListener);

    }

    @Override
    public void bindData(StoresBean value, int position) {

        tvStoreName.setText(value.getTitle());

        // The listener from the store this row showed before would take the new check state.
        cbStore.setOnCheckedChangeListener(null);
        // Only "1" checks the box; "0", null or any other value leaves it unchecked.
        cbStore.setChecked("1".equals(value.getIs_follow()));


        // Flips only "1"→"0" and "0"→"1"; any other value leaves the bean and box untouched.
        // setChecked then fires the change listener below, which writes the same value again.
        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(value.getIs_follow())){
                    value.setIs_follow("0");
                    cbStore.setChecked(false);
                }else if ("0".equals(value.getIs_follow())){
                    value.setIs_follow("1");
                    cbStore.setChecked(true);
                }
            }
        });

        // Attached only after the initial setChecked so showing the state never writes it back.
        // For example, a bean with null is_follow on a recycled checked row would otherwise become
        // "0".
        cbStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    value.setIs_follow("1");
                } else {
                    value.setIs_follow("0");
                }
            }
        });
    }

    /**
     * toggle() fires the checkbox's change listener, which stores the new state in the bean.
     */
    @OnClick(R.id.tv_store_name)
    public void onClick() {cbStore.toggle();   }
}
