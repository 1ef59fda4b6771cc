/*
 * Keeps a stack of BaseAppFragments inside the container fragmentId(). Transitions add the new
 * fragment and hide the old one instead of replacing it, optionally recording a back stack entry
 * named after the new fragment's simple class name; root transitions clear the stack first and
 * record no entry. A back press pops one entry, or finishes the activity when none remain.
 * mCurrentFragment tracks the shown fragment, and backStackEntryCount is a cached copy of the
 * manager's count, refreshed by getStackTopFragmentName and startRootFragment.
 */
package jp.co.calsazo.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.common.utils.Utils;

public abstract class BaseFragmentAppActivity extends BaseAppActivity {

    protected FragmentManager mFragmentManager;
    protected int pageTitle;
    /**
     * Read by onBackPressedForResult and onFragmentBack after a pop, when it still holds the count
     * from before that pop.
     */
    protected int backStackEntryCount;
    protected BaseAppFragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate because that call runs initViews, initListener and
        // initData, where a subclass may already start its root fragment.
        mFragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
    }

    protected abstract int fragmentId();

    protected void setPageTitle(int pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * 初期のFragmentを設定
     * 引数アリナシバージョン
     */
    protected <T extends BaseAppFragment> void startRootFragment(Class<T> c) {
        startRootFragment(c, false);
    }

    /**
     * 初期のFragmentを設定
     *
     * @param rootFragment
     * @param <T>
     */
    protected <T extends BaseAppFragment> void startRootFragment(BaseAppFragment rootFragment) {
        //BackStackをクリアし、最新のFragmentをStartさせる。
        mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The inclusive pop with a null name removes every entry, so this is 0 here.
        backStackEntryCount = mFragmentManager.getBackStackEntryCount();
        // Fragments are compared by simple class name, so starting a root of the same class as the
        // one shown does nothing.
        if (Utils.isNotNull(mCurrentFragment)
                && mCurrentFragment.getClass().getSimpleName().equals(rootFragment.getClass().getSimpleName())) {
            return;
        }
        // Goes through startFragment without a back stack entry, so a back press while the root is
        // shown finishes the activity.
        startRootFragment(mCurrentFragment, rootFragment);
        mCurrentFragment = rootFragment;
    }

    /**
     * 初期のFragmentを設定
     * 引数アリナシバージョン
     */
    protected <T extends BaseAppFragment> void startRootFragment(Class<T> c, boolean isReplaceFragment) {
        try {
            // Needs a public no-argument constructor; an exception here or in the transaction is
            // thrown on as an IllegalStateException.
            BaseAppFragment rootFragment = c.newInstance();
            // This path sets mCurrentFragment directly and skips both the same-class check and the
            // back stack clearing done by the other path.
            if (isReplaceFragment) {
                mCurrentFragment = rootFragment;
                replaceFragment(rootFragment);
            } else {
                if (Utils.isNotNull(mCurrentFragment)
                        && mCurrentFragment.getClass().getSimpleName().equals(c.getSimpleName())) {
                    return;
                }
                startRootFragment(rootFragment);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * replace removes every fragment in the container and adds rootFragment; the commit records no
     * back stack entry and runs asynchronously on the main thread.
     */
    private void replaceFragment(BaseAppFragment rootFragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(fragmentId(), rootFragment);
        fragmentTransaction.commit();
    }

    /**
     * BackStackに追加せずFragmentを遷移させる
     *
     * @param fromFragment FragmentA
     * @param rootFragment Fragment
     * @param <T>          Fragment
     */
    protected <T extends BaseAppFragment> void startRootFragment(T fromFragment, T rootFragment) {
        startFragment(fromFragment, rootFragment, null);
    }

    /**
     * Fragment遷移
     *
     * @param fromFragment FragmentA(現在表示されている画面)
     * @param toFragment   FragmentB(遷移先)
     * @param bundle       Fragmen間の値受け渡し情報
     * @param <T>
     */
    protected <T extends BaseAppFragment> void startFragment(T fromFragment,
                                                             T toFragment,
                                                             HashMap<String, T> bundle) {
        // Arguments are set only when the map produced a bundle, and the transition records no
        // back stack entry.
        Bundle initBundle = transferBundleValue(bundle);
        if (Utils.isNotNull(initBundle)) {
            toFragment.setArguments(initBundle);
        }
        startFragment(fromFragment, toFragment, false);
    }

    /**
     * Fragment遷移
     *
     * @param fromFragment     FragmentA(現在表示されている画面)
     * @param toFragment       FragmentB(遷移先)
     * @param bundle           Fragmen間の値受け渡し情報
     * @param addbackStackFlag Backstackに保持するかどうか
     * @param <T>
     */
    protected <T extends BaseAppFragment, D> void startFragment(T fromFragment, T toFragment, HashMap<String, D> bundle, boolean addbackStackFlag) {
        // addbackStackFlag decides whether the transition records a back stack entry.
        Bundle initBundle = transferBundleValue(bundle);
        if (Utils.isNotNull(initBundle)) {
            toFragment.setArguments(initBundle);
        }
        startFragment(fromFragment, toFragment, addbackStackFlag);
    }

    /**
     * Fragmentを遷移させる。AddするのはBackStackに組み込むFragmentだけ。
     * Replaceは行わず、add実行時に組み込んでいるので、removeも行わない。
     *
     * @param fromFragment FragmentA(現在表示されている画面)
     * @param toFragment   FragmentB(遷移先)
     * @param <T>
     */
    protected <T extends BaseAppFragment> void startFragment(T fromFragment,
                                                             T toFragment,
                                                             boolean isAddBackStackFragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        Fragment currentFragment = null;
        // Also refreshes backStackEntryCount. The loop walks getFragments from the end for a class
        // whose simple name equals the top entry's name; with entries [A, B], the latest B
        // instance is found, and if nothing matches currentFragment stays null.
        String backFragmentName = getStackTopFragmentName();
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {  //逆（Stackの）順に検索
            if (fragments.get(i).getClass().getSimpleName().equals(backFragmentName)) {
                currentFragment = fragments.get(i);
                break;
            }
        }
        String fragmentName = toFragment.getClass().getSimpleName();
        // An explicit fromFragment wins; otherwise the fragment found above is the one hidden.
        if (fromFragment == null && currentFragment != null) {
            fromFragment = (T) currentFragment;
        }
        if (fromFragment != null) {
            // onPause and onStop are called directly on the outgoing fragment before it is hidden
            // in the same transaction.
            fromFragment.onPause();
            fromFragment.onStop();
            //ここでfromFragmentを隠している(こうしないとfromFragmentが表示されてしまう)
            fragmentTransaction.hide(fromFragment);
        }

        // A fragment already added is only shown again, with no new add or entry; a new one gets
        // its simple class name as both tag and back stack name, which the search above and
        // popFragmentOrFinish rely on.
        if (!toFragment.isAdded()) {
            if (isAddBackStackFragment) {
                //BackStackにFragmentを保持する際の処理。
                fragmentTransaction.addToBackStack(toFragment.getClass().getSimpleName());
            }
            //add(コンテナID、Toのフラグメント、タグ名)
            fragmentTransaction.add(fragmentId(), toFragment, fragmentName);

        }
        //現在のFragmentをfromFragmentからtoFragmentに切り替える
        mCurrentFragment = toFragment;
        //toFragmentを表示させる(もとからaddされているので)
        fragmentTransaction.show(toFragment).commit();

    }

    @Override
    public void onBackPressed() {
        // All back presses go through popFragmentOrFinish, which pops fragments and finishes the
        // activity only when the stack is empty.
        popFragmentOrFinish();
    }

    //返却値がある場合
    protected <T> void onBackPressedForResult(int requestCode, T intent) {
        popFragmentOrFinish();
        List<Fragment> fragments = mFragmentManager.getFragments();
        // backStackEntryCount still holds the count from before the pop, so delivery happens
        // whenever an entry was popped: with entries [A, B], B is popped, the count still reads 2,
        // and the last fragment in the manager gets the value. On an empty stack the activity
        // finishes and the count is 0, so nothing is delivered. The last fragment must be a
        // BaseAppFragment for the cast to succeed.
        if (fragments != null && fragments.size() > 0 && backStackEntryCount > 0) {
            BaseAppFragment topBaseAppFragment = (BaseAppFragment) fragments.get(fragments.size() - 1);
            topBaseAppFragment.onFragmentForResult(requestCode, intent);
        }
    }

    /**
     * Fragmentを終了してFragmentStack上の一つ前のFragmentに戻る
     */
    private void popFragmentOrFinish() {
        // popBackStackImmediate(null, 0) removes only the top entry and runs synchronously, so the
        // fragment list is already updated when onFragmentBack reads it.
        if (!"".equals(getStackTopFragmentName())) {
            mFragmentManager.popBackStackImmediate(null, 0);
            onFragmentBack();
        } else {
            finish();
        }

    }

    /**
     * BackStackの最上位Fragment名を取得する
     *
     * @return
     */
    public String getStackTopFragmentName() {
        // Side effect: refreshes backStackEntryCount, which the methods above read afterwards.
        backStackEntryCount = mFragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            return mFragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName();
        } else {
            return "";
        }
    }

    /**
     * Fragment戻った時のケースに対応するための処理
     *
     * @param <T>
     */
    protected <T> void onFragmentBack() {
        // The cached count is still the pre-pop value, so after any pop mCurrentFragment becomes
        // the last BaseAppFragment in the manager's list; with fragments [A, B], popping B makes A
        // current.
        List<Fragment> fragments = mFragmentManager.getFragments();
        //TODO 一番最後に追加されたFragmentが最上位かどうかの判定を行う
        if (fragments.size() > 0) {
            if (backStackEntryCount > 0) {
                for (int i = fragments.size() - 1; i >= 0; i--) {  //逆（Stackの）順に検索
                    if (fragments.get(i) instanceof BaseAppFragment) {
                        mCurrentFragment = (BaseAppFragment) fragments.get(i);
                        break;
                    }
                }
            }
        }
    }

    protected FragmentManager getBaseFragmentManager() {
        return mFragmentManager;
    }
}
