/*
 * Base for list screens: a subclass binds an XRecyclerView and an empty view with the ids list and
 * ll_empty, calls initRecyclerView to set up a vertical list with pull-to-refresh and load-more,
 * and overrides onRefresh and onLoadMore, which do nothing here, to load its data.
 */
package com.dorrarix.liandu.app;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

public abstract class ListBaseActivity<P extends IPresenter> extends BaseActivity<P> implements XRecyclerView.LoadingListener {
    @BindView(R.id.list)
    public XRecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    public XEmptyView ll_empty;

    /**
     * Needs both fields already bound, since every call below dereferences one of them.
     */
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setEmptyView(ll_empty);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string.loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string.loadingmore_end));
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        // Registers this activity, so refresh and load-more gestures reach the onRefresh and
        // onLoadMore overrides.
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
