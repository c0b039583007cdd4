/*
 * Shows a paged news list with pull-to-refresh and load-more, plus a date bar whose text follows
 * the items near the top. Dagger injects a FreshPresenter. initData sets up the XRecyclerView, has
 * the presenter set up its adapter, and starts a refresh. Loading goes through loadFresh, with
 * true for a reload and false for the next page, and the presenter answers through the completion,
 * end, error and empty callbacks here. Scrolling, onTopReset, showTopGroupIfNotEmpty, clearNotices
 * and markAllRead all set the bar's visibility, and several of them read mPresenter.adapter, so
 * that adapter must exist before scrolling or a reset.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.PageTrackFragment;
import com.dorrarix.liandu.contract.NoticeListView;
import com.dorrarix.liandu.di.component.DaggerFreshComponent;
import com.dorrarix.liandu.di.factory.FreshModule;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.presenter.FreshPresenter;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;

import org.simple.eventbus.Subscriber;

/**
 * News list with a date bar (rl_group, tv_top_time) that follows scrolling and hides according to
 * the state passed to onTopReset(int).
 */
public class FreshFragment extends PageTrackFragment<FreshPresenter> implements NoticeListView, XRecyclerView.LoadingListener, XRecyclerView.ScrollChangeListener, RetryListener {


    /**
     * These fields are filled by FreshFragment_ViewBinding and are null after unbind.
     */
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rl_notification)
    NotificationRefreshLayout rl_notification;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;
    @BindView(R.id.tv_top_time)
    TextView tv_top_time;

    /**
     * Created in initRecyclerView and read by the scroll listener to find the first visible
     * position.
     */
    LinearLayoutManager layoutManager;


    public static FreshFragment newInstance() {
        FreshFragment fragment = new FreshFragment();
        return fragment;
    }

    /**
     * The event bus delivers posted EventBusAction objects here; only action code 9 has an effect,
     * a list refresh, and other codes fall through.
     */
    @Subscriber
    private void updateAction(EventBusAction action) {
        switch (action.getAction()) {
            case 9: {
                mRecyclerView.refresh();
                break;
            }

        }
    }


    /**
     * Only makes the date bar visible; the list itself is not touched.
     */
    @Override
    public void clearNotices() {
        rl_group.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the date bar.
     */
    @Override
    public void markAllRead() {
        rl_group.setVisibility(View.GONE);
    }

    /**
     * Assumes the host activity is a BaseActivity; showLoading uses the same activity's alert.
     */
    @Override
    public void hideLoading() {

        ((BaseActivity) getActivity()).dismissAlert();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();

    }

    /**
     * Shows the bar only when the adapter has items; with an empty adapter the bar is left as it
     * is rather than hidden.
     */
    @Override
    public void showTopGroupIfNotEmpty() {

        if (mPresenter.adapter.getItemCount() > 0) {
            rl_group.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The null check skips the refresh when the views are not bound.
     */
    @Override
    public void onRetry() {

        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }


    }

    /**
     * Builds the component with a FreshModule wrapping this fragment and injects mPresenter, which
     * initData and every bar update dereference.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFreshComponent
                .builder()
                .appComponent(appComponent)
                .freshModule(new FreshModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_fresh, container, false);
    }


    /**
     * The layout manager is kept in a field for the scroll listener, and setupAdapter runs before
     * the scroll listener and the first refresh, both of which read the presenter's adapter.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setEmptyView(ll_empty);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string.loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string.loadingmore_end));
        mRecyclerView.setLimitNumberToCallLoadMore(2);

        mRecyclerView.setLoadingListener(this);
        mPresenter.setupAdapter();

        // keep the top time bar in sync with the item above the first visible one
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findViewByPosition returns null when no view is laid out at that position, for
                // example on an empty list, and the bar is then left unchanged.
                View viewByPosition = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                if (viewByPosition == null) {
                    return;
                }

                viewByPosition.getTag();

                // The size check keeps getItem from running on an empty adapter. The item index is
                // the first visible position minus one, floored at 0: position 0 reads item 0, and
                // position 3 reads item 2. Scrolling makes the bar visible again even after
                // onTopReset has hidden it.
                if (mPresenter.adapter.getItemCount() > 0) {
                    String s = TimeFormatHelper.formatChineseDateWithWeek(mPresenter.adapter.getItem(layoutManager.findFirstVisibleItemPosition() > 0 ? layoutManager.findFirstVisibleItemPosition() - 1 : layoutManager.findFirstVisibleItemPosition()).getCreatedAt());
                    rl_group.setVisibility(View.VISIBLE);
                    tv_top_time.setText(s);
                }

            }
        });
        // Routes the list's onScrolled and onTopReset callbacks to this fragment.
        mRecyclerView.setScrollChangeListener(this);

        // With the loading listener set above, this first load goes to onRefresh and
        // loadFresh(true).
        mRecyclerView.refresh();
    }


    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public void onLoadMore() {
        // false asks for the next page rather than a reload.
        mPresenter.loadFresh(false);

    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();

    }

    @Override
    public void onLoadMoreEnd() {
        // Switches the footer to the no-more hint set in initRecyclerView.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreError() {
        // Only ends the footer's loading state; unlike onRefreshError, no error is shown.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {

        mPresenter.loadFresh(true);

    }

    /**
     * After a refresh the bar text is reset to item 0's date, because the scroll listener updates
     * it only while scrolling; visibility is not changed here.
     */
    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        if (mPresenter.adapter.getItemCount() > 0) {
            String s = TimeFormatHelper.formatChineseDateWithWeek(mPresenter.adapter.getItem(0).getCreatedAt());
            tv_top_time.setText(s);
        }
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    /**
     * Hides the empty view outright instead of switching it to one of its own states.
     */
    @Override
    public void showContent() {
        ll_empty.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        ll_empty.showError();
    }


    @Override
    public void setAdapter(DefaultAdapter adapter) {

        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void showLoading() {

        ((BaseActivity) getActivity()).showAlert();
    }


    @Override
    public void showNotification(int count) {
        rl_notification.showUpdateNotification(count);
    }

    @Override
    public void onScrolled(int scrollX, int scrollY) {

    }

    /**
     * Only state 3 can show the bar, and only when the adapter has items; every other state hides
     * it. For example, onTopReset(3) with 10 items shows the bar, onTopReset(3) with 0 items
     * leaves it unchanged, and onTopReset(1) hides it.
     */
    @Override
    public void onTopReset(int state) {
        switch (state) {
            case 3: {
                if (mPresenter.adapter.getItemCount() > 0) {
                    rl_group.setVisibility(View.VISIBLE);
                }
                break;
            }

            default:
                rl_group.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public String getPageName() {
        return "快讯";
    }
}
