package com.belvalin.pointapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MenuLicenseOrCopyrightActivity;
import com.belvalin.pointapp.activity.MenuMyPageActivity;
import com.belvalin.pointapp.activity.MenuWebActivity;

import jp.co.calsazo.common.base.BaseAppActivity;
import jp.co.calsazo.common.utils.VersionUtils;

/**
 * メニュー：メイン画面のメニューボタンで開き、各項目の画面を開いて閉じる
 */
public class MenuFragment extends DialogFragment {

    private static final int[] MENU_IDS = {R.id.rl_menu_1, R.id.rl_menu_2, R.id.rl_menu_3, R.id.rl_menu_4,
            R.id.rl_menu_5, R.id.rl_menu_6, R.id.rl_menu_7};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全画面で表示する
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        ((TextView) view.findViewById(R.id.tv_menu_version)).setText("Ver." + VersionUtils.getVersionName());
        view.findViewById(R.id.tv_menu_close).setOnClickListener(v -> dismiss());
        for (int id : MENU_IDS) {
            view.findViewById(id).setOnClickListener(this::onMenuClicked);
        }
        return view;
    }

    private void onMenuClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_menu_1: // マイページ
                intent = new Intent(getActivity(), MenuMyPageActivity.class);
                break;
            case R.id.rl_menu_2: // ポイントアプリについて
                intent = webIntent("WEBVIEW_ABOUT_US");
                break;
            case R.id.rl_menu_3: // よくある質問
                intent = webIntent("WEBVIEW_OTHER");
                intent.putExtra("WEBVIEW_URL", "https://www.points-mall.example/point/#faq");
                break;
            case R.id.rl_menu_4: // お問い合わせ
                intent = webIntent("WEBVIEW_CONTACT_US");
                break;
            case R.id.rl_menu_5: // プライバシーポリシー
                intent = webIntent("WEBVIEW_OTHER");
                intent.putExtra("WEBVIEW_URL", "https://www.points-mall.example/point/#privacy");
                break;
            case R.id.rl_menu_6: // 利用規約
                intent = textIntent("LICENSE");
                break;
            default: // 著作権
                intent = textIntent("COPYRIGHT");
                break;
        }
        startActivity(intent);
        dismiss();
    }

    private Intent webIntent(String type) {
        Intent intent = new Intent(getActivity(), MenuWebActivity.class);
        intent.putExtra("WEBVIEW_TYPE", type);
        return intent;
    }

    private Intent textIntent(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("LICENSE_OR_COPYRIGHT", type);
        Intent intent = new Intent(getActivity(), MenuLicenseOrCopyrightActivity.class);
        intent.putExtra(BaseAppActivity.TYPE_BUNDLE, bundle);
        return intent;
    }
}
