/*
 * Plain RecyclerView subclass whose two constructors pass straight to the base class, so it can be
 * created in code or inflated from XML; the adapter set on it supplies all the extra row
 * behaviour.
 */
package cn.allenex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used from layouts. Header, footer and load-more are handled by
 * cn.allenex.view.adapter.RecyclerAdapter, which watches the scrolling of whatever RecyclerView it
 * is set on, so this view only takes the layout manager and adapter like a RecyclerView.
 */
public class RefreshRecyclerView extends RecyclerView {

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
