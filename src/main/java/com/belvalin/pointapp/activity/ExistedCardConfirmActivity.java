/*
 * Asks whether the user already holds a card. OK opens VerificationCardOneActivity, cancel opens
 * RegisterInfoEditActivity with IS_EXISTED_CARD set to 0, and back closes the screen. On start it
 * shows a top tip dialog when the launch bundle carries a non-empty TOP_DIALOG_MSG.
 */
package com.belvalin.pointapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;

import java.util.HashMap;

public class ExistedCardConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_existed_card_confirm;
    }

    @Override
    protected void initViews() {
        // TextUtils.isEmpty treats a missing key (null) and an empty string alike, so the dialog
        // appears only when there is text to show.
        String topDialogMsg = getBundle().getString("TOP_DIALOG_MSG");
        if (!TextUtils.isEmpty(topDialogMsg)) {
            createTopTipDialog(topDialogMsg);
        }
        tvTitle.setText(getString(R.string.existed_card_confirm));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_ok})
    protected void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // The raw HashMap goes to BaseActivity's startActivity overload together with the
                // target class.
                HashMap map = new HashMap<>();
                map.put("IS_EXISTED_CARD", 0);
                startActivity(RegisterInfoEditActivity.class, map);
                break;
            case R.id.tv_ok:
                startActivity(VerificationCardOneActivity.class);
                break;
        }
    }

    @Override
    protected void requestApi() {

    }
}
