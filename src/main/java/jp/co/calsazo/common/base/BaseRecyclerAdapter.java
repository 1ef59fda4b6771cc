package jp.co.calsazo.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter over a list of items shown with BaseRecyclerHolder rows. The list object is used
 * as given, not copied, so changes the holders make to its items are seen by the caller.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder<T>> {

    protected Context context;

    protected List<T> datas;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list with the one given and redraws every row.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Inflates a row layout into parent without attaching it.
     */
    protected View getView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
