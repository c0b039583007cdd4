/*
 * View contract with the seven paged-list members that several other views here declare again
 * instead of extending this one.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface ListViewBase extends IView {

    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();
}
