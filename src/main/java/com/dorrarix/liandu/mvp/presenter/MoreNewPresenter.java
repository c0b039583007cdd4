/*
 * Feeds a paged list of news items for one category into a view. initAdapter builds the adapter
 * once over the shared newsList, and loadNews fills that same list ten items per page, replacing
 * it on refresh or appending to it on load-more. The page counter is the only state carried
 * between calls. The view is told of refresh, load-more, end-of-data, empty and error states.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.MoreNewsApi;
import com.dorrarix.liandu.contract.PagedListView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.MoreNews;
import com.dorrarix.liandu.mvp.ui.adapter.NewsMoreAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MoreNewPresenter extends BasePresenter<MoreNewsApi, PagedListView> {

    private RxErrorHandler errorHandler;
    private NewsMoreAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a page has been delivered.
     */
    private int page = 1;

    /**
     * The adapter holds this same list object, so changes appear once notifyDataSetChanged runs.
     */
    public List<MoreNews.ListBean> newsList = new ArrayList<>();

    public MoreNewPresenter(MoreNewsApi model,
                            PagedListView view,
                            RxErrorHandler errorHandler,
                            Application application,
                            ImageLoader imageLoader,
                            com.jess.arms.integration.AppManager appManager)
    {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new NewsMoreAdapter(newsList);
            // A non-empty outside URL opens as a web page. Otherwise a positive media id opens a
            // detail URL built from that id, and an item with neither does nothing when tapped.
            adapter.setOnItemClickListener((view, bean) -> {
                if (!TextUtils.isEmpty(bean.getOutUrl())) {
                    AppNavigator.openWebPage(bean.getOutUrl());
                } else if (bean.getMediaId() > 0) {
                    String url = String.format("https://www.news-site.example/app/news/%s", bean.getMediaId());
                    AppNavigator.openDetailsByUrl(url);
                }
            });
        }
        // Runs on every call, so a recreated view is given the existing adapter again.
        mRootView.setAdapter(adapter);
    }

    public void loadNews(int categoryId, boolean resetPage) {
        // initAdapter must be called before this method, because the terminate step calls
        // notifyDataSetChanged on the adapter. A refresh restarts at page 1.
        if (resetPage) {
            page = 1;
        }
        mModel.fetchMoreNews(categoryId, page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (resetPage) {
                        mRootView.onRefreshComplete();
                    }
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MoreNews>(errorHandler) {
                    @Override
                    public void onNext(@NonNull MoreNews news) {
                        if (resetPage) {
                            newsList.clear();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                        newsList.addAll(null == news.getList() ? new ArrayList<>() : news.getList());
                        // The end is reached when the loaded pages cover the total. For example,
                        // page 3 with totalNum 25 gives 30 ≥ 25. An empty list skips this check so
                        // that onEmpty can report it instead.
                        if (page * 10 >= news.getInfo().getTotalNum() && newsList.size() > 0) {
                            mRootView.onLoadMoreEnd();
                        }
                        if (resetPage && newsList.size() == 0) {
                            mRootView.onEmpty();
                        }
                        // After a refresh this becomes 2, so the next load-more asks for the
                        // following page.
                        page++;
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // The failure goes to the refresh or the load-more indicator, matching the
                        // kind of request that was made.
                        if (resetPage) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }
}
