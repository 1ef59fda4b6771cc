/*
 * Wraps a dialog's content view and finds its children by id, caching each one it finds behind a
 * WeakReference in a SparseArray. Each setter fetches its view through getView and does nothing
 * for ids the content lacks. Click bindings report a caller-chosen position to the shared
 * OnCustomAlertDialogClickListener.
 */
package com.belvalin.pointapp.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CustomDialogViewHelper {

    /**
     * 存储所有子View
     */
    private SparseArray<WeakReference<View>> mViews;
    private View mContentView;
    private Context mContext;
    public OnCustomAlertDialogClickListener mOnCustomAlertDialogClickListener;

    public CustomDialogViewHelper(Context context, int viewLayoutResId) {
        this.mViews = new SparseArray<>();
        // Inflating with a null root means the layout root's own layout_ attributes are not
        // applied.
        mContentView = LayoutInflater.from(context).inflate(viewLayoutResId, null);
    }

    public CustomDialogViewHelper(Context context, View contentView) {
        mViews = new SparseArray<>();
        mContentView = contentView;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setBackground(int viewId, Drawable drawable) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /**
     * The position is captured per view, and the listener field is read only at click time, so the
     * listener may be set before or after binding.
     */
    public void setOnClick(final int position, int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCustomAlertDialogClickListener != null) {
                        mOnCustomAlertDialogClickListener.onClick(v, position);
                    }
                }
            });
        }
    }

    public void setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * 通过控件的ID获取对应的控件，如果没有则加入mViews
     *
     * @param viewId View的ID
     * @param <T>    T之类型
     * @return 返回对应的控件
     */
    public <T extends View> T getView(int viewId) {

        // A cached reference whose view was collected falls through to a fresh findViewById. Ids
        // that are not found are not cached and are looked up again on every call.
        WeakReference<View> viewWeakReference = mViews.get(viewId);
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {

            view = mContentView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, new WeakReference<>(view));
            }

        }
        // The cast is unchecked, so an id whose view is not a T throws ClassCastException at the
        // caller; for example, setText fails on an id that belongs to a non-TextView.
        return (T) view;
    }

    public void setOnCustomAlertDialogClickListener(OnCustomAlertDialogClickListener onCustomAlertDialogClickListener) {
        mOnCustomAlertDialogClickListener = onCustomAlertDialogClickListener;
    }
}
