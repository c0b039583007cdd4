/*
 * View contract for a paged comment list: callers install an adapter and report refresh and
 * load-more outcomes, the empty state, int notifications, comment posting results and a total
 * comment count.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface CommentListView2  extends IView {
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
