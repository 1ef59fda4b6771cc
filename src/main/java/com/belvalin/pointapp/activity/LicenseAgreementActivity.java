/*
 * Shows the text of the license.txt asset and keeps the next button dimmed and unclickable until
 * the checkbox is ticked. Tapping either the checkbox or the tv_license_agree view changes the
 * box, and onCheckedChanged enables or disables the button. Pressing next with the box ticked sets
 * the first_splash preference to false and starts LoginActivity in a fresh task.
 */
package com.belvalin.pointapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;
import com.belvalin.pointapp.preference.PointPreference;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 *
 * 利用規約画面
 */

public class LicenseAgreementActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cb_license_agree)
    CheckBox cbLicenseAgree;

    @BindView(R.id.tv_license_next)
    ImageView tvLicenseNext;

    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Asset path under the app's assets; a null or empty name skips loading and leaves the content
     * view unchanged.
     */
    private String fileName = "license.txt";


    @Override
    protected int initLayout() {
        return R.layout.activity_license_agreement;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.license_agreement_title);
        getContentText();
        // The listener is attached before the disabled look is applied, and the disabled look is
        // set explicitly because the listener fires only on a change of state.
        cbLicenseAgree.setOnCheckedChangeListener(this);
        checkFalseBox();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestApi() {

    }

    /**
     * The 0.7 alpha is the only visible sign that the button is disabled; clickable false is what
     * blocks the tap.
     */
    private void checkFalseBox() {
        tvLicenseNext.setAlpha(0.7f);
        tvLicenseNext.setClickable(false);
    }

    private void checkTrueBox() {
        tvLicenseNext.setAlpha(1.0f);
        tvLicenseNext.setClickable(true);
    }

    /**
     * Sizes the buffer by available(), reads once, and decodes the bytes as UTF-8. An IOException,
     * such as a missing asset, is rethrown unchecked and ends the screen with a crash.
     */
    private void getContentText(){
        try {
            if (fileName != null && !fileName.equals("")){
                InputStream is = getResources().getAssets().open(fileName);
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();

                String content = new String(buffer, StandardCharsets.UTF_8);
                tvContent.setText(content);
            } else {
                return;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_license_next, R.id.tv_license_agree})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_license_next:
                // Reads the box again here rather than trusting the button's clickable flag alone.
                if (agreeLicenseAgreement()) {
                    PointPreference.save("first_splash", false);
                    Intent intent = new Intent(this, LoginActivity.class);
                    // CLEAR_TASK with NEW_TASK removes every activity in the current task, so back
                    // from the login screen does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.tv_license_agree:
                // Toggling goes through the checkbox, so onCheckedChanged still updates the
                // button.
                cbLicenseAgree.toggle();
                break;
        }
    }

    private boolean agreeLicenseAgreement() {

        return cbLicenseAgree.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkTrueBox();
        } else {
            checkFalseBox();
        }
    }
}
