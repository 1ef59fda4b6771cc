/*
 * Looks up the required RecyclerView in the given layout and stores it in the event news
 * fragment's list field, then sets that field back to null when unbind is called.
 */
package com.belvalin.pointapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.pointapp.R;

public class EventNewsListFragment_ViewBinding implements Unbinder {
  private EventNewsListFragment target;

  public EventNewsListFragment_ViewBinding(EventNewsListFragment target, View source) {
    this.target = target;

    target.rvEventNewsList = Utils.findRequiredViewAsType(source, R.id.rv_event_news_list, "field 'rvEventNewsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventNewsListFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEventNewsList = null;
  }
}
