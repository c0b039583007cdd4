/*
 * View contract for a paged list that also shows a notification from an int argument, besides its
 * refresh, load-more, error and empty callbacks.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface FreshListView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void showNotification(int msg);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();
}
