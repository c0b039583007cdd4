package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.PagedListView;
import com.dorrarix.liandu.di.component.MoreNewActivityComponentImpl;
import com.dorrarix.liandu.di.factory.MoreNewModule;
import com.dorrarix.liandu.mvp.presenter.MoreNewPresenter;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;

/**
 * Paged list of all news about one project, opened from the news section of the project details
 * (route /public/morenew with the project id). Pull to refresh reloads the first page, scrolling
 * loads the next, and a tap opens the article or its outside link (see MoreNewPresenter).
 */
@Route(path = "/public/morenew")
public class MoreNewActivity extends ListBaseActivity<MoreNewPresenter> implements PagedListView {

    public static final String EXTRA_PROJECTID = "EXTRA_PROJECTID";

    private int projectId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MoreNewActivityComponentImpl.builder()
                .appComponent(appComponent)
                .moreNewModule(new MoreNewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("更多新闻");
        }
        // Every page request sends this id; read it before the first refresh.
        projectId = getIntent().getIntExtra(EXTRA_PROJECTID, 0);
        initRecyclerView();
        mPresenter.initAdapter();
        mRecyclerView.refresh();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadNews(projectId, true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadNews(projectId, false);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }
}
