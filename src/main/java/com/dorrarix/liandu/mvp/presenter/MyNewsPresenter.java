/*
 * Loads the user's news items ten per page into a list shown by an adapter. initAdapter builds
 * that adapter once over the shared newsList, and any tapped item opens through
 * AppNavigator.openMedia. loadNews replaces the list on refresh or appends to it on load-more,
 * advancing the page counter after each success. It also tells the view of refresh, load-more,
 * end-of-data, empty and error states.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.MessageListView;
import com.dorrarix.liandu.contract.MyNewsApi;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.MyNews;
import com.dorrarix.liandu.mvp.ui.adapter.News2Adapter;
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

public class MyNewsPresenter extends BasePresenter<MyNewsApi, MessageListView> {

    private RxErrorHandler errorHandler;
    private News2Adapter adapter;

    /**
     * This is the same list object the adapter renders; edits show after notifyDataSetChanged.
     */
    public List<Media> newsList = new ArrayList<>();
    private int page = 1;

    public MyNewsPresenter(MyNewsApi model, MessageListView view,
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
            adapter = new News2Adapter(newsList);
            adapter.setOnItemClickListener((view, media) -> {
                // Every item is opened; no field is checked first.
                AppNavigator.openMedia(media);
            });
        }
        // Runs on every call, so a rebuilt view gets the existing adapter again.
        mRootView.setAdapter(adapter);
    }

    /**
     * 加载新闻数据
     *
     * @param resetPage 是否重置页面页码
     */
    public void loadNews(boolean resetPage) {
        // initAdapter must run before this method, because the terminate step calls
        // notifyDataSetChanged on the adapter.
        if (resetPage) {
            page = 1;
        }
        mModel.fetchMyNews(page, 10)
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
                .subscribe(new ErrorHandleSubscriber<MyNews>(errorHandler) {
                    @Override
                    public void onNext(@NonNull MyNews myNews) {
                        if (resetPage) {
                            newsList.clear();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }

                        newsList.addAll(null == myNews.getList() ? new ArrayList<>() : myNews.getList());
                        // For example, page 4 with totalNum 31 gives 40 ≥ 31, so load-more ends.
                        // An empty list skips this check so that onEmpty can report it.
                        if (page * 10 >= myNews.getInfo().getTotalNum() && newsList.size() > 0) {
                            mRootView.onLoadMoreEnd();
                        }
                        // Only a refresh that returns nothing reports the empty state.
                        if (resetPage && newsList.size() == 0) {
                            mRootView.onEmpty();
                        }
                        // Advanced only after delivery, so a failed load-more retries the same
                        // page.
                        page++;
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // The failure maps to the refresh error or the load-more error, depending
                        // on the request.
                        if (resetPage) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }
}
