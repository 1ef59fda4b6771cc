/*
 * Holds one row's view together with the item last bound to it, so a subclass can read its data
 * after binding instead of getting it as a parameter.
 */
package cn.allenex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the item RecyclerAdapter bound to it. onInitializeView runs at the end of
 * construction, so subclasses find their views there.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T mData;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // This runs inside the super constructor, before subclass field initialisers; a subclass
        // field with an explicit initialiser would overwrite what was assigned here.
        onInitializeView();
    }

    /**
     * Inflates res into parent's context without attaching it.
     */
    public BaseViewHolder(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void onInitializeView() {
    }

    public void setData(T data) {
        mData = data;
    }

    /**
     * The item last given by RecyclerAdapter.onBindViewHolder; null for header, footer and
     * load-more rows.
     */
    public T getData() {
        return mData;
    }
}
