/*
 * View contract for a paged list: takes a DefaultAdapter and has separate refresh and load-more
 * completion, end, error and empty callbacks.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface CommentListView extends IView {

    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();
}
