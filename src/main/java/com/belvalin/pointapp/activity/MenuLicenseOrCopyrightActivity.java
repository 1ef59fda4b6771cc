package com.belvalin.pointapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * ライセンス・著作権表示画面
 *
 */
public class MenuLicenseOrCopyrightActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle; // ヘッダ
    @BindView(R.id.tv_content)
    TextView tvContent; // 本文

    private String fileName; // テキストファイル名

    @Override
    protected void initViews() {

        // Any other value, or a missing bundle, leaves the title unchanged and fileName null, so
        // getContentText shows nothing.
        if (getBundle() != null) {

            String type = getBundle().getString("LICENSE_OR_COPYRIGHT"); // LICENSEorCOPYRIGHTのフラグ
            if ("LICENSE".equals(type)) {

                tvTitle.setText(getString(R.string.license));
                fileName = "license.txt";
            } else if ("COPYRIGHT".equals(type)) {

                tvTitle.setText(getString(R.string.copyright));
                fileName = "copyright.txt";
            }
        }
    }

    @Override
    protected void initData() {

        getContentText();
    }


    @Override
    protected int initLayout() {

        return R.layout.activity_menu_copyright; // ライセンス・著作権表示画面
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void requestApi() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {

        finish(); // このActivityを終了
    }

    // テキストファイルの内容設置
    private void getContentText() {

        try {

            if (fileName != null && !fileName.equals("")) {

                //Open the asset text file as the input stream
                InputStream myInput = getResources().getAssets().open(fileName);

                //Read the bytes to a buffer
                byte[] buffer = new byte[myInput.available()];
                // The buffer is sized by available() and filled in one read, then decoded as
                // UTF-8. An IOException while opening or reading is rethrown unchecked instead of
                // being handled here.
                myInput.read(buffer);
                myInput.close();

                //Convert the buffer into a string
                String text = new String(buffer, StandardCharsets.UTF_8);

                tvContent.setText(text);
            }
        } catch (IOException e) {

            throw new RuntimeException(e);
        }
    }
}
