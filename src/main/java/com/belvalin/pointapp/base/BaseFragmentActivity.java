/*
 * Base for fragment-hosting activities: it routes fragment navigation through the inherited
 * fragment manager and passes map values to the target fragment as arguments. It can also reset
 * navigation to a single root fragment. It offers the same two-second top tip and AutoSize
 * settings as BaseActivity.
 */
package com.belvalin.pointapp.base;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.belvalin.pointapp.R;
import com.belvalin.pointapp.widget.dialog.CustomAlertDialog;

import java.util.HashMap;

import jp.co.calsazo.common.base.BaseAppFragment;
import jp.co.calsazo.common.base.BaseFragmentAppActivity;
import jp.co.calsazo.common.utils.Utils;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragmentActivity extends BaseFragmentAppActivity implements CustomAdapt {
    private CustomAlertDialog mTopDialog;

    @Override
    public <T extends BaseAppFragment, D> void startFragment(T fromFragment, T toFragment, HashMap<String, D> valueMap, boolean isAnim) {
        // The inherited converter copies the values into a Bundle; when it yields null, the target
        // keeps whatever arguments it already had.
        Bundle bundle = transferBundleValue(valueMap);
        if (Utils.isNotNull(bundle)) {
            toFragment.setArguments(bundle);
        }
        startFragment(fromFragment, toFragment, isAnim);
    }

    @Override
    public <T extends BaseAppFragment> void startRootFragment(BaseAppFragment fragment) {
        // The whole back stack is popped at once before the duplicate check, so even when the root
        // is not replaced, every fragment above it is already gone.
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStackEntryCount = mFragmentManager.getBackStackEntryCount();
        if (Utils.isNotNull(mCurrentFragment)) {
            // Classes are matched by simple name only, so two fragment classes with the same
            // simple name in different packages count as the same root.
            if (mCurrentFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
                return;
            }
        }
        startRootFragment(mCurrentFragment, fragment);
        mCurrentFragment = fragment;
    }

    /**
     * 初始化Top Tip
     */
    protected void createTopTipDialog(String content) {
        mTopDialog = new CustomAlertDialog.Builder(this)
                .setContentView(R.layout.dialog_top)
                .setAnimation(R.style.TopDialogAnimation)
                .setFromTop()
                .setFullWidth()
                .setCancelable(true)
                .setText(R.id.tv_dialog_title, content)
                .create()
        ;
        mTopDialog.show();
        // Each tip closes its own dialog, unless the activity is gone with it.
        final CustomAlertDialog topDialog = mTopDialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    topDialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public float getSizeInDp() {
        //适配设计稿的宽/小尺寸
        return 657;
    }

    @Override
    public boolean isBaseOnWidth() {
        //基于宽或高来适配
        return false;
    }
}
