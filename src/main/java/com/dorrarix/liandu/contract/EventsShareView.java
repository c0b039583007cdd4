/*
 * View contract for an EventsShare listing: it receives the fetched EventsShare and an adapter,
 * and is told about an empty result and about refresh and load-more completion, end or error.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface EventsShareView extends IView {

    void onDetails(EventsShare details);

    void setAdapter(DefaultAdapter homeAdapter);

    void onEmpty();

    void onRefreshComplete();

    void onRefreshError();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();
}
