package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.base.g;
import com.jess.arms.mvp.c_2;

/**
 * Events list view: details, adapter and paging outcomes.
 */
public interface EventsShareView extends c_2 {

    void onDetails(EventsShare details);

    void setAdapter(g homeAdapter);

    void onEmpty();

    void onRefreshComplete();

    void onRefreshError();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onLoadMoreError();
}
