/*
 * Callback through which a fragment passes a request code and a result of any type back.
 */
package jp.co.calsazo.common.callback;

public interface FragmentBackCallBack {
    /**
     * fragment 简单返回数据
     */
    public <T> void onFragmentForResult(int requestCode, T t);
}
