/*
 * View contract for a paged list with notifications that adds content, error and top-group display
 * switches plus hooks to mark everything read and clear the notices.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface NoticeListView extends IView {

    void setAdapter(DefaultAdapter adapter);

    void showNotification(int msg);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    void showContent();

    void showError();

    void showTopGroupIfNotEmpty();

    void markAllRead();

    void clearNotices();
}
