/*
 * Shows a paged list of events, filtered by three radio buttons, and hands all loading to an
 * injected EventsPresenter. Dagger injects the presenter in setupFragmentComponent. initData then
 * configures the XRecyclerView, registers this fragment as its loading and checked-change
 * listener, has the presenter set up its adapter, and starts the first refresh. Refresh and
 * load-more pass the selected filter in currentType to the presenter. The presenter reports back
 * through the completion, end, error and empty callbacks, which stop the list's spinners or switch
 * the empty view's state.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.PageTrackVisibleFragment;
import com.dorrarix.liandu.contract.FreshListView;
import com.dorrarix.liandu.di.component.DaggerEventsComponent;
import com.dorrarix.liandu.di.factory.EventsModule;
import com.dorrarix.liandu.mvp.presenter.EventsPresenter;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.DefaultAdapter;

/**
 * Serves as the presenter's view and as its own listener for list loading and for the radio
 * buttons.
 */
public class EventsFragment extends PageTrackVisibleFragment<EventsPresenter> implements FreshListView, OnViewClickListener, XRecyclerView.LoadingListener, CompoundButton.OnCheckedChangeListener {


    /**
     * These fields are filled by EventsFragment_ViewBinding when the view is created and are null
     * after unbind.
     */
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;

    @BindView(R.id.rb_all)
    RadioButton rb_all;

    @BindView(R.id.rb_interior)
    RadioButton rb_interior;

    @BindView(R.id.rb_external)
    RadioButton rb_external;


    @BindView(R.id.rl_notification)
    NotificationRefreshLayout refreshLayout;

    private LinearLayout rootView;

    // 0: all, 1: interior, 2: external
    int currentType = 0;

    /**
     * No arguments are set, so a new fragment starts with the field defaults, filter 0.
     */
    public static EventsFragment newInstance() {
        EventsFragment fragment = new EventsFragment();
        return fragment;
    }

    /**
     * Builds the component with an EventsModule wrapping this fragment and injects mPresenter;
     * initData dereferences mPresenter, so injection must have happened by then.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEventsComponent
                .builder()
                .appComponent(appComponent)
                .eventsModule(new EventsModule(this))
                .build()
                .inject(this);
    }


    /**
     * The loading listener is registered before the refresh at the end, so that first refresh is
     * handled by onRefresh.
     */
    private void initRecyclerView() {

        mRecyclerView.setEmptyView(ll_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        // The footer shows these hints while a page loads and after onLoadMoreEnd switches it to
        // no-more.
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string.loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string.loadingmore_end));
        mRecyclerView.setLimitNumberToCallLoadMore(2);

        mRecyclerView.setLoadingListener(this);

        rb_all.setOnCheckedChangeListener(this);
        rb_interior.setOnCheckedChangeListener(this);
        rb_external.setOnCheckedChangeListener(this);

        // The presenter sets up the adapter before the refresh() call below.
        mPresenter.initAdapter();

        // With the listener set above, this first load ends up as loadEvents(true, 0).
        mRecyclerView.refresh();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_events, container, false);

    }

    /**
     * Installs whatever adapter is passed in, replacing any adapter the list already had.
     */
    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    /**
     * false asks for a follow-up page rather than a reload; the current filter is sent along so
     * added pages match the selected button.
     */
    @Override
    public void onLoadMore() {
        mPresenter.loadEvents(false, currentType);
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Switches the footer to the no-more hint set in initRecyclerView.
     */
    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }

    /**
     * Unlike onRefreshError, only the footer's loading state is ended and no error state is shown.
     */
    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadEvents(true, currentType);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onRefreshError() {
        // The header spinner is stopped first, then the empty view switches to its error state.
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void showNotification(int count) {
        refreshLayout.showUpdateNotification(count);
    }

    @Override
    public void onClick2(View view) {
        rootView = (LinearLayout) view;
        rootView.findViewById(R.id.v_top_segmentation);
    }

    /**
     * The listener also fires when a button is unchecked, with b false; those calls are ignored,
     * so each switch refreshes once. For example, moving from all to interior: rb_all reports
     * false and is skipped, rb_interior reports true, currentType becomes 1, and the refresh
     * reloads through loadEvents(true, 1). Ids other than the three buttons change nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rb_all: {
                    currentType = 0;
                    mRecyclerView.refresh();
                    break;
                }
                case R.id.rb_interior: {
                    currentType = 1;
                    mRecyclerView.refresh();
                    break;
                }
                case R.id.rb_external: {
                    currentType = 2;
                    mRecyclerView.refresh();
                    break;
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "活动";
    }
}
