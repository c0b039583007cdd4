/*
 * Shows a paged list on a policy page. initData sets up the recycler view, lets the presenter
 * install its adapter through setAdapter, and starts a refresh. The XRecyclerView then calls
 * onRefresh and onLoadMore here, and both ask the presenter for data. The view callbacks below let
 * the presenter stop the spinners, mark the end of data, or switch the XEmptyView between its
 * empty and error states. mPresenter is supplied by injection in setupFragmentComponent.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.PageTrackVisibleFragment;
import com.dorrarix.liandu.di.component.PolicyFragmentComponentImpl;
import com.dorrarix.liandu.di.factory.PolicyModule;
import com.dorrarix.liandu.contract.NewsListView2;
import com.dorrarix.liandu.mvp.presenter.PolicyPresenter;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.DefaultAdapter;

public class PolicyFragment extends PageTrackVisibleFragment<PolicyPresenter> implements NewsListView2, OnViewClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    private LinearLayout rootView;

    /**
     * The empty view, the layout manager and this loading listener are all set before
     * mPresenter.setupAdapter() and refresh() run.
     */
    private void initRecyclerView() {
        // Registering ll_empty lets the list show that view in place of rows when the adapter has
        // none.
        mRecyclerView.setEmptyView(ll_empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string.loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string.loadingmore_end));

        // Load more fires once the last visible row comes within this many items of the end, so
        // the next page is requested before the user reaches the bottom.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(this);
        mPresenter.setupAdapter();
        // refresh() shows the pull header and calls the registered listener's onRefresh, which is
        // this fragment's. The first page is therefore requested through the same path as a manual
        // pull.
        mRecyclerView.refresh();
    }

    public static PolicyFragment newInstance() {
        return new PolicyFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        PolicyFragmentComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new PolicyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        arguments.getInt("cid", 0);
        initRecyclerView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycle2, container, false);
    }

    @Override
    public void onClick2(View view) {
        // Casts the clicked view to LinearLayout, so a click from any other view type throws
        // ClassCastException.
        rootView = (LinearLayout) view;
        rootView.findViewById(R.id.v_top_segmentation);
    }

    @Override
    public void setAdapter(DefaultAdapter mAdapter) {
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Both paging callbacks pass the same first argument. true marks a refresh and false a
        // load-more, matching the callback that issued the request.
        mPresenter.loadMedias(5, true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMedias(5, false);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * After this call the footer shows the loadingmore_end text set in initRecyclerView instead of
     * a loading hint.
     */
    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onRefreshError() {
        // A failed refresh hides the pull header and switches the empty view to its error state.
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreError() {
        // A failed page load only hides the footer spinner, and the rows already shown stay in
        // place.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public String getPageName() {
        return "国家政策";
    }
}
