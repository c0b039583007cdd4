package com.dorrarix.liandu.contract;

import com.jess.arms.base.g;
import com.jess.arms.mvp.c_2;

/**
 * Paged news list view: refresh and load-more outcomes, plus an empty state.
 */
public interface NewsListView2  extends c_2 {

    void setAdapter(g adapter);

    void onRefreshComplete();

    void onRefreshError();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();

    void onEmpty();
}
