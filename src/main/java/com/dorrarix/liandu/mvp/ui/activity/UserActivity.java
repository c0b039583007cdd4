package com.dorrarix.liandu.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.LoadMoreView;
import com.dorrarix.liandu.di.component.DaggerUserComponent;
import com.dorrarix.liandu.di.factory.RecyclerModule;
import com.dorrarix.liandu.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

/**
 * Demo screen: a two-column list of users from GithubApi (layout activity_user). Pull down to
 * reload; scrolling to the end loads the next page. The layout manager, adapter and permissions
 * come from DaggerUserComponent (RecyclerModule).
 */
public class UserActivity extends BaseActivity<UserPresenter> implements LoadMoreView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    RxPermissions rxPermissions;
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;

    private boolean loadingMore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.newBuilder()
                .appComponent(appComponent)
                .userModule(new RecyclerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row is on screen and nothing is loading.
                if (loadingMore || mSwipeRefreshLayout.isRefreshing() || adapter.getItemCount() == 0) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Set at once, so further scroll events do not ask for the same page again.
                    loadingMore = true;
                    mPresenter.requestUsers(false);
                }
            }
        });
        mPresenter.requestUsers(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestUsers(true);
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore() {
        loadingMore = true;
    }

    @Override
    public void endLoadMore() {
        loadingMore = false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }
}
