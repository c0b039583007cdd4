/*
 * View contract for a paged list that also receives a plain List of strings through onHotKey,
 * separate from the adapter.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotKeyView extends IView {

    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    void onHotKey(List<String> keyList);
}
