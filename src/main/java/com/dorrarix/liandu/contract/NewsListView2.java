/*
 * View contract for a paged news list: install an adapter, and report refresh and load-more
 * completion, end, errors and an empty result.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface NewsListView2  extends IView {

    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onRefreshError();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();

    void onEmpty();
}
