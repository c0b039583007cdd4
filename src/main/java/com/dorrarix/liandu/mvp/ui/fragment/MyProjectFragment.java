/*
 * Shows a paged project list in an XRecyclerView through MyProjectPresenter, which Dagger injects
 * with this fragment as its view. initData sets up the list, asks the presenter for its adapter
 * and triggers the first refresh. Pull-to-refresh and load-more call loadProjects with true or
 * false. The presenter reports results back through the ListViewBase callbacks, and each callback
 * only ends a loading state or switches the empty view.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.DaggerMyProjectComponent;
import com.dorrarix.liandu.di.factory.MyProjectModule;
import com.dorrarix.liandu.contract.ListViewBase;
import com.dorrarix.liandu.mvp.presenter.MyProjectPresenter;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;

public class MyProjectFragment extends BaseFragment<MyProjectPresenter> implements ListViewBase,
        XRecyclerView.LoadingListener {

    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;

    /**
     * The listener and the adapter setup must come before refresh(), which reports to the listener
     * and so starts loading at once.
     */
    private void initRecyclerView() {
        // 使用线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setEmptyView(ll_empty);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string
                .loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string
                .loadingmore_end));
        // Requests the next page while the last visible item is within two items of the end.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(this);
        // Adapter setup comes before the first refresh, so the first page has an adapter to fill.
        mPresenter.setupAdapter();
        mRecyclerView.refresh();
    }

    public static MyProjectFragment newInstance() {
        MyProjectFragment fragment = new MyProjectFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerMyProjectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myProjectModule(new MyProjectModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycle2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void onLoadMore() {
        // false requests the next page; onRefresh passes true to reload from the start.
        mPresenter.loadProjects(false);
    }


    @Override
    public void onRefresh() {
        mPresenter.loadProjects(true);
    }


    @Override
    public void setAdapter(DefaultAdapter mAdapter) {
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreError() {
        // Treated like success: the footer stops and no message is shown, so scrolling again
        // retries.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        // The error message goes into the empty view, which is visible while the list has no
        // items.
        ll_empty.showError();
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

}
