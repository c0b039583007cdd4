/*
 * Declares the same eleven callbacks as CommentListView2: adapter setup, refresh and load-more
 * outcomes, empty state, notifications, comment posting results and the total count.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface CommentView  extends IView {
    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onRefreshError();

    void showNotification(int message);

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();

    void onEmpty();

    void doCommentSucceed();

    void doCommentFail(String message);

    void setTotalNum(int commentNum);
}
