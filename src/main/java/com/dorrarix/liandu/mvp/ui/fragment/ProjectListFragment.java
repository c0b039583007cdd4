/*
 * Shows the project list with a feedback header and an update notification bar. initData
 * configures the recycler view, adds the feedback header hidden, has the presenter install its
 * adapter, and starts a refresh. The list's pull and scroll events come back as onRefresh and
 * onLoadMore, which call loadProjects with true or false. The presenter answers through the view
 * callbacks, which stop the spinners, mark the end of data, switch the empty view to error or
 * empty, reveal the header after a successful refresh, and show a count in the notification
 * layout.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.DaggerProjectListComponent;
import com.dorrarix.liandu.di.factory.ProjectListModule;
import com.dorrarix.liandu.app.PageTrackFragment;
import com.dorrarix.liandu.contract.NewsListView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.presenter.ProjectListPresenter;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;

public class ProjectListFragment extends PageTrackFragment<ProjectListPresenter> implements NewsListView, XRecyclerView.LoadingListener {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.rl_notification)
    NotificationRefreshLayout rl_notification;
    /**
     * Header inflated in initRecyclerView. It stays null until initData has run, so
     * onRefreshComplete must not be called before then.
     */
    View feedbackView;

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);

        mRecyclerView.setEmptyView(ll_empty);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string.loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string.loadingmore_end));

        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(this);

        // Inflating with a null parent leaves the view without layout params, so the next line
        // sets full width and wrapped height explicitly.
        feedbackView = LayoutInflater.from(getContext()).inflate(R.layout.layout_opinion_feedback, null);
        feedbackView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Opens the feedback route only when ensureLoggedIn returns true; otherwise the click
        // navigates nowhere from here.
        feedbackView.findViewById(R.id.btn_feedback).setOnClickListener(view -> {
            if (AppNavigator.ensureLoggedIn(getContext())) {
                ARouter.getInstance().build("/public/projectfeedback").navigation();
            }
        });

        mRecyclerView.addHeaderView(feedbackView);
        // The header starts hidden and is shown only in onRefreshComplete, so a first refresh that
        // fails leaves it hidden.
        feedbackView.setVisibility(View.GONE);

        mPresenter.setupAdapter();

        // Runs after setupAdapter so that results requested by the resulting onRefresh call have
        // an adapter to go into.
        mRecyclerView.refresh();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public static ProjectListFragment newInstance() {
        return new ProjectListFragment();
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerProjectListComponent.builder()
                .appComponent(appComponent)
                .projectListModule(new ProjectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_list, container, false);
    }

    @Override
    public void onRefresh() {
        // true asks for a fresh first page and false for the next page, matching the callback that
        // issued the request.
        mPresenter.loadProjects(true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadProjects(false);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        // Reveals the feedback header that was hidden during setup; later refreshes leave it
        // visible.
        feedbackView.setVisibility(View.VISIBLE);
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
        // A failed refresh stops the header spinner and switches the empty view to its error
        // state, and the feedback header stays as it was.
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showNotification(int recordTotal) {
        // Forwards the total record count reported by the presenter to the notification bar.
        rl_notification.showUpdateNotification(recordTotal);
    }

    @Override
    public String getPageName() {
        return "评测";
    }
}
