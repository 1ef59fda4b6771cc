/*
 * Wraps a private item list with optional header, footer and load-more rows, and works out each
 * position's row type from the header, the item count and hasLoadMoreRow. Load-more is driven by
 * checkLoadMore, which is reached from the scroll listener added on attach and from a post made
 * whenever the load-more row is bound. It sets mLoadingMore and posts mRunLoadMore, which calls
 * the Action. The data mutators clear mLoadingMore so the next page can be requested. Every state
 * setter calls notifyDataSetChanged, because the row layout depends on that state.
 */
package cn.allenex.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.allenex.view.util.LogUtils;

/**
 * Adapter that lays out, in order: an optional header view, the items, a load-more row and an
 * optional footer view. The load-more row shows a spinner while load more is enabled, and a
 * "no more" text after showNoMore() when setShowNoMoreEnable(true) was called; otherwise it is left
 * out. The load-more action runs once the load-more row is on screen, either because the list was
 * scrolled to it or because it was bound after the data changed.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private static final String TAG = "RecyclerAdapter";

    /**
     * Negative types keep the adapter's own rows apart from item rows; getItemViewType gives every
     * item row type 0, so onCreateBaseViewHolder receives 0 unless a subclass overrides
     * getItemViewType.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;
    private static final int TYPE_LOAD_MORE = -1003;

    private final Context mContext;

    /**
     * A copy of the list given to the constructor, so add, addAll and clear never touch the
     * caller's list.
     */
    private final List<T> mData = new ArrayList<>();

    /**
     * Each adds exactly one row while non-null; the same View object is wrapped by every holder
     * made for that type.
     */
    private View mHeader;
    private View mFooter;

    private Action mLoadMoreAction;
    private boolean mLoadMoreEnable;
    private boolean mShowNoMoreEnable;
    /**
     * Set by showNoMore(); the action no longer runs until load more is enabled again.
     */
    private boolean mNoMore;
    /**
     * Set when the action is posted and cleared when data arrives, so one request is made per
     * page.
     */
    private boolean mLoadingMore;

    /**
     * Set on attach and read by checkLoadMore to find the load-more row; while it is null, no
     * load-more check gets past the first guard.
     */
    private RecyclerView mRecyclerView;

    /**
     * Runs the posted checks and actions on the main thread, also while the list is not attached
     * to a window.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Added to each RecyclerView this adapter attaches to, and removed again on detach.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Also called with 0, 0 after a layout that changed the visible range.
            checkLoadMore();
        }
    };

    /**
     * Posted from onBindViewHolder so the check runs after layout, when the load-more row can be
     * found by adapter position.
     */
    private final Runnable mCheckLoadMore = new Runnable() {
        @Override
        public void run() {
            checkLoadMore();
        }
    };

    /**
     * Makes one page request; mLoadingMore stays true afterwards until add, addAll, clear,
     * showNoMore or setLoadMoreEnable resets it.
     */
    private final Runnable mRunLoadMore = new Runnable() {
        @Override
        public void run() {
            // showNoMore or setLoadMoreEnable(false) may have come in after the post.
            if (!mLoadingMore || mNoMore || !mLoadMoreEnable) {
                return;
            }
            LogUtils.log(TAG, "load more");
            mLoadMoreAction.onAction();
        }
    };

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list gives an empty adapter.
     */
    public RecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        if (list != null) {
            mData.addAll(list);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Creates the holder of an item row; the adapter makes the header, footer and load-more rows
     * itself.
     */
    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new BaseViewHolder<>(fullWidth(mHeader));
            case TYPE_FOOTER:
                return new BaseViewHolder<>(fullWidth(mFooter));
            case TYPE_LOAD_MORE:
                // The load-more row is built in code, so no layout resource is needed;
                // LoadMoreHolder reads its children by index.
                return new LoadMoreHolder<>(createLoadMoreView(parent.getContext()));
            default:
                return onCreateBaseViewHolder(parent, viewType);
        }
    }

    /**
     * Gives an item row its item; subclasses call this first and then read holder.getData().
     */
    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_LOAD_MORE) {
            ((LoadMoreHolder<T>) holder).showNoMore(mNoMore);
            // The row is not attached while it is bound, so the check runs after the layout.
            mHandler.post(mCheckLoadMore);
        } else if (viewType != TYPE_HEADER && viewType != TYPE_FOOTER) {
            // Example: with a header, position 3 binds mData.get(2); without one it binds
            // mData.get(3). Header and footer holders keep null data.
            holder.setData(mData.get(position - getHeaderCount()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, two items, load more on and a footer: position 0 is the header,
        // 1–2 are items, 3 is load-more and 4 is the footer, and getItemCount gives 1 + 2 + 1 + 1
        // = 5.
        if (mHeader != null && position == 0) {
            return TYPE_HEADER;
        }
        int index = position - getHeaderCount();
        if (index < mData.size()) {
            return 0;
        }
        // With no load-more row, the index equal to the item count falls through to the footer
        // type.
        if (index == mData.size() && hasLoadMoreRow()) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType row for row; a new kind of row has to be added to both.
        return getHeaderCount() + mData.size() + (hasLoadMoreRow() ? 1 : 0) + (mFooter == null ? 0 : 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only the latest list is remembered, so with one adapter on two lists the checks look
        // only at the last one attached.
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
        // Keeps the detach of an older list from clearing the reference to a newer one.
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    public void add(T item) {
        mData.add(item);
        // Any arriving data counts as the requested page, so the next check may post the action
        // again.
        mLoadingMore = false;
        // The position counts the header: with a header and five items after the add, row 5 is
        // notified.
        notifyItemInserted(getHeaderCount() + mData.size() - 1);
    }

    public void addAll(List<T> list) {
        // Taken before the add: with a header and ten items, start is 11 and the new items fill
        // positions 11 onward.
        int start = getHeaderCount() + mData.size();
        mData.addAll(list);
        mLoadingMore = false;
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mData.clear();
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Shown above the items, full width when the view has no layout params of its own.
     */
    public void setHeader(View header) {
        mHeader = header;
        notifyDataSetChanged();
    }

    /**
     * Shown after the items and the load-more row.
     */
    public void setFooter(View footer) {
        mFooter = footer;
        notifyDataSetChanged();
    }

    /**
     * Enabling shows the loading row and lets the action run again, also after showNoMore().
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        // Disabling leaves mNoMore as it is, so a "no more" row can still show after showNoMore
        // when setShowNoMoreEnable(true) was called.
        if (enable) {
            mNoMore = false;
        }
        // Clearing the flag lets the next check post the action again, even if the earlier request
        // never delivered data.
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Whether showNoMore() shows a "no more" row; when false the row is just removed.
     */
    public void setShowNoMoreEnable(boolean enable) {
        mShowNoMoreEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * Ends loading: the action no longer runs and the loading row turns into the "no more" row,
     * or disappears when that is not enabled.
     */
    public void showNoMore() {
        // With mNoMore set, hasLoadMoreRow follows mShowNoMoreEnable instead of mLoadMoreEnable.
        mNoMore = true;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Sets the action run when the load-more row comes on screen, and enables load more. A later
     * call replaces the action.
     */
    public void addLoadMoreAction(Action action) {
        mLoadMoreAction = action;
        // Through setLoadMoreEnable this also clears mNoMore and mLoadingMore, and the full notify
        // rebinds the row, so the new action can run as soon as the row is on screen.
        setLoadMoreEnable(true);
    }

    private int getHeaderCount() {
        return mHeader == null ? 0 : 1;
    }

    private boolean hasLoadMoreRow() {
        // Example: with load more on and not finished, the row shows a spinner; after showNoMore
        // it stays only when mShowNoMoreEnable is true.
        return mNoMore ? mShowNoMoreEnable : mLoadMoreEnable;
    }

    /**
     * Posts the action when load more is on, nothing is loading, there are items and the
     * load-more row is laid out in the list, which means it is on screen.
     */
    private void checkLoadMore() {
        // The isEmpty guard keeps an empty list from requesting pages by itself; the first page
        // must be added by other means.
        if (mRecyclerView == null || mLoadMoreAction == null || !mLoadMoreEnable || mNoMore
                || mLoadingMore || mData.isEmpty()) {
            return;
        }
        // Header count plus item count is the load-more row's adapter position; a holder is found
        // only while that row is laid out.
        if (mRecyclerView.findViewHolderForAdapterPosition(getHeaderCount() + mData.size()) == null) {
            return;
        }
        // Set before the post, so further scroll callbacks in the same frame fail the guard and do
        // not post a second request.
        mLoadingMore = true;
        // Posted so the action may change the adapter; onScrolled can come in during a layout.
        mHandler.post(mRunLoadMore);
    }

    /**
     * Views without params get match-parent width and wrap-content height; params that are already
     * set are left alone.
     */
    private static View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private static LinearLayout createLoadMoreView(Context context) {
        int padding = dp(context, 12);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The gap sits on the spinner, so the text is centred once the spinner is gone.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.rightMargin = dp(context, 8);
        layout.addView(progressBar, progressParams);

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: density 2.0 and 12 dp give 24.5, cast to 24; density 1.5
        // and 8 dp give 12.5, cast to 12.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * The load-more row: a spinner with "Loading..." or, after showNoMore(), "No more" alone.
     */
    private static class LoadMoreHolder<T> extends BaseViewHolder<T> {

        private final ProgressBar mProgressBar;
        private final TextView mTextView;

        LoadMoreHolder(LinearLayout itemView) {
            super(itemView);
            // The child order comes from createLoadMoreView, with the spinner at index 0 and the
            // text at 1; changing that method means changing these casts.
            mProgressBar = (ProgressBar) itemView.getChildAt(0);
            mTextView = (TextView) itemView.getChildAt(1);
        }

        void showNoMore(boolean noMore) {
            // Called on every bind, so a recycled row moves between the two states.
            mProgressBar.setVisibility(noMore ? View.GONE : View.VISIBLE);
            mTextView.setText(noMore ? "No more" : "Loading...");
        }
    }
}
