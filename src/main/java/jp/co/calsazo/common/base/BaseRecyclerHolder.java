/*
 * Base RecyclerView row holder: every constructor binds the subclass's annotated views to the row
 * through ButterKnife, and some constructors also keep a click listener for the subclass to attach
 * to its views.
 */
package jp.co.calsazo.common.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    protected View.OnClickListener onClickListener;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public BaseRecyclerHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener stays null unless the context itself implements View.OnClickListener, for
        // example an activity that handles the row clicks.
        if (context instanceof View.OnClickListener) {
            onClickListener = (View.OnClickListener) context;
        }
    }

    public BaseRecyclerHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onClickListener = onClickListener;
    }

    /**
     * Empty by default, so subclasses override only the overload their adapter actually calls.
     */
    public void bindData(T t) {
    }

    public void bindData(T t, int pos) {
    }

    public void bindData(T t, int pos, boolean isComment) {
    }

    public void bindData(T t, int pos, String source) {
    }
}
