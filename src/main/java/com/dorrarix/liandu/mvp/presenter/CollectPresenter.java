/*
 * Loads the user's collected items page by page into a shared list shown by one adapter, and
 * removes an item after the server confirms. initAdapter must run before loadCollects, because
 * each load ends by refreshing the adapter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.CollectionApi;
import com.dorrarix.liandu.contract.CollectView;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Collect;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.ui.adapter.CollectAdapter;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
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

public class CollectPresenter extends BasePresenter<CollectionApi, CollectView> {

    private RxErrorHandler errorHandler;

    private CollectAdapter adapter;

    /**
     * Public and handed to the adapter at creation; each load clears or appends to this same
     * instance.
     */
    public List<Media> mediaList = new ArrayList<>();
    /**
     * Next page to request, counted from 1; a pull-to-refresh resets it to 1, and each successful
     * load advances it.
     */
    private int page = 1;

    public CollectPresenter(CollectionApi model, CollectView rootView, RxErrorHandler errorHandler, Application application,
                            ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new CollectAdapter(mediaList);
            // A tap opens the details page with the item's id, its title and a URL built by
            // putting the id into a fixed template.
            adapter.setOnItemClickListener((view, media) ->
                    AppNavigator.openDetailsPage(
                            media.getId(),
                            media.getTitle(),
                            String.format("https://www.news-site.example/app/news/%s",media.getId()))
            );
            // A long press passes the item to the view's onDeleteCollect; nothing is removed here.
            adapter.setOnItemLongClickListener((view, media) -> mRootView.onDeleteCollect(media));

        }
        mRootView.setAdapter(adapter);
    }

    /**
     * 获取收藏列表
     */
    public void loadCollects(boolean pullToRefresh) {
        if (pullToRefresh) page = 1;
        // Requests 10 items per page, and the response is delayed by
        // PreferenceKeys.requestDelaySeconds before it is handled.
        mModel.fetchCollects(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.onRefreshComplete();
                    // Runs after success or error and needs the adapter created by initAdapter.
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Collect>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Collect collect) {
                        // Old items are cleared only when the refreshed page arrives, so they stay
                        // on screen while the request runs.
                        if (pullToRefresh) mediaList.clear();
                        else mRootView.onLoadMoreComplete();

                        // A null list is treated as empty.
                        mediaList.addAll(collect.getList() != null ? collect.getList() : new ArrayList<>());
                        // The end is reached once the pages loaded so far cover the total: page 2
                        // with totalNum 15 gives 20 >= 15. An empty list never triggers it.
                        if (page * 10 >= collect.getInfo().getTotalNum() && mediaList.size() > 0) {
                            mRootView.onLoadMoreEnd();
                        }
                        if (pullToRefresh && mediaList.size() == 0) {
                            mRootView.onEmpty();
                        }
                        // Advances only on success, so after an error the next load asks for the
                        // same page again.
                        page++;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (pullToRefresh) mRootView.onRefreshError();
                        else mRootView.onLoadMoreError();
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void deleteCollect(final Media media) {
        mRootView.showLoading();
        mModel.removeCollect(media.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {


                        if (json.isSuccess()) {
                            // The item leaves the adapter only after the server confirms the
                            // removal.
                            adapter.removeMedia(media);
                            adapter.notifyDataSetChanged();
                            mRootView.deleteCollectSucceed();
                        } else {
                            mRootView.deleteCollectFail(TextUtils.isEmpty(json.getMsg()) ? "删除收藏失败" : json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.deleteCollectFail(e.toString());
                    }
                });
    }

}
