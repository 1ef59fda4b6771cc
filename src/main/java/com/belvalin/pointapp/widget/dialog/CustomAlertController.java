/*
 * Carries dialog settings and applies them to a CustomAlertDialog and its Window. Callers fill an
 * AlertParams, then apply() inflates or wraps the content through CustomDialogViewHelper and sets
 * it as the dialog's content. It then copies text, backgrounds, click bindings and visibility onto
 * views found by id. Last, it sets the window's gravity, optional animation and size, and the
 * cancel and dismiss listeners. The controller itself only holds the dialog and window that
 * apply() writes to.
 */
package com.belvalin.pointapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belvalin.pointapp.R;

public class CustomAlertController {

    private CustomAlertDialog mDialog;
    private Window mWindow;

    /**
     * Both must be non-null by the time apply() runs, because it calls methods on each without
     * checks.
     */
    public CustomAlertController(CustomAlertDialog dialog, Window window) {
        this.mDialog = dialog;
        this.mWindow = window;
    }

    public CustomAlertDialog getDialog() {
        return mDialog;
    }

    public Window getWindow() {
        return mWindow;
    }

    /**
     * Dialog的参数
     */
    public static class AlertParams {
        public Context mContext;
        public int mThemeRes;
        /**
         * Handed to the view helper, which reads it at click time; when null, clicks on bound
         * views do nothing.
         */
        public OnCustomAlertDialogClickListener mOnCustomAlertDialogClickListener;

        public AlertParams(Context context, int themeResId) {

            mContext = context;
            mThemeRes = themeResId;
        }

        /**
         * Dialog布局文件ID
         */
        public int mViewLayoutResId;

        /**
         * Dialog的布局View
         */
        public View mView;

        /**
         * 存放字体的修改
         */
        public SparseArray<CharSequence> mTextArr = new SparseArray<>();
        /**
         * 存放图片背景的修改
         */
        public SparseArray<Drawable> mBackgroundArr = new SparseArray<>();
        /**
         * 存放View显示状态的修改
         */
        public SparseIntArray mVisibilityArr = new SparseIntArray();
        /**
         * 存放点击事件
         */
        public SparseIntArray mClickArr = new SparseIntArray();

        /**
         * dialog是否可以取消
         */
        public boolean mCancelable = false;

        /**
         * dialog的取消监听事件
         */
        public DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * dialog的Dismiss监听事件
         */
        public DialogInterface.OnDismissListener mOnDismissListener;

        /**
         * dialog的按键监听事件
         */
        public DialogInterface.OnKeyListener mOnKeyListener;

        /**
         * 布局参数
         */
        public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 布局参数
         */
        public int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 布局参数
         */
        public int mGravity = Gravity.CENTER;

        /**
         * Applied only while mHasAnimation is true; otherwise setWindowAnimations is not called.
         */
        public int mAnimation = R.style.BottomDialogAnimation;
        public boolean mHasAnimation = true;

        /**
         * 为Dialog设置参数
         */
        public void apply(CustomAlertController controller) {
            // A set mView wins over mViewLayoutResId, because it is checked second and replaces
            // the helper; a layout id of 0 counts as unset.
            CustomDialogViewHelper viewHelper = null;
            // 1、设置Dialog布局
            if (mViewLayoutResId != 0) {
                viewHelper = new CustomDialogViewHelper(mContext, mViewLayoutResId);
            }
            if (mView != null) {
                viewHelper = new CustomDialogViewHelper(mContext, mView);
            }
            // 2.为Dialog设置布局
            if (viewHelper == null) {
                // Thrown before the dialog is touched when neither a layout id nor a view was
                // given.
                throw new IllegalArgumentException("请设置Dialog布局");
            }
            controller.getDialog().setContentView(viewHelper.getContentView());

            // 给Dialog设置点击监听器
            viewHelper.setOnCustomAlertDialogClickListener(mOnCustomAlertDialogClickListener);

            // 3.设置文本
            int textCount = mTextArr.size();
            for (int i = 0; i < textCount; i++) {
                // Keys are view ids; the helper skips any id the content does not contain, and a
                // repeated id keeps only the last text put.
                viewHelper.setText(mTextArr.keyAt(i), mTextArr.valueAt(i));
            }
            // 4.设置图片background
            int backgroundCount = mBackgroundArr.size();
            for (int i = 0; i < backgroundCount; i++) {
                viewHelper.setBackground(mBackgroundArr.keyAt(i), mBackgroundArr.valueAt(i));
            }
            // 5.设置点击
            int clickCount = mClickArr.size();
            for (int i = 0; i < clickCount; i++) {
                // mClickArr maps a position to a view id, the reverse of the other maps. For
                // example, put(0, okId) makes a click on that view report position 0.
                viewHelper.setOnClick(mClickArr.keyAt(i), mClickArr.valueAt(i));
            }
            // 6.View的显示与隐藏
            int visibilityCount = mVisibilityArr.size();
            for (int i = 0; i < visibilityCount; i++) {
                // Visibility is applied after the text, background and click changes, with each
                // SparseIntArray read in ascending key order.
                viewHelper.setVisibility(mVisibilityArr.keyAt(i), mVisibilityArr.valueAt(i));
            }
            // 7.配置Window的位置、动画和宽高
            Window window = controller.getWindow();
            window.setGravity(mGravity);

            // 设置动画
            if (mHasAnimation) {
                window.setWindowAnimations(mAnimation);
            }

            // 设置宽高
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);

            // Passing null, the default, clears any cancel or dismiss listener the dialog already
            // had.
            controller.getDialog().setOnCancelListener(mOnCancelListener);
            controller.getDialog().setOnDismissListener(mOnDismissListener);
        }
    }
}
