/*
 * Callback with no arguments or result, invoked by RecyclerAdapter from a post on the main looper.
 */
package cn.allenex.view.adapter;

/**
 * Callback run by RecyclerAdapter when the list has been scrolled to its load-more row.
 */
public interface Action {

    void onAction();
}
