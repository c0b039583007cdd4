/*
 * View contract for a paged tag list with adapter, tag, refresh, load-more, empty and notification
 * callbacks. Its one value-returning method, getCurrentPage, lets callers read the current page
 * back from the view.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TagView  extends IView {
    void setAdapter(DefaultAdapter adapter);

    void showTags(List<String> tags);

    int getCurrentPage();

    void clearTags();

    void onRefreshComplete();

    void onRefreshError();

    void showNotification(int message);

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();

    void onEmpty();
}
