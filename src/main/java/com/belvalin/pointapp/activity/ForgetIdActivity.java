/*
 * Shows a screen titled with the call_center string whose only action is the back button, which
 * closes it; initData, initListener and requestApi do nothing.
 */
package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;

public class ForgetIdActivity extends BaseActivity {

    @BindView(R.id.tv_title)
        TextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_id;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.call_center));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_back})
    protected void onViewClicked(View view) {
        // iv_back is the only view bound for clicks, so this is the only case that can be reached.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void requestApi() {

    }
}
