/*
 * Shows one category's media list in a pull-to-refresh recycler, with a banner header for type 0,
 * and changes a header view's opacity as the list scrolls. initData reads type and cid from the
 * arguments and sets up the recycler. The presenter then supplies the adapter, list results and
 * banner images through the TagView callbacks, while pulling calls loadMedias with true and
 * scrolling near the end calls it with false. Alpha and top-reset callbacks set alphaValue and
 * headState, and updateHeader applies them to the header and status bar and posts bus actions 1, 2
 * and 3 for IndexFragment. onLazyLoad's delayed first step sets isReady, and scroll-driven header
 * changes wait for it.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.PageTrackVisibleFragment;
import com.dorrarix.liandu.app.loader.GlideImageLoader;
import com.dorrarix.liandu.contract.TagView;
import com.dorrarix.liandu.di.component.DaggerIndexItemComponent;
import com.dorrarix.liandu.di.factory.IndexItemModule;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.presenter.IndexItemPresenter;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.mvp.ui.widget.myBanner;
import com.dorrarix.liandu.mvp.ui.widget.refursh.RefreshRecyclerView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.StatusBarDarkMode;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.simple.eventbus.EventBus;

public class IndexItemFragment extends PageTrackVisibleFragment<IndexItemPresenter> implements TagView, SwipeRefreshLayout.OnRefreshListener, RefreshRecyclerView.OnLoadingListener, OnBannerListener, XRecyclerView.LoadingListener, XRecyclerView.ScrollChangeListener, XRecyclerView.ScrollAlphaChangeListener, ViewTreeObserver.OnGlobalLayoutListener, OnViewClickListener, View.OnClickListener {

    @BindView(R.id.list)
    XRecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.rl_notification)
    NotificationRefreshLayout rl_notification;
    /**
     * Created only by initBanner, which runs only when currentType is 0. It stays null otherwise,
     * which is why the lifecycle methods and showTags check it.
     */
    private myBanner banner;

    RelativeLayout bannerContainer;
    LinearLayout eventsView;

    Unbinder unbinder;
    /**
     * type and currentType both come from the type argument, default 0. Type 0 gets the banner and
     * a header that follows scrolling; any other value keeps the header opaque.
     */
    private int type = 0;
    /**
     * Returned by getCurrentPage and compared with the parent's currentPage to decide whether this
     * page is the one shown.
     */
    private int currentType;
    /**
     * The cid argument, default 0, passed to every loadMedias call.
     */
    private int categoryId;

    /**
     * Header view received through onClick2. updateHeader does nothing while it is null.
     */
    private LinearLayout headView;

    private View topSegmentation;

    /**
     * Set from alphaValue in onAlphaChange: above 10 gives 1, otherwise 0. It picks the
     * StatusBarDarkMode flag and whether bus action 1 or 2 is posted.
     */
    private int headState = 0;//0 透明 1 实体
    /**
     * Header background alpha, from 0 to 255, used when type is 0. Only a value of 255 shows
     * topSegmentation.
     */
    private int alphaValue = 0;

    /**
     * False until the first onLazyLoad's delayed step. onAlphaChange and onTopReset ignore input
     * before then.
     */
    private boolean isReady = false;

    /**
     * Set by onTopReset so the next onLazyLoad returns the header to transparent; both branches of
     * onLazyLoad clear it.
     */
    private boolean pendingTopReset;

    /**
     * Inflates a banner container and an events row, but only the banner is added to the list. The
     * events row just gets this fragment as its click listener and a false events_tag. The banner
     * starts with mPresenter.imageUrls, so the presenter must be injected before this runs.
     */
    private void initBanner() {

        bannerContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_index_slideshow, null);
        banner = bannerContainer.findViewById(R.id.banner);

        eventsView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_events, null);
        eventsView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        eventsView.setOnClickListener(this);
        eventsView.setTag(R.id.events_tag, false);

        // Added as a list header, so the banner scrolls above the list items.
        mRecyclerView.addHeaderView(bannerContainer);
        banner.setImages(mPresenter.imageUrls)
                .setImageLoader(new GlideImageLoader(ArmsUtils.obtainAppComponentFromContext(getContext())))
                .setOnBannerListener(this)
                .start();


    }

    /**
     * Header views are removed first, so a second call, as from onGlobalLayout, does not stack
     * another banner. The banner header is added before the presenter sets up the adapter. The
     * loading listener is set before the final refresh(), which starts the first load through
     * onRefresh.
     */
    private void initRecyclerView() {

        this.mRecyclerView.setEmptyView(ll_empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.mRecyclerView.removeAllHeaderView();


        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        this.mRecyclerView.setRefreshProgressStyle(28);
        this.mRecyclerView.setLoadingMoreProgressStyle(28);
        this.mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        this.mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string.loadingmore));
        this.mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string.loadingmore_end));
        // onLoadMore fires once the last visible position is within 2 of the item count, so
        // loading begins just before the true end.
        this.mRecyclerView.setLimitNumberToCallLoadMore(2);
        this.mRecyclerView.setLoadingListener(this);
        if (currentType == 0) {
            initBanner();
        }
        mPresenter.setupAdapter();
        this.mRecyclerView.refresh();
    }

    public static IndexItemFragment newInstance() {

        return new IndexItemFragment();
    }


    /**
     * The banner position is passed to the presenter unchanged.
     */
    @Override
    public void OnBannerClick(int position) {
        mPresenter.onCarouselClick(position);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerIndexItemComponent
                .builder()
                .appComponent(appComponent)
                .indexItemModule(new IndexItemModule(this))
                .build()
                .inject(this);
    }


    // Shows the events dialog only once
    @Override
    public void clearTags() {
        // Both flags are written before the dialog is built, so this branch never runs
        // again even if building fails.
        if (!SPUtils.getInstance().getBoolean(PreferenceKeys.KEY_EVENTS_SHOWN, false)
                && AppNavigator.getCachedObject(getContext(), "EXTRA_SHOWEVENTS") == null) {
            // Either flag being set skips the dialog. One is stored with SPUtils and the other in
            // AppNavigator's cache.
            SPUtils.getInstance().put(PreferenceKeys.KEY_EVENTS_SHOWN, true);
            AppNavigator.putCachedObject(getContext(), "EXTRA_SHOWEVENTS", true);
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setLayout(R.layout.dialog_events);
            builder.setAnimation(R.style.dialog_scale_anim);
            builder.setCancelable(false);
            eventsDialog = builder.show();
            // An outside tap closes the dialog without logging either click event.
            eventsDialog.setCanceledOnTouchOutside(true);
            // Each button logs its own count event before dismissing; the image button also opens
            // the events route.
            eventsDialog.setOnClickListener(R.id.iv_img, view -> {
                AppNavigator.logCountEvent(getContext(), "events_dialog_ok");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/eventscommon").navigation();
                eventsDialog.dismiss();
            });
            eventsDialog.setOnClickListener(R.id.iv_cance, view -> {
                AppNavigator.logCountEvent(getContext(), "events_dialog_cancel");
                eventsDialog.dismiss();
            });
        }
    }

    /**
     * Kept in a field so the click lambdas can dismiss the dialog that show() returned.
     */
    private CustomDialog eventsDialog;

    /**
     * Both loading methods cast the host activity to BaseActivity, so this page must live inside
     * one.
     */
    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissAlert();
    }

    /**
     * Reports the type argument, not a position read from the pager.
     */
    @Override
    public int getCurrentPage() {
        return currentType;
    }

    /**
     * The arguments must be set; missing keys fall back to 0. currentType is copied before
     * initRecyclerView, which reads it to decide on the banner.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        this.type = getArguments().getInt("type", 0);
        this.currentType = this.type;
        this.categoryId = getArguments().getInt("cid", 0);
        initRecyclerView();
    }

    /**
     * Clears animateing first so onAlphaChange accepts values again. The first call schedules a
     * step 500 ms later that resets the header to transparent and sets isReady. Later calls only
     * act when onTopReset left a reset pending. The casts require this page to be a child of
     * IndexFragment.
     */
    @Override
    public void onLazyLoad() {
        animateing = false;
        if (!isReady) {
            // The Handler posts to the looper of the thread that called onLazyLoad.
            new Handler().postDelayed(() -> {
                this.headState = 0;
                this.alphaValue = 0;
                isReady = true;
                if (getUserVisibleHint() && !((IndexFragment) getParentFragment()).isLocked) {
                    // For example, with currentType 2 the header changes only if the parent last
                    // selected page 2, the page is visible and the parent is not locked.
                    if (currentType == ((IndexFragment) getParentFragment()).currentPage) {
                        updateHeader();
                    }
                }
                // Cleared here as well, so the first lazy load never leaves a reset pending.
                pendingTopReset = false;
            }, 500);
        } else {
            if (pendingTopReset) {
                this.headState = 0;
                this.alphaValue = 0;
                updateHeader();
                pendingTopReset = false;
            }

        }
    }

    /**
     * The pageName argument, or an empty string if it is absent.
     */
    @Override
    public String getPageName() {
        return getArguments().getString("pageName", "");
    }

    /**
     * Pushes the current header state to the view, the status bar and the parent. For any type
     * other than 0, the background and divider are forced fully opaque, StatusBarDarkMode gets
     * true and action 1 is posted. For type 0, the background takes alphaValue, and headState 0
     * posts action 2 with false while headState 1 posts action 1 with true. Both branches post
     * action 3 last.
     */
    public void updateHeader() {
        if (this.headView == null) {
            return;
        }
        if (type != 0) {
            // mutate() gives this view its own drawable state, so the alpha change does not affect
            // other views that share the background resource.
            this.headView.getBackground().mutate().setAlpha(255);
            this.topSegmentation.setVisibility(View.VISIBLE);
            this.topSegmentation.getBackground().mutate().setAlpha(255);
            StatusBarDarkMode.setStatusBarDarkMode(getActivity(), true, true);
            EventBus.getDefault().post(new EventBusAction(1, null));
            EventBus.getDefault().post(new EventBusAction(3, null));
        } else {
            this.headView.getBackground().mutate().setAlpha(alphaValue);
            // Only exactly 255 shows the divider. A value such as 200 hides it while the
            // background stays partly see-through.
            if (alphaValue == 255) {
                this.topSegmentation.setVisibility(View.VISIBLE);
                this.topSegmentation.getBackground().mutate().setAlpha(alphaValue);
            } else {
                this.topSegmentation.setVisibility(View.INVISIBLE);
            }
            if (this.headState == 0) {
                StatusBarDarkMode.setStatusBarDarkMode(getActivity(), false, true);
                EventBus.getDefault().post(new EventBusAction(2, null));
            } else if (this.headState == 1) {
                StatusBarDarkMode.setStatusBarDarkMode(getActivity(), true, true);
                EventBus.getDefault().post(new EventBusAction(1, null));
            }
            EventBus.getDefault().post(new EventBusAction(3, null));
        }
    }

    /**
     * Ignores values while the page is hidden, while animateing is set, before isReady, or when
     * the value is unchanged, so repeated scroll events do not repost bus actions. For example,
     * alpha 11 sets headState 1 and alpha 10 sets 0, while the background follows the exact value.
     */
    @Override
    public void onAlphaChange(int alphaValue) {

        if (!getUserVisibleHint()) {
            return;
        }

        if (animateing) {
            return;
        }

        if (!this.isReady) {
            return;
        }

        if (this.alphaValue == alphaValue) {
            return;
        }

        this.alphaValue = alphaValue;

        if (this.alphaValue > 10) {
            this.headState = 1;
        } else {
            this.headState = 0;
        }
        updateHeader();

    }

    /**
     * Stores the header to control and looks up its divider. The cast requires a LinearLayout, and
     * updateHeader does nothing until this has run.
     */
    @Override
    public void onClick2(View headView) {
        this.headView = (LinearLayout) headView;
        this.topSegmentation = this.headView.findViewById(R.id.v_top_segmentation);

    }


    /**
     * Only a view with id ll_events reacts: it logs a count event and opens the events route.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_events) {
            AppNavigator.logCountEvent(getContext(), "events_join3");
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/eventscommon").navigation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    /**
     * The header view's tag works as a run-once flag: the first layout pass tags it and rebuilds
     * the recycler, and later passes skip. headView must already be set by onClick2.
     */
    @Override
    public void onGlobalLayout() {
        if (headView.getTag() == null) {
            headView.setTag(true);
            initRecyclerView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Asks for the next page of the same categoryId, passing false where onRefresh passes true.
     */
    @Override
    public void onLoadMore() {
        mPresenter.loadMedias(categoryId, false);
    }

    @Override
    public void onLoadMoreComplete() {
        this.mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        this.mRecyclerView.setNoMore(true);
    }

    /**
     * An error closes the loading footer just as success does, so more loads stay possible. Only
     * onLoadMoreEnd switches the footer to its no-more hint.
     */
    @Override
    public void onLoadMoreError() {
        this.mRecyclerView.loadMoreComplete();
    }

    /**
     * Set by onTopReset and cleared at the start of each onLazyLoad. While it is set,
     * onAlphaChange is ignored, so the forced opaque header stays.
     */
    private boolean animateing;

    @Override
    public void onRefresh() {
        mPresenter.loadMedias(categoryId, true);
    }

    /**
     * After a successful refresh the banner container gets the arc background. The container stays
     * null for non-zero types, hence the check.
     */
    @Override
    public void onRefreshComplete() {
        this.mRecyclerView.refreshComplete();
        if (bannerContainer != null) {
            bannerContainer.setBackgroundResource(R.drawable.bg_arc2_w);
        }
    }

    /**
     * On failure the refresh indicator stops and the empty view switches to its error state.
     */
    @Override
    public void onRefreshError() {
        this.mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    /**
     * Banner auto-play runs only between onStart and onStop, and only when a banner exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Acts only for scrollY 0 after isReady. It forces the opaque state (headState 1, alpha 255)
     * and blocks onAlphaChange through animateing. It also leaves pendingTopReset set, so the next
     * onLazyLoad returns the header to transparent.
     */
    @Override
    public void onTopReset(int scrollY) {
        if (scrollY == 0) {
            if (isReady) {
                animateing = true;
                pendingTopReset = true;
                headState = 1;
                alphaValue = 255;
                updateHeader();
            }
        }
    }

    @Override
    public void setAdapter(DefaultAdapter mAdapter) {
        this.mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns banner height minus header height; for example, 600 and 150 give 450 pixels. Both
     * views must exist, which holds only for type 0 after onClick2 has run.
     */
    @Override
    public int setLimitHeight() {
        return this.banner.getHeight() - this.headView.getHeight();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showAlert();
    }


    /**
     * The count goes straight to the notification layout.
     */
    @Override
    public void showNotification(int count) {
        rl_notification.showUpdateNotification(count);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycle2, container, false);
    }

    /**
     * Replaces the banner images and restarts the banner. Pages without a banner ignore the call.
     */
    @Override
    public void showTags(List<String> urls) {
        if (banner != null)
            this.banner.setImages(urls).start();
    }

    /**
     * Scroll positions are not used here; header changes come through onAlphaChange and
     * onTopReset.
     */
    @Override
    public void onScrolled(int scrollY, int scrollX) {

    }
}
