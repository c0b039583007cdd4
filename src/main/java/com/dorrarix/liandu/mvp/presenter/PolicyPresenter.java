/*
 * Pages news media items for a category into the shared `medias` list shown by the adapter. Before
 * delivery, each item gets a group position: the index of the first item with the same calendar
 * date. The adapter can use this to group items by day. `setupAdapter` must run before
 * `loadMedias`, because the after-terminate step notifies the adapter. Item clicks open the media
 * in-app or as a web page, and footer clicks open its comment list.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.contract.NewsListModel;
import com.dorrarix.liandu.contract.NewsListView2;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.mvp.ui.adapter.PolicyAdapter;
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

public class PolicyPresenter extends BasePresenter<NewsListModel, NewsListView2> {

    private RxErrorHandler errorHandler;
    private PolicyAdapter adapter;

    /**
     * Next page to request, from 1: reset on refresh and advanced only after a successful
     * `onNext`.
     */
    private int page = 1;

    /**
     * The adapter holds this same list. The grouping step also changes its items in place, because
     * it works on the same object references.
     */
    public List<NewInfo.MediasBean.ListBean> medias = new ArrayList<>();

    public PolicyPresenter(NewsListModel model, NewsListView2 rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader httpDependency, com.jess.arms.integration.AppManager frameworkDependency) {
        super(model, rootView);

        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * `catId` selects the category, and `isRefresh` chooses between replacing the list and
     * appending to it.
     */
    public void loadMedias(int catId, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        // The grouping runs on an io thread before results switch to the main thread, so the date
        // comparisons stay off the UI thread.
        mModel
                .getNewsList(catId, page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(
                        (NewInfo info) -> {
                            // Positions are worked out over the current items followed by the new
                            // page, or over the new page alone on a refresh. That is the order
                            // onNext builds, so j matches an index in medias.
                            List<NewInfo.MediasBean.ListBean> dataList = new ArrayList<>();
                            if (!isRefresh) {
                                dataList.addAll(medias);
                            }
                            dataList.addAll(info.getMedias().getList());

                            // each item points to the first item created on the same date
                            for (int i = 0; i < dataList.size(); i ++) {
                                NewInfo.MediasBean.ListBean element = dataList.get(i);
                                // Times are compared as strings formatted with the date pattern,
                                // so two items on the same day match even at different times.
                                String referItemDate = TimeUtils.millis2String(element.getMedia().getCreatedAt(), TimeFormatHelper.dateFormat);

                                for (int j = 0; j < dataList.size(); j ++) {
                                    if (referItemDate.equals(
                                            TimeUtils.millis2String(dataList.get(j).getMedia().getCreatedAt(), TimeFormatHelper.dateFormat)
                                    )) {
                                        element.setGroupPosition(j);
                                        break;
                                    }
                                }
                            }

                            return info;
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> {
                            if (isRefresh) {
                                mRootView.onRefreshComplete();
                            }

                            adapter.notifyDataSetChanged();
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull NewInfo newInfo) {
                        if (isRefresh) {
                            medias.clear();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }

                        // A null media block adds nothing rather than failing.
                        medias.addAll(newInfo.getMedias() != null ? newInfo.getMedias().getList() : new ArrayList<>());
                        // Example: page 4 with totalNum 35 gives 40 ≥ 35, so end of data is shown
                        // while the list is non-empty.
                        if (page * 10 >= newInfo.getMedias().getInfo().getTotalNum() && medias.size() > 0) {
                            // 已加载完毕
                            mRootView.onLoadMoreEnd();
                        }

                        // An empty list after a refresh shows the empty state.
                        if (isRefresh && medias.size() == 0) {
                            mRootView.onEmpty();
                        }

                        page ++;
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        if (isRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    /**
     * Built once and reattached on later calls. The footer click routes to the comment list,
     * passing the media id under `"EXTRA_MEDIAID"`.
     */
    public void setupAdapter() {
        if (adapter == null) {
            adapter = new PolicyAdapter(medias);
            adapter.setOnPolicyClickListener(new PolicyAdapter.OnPolicyItemClickListener() {
                @Override
                public void onItemClick(View view, Media media) {
                    openMedia(media);
                }

                @Override
                public void onFootClick(View view, Media media) {
                    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/commentlist");
                    postcard.withInt("EXTRA_MEDIAID", media.getId());
                    postcard.navigation();
                }
            });
        }

        mRootView.setAdapter(adapter);
    }

    /**
     * Media without a link URL opens in-app news details by id and title; any non-empty URL opens
     * as a web page.
     */
    public void openMedia(Media media) {
        if (TextUtils.isEmpty(media.getLinkUrl())) {
            AppNavigator.openNewsDetails(media.getId(), media.getTitle());
        } else {
            AppNavigator.openWebPage(media.getLinkUrl());
        }
    }
}
