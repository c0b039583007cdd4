/*
 * Called once per load-more request, when scrolling stops at the end of the list.
 */
package com.dorrarix.liandu.mvp.ui.widget.loadmore;

public interface LoadMoreListener {
    void onLoadMore();
}
