/*
 * Shows the user's articles in a refreshable, paged list, passes refresh and load-more to
 * mPresenter.loadNews, and maps the presenter's MessageListView callbacks onto the list and the
 * empty view. Unlike the fans and subscribe screens, it declares its own bound mRecyclerView and
 * ll_empty fields and lists XRecyclerView.LoadingListener among its interfaces. Every list call in
 * this class goes through those two fields.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.MessageListView;
import com.dorrarix.liandu.di.component.DaggerMyNewsComponent;
import com.dorrarix.liandu.di.factory.MyNewsModule;
import com.dorrarix.liandu.mvp.presenter.MyNewsPresenter;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/accountmynews")
public class MyNewsActivity extends ListBaseActivity<MyNewsPresenter> implements MessageListView, XRecyclerView.LoadingListener{

    /**
     * These fields have the same names as ListBaseActivity's, so by Java's field hiding every use
     * in this class refers to them, and MyNewsActivity_ViewBinding fills them.
     */
    @BindView(R.id.list) XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty) XEmptyView ll_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的文章");
        // Runs before the adapter is requested and before refresh() starts the first load.
        initRecyclerView();
        mPresenter.initAdapter();
        mRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // true marks a refresh and false a load-more, so the presenter knows which kind of load it
        // got.
        mPresenter.loadNews(true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadNews(false);
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onRefreshError() {
        // Both refresh outcomes call refreshComplete(). Only the error path also calls ll_empty.showError().
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // Once set, the list stops offering load-more.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreError() {
        // A load-more failure only stops the footer, so earlier rows stay and no error view
        // appears.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter, with this activity as its MessageListView.
        DaggerMyNewsComponent
                .builder()
                .appComponent(appComponent)
                .myNewsModule(new MyNewsModule(this))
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
