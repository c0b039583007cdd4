/*
 * Loads the current user's fans ten per page into a list shown by an adapter. initAdapter builds
 * the adapter once over the shared fans list. loadFans replaces that list on refresh or appends to
 * it on load-more, and it advances the page counter after each success. Tapping a fan opens that
 * user's details, but only for fans that have author data.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentListView;
import com.dorrarix.liandu.contract.FansApi;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.MyFans;
import com.dorrarix.liandu.mvp.ui.adapter.MySubscribeAdapter;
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

public class MyFansPresenter extends BasePresenter<FansApi, CommentListView> {

    private RxErrorHandler errorHandler;
    private MySubscribeAdapter adapter;

    /**
     * This is the same list object the adapter renders; edits appear after notifyDataSetChanged.
     */
    public List<Account.UserBean> fans = new ArrayList<>();
    private int page = 1;

    public MyFansPresenter(FansApi model,
                           CommentListView view,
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
            adapter = new MySubscribeAdapter(fans);
            adapter.setListener((view, bean) -> {
                // A tap on a fan without author data is ignored; other fans open by their user id.
                if (bean.getAuthor() != null) {
                    AppNavigator.openUserDetails(bean.getId());
                }
            });
        }
        // Attached again on every call, so a rebuilt view reuses the same adapter.
        mRootView.setAdapter(adapter);
    }

    public void loadFans(boolean resetPage) {
        // initAdapter must run first, because the terminate step refreshes the adapter. A true
        // flag restarts at page 1 and replaces the list; a false flag appends the next page.
        if (resetPage) {
            page = 1;
        }
        mModel.fetchFans(page, 10)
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
                .subscribe(new ErrorHandleSubscriber<MyFans>(errorHandler) {
                    @Override
                    public void onNext(@NonNull MyFans myFans) {
                        if (resetPage) {
                            fans.clear();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }
                        fans.addAll(null == myFans.getList() ? new ArrayList<>() : myFans.getList());
                        // All fans are loaded once page × 10 reaches totalNum, e.g. page 2 with
                        // totalNum 14 gives 20 ≥ 14. A list that is still empty leaves this case
                        // to onEmpty.
                        if (page * 10 >= myFans.getInfo().getTotalNum() && fans.size() > 0) {
                            mRootView.onLoadMoreEnd();
                        }
                        // Only a refresh that yields no fans reports the empty state.
                        if (resetPage && fans.size() == 0) {
                            mRootView.onEmpty();
                        }
                        // Advanced only here, so a failed load asks for the same page again next
                        // time.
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
