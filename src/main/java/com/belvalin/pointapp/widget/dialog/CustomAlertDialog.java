package com.belvalin.pointapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;

import com.belvalin.pointapp.R;

/**
 * Dialog whose layout, texts, clicks, position and animation are collected by Builder into
 * CustomAlertController.AlertParams and applied in Builder.create().
 */
public class CustomAlertDialog extends Dialog {

    private final CustomAlertController mAlert;

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        mAlert = new CustomAlertController(this, getWindow());
    }

    public static class Builder {

        private final CustomAlertController.AlertParams P;

        /**
         * Uses R.style.CustomDialogStyle as the dialog theme.
         */
        public Builder(Context context) {
            P = new CustomAlertController.AlertParams(context, R.style.CustomDialogStyle);
        }

        public Builder setContentView(int layoutId) {
            P.mView = null;
            P.mViewLayoutResId = layoutId;
            return this;
        }

        /**
         * Window animation style; used only while hasAnimation is true (the default).
         */
        public Builder setAnimation(int styleAnimation) {
            P.mAnimation = styleAnimation;
            return this;
        }

        public Builder setHasAnimation(boolean hasAnimation) {
            P.mHasAnimation = hasAnimation;
            return this;
        }

        public Builder setFromCenter() {
            P.mGravity = Gravity.CENTER;
            return this;
        }

        public Builder setFromTop() {
            P.mGravity = Gravity.TOP;
            return this;
        }

        public Builder setFromBottom() {
            P.mGravity = Gravity.BOTTOM;
            return this;
        }

        /**
         * The window spans the full screen width; the height stays wrap_content.
         */
        public Builder setFullWidth() {
            P.mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * A cancelable dialog closes on back and on a touch outside it.
         */
        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            P.mTextArr.put(viewId, text);
            return this;
        }

        public Builder setVisibility(int viewId, int visibility) {
            P.mVisibilityArr.put(viewId, visibility);
            return this;
        }

        public Builder setBackground(int viewId, Drawable drawable) {
            P.mBackgroundArr.put(viewId, drawable);
            return this;
        }

        /**
         * Clicks on viewId go to the listener; the int it receives is the order of this call among
         * the setOnClick calls, starting at 0.
         */
        public Builder setOnClick(int viewId) {
            P.mClickArr.put(P.mClickArr.size(), viewId);
            return this;
        }

        public Builder setOnCustomAlertDialogClickListener(OnCustomAlertDialogClickListener listener) {
            P.mOnCustomAlertDialogClickListener = listener;
            return this;
        }

        /**
         * Builds the dialog with all collected settings; it is not shown yet.
         */
        public CustomAlertDialog create() {
            CustomAlertDialog dialog = new CustomAlertDialog(P.mContext, P.mThemeRes);
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            dialog.setCanceledOnTouchOutside(P.mCancelable);
            return dialog;
        }
    }
}
