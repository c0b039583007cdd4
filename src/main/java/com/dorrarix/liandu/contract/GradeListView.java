/*
 * View contract for a paged list whose extra callback takes one MyGradeComments.ListBean entry to
 * show, besides the usual refresh, load-more and empty callbacks.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface GradeListView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    void showGradeDetail(MyGradeComments.ListBean id);
}
