package com.cynemex.view.xrecyclerview;

/** What an {@link XRecyclerView} asks its owner for: the first page again, or the next page. */
public interface XRecyclerViewListener {
    void onRefresh();

    void onLoadMore();
}
