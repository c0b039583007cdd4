/*
 * View contract for a paged list that, besides the usual refresh, load-more, error and empty
 * callbacks, shows one GradeComments.ListBean in detail.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface GradeCommentView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    void showDetails(GradeComments.ListBean data);
}
