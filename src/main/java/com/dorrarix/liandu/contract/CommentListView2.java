package com.dorrarix.liandu.contract;

import com.jess.arms.base.g;
import com.jess.arms.mvp.c_2;

/**
 * View callbacks for a paged comment list. Refresh and load-more each report complete or error
 * separately, and load-more can also report an end.
 */
public interface CommentListView2  extends c_2 {
    void setAdapter(g adapter);

    void onRefreshComplete();

    void onRefreshError();

    /**
     * The message arrives as an int, not as text.
     */
    void showNotification(int message);

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();

    void onEmpty();

    void doCommentSucceed();

    void doCommentFail(String message);

    void setTotalNum(int commentNum);
}
