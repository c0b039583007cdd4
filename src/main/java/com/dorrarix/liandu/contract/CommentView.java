package com.dorrarix.liandu.contract;

import com.jess.arms.base.g;
import com.jess.arms.mvp.c_2;

/**
 * Same callbacks as CommentListView2, declared separately.
 */
public interface CommentView  extends c_2 {
    void setAdapter(g adapter);

    void onRefreshComplete();

    void onRefreshError();

    void showNotification(int message);

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();

    void onEmpty();

    void doCommentSucceed();

    void doCommentFail(String message);

    /**
     * The count arrives as an int.
     */
    void setTotalNum(int commentNum);
}
