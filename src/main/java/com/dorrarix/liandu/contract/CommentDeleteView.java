/*
 * View contract for a paged list that also handles deleting an item and reports the outcome of
 * that delete.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface CommentDeleteView extends IView {

    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    /**
     * The item arrives as an untyped Object, not as a specific entity.
     */
    void onDeleteComment(Object data);

    void onDeleteCommentSucceed();
    void onDeleteCommentFail(String message);
}
