/*
 * View contract for a paged list that takes a DefaultAdapter, receives refresh and load-more
 * outcomes, and handles removing a Media item.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Media;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface CollectView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    /**
     * Receives the chosen Media item; the outcome of removing it arrives later through the two
     * callbacks below.
     */
    void onDeleteCollect(Media media);

    /**
     * 取消收藏Succeed
     */
    void deleteCollectSucceed();
    /**
     * 取消收藏Fail
     */
    void deleteCollectFail(String message);
}
