/*
 * Connects the list's pull-to-refresh and load-more events to mPresenter.loadFans and turns the
 * presenter's outcome callbacks back into list and empty-view states. The first load starts in
 * initData. After that, each callback stops the matching spinner and, on empty or error, switches
 * ll_empty.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.CommentListView;
import com.dorrarix.liandu.di.component.DaggerMyFansComponent;
import com.dorrarix.liandu.di.factory.MyFansModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.presenter.MyFansPresenter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Fans list. The list view, the empty view and mPresenter come from ListBaseActivity. Refresh passes true
 * and load-more passes false to loadFans.
 */
@Route(path = "/public/accountfans")
public class MyFansActivity extends ListBaseActivity<MyFansPresenter> implements CommentListView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    public List<Account.UserBean> mList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的粉丝");
        // The list is set up before mPresenter.initAdapter() and before mRecyclerView.refresh() is called on it.
        initRecyclerView();
        mPresenter.initAdapter();
        // Starts the first load; refresh() reaches onRefresh through the list's loading listener.
        mRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadFans(true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadFans(false);
    }

    @Override
    public void onEmpty() {
        // Only swaps the empty view; the refresh spinner is stopped separately by
        // onRefreshComplete.
        ll_empty.showEmpty();
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onRefreshError() {
        // This shares mRecyclerView.refreshComplete() with onRefreshComplete, so a refresh ends the same way on
        // success and failure. Only failure also calls ll_empty.showError().
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // setNoMore(true) tells the list that no further pages exist, so it stops asking for
        // load-more.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreError() {
        // A failed page only stops the load-more footer and shows no error view, so rows already
        // loaded stay on screen.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Attaches the adapter the presenter supplies, so mRecyclerView must already be set up by
        // then.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter, with this activity as its CommentListView.
        DaggerMyFansComponent
                .builder()
                .appComponent(appComponent)
                .module(new MyFansModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
