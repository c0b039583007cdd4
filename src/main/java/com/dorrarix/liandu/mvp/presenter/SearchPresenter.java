/*
 * Runs paged keyword searches, keeps a local search history and loads hot keywords for the view.
 * searchResults and recommendList are owned here and given to the two adapters, which search()
 * fills in place and then notifies. setupAdapters must run before search, because search's
 * after-terminate step calls notifyDataSetChanged on both adapters. When a refresh finds no
 * results but the server sends recommendations, the view is switched to the recommendation
 * adapter. Clicks in either list open a news details screen or a web page, depending on whether
 * the item has a link.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.app.o.SearchHistory;
import com.dorrarix.liandu.contract.SearchApi;
import com.dorrarix.liandu.contract.HotKeyView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Search;
import com.dorrarix.liandu.mvp.ui.adapter.RecommedListAdapter;
import com.dorrarix.liandu.mvp.ui.adapter.SearchListAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchPresenter extends BasePresenter<SearchApi, HotKeyView> {
    public SearchListAdapter listAdapter;
    public RecommedListAdapter recommendAdapter;
    private RxErrorHandler errorHandler;
    private Application application;
    private SearchHistory searchHistory;
    private int pageIndex = 1;// 分页页码，从1开始。
    /**
     * The adapters keep these same list instances, so the lists are only cleared and appended to,
     * never reassigned.
     */
    public List<Search.ListBean> searchResults = new ArrayList<>();
    public List<Search.RecommedListBean> recommendList = new ArrayList<>();

    public SearchPresenter(SearchApi model, HotKeyView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.searchHistory = new SearchHistory(this.application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void clearHistory() {
        this.searchHistory.clear();
    }

    public List<String> getHistory() {
        return searchHistory.find("");
    }

    public void loadHotKeys() {
        mModel.fetchHotKeys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<String> response) {
                        // Hot keywords go straight to the view, with no delay and no loading or
                        // refresh callbacks.
                        mRootView.onHotKey(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void setupAdapters() {
        // Each adapter is built only once. Later calls reuse it and just attach listAdapter to the
        // view again.
        if (listAdapter == null) {
            listAdapter = new SearchListAdapter(searchResults);
            listAdapter.setItemClickListener((view, item) -> {
                openItem(item);
            });
        }
        if (recommendAdapter == null) {
            recommendAdapter = new RecommedListAdapter(recommendList);
            recommendAdapter.setItemClickListener((view, item) -> {
                // Same rule as openItem: an item with no link opens news details by id and title,
                // otherwise its link opens as a web page.
                if (TextUtils.isEmpty(item.getLinkUrl())) {
                    AppNavigator.openNewsDetails(item.getId(), item.getTitle());
                } else {
                    AppNavigator.openWebPage(item.getLinkUrl());
                }
            });
        }
        mRootView.setAdapter(listAdapter);
    }

    public void search(String keyword, boolean pullToRefresh) {
        // A null or empty keyword returns before the history is touched and before any request is
        // made.
        if (TextUtils.isEmpty(keyword)) return;

        // The contains check keeps each keyword in the history only once.
        if (!searchHistory.contains(keyword)) {
            searchHistory.save(keyword); // 保存到搜索历史中。
        }
        if (pullToRefresh) {
            // A refresh restarts at page 1. Load-more keeps pageIndex, which the last successful
            // reply has already advanced.
            pageIndex = 1;
        }

        mModel.search(keyword, pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.onRefreshComplete();
                    }
                    // Both adapters are notified after success or error, because either list may
                    // have changed.
                    recommendAdapter.notifyDataSetChanged();
                    listAdapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Search>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Search search) {
                        if (pullToRefresh) {// 下拉刷新清空列表数据。
                            searchResults.clear();
                            recommendList.clear();
                            // An item with view type 0 is placed first in recommendList, ahead of
                            // any recommendations added below.
                            Search.RecommedListBean title = new Search.RecommedListBean();
                            title.setItemViewType(0);
                            recommendList.add(title);
                            // Attaching listAdapter again undoes an earlier switch to
                            // recommendAdapter from a refresh that found nothing.
                            mRootView.setAdapter(listAdapter);
                        } else {
                            mRootView.onLoadMoreComplete(); // 上拉加载更多
                        }
                        searchResults.addAll(search.getList());
                        // Example: pageIndex 2 and totalNum 15 give 20 >= 15, so load-more ends.
                        // Empty results are skipped here and handled below.
                        if (pageIndex * 10 >= search.getInfo().getTotalNum() && searchResults.size() > 0) {
                            mRootView.onLoadMoreEnd();
                        }
                        if (pullToRefresh && searchResults.size() == 0) {// 如果是下拉刷新且没有数据。
                            // Recommendations are used only on a refresh that returned no results;
                            // otherwise the view shows its empty state.
                            if (search.getRecommedList() != null && search.getRecommedList().size() > 0) {// 推荐列表
                                mRootView.setAdapter(recommendAdapter);
                                recommendList.addAll(search.getRecommedList());
                            } else {
                                mRootView.onEmpty();
                            }
                        }
                        // pageIndex advances only after a successful reply, so a failed load-more
                        // asks for the same page again.
                        pageIndex++;
                        listAdapter.setKeyword(keyword);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // The error is reported to whichever state started the call, refresh or
                        // load-more.
                        if (pullToRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    public void openItem(Search.ListBean item) {
        if (TextUtils.isEmpty(item.getLinkUrl())) {
            AppNavigator.openNewsDetails(item.getId(), item.getTitle());
        } else {
            AppNavigator.openWebPage(item.getLinkUrl());
        }
    }
}
