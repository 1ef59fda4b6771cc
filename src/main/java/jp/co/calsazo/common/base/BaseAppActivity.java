/*
 * Base activity that sets up each screen in a fixed order: optional portrait lock, registration
 * with BaseApplication, layout, ButterKnife binding, status bar styling, then the subclass hooks
 * initViews, initListener and initData. The navigation helpers pack a map of simple values into a
 * Bundle stored under TYPE_BUNDLE, which the started activity reads back with getBundle. onDestroy
 * undoes the registration and the binding made in onCreate.
 */
package jp.co.calsazo.common.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Map;

import jp.co.calsazo.common.BaseApplication;
import jp.co.calsazo.common.utils.StatusBarUtils;
import jp.co.calsazo.common.utils.Utils;

public abstract class BaseAppActivity extends AppCompatActivity {
    private Unbinder unbinder;
    /**
     * Intent extra key shared with BaseAppFragment, so a bundle sent from either base class is
     * found by getBundle.
     */
    public static final String TYPE_BUNDLE = "type_bundle";
    private boolean isPortraitScreen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read here, before the setPortraitScreen(true) call further down, so only a
        // value set before this point affects this creation; the field starts as true.
        if (isPortraitScreen) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Paired with popActivity in onDestroy.
        BaseApplication.getInstance().pushActivity(this);
        //initialize layout
        int layoutId = initLayout();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding follows setContentView so annotated fields resolve against the inflated layout,
        // and precedes the init hooks so they can use those fields; the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        //ステータスバーの色変更
        StatusBarUtils.setColorStatus(this, Color.WHITE);
        StatusBarUtils.setStatusTextColor(true, this);
        setPortraitScreen(true); //デフォルト縦固定　必要なら実装側のOnCreateより前にsetPortraitScreenを呼ぶ
        // These hooks run in this order on every creation, including recreation after a
        // configuration change.
        initViews();
        initListener();
        initData();
    }

    protected void setPortraitScreen(boolean portrait) {
        isPortraitScreen = portrait;
    }

    protected <T> void startActivity(Class c) {
        startActivity(c, null);
    }

    /**
     * Builds an explicit intent; for example, the map {"id"=5} becomes a Bundle holding
     * putInt("id", 5), stored under TYPE_BUNDLE.
     */
    protected <T> void startActivity(Class c, Map<String, T> bundleArgument) {
        Intent intent = new Intent(this, c);
        Bundle bundle = transferBundleValue(bundleArgument);
        if (Utils.isNotNull(bundle)) {
            intent.putExtra(TYPE_BUNDLE, bundle);
        }
        startActivity(intent);
    }

    protected abstract void initViews();

    protected abstract int initLayout();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void requestApi();

    protected abstract void onViewClicked(View view);

    /**
     * 遷移先で値を取り出す場合のみ使用する
     *
     * @param bundleArgument
     * @param <T>
     * @return
     */
    @SuppressLint("RestrictedApi")
    protected <T> Bundle transferBundleValue(Map<String, T> bundleArgument) {
        // The result stays null when no map is given; otherwise each entry whose value is a
        // String, Integer, Float, Double, Long, Boolean or Parcelable is copied, and null values
        // or values of any other type are skipped without error.
        Bundle bundle = null;
        if (Utils.isNotNull(bundleArgument)) {
            bundle = new Bundle();
            for (Map.Entry<String, T> entry : bundleArgument.entrySet()) {
                if (entry.getValue() instanceof String) {
                    bundle.putString(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    bundle.putInt(entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    bundle.putFloat(entry.getKey(), (Float) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    bundle.putDouble(entry.getKey(), (Double) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    bundle.putLong(entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    bundle.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof Parcelable) {
                    bundle.putParcelable(entry.getKey(), (Parcelable) entry.getValue());
                }
            }
        }
        return bundle;
    }

    /**
     * Returns null when the starting intent carries no TYPE_BUNDLE extra.
     */
    protected Bundle getBundle() {
        //ここで直接Bundleを取得する。nullの場合は取得元が間違っている可能性が高い。
        return getIntent().getBundleExtra(TYPE_BUNDLE);
    }

    /**
     * Opens the URI with ACTION_VIEW in whatever app handles it; if none does, startActivity
     * throws ActivityNotFoundException.
     */
    protected void openBrowser(String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //TODO 権限変更通知を受け取るとしたらここ
    }

    @Override
    protected void onDestroy() {
        // popActivity and unbind undo the pushActivity and bind calls from onCreate; unbind clears
        // the bound view fields.
        super.onDestroy();
        //ActivityStackからこのActivityを削除
        BaseApplication.getInstance().popActivity(this);
        unbinder.unbind();
    }
}
