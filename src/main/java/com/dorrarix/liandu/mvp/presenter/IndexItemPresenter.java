/*
 * Drives a paged news feed for one tag. It fetches pages of media items, merges newer items into
 * the top of the list on refresh, keeps an optional events card at index 0, and handles taps on
 * feed entries and carousel banners. The public items list is the adapter's backing data, so each
 * request edits it in place and then calls notifyDataSetChanged; setupAdapter must run before any
 * load because the adapter is used without a null check. The first refresh is a full reload
 * through loadMedias, later refreshes go through loadNewMedias using the server time kept in
 * maxTime, and either refresh ends with loadEvents when the view's current page is 0.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.NewsInfoModel;
import com.dorrarix.liandu.contract.TagView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.mvp.ui.adapter.NewsAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class IndexItemPresenter extends BasePresenter<NewsInfoModel, TagView> {
    /**
     * Passed to every subscriber so failures reach the shared handler; cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;

    private Application application;

    /**
     * Handed to NewsAdapter by reference. It may hold an events card at index 0, then pinned
     * items, then regular items.
     */
    public List<NewInfo.MediasBean.ListBean> items = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Banners from the latest full refresh; onCarouselClick indexes into this list by position.
     */
    public List<NewInfo.CarouselsBean> carousels = new ArrayList<>();

    private NewsAdapter adapter;
    /**
     * Next page to request, starting at 1 and advanced after each successful reply.
     */
    private int page = 1;
    /**
     * Set only when a refresh finishes, true if items is non-empty. It decides whether the next
     * refresh reloads everything or only fetches newer items.
     */
    private boolean hasData;
    /**
     * Server time from the last successful full or incremental refresh, sent to getNewsMediaList
     * to ask for items newer than those shown.
     */
    private long maxTime;

    public IndexItemPresenter(NewsInfoModel model, TagView rootView,
                              RxErrorHandler errorHandler, Application application,
                              ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;

        this.application = application;
        this.imageUrls = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * Loads one page of 10 items for the tag. A refresh with no data yet clears the list and
     * resets the page; a non-refresh call appends the page numbered by page.
     */
    public void loadMedias(int tag, boolean pullToRefresh) {
        if (pullToRefresh) {
            // A refresh with items already loaded only fetches the newer entries
            if (hasData) {
                loadNewMedias(tag);
                return;
            }

            items.clear();
            page = 1;
        }

        // The response is held back by PreferenceKeys.requestDelaySeconds before it reaches the
        // main thread.
        mModel.getNewsInfo(tag, page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success and error alike, so the refresh indicator is cleared and
                    // hasData reflects whatever the list holds now, even after a failed request.
                    if (pullToRefresh) {
                        mRootView.onRefreshComplete();
                        if (items.size() > 0)
                            hasData = true;
                        else
                            hasData = false;

                        if (mRootView.getCurrentPage() == 0)
                            loadEvents();
                    }

                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.<BaseJson<NewInfo>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<NewInfo> t) {
                        if (t.isSuccess()) {
                            if (pullToRefresh) {
                                // Only a full refresh records the server time and replaces the
                                // carousels; load-more keeps the banners from the last refresh.
                                maxTime = t.getSysTime();
                                carousels = null == t.getData().getCarousels() ? new ArrayList<>() : t.getData().getCarousels();

                                List<String> imgUrls = new ArrayList<>();
                                for (NewInfo.CarouselsBean item : carousels) {
                                    if (!TextUtils.isEmpty(item.getImageUrl()))
                                        imgUrls.add(item.getImageUrl());
                                }

                                // Banners without an image URL are left out, and showTags is not
                                // called when none remain.
                                if (imgUrls.size() > 0)
                                    mRootView.showTags(imgUrls);
                            } else {
                                mRootView.onLoadMoreComplete();
                            }

                            // A missing medias block adds nothing, but the page counter still
                            // advances below.
                            items.addAll(null == t.getData().getMedias() ? new ArrayList<>() : t.getData().getMedias().getList());

                            // Example: after page 3 with a totalNum of 25, 3 * 10 = 30 >= 25, so
                            // load-more is ended; an empty list skips this and is reported as
                            // empty instead.
                            if (null != t.getData().getMedias() && page * 10 >= t.getData().getMedias().getInfo().getTotalNum() && items.size() > 0) {
                                mRootView.onLoadMoreEnd();
                            }

                            if (pullToRefresh && items.size() == 0) {
                                mRootView.onEmpty();
                            }

                            // Only a successful reply advances the page, so after an error or a
                            // failed reply the same page is requested again.
                            page++;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A pull-to-refresh error goes to the refresh indicator, any other error
                        // to the load-more indicator.
                        if (pullToRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    /**
     * A non-empty link URL opens as a web page, otherwise a positive media id opens the detail
     * page; the banner id is reported in every case, even when nothing opens.
     */
    public void onCarouselClick(int position) {
        NewInfo.CarouselsBean item = carousels.get(position);
        String linkUrl = item.getLinkUrl();
        if (!TextUtils.isEmpty(linkUrl)) {
            AppNavigator.openWebPage(linkUrl);
        } else if (item.getMediaId() > 0) {
            AppNavigator.openDetailsPage(item.getMediaId(), "", String.format("https://www.news-portal.example/app/news/%s", item.getMediaId()));
        }

        reportView(item.getId());
    }

    /**
     * Fetches items newer than maxTime and merges them into the top of items, keeping pinned items
     * and the events card ahead of regular ones.
     */
    public void loadNewMedias(int tag) {
        mModel.getNewsMediaList(tag, maxTime)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                    if (mRootView.getCurrentPage() == 0) {
                        loadEvents();
                    }
                })
                .compose(RxLifecycleUtils.<BaseJson<List<NewInfo.MediasBean.ListBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewInfo.MediasBean.ListBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewInfo.MediasBean.ListBean>> t) {
                        if (t.isSuccess() && t.getData() != null && t.getData().size() > 0) {
                            maxTime = t.getSysTime();

                            // Find where the pinned items and the events entry sit, so new items go after them
                            int topIndex = 0, eventsIndex = 0;
                            // topIndex ends one past the last pinned or events entry anywhere in
                            // the list, eventsIndex one past the last events entry. Example:
                            // [events, pinned, pinned, regular] gives eventsIndex 1 and topIndex
                            // 3.
                            for (int index = 0; index < items.size(); index++) {
                                NewInfo.MediasBean.ListBean item = items.get(index);
                                if (item.getMedia() != null && item.getMedia().getIsStick() == 1)
                                    topIndex = index + 1;

                                if (item.getEventsCommon() != null) {
                                    eventsIndex = index + 1;
                                    topIndex = index + 1;
                                }
                            }

                            List<NewInfo.MediasBean.ListBean> stickList = new ArrayList<>();
                            // When the list holds no pinned or events entry, new pinned items are
                            // not split out and go in at index 0 with the rest.
                            if (topIndex > 0) {
                                for (NewInfo.MediasBean.ListBean item : t.getData()) {
                                    if (item.getMedia() != null && item.getMedia().getIsStick() == 1)
                                        stickList.add(item);
                                }

                                t.getData().removeAll(stickList);
                                // Continuing the example, one new pinned item goes to index 1 just
                                // after the events card, and the new regular items go to 3 + 1 =
                                // 4, after the shifted pinned block.
                                items.addAll(eventsIndex, stickList);
                            }

                            items.addAll(topIndex + stickList.size(), t.getData());
                            // The count covers every new item, since the pinned ones were removed
                            // from the reply data and are added back here.
                            mRootView.showNotification(t.getData().size() + stickList.size());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Keeps the events card at index 0 in line with the server. It removes the card when a
     * successful reply has no data, and adds one when none is shown and the reply carries data. An
     * existing card is left unchanged when new data arrives.
     */
    public void loadEvents() {
        mModel.getEvents()
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseJson<EventsCommon>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<EventsCommon>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<EventsCommon> t) {
                        if (items.size() > 0 && items.get(0) != null && items.get(0).getEventsCommon() != null) {
                            if (t.isSuccess() && t.getData() == null) {
                                items.remove(0);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        } else {
                            if (t.isSuccess() && t.getData() != null) {
                                NewInfo.MediasBean.ListBean newItem = new NewInfo.MediasBean.ListBean();
                                newItem.setEventsCommon(t.getData());
                                items.add(0, newItem);
                                // When a card is inserted, its data is stored through AppNavigator
                                // and the carousel tags are cleared from the view.
                                AppNavigator.saveEventsCommon(application, t.getData());
                                mRootView.clearTags();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Creates the adapter once over items and attaches it to the view on every call, so a
     * recreated view gets the same adapter and data.
     */
    public void setupAdapter() {
        if (adapter == null) {
            adapter = new NewsAdapter(items);
            adapter.setOnItemClickListener(new NewsAdapter.ItemClickListener() {
                @Override
                public void onMediaClick(Media item) {
                    AppNavigator.openMedia(item);
                }

                @Override
                public void onAdClick(NewInfo.MediasBean.ListBean.Ad item) {
                    // Link type 0 opens news details for a positive media id, and type 1 opens a
                    // non-empty web link; any other combination does nothing.
                    if (item.getLinkType() == 0 && item.getMediaId() > 0) {
                        AppNavigator.openNewsDetails(item.getMediaId(), "");
                    } else if (item.getLinkType() == 1 && !TextUtils.isEmpty(item.getLinkUrl())) {
                        AppNavigator.openWebPage(item.getLinkUrl());
                    }
                }

                @Override
                public void onRecommendClick(NewInfo.MediasBean.ListBean.Recommend item) {
                    AppNavigator.openNewsDetails(item.getMediaId(), item.getTitle());
                }

                @Override
                public void onAuthorClick(NewInfo.MediasBean.ListBean.Author item) {
                    AppNavigator.openUserDetails(item.getUid());
                }

                @Override
                public void onAuthorListClick(List<NewInfo.MediasBean.ListBean.Author> authors) {
                    loadAuthors(authors);
                }

                // The view must be both a Fragment and a View.OnClickListener, with an ll_events
                // view in its layout, or the casts and lookup fail.
                @Override
                public void onEventsCommonClick(EventsCommon item) {
                    // the view handles a tap on the card (ll_events) in its onClick
                    ((View.OnClickListener) mRootView).onClick(((Fragment) mRootView).getView().findViewById(R.id.ll_events));
                }
            });
        }

        mRootView.setAdapter(adapter);
    }

    /**
     * Replaces the contents of the passed list in place, so the adapter row holding that list
     * shows the fetched authors; a failed reply leaves the list as it was. The loading indicator
     * is hidden whether the request succeeds or fails.
     */
    public void loadAuthors(List<NewInfo.MediasBean.ListBean.Author> authors) {
        mRootView.showLoading();
        mModel.getAuthors()
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.<BaseJson<List<NewInfo.MediasBean.ListBean.Author>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewInfo.MediasBean.ListBean.Author>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewInfo.MediasBean.ListBean.Author>> t) {
                        if (t.isSuccess() && t.getData().size() > 0) {
                            authors.clear();
                            authors.addAll(t.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends praiseNews for the id and ignores the reply; its onError does not call super, so
     * failures skip the shared error handler.
     */
    public void reportView(int mediaId) {
        mModel.praiseNews(mediaId)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseJson>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson t) {

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {

                    }
                });
    }
}
