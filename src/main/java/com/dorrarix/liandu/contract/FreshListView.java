package com.dorrarix.liandu.contract;

import com.jess.arms.base.g;
import com.jess.arms.mvp.IView;

/**
 * Same callbacks as NewsListView; the two do not share a parent.
 */
public interface FreshListView extends IView {
    void setAdapter(g adapter);

    void showNotification(int msg);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();
}
