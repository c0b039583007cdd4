/*
 * View contract matching FreshListView member for member: a paged list plus a notification
 * callback that takes an int argument.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface NewsListView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void showNotification(int msg);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();
}
