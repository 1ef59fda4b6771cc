/*
 * Base fragment hosted by BaseFragmentAppActivity that inflates its layout once and reuses that
 * root view, binding ButterKnife and running initViews, initListener and initData each time the
 * view is created. Navigation goes through the host: startFragment adds the next fragment on the
 * host's back stack, finish pops it, and finishForResult pops and then hands a value to the
 * fragment left on top via onFragmentForResult. Hide and show transitions made by the host reach
 * hideFragment and showFragment through onHiddenChanged.
 */
package jp.co.calsazo.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Map;

import jp.co.calsazo.common.BaseApplication;
import jp.co.calsazo.common.callback.FragmentBackCallBack;
import jp.co.calsazo.common.utils.Utils;

public abstract class BaseAppFragment extends Fragment implements FragmentBackCallBack {
    /**
     * Set in onAttach only when the host is a BaseFragmentAppActivity; under any other host it
     * stays null and startFragment, finish and finishForResult throw NullPointerException.
     */
    protected BaseFragmentAppActivity mActivity;
    protected Bundle mBundle;
    private Unbinder unbinder;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Null on first creation; non-null only when the fragment is restored from saved state.
        mBundle = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view outlives onDestroyView, so a fragment coming back from the back stack
        // returns the same view, with its current state, instead of inflating a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(initLayout(), container, false);
        }
        ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
        // A reused root view may still be attached to its previous container, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        if (viewGroup != null) {
            viewGroup.removeView(mRootView);
        }
        // Binding happens again on each view creation, matched by unbind in onDestroyView, so the
        // init hooks below also run again every time.
        unbinder = ButterKnife.bind(this, mRootView);
        initViews(mRootView);
        initListener();
        initData();
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentAppActivity) {
            mActivity = (BaseFragmentAppActivity) context;
        }
    }

    protected abstract void initViews(View rootView);

    protected abstract int initLayout();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void requestApi();

    protected <T> void startActivity(Class<T> c) {
        startActivity(c, null);
    }

    protected <T> void startActivity(Class c, Map<String, T> param) {
        // The application context only supplies the package name for the explicit intent; the
        // packed map goes under BaseAppActivity.TYPE_BUNDLE so the target's getBundle finds it.
        Intent intent = new Intent(BaseApplication.getInstance().getBaseContext(), c);
        Bundle bundle = transferBundleValue(param);
        if (Utils.isNotNull(bundle)) {
            intent.putExtra(BaseAppActivity.TYPE_BUNDLE, bundle);
        }
        startActivity(intent);
    }

    /**
     * Fragment遷移（引数無し）
     *
     * @param toFragment
     * @param <T>
     */
    protected <T extends BaseAppFragment> void startFragment(T toFragment) {
        startFragment(toFragment, null);
    }

    /**
     * Fragment遷移（引数あり）
     *
     * @param toFragment
     * @param bundle
     * @param <T>
     */
    protected <T extends BaseAppFragment> void startFragment(T toFragment, Bundle bundle) {
        // The bundle becomes the new fragment's arguments; passing true records a back stack
        // entry, so a later back press or finish from the new fragment returns to this one.
        if (Utils.isNotNull(bundle)) {
            toFragment.setArguments(bundle);
        }
        mActivity.startFragment(this, toFragment, true);
    }

    /**
     * Fragmentを終了してFragmentStack上の一つ前のFragmentに戻る
     */
    protected void finish() {
        // The host pops the top back stack entry, or finishes the activity when the stack is
        // empty.
        mActivity.onBackPressed();
    }

    protected <T> void finishForResult(int requestCode, T intent) {
        // After the host pops, the fragment that ends up last in the fragment manager receives
        // requestCode and the value.
        mActivity.onBackPressedForResult(requestCode, intent);
    }

    protected void finishForResult(int requestCode) {
        mActivity.onBackPressedForResult(requestCode, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when a host transaction changes this fragment's hidden state, as startFragment
        // does when it hides the outgoing fragment and shows the incoming one.
        if (hidden) {
            hideFragment();
        } else {
            showFragment();
        }
    }

    /**
     * Fragment遷移時に隠す場合はOverrideして処理を記述
     */
    protected void hideFragment() {
    }

    /**
     * Fragment遷移復帰時に対応する場合は、Overrideして処理を記述
     */
    protected void showFragment() {
    }

    @SuppressLint("RestrictedApi")
    private <T> Bundle transferBundleValue(Map<String, T> bundleArgument) {
        // Same packing as in BaseAppActivity but without the Parcelable case, so Parcelable values
        // are dropped along with nulls and other types.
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
                }
            }
        }
        return bundle;
    }

    protected void openBrowser(String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public <T> void onFragmentForResult(int requestCode, T intent) {

    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields while mRootView is kept for the next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }
}
